/*
 * Shows a data-communication screen for a sales app: each row counts the orders, visits and
 * surveys waiting to be sent. The Conectar button then runs three network steps in a fixed chain.
 * Exportar posts pending local rows as form text holding JSON lists. Importar downloads and unzips
 * a SQL script that rebuilds the local tables. VerificarVersao asks the server for the latest
 * version. Each step suspends on jobdone, shows a progress bar on its row, paints a result glyph
 * from _vprogresserro, resets that flag to true and starts the next step.
 */
package alrara.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.AB.ABZipUnzip.ABZipUnzip;

import de.amberhome.SimpleActionBar.ActionBar;
import de.amberhome.SimpleActionBar.ActionBarWrapper;
import de.donmanfred.GoogleProgressBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class utilscomunicacao2 extends Activity implements B4AActivity{
	/**
	 * The live instance. Every static sub and resumable sub reaches the views through it, so they
	 * need the activity to be created and not paused; onPause sets it to null unless dontPause is
	 * set.
	 */
	public static utilscomunicacao2 mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout. onCreate clears it so each new instance waits
	 * for its own first layout before activity_create is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * FirstTime argument and then cleared, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances. Events raised
	 * through it reach the subs of this class even after the activity is recreated.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it, so at most one instance remains alive at a time.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process unpaused and
     * mostCurrent in place.
     */
    public static boolean dontPause;
    public static boolean _vconectado = false;
    /**
     * _vusuariocodigo, _vusuariosenha and _vendacesso are filled from the first CONFIGURACOES row
     * in _activity_create and read by all three network steps. _conecta_click refuses to start
     * while the code or the password is empty.
     */
    public static String _vusuariocodigo = "";
    public static String _vusuariosenha = "";
    /**
     * Used as a prefix with the service name appended directly, as in _vendacesso +
     * "Android.ExportarDados", so it must already end where a service name can follow.
     */
    public static String _vendacesso = "";
    /**
     * True paints the green result glyph and false the red one. A step sets it false on failure,
     * and each step sets it back to true after painting, so one failed step does not colour the
     * later ones.
     */
    public static boolean _vprogresserro = false;
    public Common __c = null;
    /**
     * Action bar whose enabled flag also works as the lock that stops the home action from closing
     * the screen while a step is running.
     */
    public ActionBarWrapper _acb = null;
    public BitmapDrawable _homeicon = null;
    public ButtonWrapper _vbtconecta = null;
    /**
     * Phone object queried in _activity_create for the data-connection state and the wifi setting.
     */
    public Phone _vfonestatus = null;
    /**
     * Unzips the downloaded package in the Importar step.
     */
    public ABZipUnzip _ziparc = null;
    public LabelWrapper _vlabelpedido = null;
    public LabelWrapper _vlabelpedidores = null;
    public LabelWrapper _vlabelvisita = null;
    public LabelWrapper _vlabelvisitares = null;
    public LabelWrapper _vlabelpesquisa = null;
    public LabelWrapper _vlabelpesquisares = null;
    public LabelWrapper _vlabelreceber = null;
    public LabelWrapper _vlabelreceberres = null;
    public LabelWrapper _vlabelversao = null;
    public LabelWrapper _vlabelversaores = null;
    /**
     * Icon font loaded from assets in _globals. The result labels use it to draw their state
     * glyphs.
     */
    public TypefaceWrapper _mytypeface = null;
    /**
     * One progress bar per row. Each is added on top of its row's result label while that step
     * runs, and removed before the result glyph is painted.
     */
    public GoogleProgressBarWrapper _vprogressped = null;
    public GoogleProgressBarWrapper _vprogressvis = null;
    public GoogleProgressBarWrapper _vprogresspes = null;
    public GoogleProgressBarWrapper _vprogressrec = null;
    public GoogleProgressBarWrapper _vprogressver = null;
    public alrara.comercial.main _main = null;
    public alrara.comercial.digitacaopedido _digitacaopedido = null;
    public alrara.comercial.consultasaldoflex _consultasaldoflex = null;
    public alrara.comercial.menuconsultas _menuconsultas = null;
    public alrara.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
    public alrara.comercial.starter _starter = null;
    public alrara.comercial.consultaaprovacao _consultaaprovacao = null;
    public alrara.comercial.menuclienteslista _menuclienteslista = null;
    public alrara.comercial.menuclienteselecionado _menuclienteselecionado = null;
    public alrara.comercial.validarhorario _validarhorario = null;
    public alrara.comercial.charts _charts = null;
    public alrara.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
    public alrara.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
    public alrara.comercial.consultadashboard _consultadashboard = null;
    public alrara.comercial.consultamensagem _consultamensagem = null;
    public alrara.comercial.consultameta _consultameta = null;
    public alrara.comercial.consultamix _consultamix = null;
    public alrara.comercial.consultanotasfiscais _consultanotasfiscais = null;
    public alrara.comercial.consultapedidos _consultapedidos = null;
    public alrara.comercial.consultapedidositem _consultapedidositem = null;
    public alrara.comercial.consultaresumo _consultaresumo = null;
    public alrara.comercial.consultaresumobonificacao _consultaresumobonificacao = null;
    public alrara.comercial.consultaresumopedidos _consultaresumopedidos = null;
    public alrara.comercial.consultarotamapa _consultarotamapa = null;
    public alrara.comercial.consultatitulosaberto _consultatitulosaberto = null;
    public alrara.comercial.consultaultimascompras _consultaultimascompras = null;
    public alrara.comercial.dateutils _dateutils = null;
    public alrara.comercial.dbutils _dbutils = null;
    public alrara.comercial.digitacaoencarte _digitacaoencarte = null;
    public alrara.comercial.digitacaoencartelistagem _digitacaoencartelistagem = null;
    public alrara.comercial.digitacaoencartes _digitacaoencartes = null;
    public alrara.comercial.digitacaopesquisa _digitacaopesquisa = null;
    public alrara.comercial.digitacaopesquisa1 _digitacaopesquisa1 = null;
    public alrara.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
    public alrara.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
    public alrara.comercial.locationservice _locationservice = null;
    public alrara.comercial.notificationservice _notificationservice = null;
    public alrara.comercial.notify _notify = null;
    public alrara.comercial.pesquisaproduto _pesquisaproduto = null;
    public alrara.comercial.utils _utils = null;
    public alrara.comercial.utilsatualizaversao _utilsatualizaversao = null;
    public alrara.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
    public alrara.comercial.utilsconfiguracao _utilsconfiguracao = null;
    public alrara.comercial.verdados _verdados = null;
    public alrara.comercial.httputils2service _httputils2service = null;

/**
 * Polls every 5 ms on the main handler until the root layout has a non-zero width. It then fixes
 * the measured size into the layout params and runs afterFirstLayout once. The guards stop it when
 * the layout has already happened or no instance is current.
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
			// Copying the measured height and width into the params keeps the root layout at this
			// first measured size.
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
	// Becoming mostCurrent first lets WaitForLayout and afterFirstLayout tell this instance apart
	// from an older one.
	mostCurrent = this;
    // Only the first instance in the process builds processBA. It loads the event subs of this
    // class and records the screen density used by later dip conversions.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.utilscomunicacao2");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (utilscomunicacao2).");
			p.finish();
		}
    }
    // Marked paused until afterFirstLayout has raised activity_create and activity_resume for this
    // instance.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // wl is handed to the starter helper. Only when the helper returns true is the layout poll
    // posted from here.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	    BA.handler.postDelayed(wl, 5);

}
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	// Per-instance BA bound to the layout. The shared process BA keeps only a weak reference to
	// it, so a finished instance can be collected.
	activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.utilscomunicacao2");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the SHELL event is raised once per process, and CREATE hands the new objects
    // over before the activity wrapper is reinitialised.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.utilscomunicacao2", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals of the main class run first, then this class's _globals, then
    // activity_create, because _globals builds the view wrappers that _activity_create fills.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (utilscomunicacao2) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have finished this activity or opened another one. If this instance is
	// no longer current, the resume part is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (utilscomunicacao2) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		try {
			// Called by reflection on API 11 and later so the menu is rebuilt with any items added
			// during activity_create. A failure is only printed.
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
/**
 * Collects menu items before the options menu exists; onCreateOptionsMenu turns them into platform
 * items. The list is created lazily, so null means no item was added.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
    try {
        // The home button is enabled only when an activity_actionbarhomeclick sub exists.
        // Reflection is used here, and any failure is printed and ignored.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook that reports it handled the menu replaces the item building below.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// Returning false when there are no items keeps the menu from showing.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
                // Items flagged addToBar are shown in the action bar if there is room, on API 11
                // and later.
                if (bmi.addToBar) {
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lower-cased with the library culture, so an item with event name Save
		// raises save_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home item is handled here, raised as activity_actionbarhomeclick; every other id
    // goes to the platform.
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
       // The focus event is raised only when the sub exists, which saves the event dispatch on
       // each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Routes a menu click to the sub named after the item's event, passing the item title as sender.
 */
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
   return utilscomunicacao2.class;
}
 /**
  * Cached answers to whether the activity_keypress and activity_keyup subs exist. Null means not
  * yet asked, so each lookup runs once per instance.
  */
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	// With a keypress sub, Back on API 18 and later is posted to the handler and consumed at once,
	// so the sub runs after the platform's key dispatch. Other keys call the sub inline and fall
	// back to the platform only when it answers false.
	if (onKeySubExist) {
        if (keyCode == KeyCodes.KEYCODE_BACK &&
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
/**
 * Runs activity_keypress for a key, either posted later for Back or called inline through
 * runDirectly.
 */
private class HandleKeyDelayed implements Runnable {
	int keyCode;
	public void run() {
		runDirectly(keyCode);
	}
	/**
	 * A null or true answer from activity_keypress consumes the key. A false answer for Back
	 * finishes the activity here, and other keys return false. _activity_keypress in this class
	 * answers true for Back while the action bar is visible, so Back does not close the screen.
	 */
	public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
                return true;
        }
        else if (keyCode == KeyCodes.KEYCODE_BACK) {
		    finish();
		    return true;
		}
		return false;
		
	}
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    // A hook that handles the key ends processing. Otherwise activity_keyup, when present,
    // consumes the key unless it answers false.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
        }
		return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Storing the new intent makes later getIntent calls return it instead of the one that created
	// the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}

