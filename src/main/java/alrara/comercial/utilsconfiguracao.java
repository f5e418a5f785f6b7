/*
 * Shows a form with a user code field, a password field and a Gravar button, prefilled from the
 * first row of CONFIGURACOES and written back on Gravar. Creation comes in two steps: onCreate
 * installs an empty BALayout and polls with WaitForLayout until it has a size, then
 * afterFirstLayout builds the activity's BA and raises globals, which creates the view wrappers,
 * before activity_create, which places them. The static mostCurrent marks the instance in front.
 * Lifecycle and key callbacks forward to processBA events and hooks, and work posted to BA.handler
 * checks mostCurrent first, so a stale instance does nothing.
 */
package alrara.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Configuration screen, opened from main's menu and when no user is configured: the user code and password of
 * CONFIGURACOES, which the sync and the services send to the server.
 */
public class utilsconfiguracao extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume, cleared in onPause unless dontPause is
	 * set; the static _ subs reach their views through it.
	 */
	public static utilsconfiguracao mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; onCreate sets it back to false for each
	 * new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; true only for the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process; the first onCreate creates it and later instances
	 * reuse it with its loaded subs.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so two copies of the screen are not left open.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA marked running and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    public Common __c = null;
    public anywheresoftware.b4a.objects.LabelWrapper _vlabelusuario = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _vedtusuario = null;
    public anywheresoftware.b4a.objects.LabelWrapper _vlabelsenha = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _vedtsenha = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _vbtgravar = null;
    public alrara.comercial.starter _starter = null;
    public alrara.comercial.utils _utils = null;

/**
 * Polls every 5 ms on BA.handler until the layout has a width, then fixes its layout params to the
 * measured size and runs afterFirstLayout once; it stops without acting if that already happened
 * or no instance is current.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
    // The first instance in the process builds processBA, loads this class's subs and records the
    // screen density for dip conversions; later instances instead finish the paused instance kept
    // in previousOne.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.utilsconfiguracao");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (utilsconfiguracao).");
			p.finish();
		}
    }
    // Marked paused until afterFirstLayout has raised the create event; the shared activityBA is
    // cleared because this instance has none yet.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	// Reset here so WaitForLayout does its work for this instance even after an earlier one
	// completed its layout.
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The starter helper is handed wl; only when it returns true is wl posted here, 5 ms later.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	    BA.handler.postDelayed(wl, 5);

}
private void afterFirstLayout() {
    // A newer instance may have become current while the layout was awaited; then this one builds
    // nothing.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.utilsconfiguracao");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode creation is handed to an external runner: SHELL on the first create, then
    // CREATE with this activity's objects.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.utilsconfiguracao", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Order matters: globals runs _globals, which creates the wrappers that _activity_create
    // initializes; with these steps swapped the first create would call Initialize on null fields.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (utilsconfiguracao) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared after the event, so activity_create sees true only once per process.
	isFirst = false;
	// Checked again because mostCurrent may have changed while the create event ran; the resume
	// event is then skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the options menu is rebuilt so items added during activity_create
    // appear; the call goes through reflection and any failure is only printed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
public void addMenuItem(B4AMenuItem item) {
	// Created on first use; it stays null when no item is added, and onCreateOptionsMenu then
	// returns false so no menu is shown.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
    try {
        // The action bar's home button is enabled only when an activity_actionbarhomeclick sub
        // exists; onOptionsItemSelected raises that sub.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook returning true takes over the whole menu.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
                if (bmi.addToBar) {
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each item raises its event name in lower case plus _click, with the item's title as
		// sender; an event name Menu1 gives menu1_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
public static Class<?> getObject() {
   return utilsconfiguracao.class;
}
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	// subExists is asked once and the answer cached for later key presses.
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // With a keypress sub, Back on API 18 and later is consumed at once and handled on the
        // next handler turn; other keys are handled now and reach the default handling only when
        // runDirectly returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.keyCode = keyCode;
            BA.handler.post(hk);
            return true;
		}
		else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
private class HandleKeyDelayed implements Runnable {
	int keyCode;
	public void run() {
		runDirectly(keyCode);
	}
	/**
	 * Returns whether the key was consumed: a null result or true consumes it, false on Back
	 * finishes the activity, false on any other key returns false. A sub returning False for
	 * KEYCODE_BACK therefore closes the screen.
	 */
	public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
                return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
		    finish();
		    return true;
		}
		return false;
		
	}
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        // Same rule as keypress without the Back case: null or true consumes the key.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
        }
		return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// setIntent makes getIntent return this newest intent instead of the one that started the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}

