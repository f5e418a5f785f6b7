/*
 * Shows a dashboard for one selected customer and opens order, visit, title, registration and
 * survey screens from it. The Android lifecycle methods keep a static mostCurrent instance and a
 * process-wide BA, wait until the root layout has a size, and then raise globals, activity_create
 * and activity_resume into the static subs. Both activity_create and activity_resume run
 * _carregacliente and then _carregagrid. _carregacliente loads four cursors and two count strings
 * for the customer code stored in the CODIGO_CLIENTE parameter, and _carregagrid builds a header
 * and a two-column grid of panels from them. Panel taps write parameters through utils and start
 * other activities, and the order and visit entries first wait for a permission check to complete.
 */
package alrara.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class menuclienteselecionado extends Activity implements B4AActivity{
    /**
     * Set to the live instance in onCreate and onResume, and cleared in onPause unless dontPause
     * is set. Every static sub below reaches its views, cursors and module references through it,
     * so those subs only work while an instance is current.
     */
    public static menuclienteselecionado mostCurrent;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Makes WaitForLayout run the first-layout work once per onCreate; onCreate resets it to false
     * before posting the wait.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create and cleared right after the first create, so only the first create
     * in the process sees true, and the shell-mode SHELL event fires only then.
     */
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	/**
	 * Holds an instance that was paused without finishing, so that a later onCreate can finish it
	 * and keep a single instance alive; onDestroy sets it back to null.
	 */
	public static WeakReference<Activity> previousOne;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance; it owns
	 * event dispatch, the paused flag and the hooks.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA that afterFirstLayout builds around the layout. It stays null until then,
	 * and onResume relies on that to tell a first create apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and turned into real menu entries in onCreateOptionsMenu; null
     * means no item was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 		
		// Only the first instance in the process builds processBA, loads the subs of this class
		// and sets the device scale from the display density. Later instances instead finish any
		// earlier instance still held in previousOne, unless that reference is this same object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.menuclienteselecionado");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclienteselecionado).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old shared activity BA reference; afterFirstLayout stores a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
        // After that, WaitForLayout keeps reposting itself until the layout has a width.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout of mostCurrent has a nonzero width. It then pins the
	 * layout params to the measured height and width and runs afterFirstLayout once. It stops at
	 * once if the first layout has already run or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writing the measured pixel size into the layout params keeps the root at the size it
			// had at its first measure.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout is measured. It builds this instance's BA, resets view ids, wraps the
	 * activity, initializes process and activity globals, and raises activity_create with isFirst
	 * and then activity_resume. It returns early if another instance became current, both at entry
	 * and again after activity_create, so resume is only raised for an instance that is still
	 * current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.menuclienteselecionado");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the CREATE event receives the package, both BAs, the activity wrapper, the
        // density and the instance, and the wrapper is then reinitialized against the shell BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.menuclienteselecionado", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first so the globals event and activity_create can use them.
        // initializeGlobals raises the globals event, which runs _globals and resets this
        // instance's cursors and fields before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclienteselecionado) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the event, so every later create in this process passes false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteselecionado) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On HONEYCOMB and later the options menu is invalidated by reflection, so
        // onCreateOptionsMenu runs again with the items added so far. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Appends items in call order, and onCreateOptionsMenu adds them to the menu in that same
	 * order. Duplicates are kept.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists; onOptionsItemSelected then routes android.R.id.home to that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu, and the stored items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when there are no items keeps the menu from being shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar are shown in the bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises eventName_click, with the name lowercased using BA.cul, and passes
			// the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here. The items built in onCreateOptionsMenu consume their
    // clicks in their own listeners, which return true, so they do not reach this method.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook can change the menu, but the menu is shown whatever the hook returns.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward hooks. The create, resume and pause events are raised from
  * onCreate, onResume and onPause.
  */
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
       // subExists is checked on every focus change, and the event is raised only when the sub
       // exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Keeps the lowercased event name for a single menu item and always consumes the click by
	 * returning true.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object, which StartActivity accepts the way this file passes other
     * modules' getObject() results.
     */
    public static Class<?> getObject() {
		return menuclienteselecionado.class;
	}
	/**
	 * Each flag is filled on the first key event, so subExists runs once per instance; null means
	 * the check has not been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On JELLY_BEAN_MR2 and later the back key is consumed at once, and activity_keypress
			// runs later from the handler. Its result can still finish the activity, but the key
			// can no longer reach the default handling.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older versions, run the event inline. They fall through
				// to the default handling only when the event returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either posted to the handler, with the key code in kc, or inline
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result on back finishes the activity
			// and still reports the key as consumed, and a false result on any other key returns
			// false so onKeyDown passes the key on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached the same way as onKeySubExist, but for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; a false result leaves it to the default
			// handling.
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has built _activity, and for an instance that is no longer
        // current, nothing runs here beyond the platform call.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuclienteselecionado) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclienteselecionado) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as UserClosed, so it is true when the activity is
        // finishing and not just being covered.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. Static
        // subs and ResumeMessage then see no current instance until the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it; a finishing instance is not kept.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted to the handler instead of being raised inline, so it runs after
        	// onResume returns. ResumeMessage drops it if a different instance has become current
        	// by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs. A pause in between clears mostCurrent, which cancels the
     * resume.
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
            BA.LogInfo("** Activity (menuclienteselecionado) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result first; the hook gets only the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission raises activity_permissionresult with its name and a flag telling whether
     * the grant at the same index equals PERMISSION_GRANTED. An empty array raises no event.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in array order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _vcursorpeddig holds the count of this customer's PEDIDO rows with onAndroid = 1, and
 * _vcursorvisdig holds the count of its VISITAS rows. Both are kept as the text that _carregagrid
 * places in the badge labels.
 */
public static String _vcursorpeddig = "";
public static String _vcursorvisdig = "";
/**
 * Split from the STATUS_CLIENTE parameter in _activity_create. _carregagrid reads entries 0 to 3,
 * so that parameter must hold at least four comma-separated values, and an entry equal to "0"
 * turns its header icon light grey.
 */
public static String[] _xstatusclientesel = null;
/**
 * Cursors for the customer row, the titles summary, the credit row and the order totals.
 * _carregacliente closes each initialized one before reopening it, and _globals replaces them with
 * fresh uninitialized wrappers.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcli = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortit = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcre = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorped = null;
/**
 * Module references. The click subs start activities through their getObject(), and _starter and
 * _utils supply the shared database, the header color, GPS access and the parameter store.
 */
public alrara.comercial.main _main = null;
public alrara.comercial.digitacaopedido _digitacaopedido = null;
public alrara.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public alrara.comercial.consultasaldoflex _consultasaldoflex = null;
public alrara.comercial.menuconsultas _menuconsultas = null;
public alrara.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public alrara.comercial.starter _starter = null;
public alrara.comercial.consultaaprovacao _consultaaprovacao = null;
public alrara.comercial.menuclienteslista _menuclienteslista = null;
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
 * Looks up the package's main class by reflection and calls its static initializeProcessGlobals.
 * Any failure, including a missing class or method, is rethrown as an unchecked exception and
 * stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Takes the same int that the WaitFor("complete") calls in the resumable subs read from result[0];
 * its own body is empty.
 */
public static void  _complete(int _res) throws Exception{}
/**
 * Opens the shared database if needed, sets LISTA_CLIENTES to "N" and splits STATUS_CLIENTE into
 * _xstatusclientesel. Only then does it load the data and build the screen, because _carregagrid
 * needs both the cursors and the status array to be set first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The connection lives in the starter module and is shared by all screens. It is opened here only
// when it is not yet initialized, using the starter's _vpathdb and Database.db3.
if (Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"LISTA_CLIENTES","N");
_xstatusclientesel = Common.Regex.Split(",",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"STATUS_CLIENTE"));
_carregacliente();
_carregagrid();
return "";
}
/**
 * Does nothing on pause; the cursors stay open until the next load closes and reopens them.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs after the first create and every time the screen comes back. It removes all views before
 * reloading and rebuilding, so the panels from activity_create or an earlier resume are not
 * stacked again, and the counts always reflect the database at resume time.
 */
public static String  _activity_resume() throws Exception{
if (Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);};
// FORM_PEDIDO_CARREGADO is set back to "N" every time this screen resumes.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
mostCurrent._activity.RemoveAllViews();
_carregacliente();
_carregagrid();
// GPS is checked only when VALIDA_GPS is "S". MsgboxAsync does not block, so the location settings
// screen opens right away, and _conectagps is called whether or not GPS was on.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VALIDA_GPS")).equals("S")) { 
if (Common.Not(mostCurrent._starter._gps1.getGPSEnabled())) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("GPS desligado, impossivel digitar pedidos...."),BA.ObjectToCharSequence("Atenção"),processBA);
Common.StartActivity(processBA,(Object)(mostCurrent._starter._gps1.getLocationSettingsIntent()));
 };