@Override 
public void onPause() {
	super.onPause();
	// A null _activity means afterFirstLayout never ran, so there is nothing to report.
	if (_activity == null)
	    return;
	// An older instance paused after a newer one took over must not raise events for the newer
	// one.
	if (this != mostCurrent)
		return;
	// Open message boxes are dismissed because their activity is leaving the screen.
	Msgbox.dismiss(true);
    if (!dontPause) {
        BA.LogInfo("** Activity (utilscomunicacao2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    }
    else {
        BA.LogInfo("** Activity (utilscomunicacao2) Pause event (activity is not paused). **");
    }
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. Any static
    // sub that runs now finds mostCurrent null.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // Kept so the next onCreate can finish this instance if it is still around.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared so a destroyed instance is never finished again by a later onCreate.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // Resume is posted rather than raised inline, so it runs after the platform has finished
        // onResume. ResumeMessage drops it if another instance became current in the meantime.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// The result goes to processBA first, which routes it to whatever started the request. The
	// hook receives only the two codes.
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Holds its target weakly and raises activity_resume only if that target is still the current
 * instance when the message runs.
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
        BA.LogInfo("** Activity (utilscomunicacao2) Resume **");
        if (mostCurrent != null && mostCurrent == activity.get())
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
 /**
  * Raises one activity_permissionresult per permission, with a flag that is true only for
  * PERMISSION_GRANTED. For example, two permissions with the second denied raise (p1, true) and
  * then (p2, false). Each event is queued as if raised from another thread.
  */
 public void onRequestPermissionsResult(int requestCode,
     String[] permissions, int[] grantResults) {
     for (int i = 0;i < permissions.length;i++) {
         Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
      
 }
 /**
  * Looks up the main class of the running package by name and calls its initializeProcessGlobals.
  * Any reflection failure is rethrown as an unchecked exception, which stops afterFirstLayout.
  */
 public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
private static void initializeGlobals() {
	// Runs the _globals sub through the event mechanism, so the view wrappers are rebuilt for each
	// new instance.
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Items queued by addMenuItem; null until the first item is added.
 */
ArrayList<B4AMenuItem> menuItems;
// State machine of the Exportar sub; each "Wait For" suspends it and resumes on the saved state.
public static class ResumableSub_Exportar extends BA.ResumableSub {
/**
 * _exportar passes null here. The body reaches the activity through mostCurrent and never through
 * parent.
 */
public ResumableSub_Exportar(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
/**
 * Each limitNN and stepNN pair holds the bound and stride of one for-loop, so a loop survives the
 * suspensions. A check state compares _n, _i or _y against the limit, and an increment state adds
 * the step.
 */
int limit106;
int limit127;
int limit143;
int limit202;
int limit27;
int limit65;
int step106;
int step127;
int step143;
int step202;
int step27;
int step65;
/**
 * The cursors are fields rather than locals so they stay open across a WaitFor. All four are
 * closed together in state 128.
 */
SQL.CursorWrapper _vcursorpedidos = null;
SQL.CursorWrapper _vcursorvisitas = null;
SQL.CursorWrapper _vcursorpesquisa = null;
SQL.CursorWrapper _vcursorpedidosaprovacao = null;
List _vlistexportacao = null;
List _vlistexportacaopesquisa = null;
List _vlistexportacaovisita = null;
long _vdatelong = 0L;
/**
 * Shared loop index for the pedido, visit, survey and approval loops. These run one after another,
 * and each resets it to 0.
 */
int _n = 0;
String _vdtpedido = "";
Map _mapapedido = null;
String _vfeira = "";
SQL.CursorWrapper _vcursoritens = null;
List _listaitens = null;
int _i = 0;
Map _mapitem = null;
String _vdtent = "";
String _vquantkg = "";
Map _mapavisita = null;
Map _mapapesquisa = null;
JSONParser _vjson = null;
Map _vmap1 = null;
Map _vmap2 = null;
List _list1 = null;
int _y = 0;
String _text = "";
JSONParser.JSONGenerator _jsongenerator = null;
JSONParser.JSONGenerator _jsongeneratorvisita = null;
JSONParser.JSONGenerator _jsongeneratorpesquisa = null;
/**
 * After each WaitFor the job is reassigned from result[0], so later states read the completed job.
 */
httpjob _j = null;
String _updatepedidos = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            // State -1 means the sub has ended; a further resume does nothing.
            case -1:
return;

case 0:
// Clears the three export lists and the result glyphs, then puts the three progress bars over the
// result labels. It then opens cursors over pending pedidos (onAndroid = 1), unsent visits
// (enviado not 'E'), every survey row, and approval rows with status L, N or LB.
this.state = 1;
_vcursorpedidos = new SQL.CursorWrapper();
_vcursorvisitas = new SQL.CursorWrapper();
_vcursorpesquisa = new SQL.CursorWrapper();
_vcursorpedidosaprovacao = new SQL.CursorWrapper();
_vlistexportacao = new List();
_vlistexportacaopesquisa = new List();
_vlistexportacaovisita = new List();
_vdatelong = 0L;
_vlistexportacao.Initialize();
_vlistexportacaovisita.Initialize();
_vlistexportacaopesquisa.Initialize();
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(""));
mostCurrent._vlabelvisitares.setText(BA.ObjectToCharSequence(""));
mostCurrent._vlabelpesquisares.setText(BA.ObjectToCharSequence(""));
// x is the full width minus 65 dip, the same slot the result label uses in _carregatela. On a
// 360-dip-wide screen that is 295 dip, with rows at tops of 80, 130 and 180 dip, each in a 40 by
// 40 dip box.
mostCurrent._activity.AddView((View)(mostCurrent._vprogressped.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView((View)(mostCurrent._vprogressvis.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (130)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._activity.AddView((View)(mostCurrent._vprogresspes.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (180)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_vcursorvisitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS WHERE enviado <> 'E'")));
_vcursorpesquisa = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pesquisa_mercado")));
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1")));
_vcursorpedidosaprovacao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status='L' or status ='N' or status = 'LB'")));
if (true) break;

case 1:
this.state = 4;
if ((_vcursorpedidos.getRowCount()==0) && (_vcursorvisitas.getRowCount()==0) && (_vcursorpesquisa.getRowCount()==0) && (_vcursorpedidosaprovacao.getRowCount()==0)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// _vtipousuario picks the branch. A value of 1 sends pedidos, visits and surveys; any value above
// 1 sends only approval status lines; 0 or less goes straight to cleanup in state 128 with nothing
// sent.
this.state = 128;
if (mostCurrent._starter._vtipousuario == 1) {
this.state = 6;
} else if (mostCurrent._starter._vtipousuario > 1) {
this.state = 108;
}
if (true) break;

case 6:
this.state = 7;
// The pedido cursor is closed and queried again, so the loop reads a new result set.
_vcursorpedidos.Close();
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1")));
 if (true) break;

case 7:
// With zero pedidos the loop is skipped and visits are handled next.
this.state = 48;
if (_vcursorpedidos.getRowCount()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
// Encodes a loop from n = 0 to rowCount - 1. With 3 rows limit27 is 2, so the states run for n =
// 0, 1 and 2, and n = 3 leaves the loop for state 47.
this.state = 47;
step27 = 1;
limit27 = (int) (_vcursorpedidos.getRowCount()-1);
_n = (int) (0) ;
this.state = 135;
if (true) break;

case 135:
this.state = 47;
if ((step27 > 0 && _n <= limit27) || (step27 < 0 && _n >= limit27)) this.state = 12;
if (true) break;

case 136:
this.state = 135;
// Increment state of the pedido loop; it returns to the check in state 135.
_n = ((int)(0 + _n + step27)) ;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// Opens a try block: catchState 45 sends any exception raised while building this pedido to state
// 45.
this.state = 46;
this.catchState = 45;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 45;
_vdtpedido = "";
_mapapedido = new Map();
_mapapedido.Initialize();
_vcursorpedidos.setPosition(_n);
// DateTime formats are global. They are set before parsing so that dataPedidoLocal, stored as a
// dd/MM/yyyy date followed by a time, splits at index 10: characters 0 to 9 are the date and the
// trimmed rest is the HH:mm:ss time.
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
_vdatelong = DateTime.DateTimeParse(_vcursorpedidos.GetString("dataPedidoLocal").substring((int) (0),(int) (10)),_vcursorpedidos.GetString("dataPedidoLocal").substring((int) (10)).trim());
// The parsed value is rendered again in the same formats, so the server always receives the date,
// one space and the time.
_vdtpedido = DateTime.Date(_vdatelong)+" "+DateTime.Time(_vdatelong);
_vfeira = "";
if (true) break;

case 16:
this.state = 23;
// A null feira column is sent as an empty string, and a present one is sent untrimmed.
if (_vcursorpedidos.GetString("feira")== null) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 23;
_vfeira = "";
 if (true) break;

case 20:
this.state = 23;
_vfeira = _vcursorpedidos.GetString("feira");
 if (true) break;

case 23:
this.state = 24;
// The keys are the server field names, and several differ from their column: tipoPedido goes out
// as tipo, dataEmbarque as prazoEntrega and pedidoLocal as id_pedido. vendedor comes from the
// configured user code, not from the row.
_mapapedido.Put((Object)("cliente"),(Object)(_vcursorpedidos.GetString("cliente").trim()));
_mapapedido.Put((Object)("empresa"),(Object)(_vcursorpedidos.GetString("empresa").trim()));
_mapapedido.Put((Object)("operacaoVenda"),(Object)(_vcursorpedidos.GetString("operacaoVenda").trim()));
_mapapedido.Put((Object)("filial"),(Object)(_vcursorpedidos.GetString("filial").trim()));
_mapapedido.Put((Object)("ies_finalidade"),(Object)(_vcursorpedidos.GetString("ies_finalidade").trim()));
_mapapedido.Put((Object)("vendedor"),(Object)(_vusuariocodigo));
_mapapedido.Put((Object)("dataPedidoLocal"),(Object)(_vdtpedido));
_mapapedido.Put((Object)("totalPedido"),(Object)(_vcursorpedidos.GetString("totalPedido").trim()));
_mapapedido.Put((Object)("observacao"),(Object)(_vcursorpedidos.GetString("observacao").trim()));
_mapapedido.Put((Object)("ordemFornecimento"),(Object)(_vcursorpedidos.GetString("ordemFornecimento").trim()));
_mapapedido.Put((Object)("frete"),(Object)(_vcursorpedidos.GetString("frete").trim()));
_mapapedido.Put((Object)("status"),(Object)(_vcursorpedidos.GetString("status").trim()));
_mapapedido.Put((Object)("tabelaPreco"),(Object)(_vcursorpedidos.GetString("tabelaPreco").trim()));
_mapapedido.Put((Object)("condicaoPagto"),(Object)(_vcursorpedidos.GetString("condicaoPagto").trim()));
_mapapedido.Put((Object)("motivoBloqueio"),(Object)(_vcursorpedidos.GetString("motivoBloqueio").trim()));
_mapapedido.Put((Object)("tipo"),(Object)(_vcursorpedidos.GetString("tipoPedido").trim()));
_mapapedido.Put((Object)("idEndereco"),(Object)(_vcursorpedidos.GetString("idEndereco").trim()));
_mapapedido.Put((Object)("prazoEntrega"),(Object)(_vcursorpedidos.GetString("dataEmbarque").trim()));
_mapapedido.Put((Object)("idCondFat"),(Object)(_vcursorpedidos.GetString("idCondFat").trim()));
_mapapedido.Put((Object)("id_pedido"),(Object)(_vcursorpedidos.GetString("pedidoLocal").trim()));
_mapapedido.Put((Object)("feira"),(Object)(_vfeira));
_mapapedido.Put((Object)("naRota"),(Object)(_vcursorpedidos.GetString("naRota").trim()));
_vcursoritens = new SQL.CursorWrapper();
// Items are matched on pedidoLocal, whose trimmed text is appended directly to the SQL text.
_vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim())));
_listaitens = new List();
_listaitens.Initialize();
if (true) break;

case 24:
this.state = 43;
step65 = 1;
// Same loop encoding over the items, from _i = 0 to rowCount - 1. A pedido without items gets an
// empty itens list.
limit65 = (int) (_vcursoritens.getRowCount()-1);
_i = (int) (0) ;
this.state = 137;
if (true) break;

case 137:
this.state = 43;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 26;
if (true) break;

case 138:
this.state = 137;
_i = ((int)(0 + _i + step65)) ;
if (true) break;

case 26:
this.state = 27;
_mapitem = new Map();
_mapitem.Initialize();
_vdtent = "";
_vcursoritens.setPosition(_i);
// Sets the date format again because prazoVencimento is parsed with it below.
DateTime.setDateFormat("dd/MM/yyyy");
if (true) break;

case 27:
this.state = 32;
// A non-empty prazoVencimento is parsed as dd/MM/yyyy and formatted back. An empty one leaves
// _vdtent empty.
if ((_vcursoritens.GetString("prazoVencimento").equals("")) == false) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_vdatelong = DateTime.DateParse(_vcursoritens.GetString("prazoVencimento").trim());
_vdtent = DateTime.Date(_vdatelong);
 if (true) break;

case 31:
this.state = 32;
_vdtent = "";
 if (true) break;

case 32:
this.state = 33;
_vquantkg = "";
 if (true) break;

case 33:
this.state = 36;
// quantidadeKG may be null in the table; null is sent as an empty string.
if (_vcursoritens.GetString("quantidadeKG")!= null) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_vquantkg = _vcursoritens.GetString("quantidadeKG").trim();
 if (true) break;

case 36:
this.state = 37;
// empresa is copied from the parent pedido into each item.
_mapitem.Put((Object)("empresa"),(Object)(_vcursorpedidos.GetString("empresa").trim()));
_mapitem.Put((Object)("sequencia"),(Object)(_vcursoritens.GetString("sequencia").trim()));
_mapitem.Put((Object)("produto"),(Object)(_vcursoritens.GetString("produto").trim()));
_mapitem.Put((Object)("preco"),(Object)(_vcursoritens.GetString("preco").trim()));
_mapitem.Put((Object)("precoBase"),(Object)(_vcursoritens.GetString("precoBase").trim()));
_mapitem.Put((Object)("quantidade"),(Object)(_vcursoritens.GetString("quantidade").trim()));
_mapitem.Put((Object)("quantidadeKG"),(Object)(_vquantkg));
_mapitem.Put((Object)("prazoVencimento"),(Object)(_vdtent));
// idEncarte is sent as read, without trimming, so a null column stays null.
_mapitem.Put((Object)("idEncarte"),(Object)(_vcursoritens.GetString("idEncarte")));
if (true) break;

case 37:
this.state = 42;
// When a validity date exists it is folded into the item observation, as "Data validade produto:
// <date> - Obs: <obs>". Otherwise obs is sent alone.
if ((_vdtent.equals("")) == false) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
_mapitem.Put((Object)("observacao"),(Object)("Data validade produto: "+_vdtent+" - Obs: "+_vcursoritens.GetString("obs").trim()));
 if (true) break;

case 41:
this.state = 42;
_mapitem.Put((Object)("observacao"),(Object)(_vcursoritens.GetString("obs").trim()));
 if (true) break;

case 42:
this.state = 138;
// The finished item map joins the item list, and state 138 advances to the next item.
_listaitens.Add((Object)(_mapitem.getObject()));
 if (true) break;

case 43:
this.state = 46;
// Once the items are read, the item cursor is closed, the list is attached under itens and the
// pedido joins the export list.
_vcursoritens.Close();
_mapapedido.Put((Object)("itens"),(Object)(_listaitens.getObject()));
_vlistexportacao.Add((Object)(_mapapedido.getObject()));
 if (true) break;

case 45:
// Catch target for a failure while building a pedido. It shows an error box, finishes the activity
// and sets state -1, so the whole export stops before anything is posted and the import and
// version steps never start.
this.state = -1;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro na gera\u00e7\u00e3o do arquivo de envio de pedidos..."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
mostCurrent._activity.Finish();
 if (true) break;

case 46:
// Closes the try block and moves on to the next pedido.
this.state = 136;
this.catchState = 0;
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 61;
// With zero unsent visits the visit loop is skipped.
if (_vcursorvisitas.getRowCount()>0) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 60;
step106 = 1;
limit106 = (int) (_vcursorvisitas.getRowCount()-1);
_n = (int) (0) ;
this.state = 139;
if (true) break;

case 139:
this.state = 60;
if ((step106 > 0 && _n <= limit106) || (step106 < 0 && _n >= limit106)) this.state = 53;
if (true) break;

case 140:
this.state = 139;
_n = ((int)(0 + _n + step106)) ;
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
// Visit try block: a failure while reading a visit goes to state 58.
this.catchState = 58;
this.state = 56;
if (true) break;

case 56:
this.state = 59;
this.catchState = 58;
// One map per visit; the pedido column is sent as id_pedido, and the coordinates are sent as the
// stored text.
_mapavisita = new Map();
_mapavisita.Initialize();
_vcursorvisitas.setPosition(_n);
_mapavisita.Put((Object)("cliente"),(Object)(_vcursorvisitas.GetString("cliente").trim()));
_mapavisita.Put((Object)("data"),(Object)(_vcursorvisitas.GetString("data").trim()));
_mapavisita.Put((Object)("motivo"),(Object)(_vcursorvisitas.GetString("motivo").trim()));
_mapavisita.Put((Object)("id_pedido"),(Object)(_vcursorvisitas.GetString("pedido").trim()));
_mapavisita.Put((Object)("latitude"),(Object)(_vcursorvisitas.GetString("latitude").trim()));
_mapavisita.Put((Object)("longitude"),(Object)(_vcursorvisitas.GetString("longitude").trim()));
_mapavisita.Put((Object)("observacao"),(Object)(_vcursorvisitas.GetString("observacao").trim()));
_mapavisita.Put((Object)("naRota"),(Object)(_vcursorvisitas.GetString("naRota").trim()));
_vlistexportacaovisita.Add((Object)(_mapavisita.getObject()));
 if (true) break;

case 58:
// Unlike the pedido handler, this goes to state 59 and then to the next visit. After the message
// box the loop keeps running while the activity finishes.
this.state = 59;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro na gera\u00e7\u00e3o do arquivo de envio de visitas..."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
mostCurrent._activity.Finish();
 if (true) break;

case 59:
this.state = 140;
this.catchState = 0;
 if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 78;
// With zero survey rows the survey loop is skipped.
if (_vcursorpesquisa.getRowCount()>0) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
if (true) break;

case 64:
this.state = 77;
step127 = 1;
limit127 = (int) (_vcursorpesquisa.getRowCount()-1);
_n = (int) (0) ;
this.state = 141;
if (true) break;

case 141:
this.state = 77;
if ((step127 > 0 && _n <= limit127) || (step127 < 0 && _n >= limit127)) this.state = 66;
if (true) break;

case 142:
this.state = 141;
_n = ((int)(0 + _n + step127)) ;
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 76;
this.catchState = 75;
this.state = 69;
if (true) break;

case 69:
this.state = 70;
// Survey try block: a failure while building a survey goes to state 75.
this.catchState = 75;
_vcursorpesquisa.setPosition(_n);
_mapapesquisa = new Map();
_mapapesquisa.Initialize();
_vcursorpesquisa.setPosition(_n);
// The date is converted from yyyy-MM-dd to dd/MM/yyyy before sending.
_mapapesquisa.Put((Object)("data"),(Object)(utils._convertdate(mostCurrent.activityBA,_vcursorpesquisa.GetString("data").trim(),"yyyy-MM-dd","dd/MM/yyyy")));
_mapapesquisa.Put((Object)("cliente"),(Object)(_vcursorpesquisa.GetString("cliente").trim()));
_mapapesquisa.Put((Object)("produto"),(Object)(_vcursorpesquisa.GetString("produto").trim()));
_vjson = new JSONParser();
_vmap1 = new Map();
_vmap2 = new Map();
_list1 = new List();
// The dados column holds a JSON array. NextArray parses it into a list of maps, and text that is
// not an array throws into catch state 75.
_vjson.Initialize(_vcursorpesquisa.GetString("dados"));
_list1 = _vjson.NextArray();
_listaitens = new List();
_listaitens.Initialize();
if (true) break;

case 70:
this.state = 73;
step143 = 1;
limit143 = (int) (_list1.getSize()-1);
_y = (int) (0) ;
this.state = 143;
if (true) break;

case 143:
this.state = 73;
if ((step143 > 0 && _y <= limit143) || (step143 < 0 && _y >= limit143)) this.state = 72;
if (true) break;

case 144:
this.state = 143;
_y = ((int)(0 + _y + step143)) ;
if (true) break;

case 72:
// Renames each object's keys for the server: CD_MARCA becomes marca, VALOR becomes preco and
// DATAFAB becomes datafab. Initialize gives _vmap2 a new map on each pass, so every entry added to
// _listaitens is a separate map.
this.state = 144;
_vmap1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list1.Get(_y)));
_vmap2.Initialize();
_vmap2.Put((Object)("marca"),(Object)(_vmap1.Get((Object)("CD_MARCA"))));
_vmap2.Put((Object)("preco"),(Object)(_vmap1.Get((Object)("VALOR"))));
_vmap2.Put((Object)("datafab"),(Object)(_vmap1.Get((Object)("DATAFAB"))));
_listaitens.Add((Object)(_vmap2.getObject()));
 if (true) break;

case 73:
this.state = 76;
// The converted entries go under dadospesquisa, and the survey joins its export list.
_mapapesquisa.Put((Object)("dadospesquisa"),(Object)(_listaitens.getObject()));
_vlistexportacaopesquisa.Add((Object)(_mapapesquisa.getObject()));
 if (true) break;

case 75:
// Like the visit handler, it shows an error box, finishes the activity and carries on with the
// next survey.
this.state = 76;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro na gera\u00e7\u00e3o do arquivo de envio de pesquisa..."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
mostCurrent._activity.Finish();
 if (true) break;

case 76:
this.state = 142;
this.catchState = 0;
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
// Nothing is posted unless at least one list has entries. Otherwise state 106 goes to cleanup with
// _vprogresserro still true.
this.state = 106;
if (_vlistexportacao.getSize()>0 || _vlistexportacaovisita.getSize()>0 || _vlistexportacaopesquisa.getSize()>0) { 
this.state = 80;
}if (true) break;

case 80:
// The body is form text. quantidadepedidos is always present, while dados, visitas and pesquisas
// are added only when their list is non-empty. For example, 2 pedidos, no visits and 1 survey give
// vendedor=..&senha=..&versao=..&quantidadepedidos=2&dados=[..]&pesquisas=[..].
this.state = 81;
_text = "";
_text = "vendedor="+_vusuariocodigo+"&senha="+_vusuariosenha+"&versao="+mostCurrent._starter._vappversao;
_text = _text+"&quantidadepedidos="+BA.NumberToString(_vlistexportacao.getSize());
 if (true) break;

case 81:
this.state = 84;
if (_vlistexportacao.getSize()>0) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
// The generator writes the list of maps as a JSON array, with nested item lists as nested arrays.
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize2(_vlistexportacao);
_text = _text+"&dados="+_jsongenerator.ToString();
 if (true) break;

case 84:
this.state = 87;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
_jsongeneratorvisita = new JSONParser.JSONGenerator();
_jsongeneratorvisita.Initialize2(_vlistexportacaovisita);
_text = _text+"&visitas="+_jsongeneratorvisita.ToString();
 if (true) break;

case 87:
this.state = 90;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
_jsongeneratorpesquisa = new JSONParser.JSONGenerator();
_jsongeneratorpesquisa.Initialize2(_vlistexportacaopesquisa);
_text = _text+"&pesquisas="+_jsongeneratorpesquisa.ToString();
 if (true) break;

case 90:
this.state = 99;
// The local copy is written only when external storage is writable. The post below happens either
// way.
if (File.getExternalWritable()) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 98;
// The PEDIDOS_ENVIADOS folder under the app's external directory is created on first use.
if (File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS")==false) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 98;
File.MakeDir(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS");
 if (true) break;

case 98:
this.state = 99;
// keeps a copy of each export request, without the password, under PEDIDOS_ENVIADOS
File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal("")+"/PEDIDOS_ENVIADOS",DateTime.Date(DateTime.getNow()).replace("/","-")+"-"+DateTime.Time(DateTime.getNow()).replace(":","-")+".TXT",_vendacesso+"Android.ExportarDados?"+_text.replace("&senha="+_vusuariosenha,""));
 if (true) break;

case 99:
this.state = 100;
// Each % in the body is replaced by the literal text <perc> before posting.
_text = _text.replace("%","<perc>");
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao2.getObject());
// The timeout is in milliseconds: 150000 ms is 150 seconds.
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
// Suspends here; jobdone resumes the sub at state 145 with the finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 145;
return;
case 145:
this.state = 100;
_j = (httpjob) result[0];
if (true) break;

case 100:
this.state = 105;
// Only a successful post marks the local rows as sent. On failure they stay pending for the next
// run.
if (_j._success) { 
this.state = 102;
}else {
this.state = 104;
}if (true) break;

case 102:
this.state = 105;
_marcaenviados();
_j._release();
 if (true) break;

case 104:
this.state = 105;
// Makes state 129 paint the red glyphs.
_vprogresserro = Common.False;
_j._release();
 if (true) break;

case 105:
this.state = 106;
 if (true) break;

case 106:
this.state = 128;
 if (true) break;

case 108:
// Approval branch: collects approval rows with status N, L or LB into one text line.
this.state = 109;
_updatepedidos = "";
_vcursorpedidosaprovacao.Close();
_vcursorpedidosaprovacao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'")));
 if (true) break;

case 109:
this.state = 118;
// With no such rows, a toast says nothing is to be sent and no request is made.
if (_vcursorpedidosaprovacao.getRowCount()>0) { 
this.state = 111;
}else {
this.state = 117;
}if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 115;
step202 = 1;
limit202 = (int) (_vcursorpedidosaprovacao.getRowCount()-1);
// Same loop encoding, from n = 0 to rowCount - 1 over the approval rows.
_n = (int) (0) ;
this.state = 146;
if (true) break;

case 146:
this.state = 115;
if ((step202 > 0 && _n <= limit202) || (step202 < 0 && _n >= limit202)) this.state = 114;
if (true) break;

case 147:
this.state = 146;
_n = ((int)(0 + _n + step202)) ;
if (true) break;

case 114:
this.state = 147;
_vcursorpedidosaprovacao.setPosition(_n);
// Appends pedidoLocal,status,utilizaFlex; for each row. Two rows (101, L, f1) and (102, N, f2)
// give 101,L,f1;102,N,f2;.
_updatepedidos = _updatepedidos+_vcursorpedidosaprovacao.GetString("pedidoLocal")+","+_vcursorpedidosaprovacao.GetString("status")+","+_vcursorpedidosaprovacao.GetString("utilizaFlex")+";";
 if (true) break;

case 115:
this.state = 118;
 if (true) break;

case 117:
this.state = 118;
Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),Common.True);
 if (true) break;

case 118:
this.state = 127;
// The request is sent only when at least one row was appended.
if (_updatepedidos.length()>0) { 
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
_text = "";
// Sent to the same ExportarDados service with quantidadepedidos=0 and aprovacao=true. Here dados
// carries the semicolon list built above, not JSON.
_text = "vendedor="+_vusuariocodigo+"&versao="+mostCurrent._starter._vappversao;
_text = _text+"&quantidadepedidos=0";
_text = _text+"&senha="+_vusuariosenha+"&aprovacao=true&dados=";
_text = _text+_updatepedidos;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao2.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
// Suspends until jobdone, then resumes at state 148 with the job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 148;
return;
case 148:
this.state = 121;
_j = (httpjob) result[0];
if (true) break;

case 121:
this.state = 126;
if (_j._success) { 
this.state = 123;
}else {
this.state = 125;
}if (true) break;

case 123:
this.state = 126;
// On success _marcaenviados also deletes the approval rows with status N, L or LB that were just
// sent.
_marcaenviados();
_j._release();
 if (true) break;

case 125:
this.state = 126;
// Logs the job's error message and puts Erro envio... in the three text labels.
Common.LogImpl("05701906","Exportando dados: "+_j._errormessage,0);
mostCurrent._vlabelpedido.setText(BA.ObjectToCharSequence("Erro envio..."));
mostCurrent._vlabelvisita.setText(BA.ObjectToCharSequence("Erro envio..."));
mostCurrent._vlabelpesquisa.setText(BA.ObjectToCharSequence("Erro envio..."));
_j._release();
 if (true) break;

case 126:
this.state = 127;
 if (true) break;

case 127:
this.state = 128;
 if (true) break;

case 128:
// Every branch, including the types that send nothing, reaches this cleanup: the four cursors are
// closed and the three progress bars are removed.
this.state = 129;
_vcursorpedidos.Close();
_vcursorvisitas.Close();
_vcursorpesquisa.Close();
_vcursorpedidosaprovacao.Close();
mostCurrent._vprogressped.RemoveView();
mostCurrent._vprogressvis.RemoveView();
mostCurrent._vprogresspes.RemoveView();
if (true) break;

case 129:
this.state = 134;
// The glyphs for all three rows reflect one shared flag.
if (_vprogresserro) { 
this.state = 131;
}else {
this.state = 133;
}if (true) break;

case 131:
this.state = 134;
mostCurrent._vlabelpedidores.setTextColor(Colors.RGB((int) (56),(int) (142),(int) (60)));
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(Common.Chr((int) (61452))));
mostCurrent._vlabelvisitares.setTextColor(Colors.RGB((int) (56),(int) (142),(int) (60)));
mostCurrent._vlabelvisitares.setText(BA.ObjectToCharSequence(Common.Chr((int) (61452))));
mostCurrent._vlabelpesquisares.setTextColor(Colors.RGB((int) (56),(int) (142),(int) (60)));
mostCurrent._vlabelpesquisares.setText(BA.ObjectToCharSequence(Common.Chr((int) (61452))));
 if (true) break;

case 133:
this.state = 134;
mostCurrent._vlabelpedidores.setTextColor(Colors.RGB((int) (153),(int) (0),(int) (0)));
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(Common.Chr((int) (61527))));
mostCurrent._vlabelvisitares.setTextColor(Colors.RGB((int) (153),(int) (0),(int) (0)));
mostCurrent._vlabelvisitares.setText(BA.ObjectToCharSequence(Common.Chr((int) (61527))));
mostCurrent._vlabelpesquisares.setTextColor(Colors.RGB((int) (153),(int) (0),(int) (0)));
mostCurrent._vlabelpesquisares.setText(BA.ObjectToCharSequence(Common.Chr((int) (61527))));
 if (true) break;

case 134:
// Resets the flag for the next step and starts Importar. This sub ends at state -1 while the
// import runs on its own state machine.
this.state = -1;
_vprogresserro = Common.True;
_importar();
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}
/**
 * Downloads the data package as a zip, unzips it into the cache and runs the user's script file
 * through _importa, then paints the receive row and starts VerificarVersao.
 */
public static class ResumableSub_Importar extends BA.ResumableSub {
public ResumableSub_Importar(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
httpjob _j = null;
/**
 * Internal cache directory, which holds carga.zip and the unZiped folder.
 */
String _vpasta = "";
File.OutputStreamWrapper _outstream = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Progress bar on the receive row, at a top of 230 dip.
mostCurrent._activity.AddView((View)(mostCurrent._vprogressrec.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (230)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(""));
_j = new httpjob();
_vpasta = File.getDirInternalCache();
if (true) break;

case 1:
this.state = 6;
// An existing carga.zip is deleted, so the existence check in state 10 can only see a file written
// by this download.
if (File.Exists(_vpasta,"carga.zip")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
File.Delete(_vpasta,"carga.zip");
 if (true) break;

case 6:
this.state = 7;
_j._initialize(processBA,"",utilscomunicacao2.getObject());
_j._getrequest().setTimeout((int) (1500000));
// download2 sends vendedor, senha and versao as query pairs. The timeout of 1500000 ms is 1500
// seconds, or 25 minutes.
_j._download2(_vendacesso+"Android.ImportarDados",new String[]{"vendedor",_vusuariocodigo,"senha",_vusuariosenha,"versao",mostCurrent._starter._vappversao});
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 29;
return;
case 29:
this.state = 7;
_j = (httpjob) result[0];
if (true) break;

case 7:
this.state = 22;
if (_j._success) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
_outstream = new File.OutputStreamWrapper();
// Opens carga.zip for writing without append, then copies the whole response stream into it before
// closing.
_outstream = File.OpenOutput(_vpasta,"carga.zip",Common.False);
File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
if (true) break;

case 10:
this.state = 19;
if (File.Exists(_vpasta,"carga.zip")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// The user's script from an earlier import is deleted before unzipping. If the new package has no
// such file, ReadList fails instead of reading the old one.
if (File.Exists(_vpasta+"/unZiped",_vusuariocodigo+".txt")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
File.Delete(_vpasta+"/unZiped",_vusuariocodigo+".txt");
 if (true) break;

case 18:
this.state = 19;
// Each line of <user code>.txt, e.g. unZiped/123.txt for user 123, is one SQL statement for
// _importa. The file is then copied to the app's external directory.
mostCurrent._ziparc.ABUnzip(_vpasta+"/carga.zip",_vpasta+"/unZiped");
_importa(File.ReadList(_vpasta+"/unZiped",_vusuariocodigo+".txt"));
File.Copy(_vpasta+"/unZiped",_vusuariocodigo+".txt",mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),_vusuariocodigo+".txt");
 if (true) break;

case 19:
this.state = 22;
_j._release();
 if (true) break;

case 21:
this.state = 22;
// Download failure: the red glyph is painted and the receive label shows an error text.
_vprogresserro = Common.False;
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Erro recebimento arquivo de dados...."));
_j._release();
 if (true) break;

case 22:
this.state = 23;
// The bar is removed on both paths before the glyph is painted.
mostCurrent._vprogressrec.RemoveView();
if (true) break;

case 23:
this.state = 28;
if (_vprogresserro) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
mostCurrent._vlabelreceberres.setTextColor(Colors.RGB((int) (56),(int) (142),(int) (60)));
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(Common.Chr((int) (61452))));
 if (true) break;

case 27:
this.state = 28;
mostCurrent._vlabelreceberres.setTextColor(Colors.RGB((int) (153),(int) (0),(int) (0)));
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(Common.Chr((int) (61527))));
 if (true) break;

case 28:
this.state = -1;
// Resets the flag and starts the version check, which runs after the import has finished.
_vprogresserro = Common.True;
_verificarversao();
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Posts an empty request for the latest version, offers to start the update screen when the
 * server's version is higher, paints the version row and unlocks the home action.
 */
public static class ResumableSub_VerificarVersao extends BA.ResumableSub {
public ResumableSub_VerificarVersao(utilscomunicacao2 parent) {
this.parent = parent;
}
utilscomunicacao2 parent;
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Progress bar on the version row, at a top of 280 dip.
mostCurrent._activity.AddView((View)(mostCurrent._vprogressver.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (280)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(""));
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacao2.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.VerificarVersao","");
// Suspends until jobdone, then resumes at state 21 with the job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 21;
return;
case 21:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
_vresposta = _j._getstring();
if (true) break;

case 4:
this.state = 11;
// The response is a version file name such as 3.5.apk. ".apk" is stripped and both sides are
// compared as doubles, so an app at 3.4 is asked to update and one at 3.5 is not. A non-numeric
// response throws out of resume.
if ((double)(Double.parseDouble(_vresposta.replace(".apk","")))>Double.parseDouble(mostCurrent._starter._vappversao)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Msgbox2 blocks until answered; only Sim counts as DialogResponse.POSITIVE.
if (Common.Msgbox2(BA.ObjectToCharSequence("Uma nova vers\u00e3o est\u00e1 dispon\u00edvel, deseja atualizar agora?"),BA.ObjectToCharSequence("Nova vers\u00e3o"),"Sim","","N\u00e3o",(Bitmap)(Common.Null),mostCurrent.activityBA)==DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_j._release();
// Opens the update screen and finishes this one.
Common.StartActivity(processBA,(Object)(mostCurrent._utilsatualizaversao.getObject()));
mostCurrent._activity.Finish();
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 13:
this.state = 14;
// Logs the response text of the failed job.
Common.LogImpl("05898263","Verificando vers\u00e3o: "+_j._getstring(),0);
 if (true) break;

case 14:
this.state = 15;
// The job is released and the bar removed on every path.
_j._release();
mostCurrent._vprogressver.RemoveView();
if (true) break;

case 15:
this.state = 20;
if (_vprogresserro) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
mostCurrent._vlabelversaores.setTextColor(Colors.RGB((int) (56),(int) (142),(int) (60)));
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(Common.Chr((int) (61452))));
 if (true) break;

case 19:
this.state = 20;
mostCurrent._vlabelversaores.setTextColor(Colors.RGB((int) (153),(int) (0),(int) (0)));
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(Common.Chr((int) (61527))));
 if (true) break;

case 20:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Comunica\u00e7\u00e3o Encerrada..."),Common.False);
// Re-enables the action bar, so the home action can close the screen again once the chain is over.
mostCurrent._acb.setEnabled(Common.True);
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * switchObjectToInt returns 0 when the clicked id equals the starter's home id; any other id does
 * nothing. Home finishes the screen only while the action bar is enabled, and _conecta_click
 * disables it until VerificarVersao ends.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home)) {
case 0:
if (mostCurrent._acb.getEnabled()) { 
mostCurrent._activity.Finish();
 };
 break;
}
;
return "";
}
/**
 * Runs after _globals has built the wrappers. It reads the user and the server address from the
 * first CONFIGURACOES row, so that table must have a row, then builds the action bar and the
 * screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.White);
_vconectado = Common.True;
if ((mostCurrent._vfonestatus.GetDataState()).equals("CONNECTED")) { 
_vconectado = Common.True;
 };
if ((mostCurrent._vfonestatus.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
_vconectado = Common.True;
 };
if (_vconectado==Common.False) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Conex\u00e3o de dados indisponivel"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
mostCurrent._activity.Finish();
 };
SQL.CursorWrapper _vcursorusuario = new SQL.CursorWrapper();
_vcursorusuario = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
_vcursorusuario.setPosition((int) (0));
_vusuariocodigo = _vcursorusuario.GetString("CD_USUARIO");
_vusuariosenha = _vcursorusuario.GetString("DS_SENHA");
// ID_AMBIENTE N selects END_ACESSO as the service prefix; any other value selects END_AMBIENTE.
if ((_vcursorusuario.GetString("ID_AMBIENTE")).equals("N")) { 
_vendacesso = _vcursorusuario.GetString("END_ACESSO");
 }else {
_vendacesso = _vcursorusuario.GetString("END_AMBIENTE");
 };
_vcursorusuario.Close();
// The database is reopened from the starter's path when it has been closed.
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);
 };
// The action bar is built before the rows, which start 80 dip down below its 60-dip height.
_carregaactionbar();
_carregatela();
return "";
}
/**
 * Back is consumed while the action bar is visible, so the screen is left through the home action
 * instead.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._acb.getVisible()) { 
if (true) return Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens the database if it was closed while the screen was away, so the queries here have an
// open connection.
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);
 };
return "";
}
public static String  _carregaactionbar() throws Exception{
// The home icon comes from the asset Home_48.png. The starter's home id registered with it is the
// one _acb_itemclicked matches.
mostCurrent._homeicon.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Conex\u00e3o de dados"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,(ActionBarWrapper) AbsObjectWrapper.ConvertToWrapper(new ActionBarWrapper(), (ActionBar)(Common.Null))).getObject());
// The bar spans the full width at the top, 60 dip high.
mostCurrent._activity.AddView((View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Builds five rows (pedidos, visits, surveys, receive, version), each with a text label and a
 * result label, and fills the counts from the same queries Exportar uses. Rows start at 80 dip and
 * are 50 dip apart.
 */
public static String  _carregatela() throws Exception{
SQL.CursorWrapper _vcursorpedidos = new SQL.CursorWrapper();
SQL.CursorWrapper _vcursorvisitas = new SQL.CursorWrapper();
SQL.CursorWrapper _vcursorpesquisa = new SQL.CursorWrapper();
SQL.CursorWrapper _vcursorpedidossiga = new SQL.CursorWrapper();
mostCurrent._vlabelpedido.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelpedido.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelpedido.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelpedido.setTextSize(16);
mostCurrent._vlabelpedido.setPadding(new int[]{Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0))});
mostCurrent._vlabelpedidores.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelpedidores.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
mostCurrent._vlabelpedidores.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelpedidores.setTextSize((float) (25));
mostCurrent._vlabelpedidores.setGravity(Gravity.CENTER);
// Each result label starts with glyph 62094 from the icon font; the steps later replace it.
mostCurrent._vlabelpedidores.setText(BA.ObjectToCharSequence(Common.Chr((int) (62094))));
mostCurrent._vlabelvisita.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelvisita.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelvisita.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelvisita.setTextSize(16);
mostCurrent._vlabelvisita.setPadding(new int[]{Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0))});
mostCurrent._vlabelvisitares.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelvisitares.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
mostCurrent._vlabelvisitares.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelvisitares.setTextSize((float) (25));
mostCurrent._vlabelvisitares.setGravity(Gravity.CENTER);
mostCurrent._vlabelvisitares.setText(BA.ObjectToCharSequence(Common.Chr((int) (62094))));
mostCurrent._vlabelpesquisa.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelpesquisa.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelpesquisa.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelpesquisa.setTextSize(16);
mostCurrent._vlabelpesquisa.setPadding(new int[]{Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0))});
mostCurrent._vlabelpesquisares.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelpesquisares.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
mostCurrent._vlabelpesquisares.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelpesquisares.setTextSize((float) (25));
mostCurrent._vlabelpesquisares.setGravity(Gravity.CENTER);
mostCurrent._vlabelpesquisares.setText(BA.ObjectToCharSequence(Common.Chr((int) (62094))));
mostCurrent._vlabelreceber.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelreceber.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelreceber.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelreceber.setTextSize(16);
mostCurrent._vlabelreceber.setPadding(new int[]{Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0))});
mostCurrent._vlabelreceberres.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelreceberres.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
mostCurrent._vlabelreceberres.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelreceberres.setTextSize((float) (25));
mostCurrent._vlabelreceberres.setGravity(Gravity.CENTER);
mostCurrent._vlabelreceberres.setText(BA.ObjectToCharSequence(Common.Chr((int) (62094))));
mostCurrent._vlabelversao.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelversao.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelversao.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._vlabelversao.setTextSize(16);
mostCurrent._vlabelversao.setPadding(new int[]{Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0))});
mostCurrent._vlabelversaores.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelversaores.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
mostCurrent._vlabelversaores.setColor(Colors.RGB((int) (241),(int) (241),(int) (241)));
mostCurrent._vlabelversaores.setTextSize((float) (25));
mostCurrent._vlabelversaores.setGravity(Gravity.CENTER);
mostCurrent._vlabelversaores.setText(BA.ObjectToCharSequence(Common.Chr((int) (62094))));
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1")));
// The pedido count comes from pending pedidos with onAndroid = 1.
mostCurrent._vlabelpedido.setText(BA.ObjectToCharSequence(BA.NumberToString(_vcursorpedidos.getRowCount())+" Pedido(s) a enviar"));
mostCurrent._vlabelpedido.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vcursorvisitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS WHERE enviado<>'E'")));
mostCurrent._vlabelvisita.setText(BA.ObjectToCharSequence(BA.NumberToString(_vcursorvisitas.getRowCount())+" Visita(s) a enviar"));
mostCurrent._vlabelvisita.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vcursorpesquisa = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pesquisa_mercado")));
mostCurrent._vlabelpesquisa.setText(BA.ObjectToCharSequence(BA.NumberToString(_vcursorpesquisa.getRowCount())+" Pesquisa(s) a enviar"));
mostCurrent._vlabelpesquisa.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vcursorpedidossiga = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'")));
// When approval rows exist, their count replaces the pedido count on the first row.
if (_vcursorpedidossiga.getRowCount()>0) { 
mostCurrent._vlabelpedido.setText(BA.ObjectToCharSequence(BA.NumberToString(_vcursorpedidossiga.getRowCount())+" Pedido(s) a enviar"));
mostCurrent._vlabelpedido.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
 };