@Override 
public void onPause() {
	super.onPause();
	// Nothing to pause if creation never reached afterFirstLayout or another instance is already
	// current.
	if (_activity == null)
	    return;
	if (this != mostCurrent)
		return;
	Msgbox.dismiss(true);
    if (!dontPause) {
        BA.LogInfo("** Activity (utilsconfiguracao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    }
    else {
        BA.LogInfo("** Activity (utilsconfiguracao) Pause event (activity is not paused). **");
    }
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A screen that is only backgrounded is remembered so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // On later resumes the event is posted, so it runs after onResume has returned.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Results go to processBA first; the hook gets only the two codes, not the data intent.
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Holds the activity weakly so a posted message keeps no closed instance alive; run acts only
 * while that instance is still mostCurrent, marking processBA running and raising activity_resume.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (utilsconfiguracao) Resume **");
        if (mostCurrent != null && mostCurrent == activity.get())
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
 public void onRequestPermissionsResult(int requestCode,
     String[] permissions, int[] grantResults) {
     // One activity_permissionresult event per permission, carrying true when its grant result is
     // PERMISSION_GRANTED; grantResults is read at the same index, so it must be at least as long
     // as permissions.
     for (int i = 0;i < permissions.length;i++) {
         Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
      
 }
 public static void initializeProcessGlobals() {
             try {
                // Process globals live in the package's main class, found by name through
                // reflection; any failure, a missing class included, is rethrown unchecked and
                // stops the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
ArrayList<B4AMenuItem> menuItems;
/**
 * Builds the form in code. Each view starts 20 dip from the left and is 100%x minus 40 dip wide,
 * leaving 20 dip each side; top and height are label 20+30, user field 50+50, label 110+30,
 * password field 140+50, button 210+60, so the button ends at 270 dip. Then it fills the fields
 * from CONFIGURACOES.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configura\u00e7\u00e3o"));
mostCurrent._vlabelusuario.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelusuario.setText(BA.ObjectToCharSequence("C\u00f3digo do usu\u00e1rio"));
mostCurrent._vlabelusuario.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlabelusuario.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vedtusuario.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vedtusuario.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._vlabelsenha.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelsenha.setText(BA.ObjectToCharSequence("Senha"));
mostCurrent._vlabelsenha.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vlabelsenha.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vedtsenha.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vedtsenha.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The event prefix Gravar ties this button's click to _gravar_click; the labels and text fields
// get an empty prefix.
mostCurrent._vbtgravar.Initialize(mostCurrent.activityBA,"Gravar");
mostCurrent._vbtgravar.setText(BA.ObjectToCharSequence("Gravar"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbtgravar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT CD_USUARIO, DS_SENHA FROM CONFIGURACOES")));
// Only the first row is read; with no rows both fields stay empty.
if (_vcursor.getRowCount()>0) { 
_vcursor.setPosition((int) (0));
mostCurrent._vedtusuario.setText(BA.ObjectToCharSequence(_vcursor.GetString("CD_USUARIO")));
mostCurrent._vedtsenha.setText(BA.ObjectToCharSequence(_vcursor.GetString("DS_SENHA")));
 };
// Closed whether or not a row was found.
_vcursor.Close();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Runs on each create, so every instance gets new, not yet initialized wrappers.
mostCurrent._vlabelusuario = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vedtusuario = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vlabelsenha = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vedtsenha = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtgravar = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Saves the user code and password in CONFIGURACOES.
 */
public static String  _gravar_click() throws Exception{
String _vusuario = "";
// Both values are trimmed before saving: " 12 " is stored as "12".
_vusuario = mostCurrent._vedtusuario.getText().trim();
// The UPDATE has no WHERE, so it sets every row of CONFIGURACOES; with no row it changes nothing.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO = ?, DS_SENHA = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_vusuario),(Object)(mostCurrent._vedtsenha.getText().trim())}));
// main reads the user into USUARIO_ACESSO only when it is created; Conexão and the services read it there.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"USUARIO_ACESSO",_vusuario);
// False selects the short toast duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Configura\u00e7\u00e3o gravada"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