mostCurrent._utils._conectagps(mostCurrent.activityBA);
 };
return "";
}
/**
 * Reads the CODIGO_CLIENTE parameter for each of its six queries and fills the four instance
 * cursors and the two static count strings. Each cursor is moved to row 0 so _carregagrid can read
 * it by column index without moving it.
 */
public static String  _carregacliente() throws Exception{
// The earlier cursor is closed before it is replaced, so repeated resumes keep one open cursor of
// each kind.
if (mostCurrent._vcursorcli.IsInitialized()) mostCurrent._vcursorcli.Close();
mostCurrent._vcursorcli = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("Select  idCliente as xCodigo, nome as xNome, cidade as xCidade, estado"+
" as xEstado, nomeFantasia as xFantasia from cliente where idCliente=?",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")}));
mostCurrent._vcursorcli.setPosition((int) (0));
if (mostCurrent._vcursortit.IsInitialized()) mostCurrent._vcursortit.Close();
// Aggregates all titles of the customer into one row. Column 0 is the total saldo, 1 the count, 2
// the saldo with atraso > 0, 3 the overdue share as a whole percent, and 4 the largest atraso. For
// example, REAL saldos 900 (atraso 0) and 300 (atraso 4) give 1200, 2, 300, 25, 4. With no titles
// the row still exists but the sums are NULL, and so is the division, which ifnull turns into 0.
mostCurrent._vcursortit = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("Select sum(saldo) As xSaldo, count(*), sum(Case when atraso > 0 Then saldo"+
" Else 0 End ) As xAtrasado,  ifnull(Round(sum(Case when atraso > 0 Then saldo "+
"Else 0 End ) / sum(saldo) * 100),0) xPerc,  max(atraso)  from   (Select   a.c"+
"liente, b.nome, a.filial, a.numeroTitulo,  a.dataVencimento, a.saldo, a.atras"+
"o   from      titulos a, cliente b   where     a.cliente = b.idCliente   And"+
"       a.cliente = ?)",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")}));
mostCurrent._vcursortit.setPosition((int) (0));
if (mostCurrent._vcursorcre.IsInitialized()) mostCurrent._vcursorcre.Close();
// Returns the customer's credit row. Column 0 is the granted limit, 1 is saldoLimite, and 2 is
// saldoLimite as a whole percent of the limit, so a REAL limit of 10000 with 2500 left gives 25.
// Nothing is aggregated, so a customer without a credit_cliente row gets zero rows, which
// _carregagrid checks before reading.
mostCurrent._vcursorcre = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("select valorCreditoConcedido xLimite,  saldoLimite xSaldo, ifnull(round("+
"(saldoLimite) / valorCreditoConcedido * 100),0) xPerc    from   (Select   a.cliente, "+
"a.valorCreditoConcedido, a.saldoLimite, a.dataUltimaFatura, a.diasAtraso, a.va"+
"lorDebitoVencido, a.valorDebitoVencer, a.valorJurosNaoPago   from     credito"+
"_cliente a    where    a.cliente = ?)",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")}));
mostCurrent._vcursorcre.setPosition((int) (0));
// totais de pedidos faturados (6) e cancelados (7) desde o ultimo dia util, e pendentes (5) por status
if (mostCurrent._vcursorped.IsInitialized()) mostCurrent._vcursorped.Close();
// The outer query sums a union of three branches into one row. Columns 0 and 1 are the count and
// value of status 6 orders, 2 and 3 those of status 7, and 4 and 5 those of status 5. Each branch
// sets exactly one of the flags a, b and c to 1, so each sum takes values from one branch only.
// The status 5 branch is grouped by statuspedido.logix, and the outer sum adds those groups
// together. The customer code is bound three times, once for each placeholder.
mostCurrent._vcursorped = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("select   sum(ifnull(case when a = 1 then nr_ped else 0 end,0)) nr_ped_"+
"fat ,            sum(ifnull(Case when a = 1 Then valor Else 0 End,0)) valor"+
"_fat ,            sum(ifnull(Case when b = 1 Then nr_ped Else 0 End,0)) nr"+
"_ped_canc,             sum(ifnull(Case when b = 1 Then valor Else 0 End,0)"+
") valor_canc,             sum(ifnull(Case when c = 1 Then nr_ped Else 0 End"+
",0)) nr_ped_pendente,            sum(ifnull(Case when c = 1 Then valor Else"+
" 0 End,0)) valor_pendente    from    (   Select   1 a, 0 b, 0 c, Null d, count"+
"(distinct(a.pedido)) nr_ped, sum(b.quantidade) qtd, sum(b.total) valor   from"+
"     historicopedido a, historicopedidoitem b    where    a.empresa = b.empre"+
"sa    And      a.pedido = b.pedido   And      a.cliente = ?"+
"  And      a.statusPedido  = 6   And      a.dataAlteracao >= Case when strf"+
"time('%w','now') = '1' then date('now','-3 day')                           "+
"          when strftime('%w','now') = '0' then date('now','-2 day')        "+
"                            Else date('now','-1 day') end     union    Sele"+
"ct   0 a, 1 b, 0 c, Null d, count(distinct(a.pedido)) nr_ped, sum(b.quantida"+
"de) qtd, sum(b.total) valor   from     historicopedido a, historicopedidoit"+
"em b    where    a.empresa = b.empresa    And      a.pedido = b.pedido   And"+
"      a.cliente = ?  And      a.statusPedi"+
"do  = 7   And      a.dataAlteracao >= Case when strftime('%w','now') = '1' t"+
"hen date('now','-3 day')                                     when strftime('%"+
"w','now') = '0' then date('now','-2 day')                                   "+
" Else date('now','-1 day') end     union    Select   0 a, 0 b, 1 c, c.logix, c"+
"ount(distinct(a.pedido)) nr_ped , sum(b.quantidade) qtd, sum(b.total) valor "+
"  from     historicopedido a, historicopedidoitem b, statuspedido c   where  "+
"  a.empresa = b.empresa    And      a.pedido = b.pedido   And      b.statusPe"+
"dido = c.idStatusPedido   And      a.cliente = ?"+
" And      a.statusPedido  = 5   group by c.logix)",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")}));
// Row 0 exists even with no orders, because the outer aggregate has no GROUP BY. Statuses 6 and 7
// count only rows whose dataAlteracao is on or after a cutoff. The cutoff is three days back when
// strftime('%w','now') is '1', two days back when it is '0', and one day back otherwise. So
// weekday 1 reaches back to weekday 5, weekday 0 also reaches weekday 5, and weekday 3 reaches
// weekday 2. SQLite evaluates 'now' in UTC.
mostCurrent._vcursorped.setPosition((int) (0));
// ExecQuerySingleResult2 returns the count as a string, and that string is shown as-is in the
// Listar Pedidos badge.
_vcursorpeddig = mostCurrent._starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0) FROM PEDIDO WHERE pedido.cliente=? AND pedido.onAndroid = 1",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")});
// Counts every VISITAS row of the customer, with no date filter.
_vcursorvisdig = mostCurrent._starter._vsql.ExecQuerySingleResult2("Select IFNULL(COUNT(*),0)  FROM VISITAS vis WHERE CLIENTE=?",new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")});
return "";
}
/**
 * Builds the screen from the loaded data: a 65dip header and then six rows of two 65dip panels.
 * _vmargem_top tracks the next row. It starts at 0 for the header and grows by 70dip per row, and
 * each panel sits 5dip below it, so the rows land at 75, 145, 215, 285, 355 and 425dip. Left
 * panels start at 5dip and right panels at 50%x plus 5dip, and both are 47%x wide.
 */
public static String  _carregagrid() throws Exception{
LabelWrapper _vlabellegenda = null;
TypefaceWrapper _vfont = null;
long _corbtn_col1 = 0L;
long _corbtn_col2 = 0L;
long _corbtn_col3 = 0L;
long _corbtn_col4 = 0L;
long _corbtn_col5 = 0L;
long _corbtn_col1_ = 0L;
long _corbtn_col2_ = 0L;
long _corbtn_col3_ = 0L;
long _corbtn_col4_ = 0L;
int _vmargem_top = 0;
PanelWrapper _vpanellegenda = null;
LabelWrapper _vlabel1 = null;
LabelWrapper _vlabel2 = null;
PanelWrapper _vpanelpedidodig = null;
LabelWrapper _vlabletitu = null;
LabelWrapper _vlabelpeddig = null;
PanelWrapper _vpanelpedidolis = null;
LabelWrapper _vlabeltitu1 = null;
LabelWrapper _vlabelpedlis = null;
PanelWrapper _vpanelpedidoconfat = null;
LabelWrapper _vlabeltitu2 = null;
LabelWrapper _vlabelpedfat = null;
PanelWrapper _vpanelpedidoconcan = null;
LabelWrapper _vlabeltitu3 = null;
LabelWrapper _vlabelpedcan = null;
PanelWrapper _vpanelvisitadig = null;
LabelWrapper _vlabeltitu4 = null;
LabelWrapper _vlabelvisdig = null;
PanelWrapper _vpanelvisitalis = null;
LabelWrapper _vlabeltitu5 = null;
LabelWrapper _vlabelvislis = null;
double _xvalor = 0;
int _xqtd = 0;
double _xven = 0;
int _xmaxatraso = 0;
PanelWrapper _vpaneltitulos = null;
LabelWrapper _vlabeltitu6 = null;
LabelWrapper _vlabelvaltit = null;
double _xvalorcredito = 0;
double _xsaldodisp = 0;
int _xperccred = 0;
PanelWrapper _vpanelcr = null;
LabelWrapper _vlabelvallim = null;
PanelWrapper _vpanelcr1 = null;
LabelWrapper _vlabelvalsaldo = null;
PanelWrapper _vpanelcadastrocliente = null;
LabelWrapper _vlabelcadastrocliente1 = null;
LabelWrapper _vlabelcadastrocliente2 = null;
PanelWrapper _vpaneliconepesquisa = null;
LabelWrapper _vlabeliconepesquisa = null;
LabelWrapper _vlabelpesquisa = null;
_vlabellegenda = new LabelWrapper();
_vfont = new TypefaceWrapper();
// The glyph labels below show Chr code points drawn in this font, which is loaded from assets.
_vfont.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("B4X_FontAwesome.otf")));
_corbtn_col1 = Common.Colors.RGB((int) (53),(int) (151),(int) (118)); // verde
_corbtn_col2 = Common.Colors.RGB((int) (188),(int) (146),(int) (66)); // amarelo
_corbtn_col3 = Common.Colors.RGB((int) (239),(int) (83),(int) (80)); // vermelho
_corbtn_col4 = Common.Colors.RGB((int) (55),(int) (71),(int) (103)); // azul escuro
_corbtn_col5 = Common.Colors.RGB((int) (69),(int) (90),(int) (100));
_corbtn_col5 = Common.Colors.RGB((int) (96),(int) (125),(int) (139));
_corbtn_col5 = Common.Colors.RGB((int) (144),(int) (164),(int) (174));
_corbtn_col5 = Common.Colors.RGB((int) (144),(int) (164),(int) (174));
// The underscore colors fill the left badge of each grid panel, and _corbtn_col4_ also colors
// every panel border.
_corbtn_col1_ = Common.Colors.RGB((int) (11),(int) (67),(int) (81));
_corbtn_col2_ = Common.Colors.RGB((int) (16),(int) (95),(int) (115));
_corbtn_col3_ = Common.Colors.RGB((int) (21),(int) (123),(int) (149));
_corbtn_col4_ = Common.Colors.RGB((int) (24),(int) (137),(int) (166));
_vmargem_top = Common.DipToCurrent((int) (0));
// The event name vPanelLegenda sends a tap on the header to _vpanellegenda_click, which shows the
// key to the four icons.
_vpanellegenda = new PanelWrapper();
_vpanellegenda.Initialize(mostCurrent.activityBA,"vPanelLegenda");
_vpanellegenda.setColor(Common.Colors.White);
// icones de status do cliente: cinza quando o status correspondente for "0"
_vlabellegenda.Initialize(mostCurrent.activityBA,"");
// Entry 0 of the status array sets the first icon's color: "0" gives light grey, and any other
// value gives the fixed color. The four icons form a 2x2 grid of 25dip squares at (5,5), (35,5),
// (5,34) and (35,34)dip.
if ((_xstatusclientesel[(int) (0)]).equals("0")) { 
_vlabellegenda.setColor(Common.Colors.LightGray);
_vlabellegenda.setTextColor(Common.Colors.White);
 }else {
_vlabellegenda.setColor((int) (_corbtn_col1));
_vlabellegenda.setTextColor(Common.Colors.White);
 };