_vcursorpedidos.Close();
_vcursorvisitas.Close();
_vcursorpesquisa.Close();
_vcursorpedidossiga.Close();
mostCurrent._vlabelreceber.setText(BA.ObjectToCharSequence("Recebendo dados"));
mostCurrent._vlabelreceber.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelversao.setText(BA.ObjectToCharSequence("Verificando nova vers\u00e3o"));
mostCurrent._vlabelversao.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The event prefix Conecta routes clicks to _conecta_click.
mostCurrent._vbtconecta.Initialize(mostCurrent.activityBA,"Conecta");
mostCurrent._vbtconecta.setText(BA.ObjectToCharSequence("Conectar"));
mostCurrent._vbtconecta.setTextSize((float) (16));
mostCurrent._vbtconecta.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The button sits at the bottom: y is the full height minus 70 dip, its width is the full width
// minus 2 dip and its height is 60 dip.
mostCurrent._activity.AddView((View)(mostCurrent._vbtconecta.getObject()),Common.DipToCurrent((int) (1)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (70))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (60)));
// Text labels start at 20 dip and are the full width minus 90 dip wide, so on a 360-dip screen
// they span 20 to 290 dip. The result label at 295 dip follows.
mostCurrent._activity.AddView((View)(mostCurrent._vlabelpedido.getObject()),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (80)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelpedido.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelpedidores.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelpedidores.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelvisita.getObject()),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (130)),(int)  (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelvisita.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelvisitares.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (130)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelvisitares.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelpesquisa.getObject()),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (180)),(int)  (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelpesquisa.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelpesquisares.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (180)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelpesquisares.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelreceber.getObject()),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (230)),(int)  (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelreceber.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelreceberres.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (230)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelreceberres.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelversao.getObject()),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (280)),(int)  (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelversao.getObject()))),mostCurrent._starter._dcolor,(int) (3));
mostCurrent._activity.AddView((View)(mostCurrent._vlabelversaores.getObject()),(int)(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.DipToCurrent((int) (280)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vlabelversaores.getObject()))),mostCurrent._starter._dcolor,(int) (3));
// Each bar cycles through four colours: the starter's colour, green, red and yellow.
mostCurrent._vprogressped.Initialize(processBA,"",(int) (3),new int[]{mostCurrent._starter._dcolor,Colors.RGB((int) (56),(int) (142),(int) (60)),Colors.Red,Colors.RGB((int) (255),(int) (255),(int) (50))});
mostCurrent._vprogressvis.Initialize(processBA,"",(int) (3),new int[]{mostCurrent._starter._dcolor,Colors.RGB((int) (56),(int) (142),(int) (60)),Colors.Red,Colors.RGB((int) (255),(int) (255),(int) (50))});
mostCurrent._vprogresspes.Initialize(processBA,"",(int) (3),new int[]{mostCurrent._starter._dcolor,Colors.RGB((int) (56),(int) (142),(int) (60)),Colors.Red,Colors.RGB((int) (255),(int) (255),(int) (50))});
mostCurrent._vprogressver.Initialize(processBA,"",(int) (3),new int[]{mostCurrent._starter._dcolor,Colors.RGB((int) (56),(int) (142),(int) (60)),Colors.Red,Colors.RGB((int) (255),(int) (255),(int) (50))});
mostCurrent._vprogressrec.Initialize(processBA,"",(int) (3),new int[]{mostCurrent._starter._dcolor,Colors.RGB((int) (56),(int) (142),(int) (60)),Colors.Red,Colors.RGB((int) (255),(int) (255),(int) (50))});
return "";
}
/**
 * Requires a stored user code and password. Without them it shows a message, opens the
 * configuration screen and finishes this one.
 */
public static String  _conecta_click() throws Exception{
if (_vusuariocodigo.length()<1 || _vusuariosenha.length()<1) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("\u00c9 necess\u00e1rio efetuar a configura\u00e7\u00e3o antes de conectar."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// blocks the home action and removes the button while communicating
mostCurrent._acb.setEnabled(Common.False);
// The button is removed for the whole chain; only _carregatela adds it.
mostCurrent._vbtconecta.RemoveView();
_exportar();
return "";
}
/**
 * Runs the export state machine inline up to its first WaitFor and then returns. The chain
 * continues from jobdone events.
 */
public static void  _exportar() throws Exception{
ResumableSub_Exportar rsub = new ResumableSub_Exportar(null);
rsub.resume(processBA, null);
}
/**
 * Runs for each new instance before activity_create. It creates new view wrappers, clears the user
 * strings and sets _vprogresserro to true, so a new screen starts with a clean success flag.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
_vconectado = Common.False;
mostCurrent._vbtconecta = new ButtonWrapper();
mostCurrent._vfonestatus = new Phone();
mostCurrent._ziparc = new ABZipUnzip();
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
mostCurrent._vlabelpedido = new LabelWrapper();
mostCurrent._vlabelpedidores = new LabelWrapper();
mostCurrent._vlabelvisita = new LabelWrapper();
mostCurrent._vlabelvisitares = new LabelWrapper();
mostCurrent._vlabelpesquisa = new LabelWrapper();
mostCurrent._vlabelpesquisares = new LabelWrapper();
mostCurrent._vlabelreceber = new LabelWrapper();
mostCurrent._vlabelreceberres = new LabelWrapper();
mostCurrent._vlabelversao = new LabelWrapper();
mostCurrent._vlabelversaores = new LabelWrapper();
mostCurrent._mytypeface = new TypefaceWrapper();
mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
mostCurrent._vprogressped = new GoogleProgressBarWrapper();
mostCurrent._vprogressvis = new GoogleProgressBarWrapper();
mostCurrent._vprogresspes = new GoogleProgressBarWrapper();
mostCurrent._vprogressrec = new GoogleProgressBarWrapper();
mostCurrent._vprogressver = new GoogleProgressBarWrapper();
_vprogresserro = Common.True;
return "";
}
/**
 * Rebuilds the local tables from the received script. With a non-empty list it clears the tables,
 * then runs each line as SQL inside one transaction. The parameter reset, the timestamp and VACUUM
 * run even for an empty list.
 */
public static String  _importa(List _list) throws Exception{
if (_list.getSize()>0) { 
// The deletes and the script statements share this transaction and are committed together after
// the loop.
mostCurrent._starter._vsql.BeginTransaction();
// clears the local tables before loading the received data
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"cidade","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"cliente","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"cliente_endereco","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"condicao_pagamento","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"cota_cliente_dia","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"credito_cliente","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"estado","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"estoque","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"filial","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"frete","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"grupo","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"historicopedido","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"historicopedidoitem","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"impostos_fixos","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"operacaovenda","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"ordem_coluna","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"ordem_precos","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"permissao","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"preco_condicao_fixo","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"preco_especifico","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"produto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"statuspedido","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"subgrupo","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"tipologia","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"titulos","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"produto_parcial","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"meta","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"preco_base","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"tabela_preco","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"preco_frete","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"preco_logistico","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"tipo_frete","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"motivovisita","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"motivo_fora_rota","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"horario_corte","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"parametros_comissao","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"forma_pagto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"condicao_cliente","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"segmento","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"tipo_pedido","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"lista_produto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"bloqueio_produto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"desconto_escalonado","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"escalonado_grupo","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"escalonado_produto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"marca","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"marca_produto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"mes","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"roteiro","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"segmento","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"acompanhamento","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"pedido_aprovacao","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"pedido_aprovacao_item","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"informacoes","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"nota_fiscal","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"resumo_pedidos","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"rateio_produto","");
dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"saldo_flex","");
{
final int step217 = 1;
final int limit217 = (int) (_list.getSize()-1);
// Loops over every line from 0 to size - 1; a three-line script runs _i = 0, 1 and 2.
for (int _i = (int) (0) ; (step217 > 0 && _i <= limit217) || (step217 < 0 && _i >= limit217); _i = ((int)(0 + _i + step217))) {
// Each statement has its own try. A failing line is logged with its text and skipped, and the rest
// of the script and the commit still go ahead.
try {
// the parametro table is never cleared by the import
if ((_list.Get(_i)).equals((Object)("DELETE FROM parametro;")) == false) { 
mostCurrent._starter._vsql.ExecNonQuery(BA.ObjectToString(_list.Get(_i)));
 };
 } 
       catch (Exception e217) {
			processBA.setLastException(e217);
Common.LogImpl("05832775","Error Import: "+Common.LastException(mostCurrent.activityBA).getMessage()+BA.ObjectToString(_list.Get(_i)),0);
 };
 }
};
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
 };