_vlabellegenda.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vlabellegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf218))));
_vlabellegenda.setTextSize((float) (14));
_vlabellegenda.setGravity(Common.Gravity.CENTER);
_vpanellegenda.AddView((View)(_vlabellegenda.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
// Each Initialize gives the wrapper a new label, so the label added just before stays in the panel
// while the wrapper is reused for the next icon.
_vlabellegenda.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (1)]).equals("0")) { 
_vlabellegenda.setColor(Common.Colors.LightGray);
_vlabellegenda.setTextColor(Common.Colors.White);
 }else {
_vlabellegenda.setColor((int) (_corbtn_col2));
_vlabellegenda.setTextColor(Common.Colors.White);
 };
_vlabellegenda.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vlabellegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf155))));
_vlabellegenda.setTextSize((float) (14));
_vlabellegenda.setGravity(Common.Gravity.CENTER);
_vpanellegenda.AddView((View)(_vlabellegenda.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabellegenda.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (2)]).equals("0")) { 
_vlabellegenda.setColor(Common.Colors.LightGray);
_vlabellegenda.setTextColor(Common.Colors.White);
 }else {
_vlabellegenda.setColor((int) (_corbtn_col3));
_vlabellegenda.setTextColor(Common.Colors.White);
 };
_vlabellegenda.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vlabellegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf0d6))));
_vlabellegenda.setTextSize((float) (14));
_vlabellegenda.setGravity(Common.Gravity.CENTER);
_vpanellegenda.AddView((View)(_vlabellegenda.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabellegenda.Initialize(mostCurrent.activityBA,"");
if ((_xstatusclientesel[(int) (3)]).equals("0")) { 
_vlabellegenda.setColor(Common.Colors.LightGray);
_vlabellegenda.setTextColor(Common.Colors.White);
 }else {
_vlabellegenda.setColor((int) (_corbtn_col4));
_vlabellegenda.setTextColor(Common.Colors.White);
 };
_vlabellegenda.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vlabellegenda.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf018))));
_vlabellegenda.setTextSize((float) (14));
_vlabellegenda.setGravity(Common.Gravity.CENTER);
_vpanellegenda.AddView((View)(_vlabellegenda.getObject()),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabel1 = new LabelWrapper();
// The name, the fantasy name and the code line start at 65dip, to the right of the icon grid, at y
// 5, 25 and 42dip. The text is trimmed and upper-cased, except that the state is only trimmed.
_vlabel1 = _crialabel(Common.Colors.Transparent,Common.Colors.White,mostCurrent._vcursorcli.GetString("xNome").trim().toUpperCase(),(int) (14),Common.Gravity.LEFT);
_vlabel1.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vpanellegenda.AddView((View)(_vlabel1.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_vlabel2 = new LabelWrapper();
_vlabel2 = _crialabel(Common.Colors.Transparent,Common.Colors.White,mostCurrent._vcursorcli.GetString("xFantasia").trim().toUpperCase(),(int) (12),Common.Gravity.LEFT);
_vlabel2.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vpanellegenda.AddView((View)(_vlabel2.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (25)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
_vlabel2 = new LabelWrapper();
_vlabel2 = _crialabel(Common.Colors.Transparent,Common.Colors.White,mostCurrent._vcursorcli.GetString("xCodigo").trim().toUpperCase()+" - "+mostCurrent._vcursorcli.GetString("xCidade").trim().toUpperCase()+"/"+mostCurrent._vcursorcli.GetString("xEstado").trim(),(int) (12),Common.Gravity.LEFT);
_vpanellegenda.AddView((View)(_vlabel2.getObject()),Common.DipToCurrent((int) (65)),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (15)));
// The white color set at creation is replaced here by the starter's _dcolor, which the white text
// is drawn on.
_vpanellegenda.setColor(mostCurrent._starter._dcolor);
// The header spans the full width at the top. The margin then moves 70dip down, which leaves a
// 5dip gap below the 65dip header.
mostCurrent._activity.AddView((View)(_vpanellegenda.getObject()),Common.DipToCurrent((int) (0)),_vmargem_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vmargem_top = (int) (_vmargem_top+Common.DipToCurrent((int) (70)));
_vpanelpedidodig = new PanelWrapper();
_vpanelpedidodig.Initialize(mostCurrent.activityBA,"vPanelPedidoDig");
_vpanelpedidodig.setColor(Common.Colors.White);
_vlabletitu = new LabelWrapper();
// _crialabel always sets bold, and the next setTypeface replaces it with the icon font.
_vlabletitu = _crialabel((int) (_corbtn_col1_),Common.Colors.White,BA.ObjectToString(Common.Chr((int) (0xf217))),(int) (22),Common.Gravity.CENTER);
_vlabletitu.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vpanelpedidodig.AddView((View)(_vlabletitu.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelpeddig = new LabelWrapper();
_vlabelpeddig = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Digitar Pedido",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelpedidodig.AddView((View)(_vlabelpeddig.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelpedidodig.getObject()),Common.DipToCurrent((int) (5)),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
// The background comes from utils._objetoprecionado and is set after the view is added.
// _drawborder then outlines the panel with _corbtn_col4_ and width 3.
_vpanelpedidodig.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelpedidodig.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vpanelpedidolis = new PanelWrapper();
_vpanelpedidolis.Initialize(mostCurrent.activityBA,"vPanelPedidoLis");
_vpanelpedidolis.setColor(Common.Colors.White);
_vlabeltitu1 = new LabelWrapper();
// The badge shows the _vcursorpeddig string as loaded, with no formatting.
_vlabeltitu1 = _crialabel((int) (_corbtn_col1_),Common.Colors.White,_vcursorpeddig,(int) (14),Common.Gravity.CENTER);
_vpanelpedidolis.AddView((View)(_vlabeltitu1.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelpedlis = new LabelWrapper();
_vlabelpedlis = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Listar Pedidos",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelpedidolis.AddView((View)(_vlabelpedlis.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelpedidolis.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vpanelpedidolis.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelpedidolis.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vmargem_top = (int) (_vmargem_top+Common.DipToCurrent((int) (70)));
_vpanelpedidoconfat = new PanelWrapper();
_vpanelpedidoconfat.Initialize(mostCurrent.activityBA,"vPanelPedidoConFat");
_vpanelpedidoconfat.setColor(Common.Colors.White);
_vlabeltitu2 = new LabelWrapper();
// Column 0 of the order totals is the status 6 count. GetInt2 reads it by index, so the column
// order in the query must stay as it is.
_vlabeltitu2 = _crialabel((int) (_corbtn_col1_),Common.Colors.White,BA.NumberToString(mostCurrent._vcursorped.GetInt2((int) (0))),(int) (12),Common.Gravity.CENTER);
_vpanelpedidoconfat.AddView((View)(_vlabeltitu2.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelpedfat = new LabelWrapper();
_vlabelpedfat = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Pedidos Faturados",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelpedidoconfat.AddView((View)(_vlabelpedfat.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelpedidoconfat.getObject()),Common.DipToCurrent((int) (5)),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelpedidoconfat.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vpanelpedidoconcan = new PanelWrapper();
_vpanelpedidoconcan.Initialize(mostCurrent.activityBA,"vPanelPedidoConCan");
_vpanelpedidoconcan.setColor(Common.Colors.White);
_vlabeltitu3 = new LabelWrapper();
// Column 2 of the order totals is the status 7 count.
_vlabeltitu3 = _crialabel((int) (_corbtn_col1_),Common.Colors.White,BA.NumberToString(mostCurrent._vcursorped.GetInt2((int) (2))),(int) (12),Common.Gravity.CENTER);
_vpanelpedidoconcan.AddView((View)(_vlabeltitu3.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelpedcan = new LabelWrapper();
_vlabelpedcan = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Pedidos Cancelados",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelpedidoconcan.AddView((View)(_vlabelpedcan.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelpedidoconcan.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelpedidoconcan.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vmargem_top = (int) (_vmargem_top+Common.DipToCurrent((int) (70)));
_vpanelvisitadig = new PanelWrapper();
_vpanelvisitadig.Initialize(mostCurrent.activityBA,"vPanelVisitaDig");
_vpanelvisitadig.setColor(Common.Colors.White);
_vlabeltitu4 = new LabelWrapper();
_vlabeltitu4 = _crialabel((int) (_corbtn_col2_),Common.Colors.White,BA.ObjectToString(Common.Chr((int) (0xf2b5))),(int) (20),Common.Gravity.CENTER);
_vlabeltitu4.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vpanelvisitadig.AddView((View)(_vlabeltitu4.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelvisdig = new LabelWrapper();
_vlabelvisdig = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Digitar Visita",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelvisitadig.AddView((View)(_vlabelvisdig.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelvisitadig.getObject()),Common.DipToCurrent((int) (5)),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vpanelvisitadig.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelvisitadig.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vpanelvisitalis = new PanelWrapper();
_vpanelvisitalis.Initialize(mostCurrent.activityBA,"vPanelVisitaLis");
_vpanelvisitalis.setColor(Common.Colors.White);
_vlabeltitu5 = new LabelWrapper();
_vlabeltitu5 = _crialabel((int) (_corbtn_col2_),Common.Colors.White,_vcursorvisdig,(int) (14),Common.Gravity.CENTER);
_vpanelvisitalis.AddView((View)(_vlabeltitu5.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelvislis = new LabelWrapper();
_vlabelvislis = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Listar Visitas",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelvisitalis.AddView((View)(_vlabelvislis.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelvisitalis.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vpanelvisitalis.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelvisitalis.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vmargem_top = (int) (_vmargem_top+Common.DipToCurrent((int) (70)));
// The titles summary always has a row, but this guard keeps the zero defaults if it ever has none.
// NumberFormat2 below prints amounts with exactly two decimals and no thousands grouping.
if (mostCurrent._vcursortit.getRowCount()>0) { 
_xvalor = mostCurrent._vcursortit.GetDouble2((int) (0));
_xqtd = mostCurrent._vcursortit.GetInt2((int) (1));
_xven = mostCurrent._vcursortit.GetDouble2((int) (2));
_xmaxatraso = mostCurrent._vcursortit.GetInt2((int) (4));
 };
_vpaneltitulos = new PanelWrapper();
_vpaneltitulos.Initialize(mostCurrent.activityBA,"vPanelTitulos");
_vpaneltitulos.setColor(Common.Colors.White);
_vlabeltitu6 = new LabelWrapper();
_vlabeltitu6 = _crialabel((int) (_corbtn_col3_),Common.Colors.White,BA.NumberToString(_xqtd),(int) (12),Common.Gravity.CENTER);
_vpaneltitulos.AddView((View)(_vlabeltitu6.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelvaltit = new LabelWrapper();
_vlabelvaltit = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Titulos em Aberto"+"\n"+"R$ "+Common.NumberFormat2(_xvalor,(int) (0),(int) (2),(int) (2),Common.False),(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpaneltitulos.AddView((View)(_vlabelvaltit.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vpaneltitulos.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._activity.AddView((View)(_vpaneltitulos.getObject()),Common.DipToCurrent((int) (5)),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpaneltitulos.getObject()))),(int) (_corbtn_col4_),(int) (3));
// Both title panels use the event name vPanelTitulos, so either one opens the open-titles screen.
// This second panel shows the largest atraso in its badge and the overdue total below its label.
_vpaneltitulos = new PanelWrapper();
_vpaneltitulos.Initialize(mostCurrent.activityBA,"vPanelTitulos");
_vpaneltitulos.setColor(Common.Colors.White);
_vlabeltitu6 = new LabelWrapper();
_vlabeltitu6 = _crialabel((int) (_corbtn_col3_),Common.Colors.White,BA.NumberToString(_xmaxatraso),(int) (12),Common.Gravity.CENTER);
_vpaneltitulos.AddView((View)(_vlabeltitu6.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelvaltit = new LabelWrapper();
_vlabelvaltit = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Titulos em Atraso"+"\n"+"R$ "+Common.NumberFormat2(_xven,(int) (0),(int) (2),(int) (2),Common.False),(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpaneltitulos.AddView((View)(_vlabelvaltit.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpaneltitulos.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpaneltitulos.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vmargem_top = (int) (_vmargem_top+Common.DipToCurrent((int) (70)));
// The credit values stay 0 when the customer has no credit row. With a limit of 10000 and 2500
// left, the badges read $ and 25%.
if (mostCurrent._vcursorcre.getRowCount()>0) { 
_xvalorcredito = mostCurrent._vcursorcre.GetDouble2((int) (0));
_xsaldodisp = mostCurrent._vcursorcre.GetDouble2((int) (1));
_xperccred = mostCurrent._vcursorcre.GetInt2((int) (2));
 };
_vpanelcr = new PanelWrapper();
// No click sub in this file matches the empty event name, so the two credit panels open nothing.
_vpanelcr.Initialize(mostCurrent.activityBA,"");
_vpanelcr.setColor(Common.Colors.White);
_vlabeltitu6 = new LabelWrapper();
_vlabeltitu6 = _crialabel((int) (_corbtn_col3_),Common.Colors.White,"$",(int) (12),Common.Gravity.CENTER);
_vpanelcr.AddView((View)(_vlabeltitu6.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelvallim = new LabelWrapper();
_vlabelvallim = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Limite Crédito"+"\n"+"R$ "+Common.NumberFormat2(_xvalorcredito,(int) (0),(int) (2),(int) (2),Common.False),(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelcr.AddView((View)(_vlabelvallim.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelcr.getObject()),Common.DipToCurrent((int) (5)),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelcr.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vpanelcr1 = new PanelWrapper();
_vpanelcr1.Initialize(mostCurrent.activityBA,"");
_vpanelcr1.setColor(Common.Colors.White);
_vlabeltitu6 = new LabelWrapper();
_vlabeltitu6 = _crialabel((int) (_corbtn_col3_),Common.Colors.White,BA.NumberToString(_xperccred)+"%",(int) (12),Common.Gravity.CENTER);
_vpanelcr1.AddView((View)(_vlabeltitu6.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelvalsaldo = new LabelWrapper();
_vlabelvalsaldo = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Limite Disponivel"+"\n"+"R$ "+Common.NumberFormat2(_xsaldodisp,(int) (0),(int) (2),(int) (2),Common.False),(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelcr1.AddView((View)(_vlabelvalsaldo.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vpanelcr1.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._activity.AddView((View)(_vpanelcr1.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelcr1.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vmargem_top = (int) (_vmargem_top+Common.DipToCurrent((int) (70)));
// Last row, with registration on the left and the market survey on the right. _vmargem_top is not
// advanced after it because nothing follows.
_vpanelcadastrocliente = new PanelWrapper();
_vpanelcadastrocliente.Initialize(mostCurrent.activityBA,"vPanelCadastro");
_vpanelcadastrocliente.setColor(Common.Colors.White);
_vlabelcadastrocliente1 = new LabelWrapper();
_vlabelcadastrocliente1 = _crialabel((int) (_corbtn_col4_),Common.Colors.White,BA.ObjectToString(Common.Chr((int) (0xf2ba))),(int) (20),Common.Gravity.CENTER);
_vlabelcadastrocliente1.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vpanelcadastrocliente.AddView((View)(_vlabelcadastrocliente1.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelcadastrocliente2 = new LabelWrapper();
_vlabelcadastrocliente2 = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Cadastro Cliente",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpanelcadastrocliente.AddView((View)(_vlabelcadastrocliente2.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._activity.AddView((View)(_vpanelcadastrocliente.getObject()),Common.DipToCurrent((int) (5)),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpanelcadastrocliente.getObject()))),(int) (_corbtn_col4_),(int) (3));
_vpaneliconepesquisa = new PanelWrapper();
_vpaneliconepesquisa.Initialize(mostCurrent.activityBA,"vPanelPesquisa");
_vpaneliconepesquisa.setColor(Common.Colors.White);
_vlabeliconepesquisa = new LabelWrapper();
_vlabeliconepesquisa = _crialabel((int) (_corbtn_col4_),Common.Colors.White,BA.ObjectToString(Common.Chr((int) (0xf0cb))),(int) (20),Common.Gravity.CENTER);
_vlabeliconepesquisa.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_vpaneliconepesquisa.AddView((View)(_vlabeliconepesquisa.getObject()),(int) (0),(int) (0),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (65)));
_vlabelpesquisa = new LabelWrapper();
_vlabelpesquisa = _crialabel(Common.Colors.Transparent,Common.Colors.DarkGray,"Pesquisa Mercado",(int) (14),Common.Gravity.CENTER_VERTICAL);
_vpaneliconepesquisa.AddView((View)(_vlabelpesquisa.getObject()),Common.DipToCurrent((int) (40)),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
_vpaneliconepesquisa.setBackground(mostCurrent._utils._objetoprecionado(mostCurrent.activityBA).getObject());
mostCurrent._activity.AddView((View)(_vpaneliconepesquisa.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),(int) (_vmargem_top+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.DipToCurrent((int) (65)));
mostCurrent._utils._drawborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_vpaneliconepesquisa.getObject()))),(int) (_corbtn_col4_),(int) (3));
return "";
}
/**
 * Returns a new label with background _acor, text color _fcor, the given text, size and gravity,
 * and always a bold typeface. Callers that need the icon font set it afterwards. Its event name is
 * empty.
 */
public static LabelWrapper  _crialabel(int _acor,int _fcor,String _atexto,int _tamanho,int _gravacao) throws Exception{
LabelWrapper _tlabel = null;
_tlabel = new LabelWrapper();
_tlabel.Initialize(mostCurrent.activityBA,"");
_tlabel.setColor(_acor);
_tlabel.setTextColor(_fcor);
_tlabel.setText(BA.ObjectToCharSequence(_atexto));
_tlabel.setTextSize((float) (_tamanho));
_tlabel.setGravity(_gravacao);
_tlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
return _tlabel;
}
/**
 * Unlike _crialabel, it takes the typeface from _vfont and does not force bold. The legend uses it
 * both for icon squares in the icon font and for text rows in the default typeface.
 */
public static LabelWrapper  _crialegenda(LabelWrapper _vlabel,int _acor,int _fcor,int _tamanho,TypefaceWrapper _vfont,String _atexto,int _gravacao) throws Exception{
LabelWrapper _tlabel = null;
// o label recebido nao e usado; sempre cria um novo
_tlabel = new LabelWrapper();
_tlabel.Initialize(mostCurrent.activityBA,"");
_tlabel.setColor(_acor);
_tlabel.setTextColor(_fcor);
_tlabel.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_tlabel.setText(BA.ObjectToCharSequence(_atexto));
_tlabel.setTextSize((float) (_tamanho));
_tlabel.setGravity(_gravacao);
return _tlabel;
}
/**
 * Runs through the globals event before activity_create. It gives the instance four new,
 * uninitialized cursor wrappers, empties both count strings and sets the status array to zero
 * length. For that reason _carregagrid must not run before activity_create has split
 * STATUS_CLIENTE.
 */
public static String  _globals() throws Exception{
mostCurrent._vcursorcli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursortit = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorcre = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorped = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpeddig = "";
_vcursorvisdig = "";
_xstatusclientesel = new String[(int) (0)];
Arrays.fill(_xstatusclientesel,"");
return "";
}
/**
 * Nothing is kept at process level for this screen.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Opens consultadadoscadastrais with no parameter change.
 */
public static String  _vpanelcadastro_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._consultadadoscadastrais.getObject()));
return "";
}
/**
 * Builds a legend panel inside a custom dialog titled Legenda. It has four rows 40dip apart, each
 * with a 24dip icon square 7dip below the row top and its text at 30dip. The icons use the same
 * code points and base colors as the header, in fixed colors. The panel is 100%x minus 20dip wide
 * and 300dip tall.
 */
public static String  _vpanellegenda_click() throws Exception{
TypefaceWrapper _vfont = null;
PanelWrapper _vpanel = null;
long _corbtn_col1 = 0L;
long _corbtn_col2 = 0L;
long _corbtn_col3 = 0L;
long _corbtn_col4 = 0L;
LabelWrapper _vlabelkey = null;
LabelWrapper _vlabelkey1 = null;
LabelWrapper _vlabelkey2 = null;
LabelWrapper _vlabelkey3 = null;
InputDialog.CustomDialog _f = null;
_vfont = new TypefaceWrapper();
_vfont.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("B4X_FontAwesome.otf")));
_vpanel = new PanelWrapper();
_corbtn_col1 = Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_corbtn_col2 = Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_corbtn_col3 = Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_corbtn_col4 = Common.Colors.RGB((int) (55),(int) (71),(int) (103));
_vpanel.Initialize(mostCurrent.activityBA,"");
_vpanel.setColor(Common.Colors.White);
_vlabelkey = new LabelWrapper();
_vlabelkey = _crialegenda(_vlabelkey,(int) (_corbtn_col1),Common.Colors.White,(int) (14),_vfont,BA.ObjectToString(Common.Chr((int) (0xf218))),Common.Gravity.CENTER);
_vpanel.AddView((View)(_vlabelkey.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (7)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_vlabelkey = new LabelWrapper();
_vlabelkey = _crialegenda(_vlabelkey,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.DEFAULT)),"Cliente positivado no mês",Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View)(_vlabelkey.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (0)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_vlabelkey1 = new LabelWrapper();
_vlabelkey1 = _crialegenda(_vlabelkey1,(int) (_corbtn_col2),Common.Colors.White,(int) (14),_vfont,BA.ObjectToString(Common.Chr((int) (0xf155))),Common.Gravity.CENTER);
_vpanel.AddView((View)(_vlabelkey1.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (47)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_vlabelkey1 = new LabelWrapper();
_vlabelkey1 = _crialegenda(_vlabelkey1,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.DEFAULT)),"Cliente com problemas de crédito",Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View)(_vlabelkey1.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (40)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_vlabelkey2 = new LabelWrapper();
_vlabelkey2 = _crialegenda(_vlabelkey2,(int) (_corbtn_col3),Common.Colors.White,(int) (14),_vfont,BA.ObjectToString(Common.Chr((int) (0xf0d6))),Common.Gravity.CENTER);
_vpanel.AddView((View)(_vlabelkey2.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (87)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_vlabelkey2 = new LabelWrapper();
_vlabelkey2 = _crialegenda(_vlabelkey2,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.DEFAULT)),"Cliente com titulos vencidos",Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View)(_vlabelkey2.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (80)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_vlabelkey3 = new LabelWrapper();
_vlabelkey3 = _crialegenda(_vlabelkey3,(int) (_corbtn_col4),Common.Colors.White,(int) (14),_vfont,BA.ObjectToString(Common.Chr((int) (0xf018))),Common.Gravity.CENTER);
_vpanel.AddView((View)(_vlabelkey3.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (127)),Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)));
_vlabelkey3 = new LabelWrapper();
_vlabelkey3 = _crialegenda(_vlabelkey3,Common.Colors.White,Common.Colors.Black,(int) (14),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.DEFAULT)),"Cliente no roteiro do dia",Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View)(_vlabelkey3.getObject()),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (120)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (40)));
_f = new InputDialog.CustomDialog();
_f.AddView((View)(_vpanel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (300)));
_f.Show("Legenda","","","",mostCurrent.activityBA,(Bitmap)(Common.Null));
return "";
}
/**
 * Both order consultation entries set HISTORICO_TOTAL to "N" and FILTRA_STATUS_PED to the status
 * counted in the tapped badge, 7 here and 6 in the next sub, and then start consultapedidos.
 */
public static String  _vpanelpedidoconcan_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","7");
Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
return "";
}
public static String  _vpanelpedidoconfat_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","6");
Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidos.getObject()));
return "";
}
/**
 * Starts the resumable sub on processBA at state 0. The sub returns at its WaitFor and continues
 * when complete is raised.
 */
public static void  _vpanelpedidodig_click() throws Exception{
ResumableSub_vPanelPedidoDig_Click rsub = new ResumableSub_vPanelPedidoDig_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the order entry tap. State 0 sets CHAMA_DIGITACAO "S", OPERACAO_PEDIDO "N" and
 * GRAVA_VISITA "S", and states 1 and 3 delete the listdigitados cache file if it exists. State 6
 * waits for complete from _permite_digitar_pedido, and state 21 reads its int. State 15, which
 * starts digitacaopedido, is reached only with a result of 0, an authorized customer and
 * _valida_horario returning 0; every other path ends at -1.
 */
public static class ResumableSub_vPanelPedidoDig_Click extends BA.ResumableSub {
public ResumableSub_vPanelPedidoDig_Click(alrara.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
/**
 * Both creators pass null. parent.mostCurrent and parent.processBA are static fields, which Java
 * resolves through the declared type without dereferencing the null reference.
 */
alrara.comercial.menuclienteselecionado parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each "if (true) break" leaves only the switch, so the loop runs the next state at once. A
    // plain return suspends the sub until resume is called again with the awaited result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","S");
if (true) break;

case 1:
this.state = 6;
// State 6 is the default next step; an existing file only routes through state 3 so it is deleted
// first.
if (parent.mostCurrent.__c.File.Exists(parent.mostCurrent.__c.File.getDirInternalCache(),"listdigitados")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent.__c.File.Delete(parent.mostCurrent.__c.File.getDirInternalCache(),"listdigitados");
 if (true) break;

case 6:
this.state = 7;
// The state is set to 21 before returning, so the next resume call, which carries the complete
// event's arguments, reads the result in that state.
Common.WaitFor("complete", parent.processBA, this, parent.mostCurrent._utils._permite_digitar_pedido(parent.mostCurrent.activityBA));
this.state = 21;
return;
case 21:
this.state = 7;
_res = (Integer) result[0];
;
 if (true) break;

case 7:
this.state = 20;
// Any nonzero result moves to state 20 and ends without starting a screen.
if (_res==0) { 
this.state = 9;
;}
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 19;
// Authorization is checked for the CODIGO_CLIENTE parameter; a false result moves to 19 and ends.
if (parent.mostCurrent._utils._verificaautorizadovenda(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"))) { 
this.state = 12;
} 
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// _valida_horario must also return 0 before the order screen starts.
if (parent.mostCurrent._utils._valida_horario(parent.mostCurrent.activityBA)==0) { 
this.state = 15;
;}
 if (true) break;

case 15:
this.state = 18;
parent.mostCurrent.__c.StartActivity(parent.processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Sets CHAMA_DIGITACAO and GRAVA_VISITA to "N" and removes the listdigitados cache file if it
 * exists. It opens the order list only when _valida_horario returns 0, and it does not wait for
 * _permite_digitar_pedido.
 */
public static String  _vpanelpedidolis_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
if (Common.File.Exists(Common.File.getDirInternalCache(),"listdigitados")) { 
Common.File.Delete(Common.File.getDirInternalCache(),"listdigitados");
 };
if (mostCurrent._utils._valida_horario(mostCurrent.activityBA)==0) { 
Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedidolistagem.getObject()));
 };
return "";
}
/**
 * Opens the survey list with no parameter change.
 */
public static String  _vpanelpesquisa_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopesquisalistagem.getObject()));
return "";
}
/**
 * Reached from both title panels, since they share the vPanelTitulos event name.
 */
public static String  _vpaneltitulos_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._consultatitulosaberto.getObject()));
return "";
}
/**
 * Starts the visit state machine at state 0 on processBA, the same way as the order entry.
 */
public static void  _vpanelvisitadig_click() throws Exception{
ResumableSub_vPanelVisitaDig_Click rsub = new ResumableSub_vPanelVisitaDig_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same pattern for the visit entry. It sets CHAMA_DIGITACAO "S" and GRAVA_VISITA "N", waits for
 * complete from _permite_digitar_pedido, and starts digitacaovisitanegativa only when that returns
 * 0 and _valida_horario also returns 0. Unlike the order flow, it does not delete listdigitados or
 * check sales authorization.
 */
public static class ResumableSub_vPanelVisitaDig_Click extends BA.ResumableSub {
public ResumableSub_vPanelVisitaDig_Click(alrara.comercial.menuclienteselecionado parent) {
this.parent = parent;
}
alrara.comercial.menuclienteselecionado parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO","S");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","N");
// Returns right after setting state 11, where the next resume call reads the int result.
Common.WaitFor("complete", parent.processBA, this, parent.mostCurrent._utils._permite_digitar_pedido(parent.mostCurrent.activityBA));
this.state = 11;
return;
case 11:
this.state = 1;
_res = (Integer) result[0];
;
 if (true) break;

case 1:
this.state = 10;
// Any nonzero result goes to state 10 and ends without starting a screen.
if (_res==0) { 
this.state = 3;
;}
 if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._utils._valida_horario(parent.mostCurrent.activityBA)==0) { 
this.state = 6;
;}
 if (true) break;

case 6:
this.state = 9;
parent.mostCurrent.__c.StartActivity(parent.processBA,(Object)(parent.mostCurrent._digitacaovisitanegativa.getObject()));
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Opens the same visit screen as the vPanelVisitaDig flow, but without waiting for
 * _permite_digitar_pedido. It sets both flags to "N" first, and only _valida_horario decides
 * whether the screen starts.
 */
public static String  _vpanelvisitalis_click() throws Exception{
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
if (mostCurrent._utils._valida_horario(mostCurrent.activityBA)==0) { 
Common.StartActivity(processBA,(Object)(mostCurrent._digitacaovisitanegativa.getObject()));
 };
return "";
}
}