// Clears the CODIGO_CLIENTE parameter and stores the current time in milliseconds in ULTIMA_DATA.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE","");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE configuracoes SET ULTIMA_DATA = "+BA.NumberToString(DateTime.getNow()));
// VACUUM runs after EndTransaction because SQLite does not allow it inside a transaction. A
// failure is only logged.
try {
mostCurrent._starter._vsql.ExecNonQuery("VACUUM");
 } 
       catch (Exception e234) {
			processBA.setLastException(e234);
Common.LogImpl("05832789",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Starts the import state machine inline; it runs until the download's WaitFor.
 */
public static void  _importar() throws Exception{
ResumableSub_Importar rsub = new ResumableSub_Importar(null);
rsub.resume(processBA, null);
}
/**
 * Empty: each waiting sub receives the job through its WaitFor instead.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Used after any successful post, in both export branches. In one transaction it sets onAndroid to
 * 0 on pending pedidos, marks every visit as 'E', deletes every survey row and deletes approval
 * rows with status N, L or LB.
 */
public static String  _marcaenviados() throws Exception{
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 ");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE visitas set enviado = 'E'");
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pesquisa_mercado");
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'");
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the version-check state machine inline; it runs until the request's WaitFor.
 */
public static void  _verificarversao() throws Exception{
ResumableSub_VerificarVersao rsub = new ResumableSub_VerificarVersao(null);
rsub.resume(processBA, null);
}
}
