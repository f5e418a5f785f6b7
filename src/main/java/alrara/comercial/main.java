/*
 * Runs the app's start screen on top of the BA runtime. It builds one process-wide BA context and,
 * once the root layout has a measured size, one per-activity context. It then raises the globals,
 * activity_create and activity_resume events, which the underscore-prefixed static subs at the
 * bottom handle. Activity_Create is a resumable state machine: it shows a splash panel, asks for
 * three runtime permissions one after another, opens and extends the SQLite database, fills a
 * ListView menu according to the user type, and starts four services. A two-second timer swaps the
 * splash for the menu, and menu clicks start other activities or run an HTTP check first. All
 * callbacks share the static mostCurrent and processBA; mostCurrent is null while the activity is
 * paused, so posted runnables check it before acting.
 */
package alrara.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity  implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static event sub below reaches its views through this field, so they
	 * must only run while it is non-null.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured root layout. Each onCreate resets it to
	 * false, so every new instance waits for its own layout before activity_create is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed on as
	 * the firsttime argument, and afterFirstLayout clears it right after that event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's _process_globals runs at most once per
     * process, even when the activity is created many times.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, built by the first onCreate and reused by every later instance.
	 * Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context created in afterFirstLayout. It stays null until the first layout pass,
	 * and onResume relies on that to tell a fresh create from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance, so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process context as paused.
     */
    public static boolean dontPause;
    
      public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of the subExists lookups for activity_keyup and activity_keypress. Null means
	 * the lookup has not been done yet, so each lookup happens once per instance, on the first key
	 * event.
	 */
	private Boolean onKeyUpSubExist = null;
	private Boolean onKeySubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Takes over as the current instance before anything else, so WaitForLayout and the event
		// subs act on this one.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process creates processBA, loads its event subs from this
		// class and records the display density. Later instances skip that and only finish a stale
		// previous instance that is not this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Keeps the process context marked as paused until afterFirstLayout clears the flag after
		// activity_create.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Drops the weak reference to any older activity context; afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is posted with a 5 ms delay only when startFromActivity returns true.
        // Otherwise nothing here posts it, and the runnable is only handed to the starter helper
        // together with processBA.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a nonzero width. It returns at once
	 * if the layout step already ran or no instance is current, so the step runs only once per
	 * create.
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
			// Pins the measured size into the layout params. For example, a root measured at
			// 1080x1794 keeps exactly those params from this point on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and wrapper, initialises globals, and raises create followed by
	 * resume. It returns early if another instance became current while the layout poll was
	 * waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.main");
        
        // Publishes the new activity context weakly through the shared process context, replacing
        // the null set in onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering from 0 for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode it raises SHELL once per process, and CREATE with the contexts and density
        // on every create. The activity wrapper is then rebuilt against the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come first because they create the shared timer. Next, _globals
        // creates the view wrappers that _activity_create initialises; without them the create
        // sequence would work on null wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The value of isFirst arrives in _activity_create as _firsttime. It is cleared only after
        // the event is raised, so the first create still sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause or replace this instance, for example when a permission dialog
		// appears, which clears mostCurrent. In that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 on, options menu invalidation is called through reflection. Any failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu entries lazily, creating the list on the first add. onCreateOptionsMenu turns
	 * each collected entry into an Android menu item.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar go into the action bar when there is room. This is
                    // done by reflection, so failures on older APIs are only printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lower-cased event name plus "_click". For example, an entry
			// with event name "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button is routed to activity_actionbarhomeclick. All other items
        // fall back to the default handling.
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
    // Always returns true, so the menu is shown whatever the hook returned.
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
       // Raised only when the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the clicked item's title as the sender, and always reports the
	 * click as consumed.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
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
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false passes it on to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Raises activity_keypress and interprets its result. Null or true consumes the key. False
	 * with the back key finishes the activity. False with any other key returns false, so the
	 * caller uses default handling. _activity_keypress below returns True for back, so back never
	 * finishes this screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered weakly, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
		
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so a later onCreate does not try to finish an activity
		// that is already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again. The resume event is posted rather than raised directly, and only
        // once activityBA exists; on a fresh create afterFirstLayout raises resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. When it runs, it acts only if that same instance is still
     * mostCurrent; it then clears the paused flag and raises activity_resume on that instance's
     * wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    // Checks again right before raising the event and skips it if the current instance has
		    // changed.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime handles the result first; the hook then receives only the request and result
		// codes, not the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission with the pair (name, granted). For
     * example, one permission with result PERMISSION_GRANTED becomes (name, true). The WaitFor
     * calls in the create sequence consume these events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Returns true if any listed activity module has a current instance. The non-short-circuit OR
 * evaluates every module; with all of them paused the result is false.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (digitacaopedido.mostCurrent != null);
vis = vis | (utilscomunicacao2.mostCurrent != null);
vis = vis | (consultasaldoflex.mostCurrent != null);
vis = vis | (menuconsultas.mostCurrent != null);
vis = vis | (digitacaopedidolistagem.mostCurrent != null);
vis = vis | (consultaaprovacao.mostCurrent != null);
vis = vis | (menuclienteslista.mostCurrent != null);
vis = vis | (menuclienteselecionado.mostCurrent != null);
vis = vis | (consultaaprovacaobonificacao.mostCurrent != null);
vis = vis | (consultadadoscadastrais.mostCurrent != null);
vis = vis | (consultadashboard.mostCurrent != null);
vis = vis | (consultamensagem.mostCurrent != null);
vis = vis | (consultameta.mostCurrent != null);
vis = vis | (consultamix.mostCurrent != null);
vis = vis | (consultanotasfiscais.mostCurrent != null);
vis = vis | (consultapedidos.mostCurrent != null);
vis = vis | (consultapedidositem.mostCurrent != null);
vis = vis | (consultaresumo.mostCurrent != null);
vis = vis | (consultaresumobonificacao.mostCurrent != null);
vis = vis | (consultaresumopedidos.mostCurrent != null);
vis = vis | (consultarotamapa.mostCurrent != null);
vis = vis | (consultatitulosaberto.mostCurrent != null);
vis = vis | (consultaultimascompras.mostCurrent != null);
vis = vis | (digitacaoencarte.mostCurrent != null);
vis = vis | (digitacaoencartelistagem.mostCurrent != null);
vis = vis | (digitacaoencartes.mostCurrent != null);
vis = vis | (digitacaopesquisa.mostCurrent != null);
vis = vis | (digitacaopesquisa1.mostCurrent != null);
vis = vis | (digitacaopesquisalistagem.mostCurrent != null);
vis = vis | (digitacaovisitanegativa.mostCurrent != null);
vis = vis | (notify.mostCurrent != null);
vis = vis | (pesquisaproduto.mostCurrent != null);
vis = vis | (utilsatualizaversao.mostCurrent != null);
vis = vis | (utilsconfiguracao.mostCurrent != null);
vis = vis | (verdados.mostCurrent != null);
return vis;}

/**
 * The flag is set before the calls, so a module that throws, with the error wrapped in a
 * RuntimeException, is not retried by later calls. The modules run in the order listed, starting
 * with this one.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
digitacaopedido._process_globals();
utilscomunicacao2._process_globals();
consultasaldoflex._process_globals();
menuconsultas._process_globals();
digitacaopedidolistagem._process_globals();
starter._process_globals();
consultaaprovacao._process_globals();
menuclienteslista._process_globals();
menuclienteselecionado._process_globals();
validarhorario._process_globals();
charts._process_globals();
consultaaprovacaobonificacao._process_globals();
consultadadoscadastrais._process_globals();
consultadashboard._process_globals();
consultamensagem._process_globals();
consultameta._process_globals();
consultamix._process_globals();
consultanotasfiscais._process_globals();
consultapedidos._process_globals();
consultapedidositem._process_globals();
consultaresumo._process_globals();
consultaresumobonificacao._process_globals();
consultaresumopedidos._process_globals();
consultarotamapa._process_globals();
consultatitulosaberto._process_globals();
consultaultimascompras._process_globals();
dateutils._process_globals();
dbutils._process_globals();
digitacaoencarte._process_globals();
digitacaoencartelistagem._process_globals();
digitacaoencartes._process_globals();
digitacaopesquisa._process_globals();
digitacaopesquisa1._process_globals();
digitacaopesquisalistagem._process_globals();
digitacaovisitanegativa._process_globals();
locationservice._process_globals();
notificationservice._process_globals();
notify._process_globals();
pesquisaproduto._process_globals();
utils._process_globals();
utilsatualizaversao._process_globals();
utilscomunicacaoservico._process_globals();
utilsconfiguracao._process_globals();
verdados._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The static timer belongs to the process and outlives instances. The instance view and cursor
 * wrappers below are recreated for each activity by _globals.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vsplash = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
public alrara.comercial.digitacaopedido _digitacaopedido = null;
public alrara.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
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
 * Starts the create sequence. The call returns when the sequence first suspends at a WaitFor, and
 * the runtime resumes it when the awaited event arrives.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for the create sequence. state selects the next block, and catchState names the
 * block that runs when an exception is thrown, with 0 meaning rethrow. Locals live in fields so
 * they survive between resumptions.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(alrara.comercial.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
alrara.comercial.main parent;
boolean _firsttime;
int _vtamlinha = 0;
String _permission = "";
boolean _result = false;
String _vusuario = "";
String _vendereco = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop, or returns to suspend until the
    // runtime calls resume again.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

// Shows a white full-screen panel with the centred logo, sets the date format to day/month/year,
// and asks for storage write permission. It then suspends with state 193 until the permission
// result arrives.
case 0:
this.state = 1;
_vtamlinha = (int) (0);
mostCurrent._utils._disablestrictmode(mostCurrent.activityBA);
mostCurrent._vpanel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.Initialize(mostCurrent.activityBA,"");
mostCurrent._vsplash.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vsplash.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alrara_logo.png").getObject());
// The splash image fills the panel, and the panel fills the activity. Both are sized with 100% of
// the current width and height.
mostCurrent._vpanel1.AddView((android.view.View)(mostCurrent._vsplash.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Lets the pending UI messages run so the splash is drawn before the permission request and the
// database work.
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .PERMISSION_WRITE_EXTERNAL_STORAGE);
// Registers this sub to resume on the next activity_permissionresult. The event's arguments, the
// permission name and the granted flag, arrive as result[0] and result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 193;
return;

// Reached after the three permission requests. On the first create it goes on to the database copy
// and schema steps; otherwise it jumps to state 185, the menu setup.
case 1:
this.state = 185;
if (_firsttime) { 
this.state = 3;
};
if (true) break;

case 3:
this.state = 4;
if (true) break;

// Try block pattern: this state arms catchState 8 and enters block 6. A failure in the copy lands
// in block 8, which logs the exception message and continues at 9.
case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
// Copies the current database file to the default external folder returned by
// GetSafeDirDefaultExternal, under a different file name.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._vpathdb /*String*/ ,"Database.db3",mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .GetSafeDirDefaultExternal(""),"DatabaseAlrara.db3");
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0131100",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 9:
this.state = 18;
this.catchState = 0;
this.catchState = 17;
this.state = 11;
if (true) break;

case 11:
this.state = 12;
this.catchState = 17;
 if (true) break;

case 12:
this.state = 15;
// Copies the bundled database from assets only when none exists yet, so existing data is never
// overwritten.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._vpathdb /*String*/ ,"Database.db3")) { 
this.state = 14;
};
if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db3",mostCurrent._starter._vpathdb /*String*/ ,"Database.db3");
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0131107",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
// catchState is 0 here, so failures in opening the database or in the configuration updates are
// rethrown out of resume. The False argument opens the file without creating it.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .Initialize(mostCurrent._starter._vpathdb /*String*/ ,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dbutils._verifica_banco(mostCurrent.activityBA);
// Rewrites the three address columns and ID_AMBIENTE in every configuration row on each first
// create, replacing whatever was stored before.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO  = 'http://vendas.example:5080/app/'");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_ACESSO  = 'http://vendas.example:5080/app/'");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE  = 'http://203.0.113.35:8084/app/'");
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE CONFIGURACOES SET ID_AMBIENTE = 'N'");
 if (true) break;

case 19:
this.state = 24;
this.catchState = 23;
this.state = 21;
if (true) break;

case 21:
this.state = 24;
this.catchState = 23;
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("PRAGMA journal_mode = DELETE"));
mostCurrent._vcursorcnx.Close();
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0131120",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
// Keeps the device awake with a partial wake lock. The Sair menu item releases both locks.
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .PartialLock(processBA);
 if (true) break;

// schema changes below: errors from each statement are ignored
case 25:
// Each block arms its own handler. A failing statement, for example an ALTER for a column already
// added on an earlier run, jumps to a handler that only resets catchState, and the next block
// still runs.
this.state = 30;
this.catchState = 29;
this.state = 27;
if (true) break;

case 27:
this.state = 30;
this.catchState = 29;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE condicao_cliente ADD idBonificacao TEXT");
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
 if (true) break;

case 30:
this.state = 35;
this.catchState = 0;
this.catchState = 34;
this.state = 32;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE tabela_preco ADD permiteDesconto INT");
 if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
 if (true) break;

case 35:
this.state = 40;
this.catchState = 0;
this.catchState = 39;
this.state = 37;
if (true) break;

case 37:
this.state = 40;
this.catchState = 39;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedido ADD pedidolocal TEXT");
 if (true) break;

case 39:
this.state = 40;
this.catchState = 0;
 if (true) break;

case 40:
this.state = 45;
this.catchState = 0;
this.catchState = 44;
this.state = 42;
if (true) break;

case 42:
this.state = 45;
this.catchState = 44;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedido ADD pesoLiq TEXT");
 if (true) break;

case 44:
this.state = 45;
this.catchState = 0;
 if (true) break;

case 45:
this.state = 50;
this.catchState = 0;
this.catchState = 49;
this.state = 47;
if (true) break;

case 47:
this.state = 50;
this.catchState = 49;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedidoitem ADD qtFaturada DECIMAL (15, 3)");
 if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
 if (true) break;

case 50:
this.state = 55;
this.catchState = 0;
this.catchState = 54;
this.state = 52;
if (true) break;

case 52:
this.state = 55;
this.catchState = 54;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_item ADD idEncarte TEXT");
 if (true) break;

case 54:
this.state = 55;
this.catchState = 0;
 if (true) break;

case 55:
this.state = 60;
this.catchState = 0;
this.catchState = 59;
this.state = 57;
if (true) break;

case 57:
this.state = 60;
this.catchState = 59;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido ADD feira TEXT");
 if (true) break;

case 59:
this.state = 60;
this.catchState = 0;
 if (true) break;

case 60:
this.state = 65;
this.catchState = 0;
this.catchState = 64;
this.state = 62;
if (true) break;

case 62:
this.state = 65;
this.catchState = 64;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido ADD naRota TEXT");
 if (true) break;

case 64:
this.state = 65;
this.catchState = 0;
 if (true) break;

case 65:
this.state = 70;
this.catchState = 0;
this.catchState = 69;
this.state = 67;
if (true) break;

case 67:
this.state = 70;
this.catchState = 69;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE visitas ADD naRota TEXT");
 if (true) break;

case 69:
this.state = 70;
this.catchState = 0;
 if (true) break;

case 70:
this.state = 75;
this.catchState = 0;
this.catchState = 74;
this.state = 72;
if (true) break;

case 72:
this.state = 75;
this.catchState = 74;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido ADD envioAutomatico TEXT");
 if (true) break;

case 74:
this.state = 75;
this.catchState = 0;
 if (true) break;

case 75:
this.state = 80;
this.catchState = 0;
this.catchState = 79;
this.state = 77;
if (true) break;

case 77:
this.state = 80;
this.catchState = 79;
// Each statement has its own Java try, so one failing ALTER does not skip the other three. An
// error is only recorded as the last exception.
try { mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD perc DECIMAL(15,2) DEFAULT 0"); } catch (Exception e) { processBA.setLastException(e); }
try { mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD qt_vendida DECIMAL(15,2) DEFAULT 0"); } catch (Exception e) { processBA.setLastException(e); }
try { mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD preco_vendido DECIMAL(15,2) DEFAULT 0"); } catch (Exception e) { processBA.setLastException(e); }
try { mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD ult_fat TEXT DEFAULT ''"); } catch (Exception e) { processBA.setLastException(e); }
 if (true) break;

case 79:
this.state = 80;
this.catchState = 0;
 if (true) break;

case 80:
this.state = 85;
this.catchState = 0;
this.catchState = 84;
this.state = 82;
if (true) break;

case 82:
this.state = 85;
this.catchState = 84;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE historicopedido ADD ordemFornecimento TEXT");
 if (true) break;

case 84:
this.state = 85;
this.catchState = 0;
 if (true) break;

case 85:
this.state = 90;
this.catchState = 0;
this.catchState = 89;
this.state = 87;
if (true) break;

case 87:
this.state = 90;
this.catchState = 89;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE bonificacao_resumo (vendedor TEXT, valor    DECIMAL (15, 2));");
 if (true) break;

case 89:
this.state = 90;
this.catchState = 0;
 if (true) break;

case 90:
this.state = 95;
this.catchState = 0;
this.catchState = 94;
this.state = 92;
if (true) break;

case 92:
this.state = 95;
this.catchState = 94;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE nota_fiscal (empresa    NUMERIC (5), cliente    VARCHAR (25), nota       NUMERIC (15),\temissao    INTEGER (8),\ttipo       VARCHAR (8),\tplaca      VARCHAR (10), quantidade DECIMAL (15, 2), valor      DECIMAL (15, 2), produto    VARCHAR (15));");
 if (true) break;

case 94:
this.state = 95;
this.catchState = 0;
 if (true) break;

case 95:
this.state = 100;
this.catchState = 0;
this.catchState = 99;
this.state = 97;
if (true) break;

case 97:
this.state = 100;
this.catchState = 99;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE nfs_par (data     BOOLEAN, dt_ini   INTEGER (8), dt_fim   INTEGER (8), clie     BOOLEAN, cliente  CHAR (20), segm     BOOLEAN, segmento CHAR (20), prod     BOOLEAN, produto  CHAR (20), nf       BOOLEAN, bonif    BOOLEAN, tipo     BOOLEAN);");
 if (true) break;

case 99:
this.state = 100;
this.catchState = 0;
 if (true) break;

case 100:
this.state = 105;
this.catchState = 0;
this.catchState = 104;
this.state = 102;
if (true) break;

case 102:
this.state = 105;
this.catchState = 104;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE desconto_escalonado ADD grupo_bda INT");
 if (true) break;

case 104:
this.state = 105;
this.catchState = 0;
 if (true) break;

case 105:
this.state = 110;
this.catchState = 0;
this.catchState = 109;
this.state = 107;
if (true) break;

case 107:
this.state = 110;
this.catchState = 109;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE condicao_pagamento ADD parcelas INT");
 if (true) break;

case 109:
this.state = 110;
this.catchState = 0;
 if (true) break;

case 110:
this.state = 115;
this.catchState = 0;
this.catchState = 114;
this.state = 112;
if (true) break;

case 112:
this.state = 115;
this.catchState = 114;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao ADD observacao TEXT DEFAULT ('')");
 if (true) break;

case 114:
this.state = 115;
this.catchState = 0;
 if (true) break;

case 115:
this.state = 120;
this.catchState = 0;
this.catchState = 119;
this.state = 117;
if (true) break;

case 117:
this.state = 120;
this.catchState = 119;
try { mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao ADD supervisor TEXT"); } catch (Exception e) { processBA.setLastException(e); }
try { mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao ADD prazoEntrega TEXT"); } catch (Exception e) { processBA.setLastException(e); }
 if (true) break;

case 119:
this.state = 120;
this.catchState = 0;
 if (true) break;

case 120:
this.state = 125;
this.catchState = 0;
this.catchState = 124;
this.state = 122;
if (true) break;

case 122:
this.state = 125;
this.catchState = 124;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao ADD utilizaVerba TEXT DEFAULT('')");
 if (true) break;

case 124:
this.state = 125;
this.catchState = 0;
 if (true) break;

case 125:
this.state = 130;
this.catchState = 0;
this.catchState = 129;
this.state = 127;
if (true) break;

case 127:
this.state = 130;
this.catchState = 129;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido_aprovacao ADD utilizaFlex TEXT DEFAULT('')");
 if (true) break;

case 129:
this.state = 130;
this.catchState = 0;
 if (true) break;

case 130:
this.state = 135;
this.catchState = 0;
this.catchState = 134;
this.state = 132;
if (true) break;

case 132:
this.state = 135;
this.catchState = 134;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("ALTER TABLE pedido ADD motivo_fora_rota TEXT DEFAULT('')");
 if (true) break;

case 134:
this.state = 135;
this.catchState = 0;
 if (true) break;

case 135:
this.state = 140;
this.catchState = 0;
this.catchState = 139;
this.state = 137;
if (true) break;

case 137:
this.state = 140;
this.catchState = 139;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE motivo_fora_rota (id INTEGER, descricao TEXT);");
 if (true) break;

case 139:
this.state = 140;
this.catchState = 0;
 if (true) break;

case 140:
this.state = 145;
this.catchState = 0;
this.catchState = 144;
this.state = 142;
if (true) break;

case 142:
this.state = 145;
this.catchState = 144;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE grupo_desconto_bda (id INTEGER PRIMARY KEY AUTOINCREMENT, idGrupo INT, produto INT, BDA TEXT);");
 if (true) break;

case 144:
this.state = 145;
this.catchState = 0;
 if (true) break;

case 145:
this.state = 154;
this.catchState = 0;
this.catchState = 153;
this.state = 147;
if (true) break;

case 147:
this.state = 148;
this.catchState = 153;
if (true) break;

case 148:
this.state = 151;
// The count comes back as a string, so it is compared with "0". The table gets exactly one seed
// row when it is empty and none when it already has rows.
if (mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuerySingleResult("SELECT count(*) FROM nfs_par").equals("0")) { 
this.state = 150;
};
 if (true) break;

case 150:
this.state = 151;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("INSERT INTO nfs_par (produto) VALUES(0)");
 if (true) break;

case 151:
this.state = 154;
 if (true) break;

case 153:
this.state = 154;
this.catchState = 0;
 if (true) break;

case 154:
this.state = 159;
this.catchState = 0;
this.catchState = 158;
this.state = 156;
if (true) break;

case 156:
this.state = 159;
this.catchState = 158;
// IF NOT EXISTS makes this index step harmless on repeated first starts.
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE INDEX IF NOT EXISTS [1] ON bloqueio_produto (produto);");
 if (true) break;

case 158:
this.state = 159;
this.catchState = 0;
 if (true) break;

case 159:
this.state = 164;
this.catchState = 0;
this.catchState = 163;
this.state = 161;
if (true) break;

case 161:
this.state = 164;
this.catchState = 163;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE mensagem (id TEXT, data DATE, lida TEXT, usuario TEXT, mensagem TEXT, privada  BOOLEAN, \tPRIMARY KEY (id));");
 if (true) break;

case 163:
this.state = 164;
this.catchState = 0;
 if (true) break;

case 164:
this.state = 169;
this.catchState = 0;
this.catchState = 168;
this.state = 166;
if (true) break;

case 166:
this.state = 169;
this.catchState = 168;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE `resumo_pedidos` (`gerente` TEXT DEFAULT '',`supervisor` TEXT DEFAULT '',`vendedor` TEXT DEFAULT '',`dataPedido` date DEFAULT '',`qt_vendida` decimal(20,0) DEFAULT 0,`vl_vendida` decimal(20,2) DEFAULT 0,`qt_faturada` decimal(20,2) DEFAULT 0,`vl_faturada` decimal(20,2) DEFAULT 0,`qt_bonif` decimal(20,0) DEFAULT 0,`vl_bonif` decimal(20,2) DEFAULT 0,`qt_cancelada` decimal(20,0) DEFAULT 0,`vl_cancelada` decimal(20,2) DEFAULT 0,`qt_pendente` decimal(20,0) DEFAULT 0,`vl_pendente` decimal(20,2) DEFAULT 0);");
 if (true) break;

case 168:
this.state = 169;
this.catchState = 0;
 if (true) break;

case 169:
this.state = 174;
this.catchState = 0;
this.catchState = 173;
this.state = 171;
if (true) break;

case 171:
this.state = 174;
this.catchState = 173;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE rateio_produto (\n"+"\t\t\t\t\t\t\t\t\t\tvendedor    TEXT,\n"+"\t\t\t\t\t\t\t\t\t\tproduto     TEXT,\n"+"\t\t\t\t\t\t\t\t\t\tdata_inicio DATE,\n"+"\t\t\t\t\t\t\t\t\t\tdata_fim    DATE,\n"+"\t\t\t\t\t\t\t\t\t\tqt_rateio   DECIMAL (10, 4),\n"+"\t\t\t\t\t\t\t\t\t\tqt_venda    DECIMAL (10, 4),\n"+"\t\t\t\t\t\t\t\t\t\tqt_max      DECIMAL (10, 4));");
 if (true) break;

// Unlike the earlier schema blocks, the last three log the error message before moving on.
case 173:
this.state = 174;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0131310",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 174:
this.state = 179;
this.catchState = 0;
this.catchState = 178;
this.state = 176;
if (true) break;

case 176:
this.state = 179;
this.catchState = 178;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE cota_cliente_dia (\n"+"\t\t\t\t\t\t\t\t\t\tproduto      TEXT,\n"+"\t\t\t\t\t\t\t\t\t\tquantidade   INT,\n"+"\t\t\t\t\t\t\t\t\t\tqt_max_dia   INT,\n"+"\t\t\t\t\t\t\t\t\t\tidCliente    TEXT ,\n"+"\t\t\t\t\t\t\t\t\t\tqt_vendida   DECIMAL,\n"+"\t\t\t\t\t\t\t\t\t\tqt_venda_dia DECIMAL);");
 if (true) break;

case 178:
this.state = 179;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0131322",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 179:
this.state = 184;
this.catchState = 0;
this.catchState = 183;
this.state = 181;
if (true) break;

case 181:
this.state = 184;
this.catchState = 183;
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("CREATE TABLE saldo_flex (\n"+"\t\t\t\t\t\t\t\t\t\tcod_repres      TEXT DEFAULT(''),\n"+"\t\t\t\t\t\t\t\t\t\traz_social      TEXT DEFAULT(''),\n"+"\t\t\t\t\t\t\t\t\t\tsaldo_flex      DECIMAL(10,2));");
 if (true) break;

case 183:
this.state = 184;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("0131331",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 184:
this.state = 185;
this.catchState = 0;
 if (true) break;

// Runs on every create, whether or not it is the first one. It loads the user type, builds the
// hidden menu list, starts the splash timer, and copies the user code and address from the first
// CONFIGURACOES row into parameters.
case 185:
this.state = 186;
mostCurrent._starter._vtipousuario /*int*/  = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (190),(int) (197)));
mostCurrent._listmenu.Initialize(mostCurrent.activityBA,"ListMenu");
_carregamenu((int) (0));
// Total list height is item height times item count. For example, 7 items of 60 px give 420.
_vtamlinha = (int) (mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight()*mostCurrent._listmenu.getSize());
// The list is inset 15 dip from the left and top. Its width is the full width minus 30 dip and its
// height the full height minus 15 dip. At density 3 on a 1080 px wide screen the width is 1080 -
// 90 = 990.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listmenu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// Stays hidden behind the splash until Timer1 first ticks.
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The tick after 2000 ms removes the splash and shows the list; the tick handler disables the
// timer so this happens once.
_timer1.Initialize(processBA,"Timer1",(long) (2000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * FROM CONFIGURACOES"));
mostCurrent._vcursorcnx.setPosition((int) (0));
_vusuario = mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vendereco = mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
mostCurrent._vcursorcnx.Close();
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"USUARIO_ACESSO",_vusuario);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO",_vendereco);
// Resets these session parameters on every create, so each start begins with the same flag values.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","-1");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","S");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 if (true) break;

case 186:
this.state = 189;
// Default orderings are written only when the parameter is empty, so a stored choice is kept
// across starts.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX").equals("")) { 
this.state = 188;
};
 if (true) break;

case 188:
this.state = 189;
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX"," b desc, a desc, f desc, produto");
 if (true) break;

case 189:
this.state = 192;
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA").equals("")) { 
this.state = 191;
};
 if (true) break;

case 191:
this.state = 192;
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA"," pro.idProduto");
 if (true) break;

// Final state: it starts the four services and sets state -1, so the next loop pass returns for
// good.
case 192:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._notificationservice.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._utilscomunicacaoservico.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._locationservice.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._validarhorario.getObject());
 if (true) break;

// Permission chain: each step stores the previous result, requests the next permission, and
// suspends. After the third result it goes to state 1. The results are not used to branch, so the
// sequence continues whether or not a permission was granted.
case 193:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .PERMISSION_ACCESS_FINE_LOCATION);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 194;
return;

case 194:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,mostCurrent._starter._rp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .PERMISSION_READ_PHONE_STATE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 195;
return;

case 195:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

            }
        }
        catch (Exception e) {
            // Without an armed handler the exception leaves resume. Otherwise the machine jumps to
            // the handler state and records the exception so the handler can read it through
            // LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Returning True for back makes HandleKeyDelayed consume the key, so back never closes this
 * screen. Every other key returns False and gets default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Left empty; the permission results are read by the WaitFor calls in the create sequence.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Rebuilds the menu only once the list exists, since on a fresh create the resume can arrive
 * before the create sequence has initialised it. Type 1 also reopens a closed database.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._listmenu.IsInitialized()) { 
_carregamenu((int) (1));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Rebuilds the menu from the current user type. Type -1 gives the four fixed entries, Conexão,
 * Configuração, Atualiza Versão and Sair. Type 1 adds Clientes, Consultas and Mensagens, for 7
 * entries. Types 2 to 4 add five entries plus Mensagens, for 10, and type 5 adds Aprovar
 * Bonificação, for 11. Any other type, such as 0, gets Mensagens plus the four, for 5.
 */
public static String  _carregamenu(int _tipo) throws Exception{
mostCurrent._starter._vtipousuario /*int*/  = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._listmenu.Clear();
if (mostCurrent._starter._vtipousuario /*int*/ !=-1) { 
if (mostCurrent._starter._vtipousuario /*int*/ ==1) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Clientes"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"customer-48.png").getObject()));
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Consultas"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_48.png").getObject()));
 }else 
{ if (mostCurrent._starter._vtipousuario /*int*/ ==2 || mostCurrent._starter._vtipousuario /*int*/ ==3 || mostCurrent._starter._vtipousuario /*int*/ ==4 || mostCurrent._starter._vtipousuario /*int*/ ==5) { 
if (mostCurrent._starter._vtipousuario /*int*/ ==5) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar Bonificação"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bonifica_48.png").getObject()));
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aprova_48.png").getObject()));
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos PAD"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nota-48.png").getObject()));
// This entry carries the explicit value ConsultaDashBoard, which the click switch matches. Entries
// added without a value are matched there by their title.
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DashBoard"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faturamentodia_48.png").getObject()),"ConsultaDashBoard");
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Consultas"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_48.png").getObject()));
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("Encartes"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"news-48.png").getObject()),"DigitacaoEncartes");
 };
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Mensagens"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"email-36.png").getObject()));
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Conexão"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConexao.png").getObject()));
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Configuração"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConfig.png").getObject()));
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Atualiza Versão"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download_48.png").getObject()));
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Sair"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btSair.png").getObject()));
// Styles the shared label of the item layout. It gets the item height, vertical centring, black
// text at size 18, and a 10 dip left padding.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listmenu.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only the resume path passes 1, and then the database is reopened if it was closed.
if (_tipo==1) { 
if (mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .Initialize(mostCurrent._starter._vpathdb /*String*/ ,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Creates fresh view and cursor wrappers for this instance. afterFirstLayout calls it before
 * activity_create so the create sequence finds them in place.
 */
public static String  _globals() throws Exception{
mostCurrent._listmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * The clicked value is matched against the listed strings by position. A value that is not in the
 * list matches no case, so nothing happens.
 */
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
switch (BA.switchObjectToInt(_value,(Object)("Clientes"),(Object)("Consultas"),(Object)("ConsultaDashBoard"),(Object)("Aprovar/Negar Pedidos"),(Object)("Aprovar/Negar Pedidos PAD"),(Object)("Aprovar Bonificação"),(Object)("DigitacaoEncartes"),(Object)("Conexão"),(Object)("Configuração"),(Object)("Mensagens"),(Object)("Atualiza Versão"),(Object)("Sair"))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuclienteslista.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menuconsultas.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultadashboard.getObject()));
 break; }
case 3: {
// Both approval entries open the same activity. The only difference is the approval type written
// to the starter field, PRC here and PAD below.
mostCurrent._starter._vtipoaprovacao /*String*/  = "PRC";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultaaprovacao.getObject()));
 break; }
case 4: {
mostCurrent._starter._vtipoaprovacao /*String*/  = "PAD";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultaaprovacao.getObject()));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultaaprovacaobonificacao.getObject()));
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._digitacaoencartes.getObject()));
 break; }
case 7: {
// With a connection, it shows a progress dialog that cannot be cancelled and runs the schedule
// check, whose paths hide the dialog. Without a connection, it only shows a message.
if (mostCurrent._utils._checkconnection(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando conexão internet..."),anywheresoftware.b4a.keywords.Common.False);
_valida_horario();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Aparelho sem conexão de internet"),BA.ObjectToCharSequence("Atenção"),processBA);
 };
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultamensagem.getObject()));
 break; }
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsatualizaversao.getObject()));
 break; }
// Releases both wake locks and closes the database before exiting the application.
case 11: {
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .ReleaseKeepAlive();
mostCurrent._starter._vphonews /*anywheresoftware.b4a.phone.Phone.PhoneWakeState*/ .ReleasePartialLock();
mostCurrent._starter._vsql /*anywheresoftware.b4a.sql.SQL*/ .Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return "";
}
/**
 * Creates the timer once per process; _activity_create initialises and starts it.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs when the splash time ends. It removes the splash panel, stops the timer so it fires only
 * once, and shows the menu list.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._vpanel1.RemoveView();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _valida_horario() throws Exception{
ResumableSub_Valida_Horario rsub = new ResumableSub_Valida_Horario(null);
rsub.resume(processBA, null);
}
/**
 * Schedule check. With no stored user it shows a message and opens the configuration screen.
 * Otherwise it posts the user to the server and resumes on jobdone. The reply "true" opens the
 * communication screen, "false" shows a toast, and any other reply or a failed request shows an
 * error message.
 */
public static class ResumableSub_Valida_Horario extends BA.ResumableSub {
public ResumableSub_Valida_Horario(alrara.comercial.main parent) {
this.parent = parent;
}
alrara.comercial.main parent;
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO").equals("")) { 
this.state = 3;
};
 if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario não cadastrado...."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilsconfiguracao.getObject()));
return;

case 4:
this.state = 5;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
// The request timeout is 150000 ms, which is 150 seconds.
_j._getrequest().setTimeout((int) (150000));
// The URL is the stored access address followed by EXT.ValidarHorario, and the body is vendedor=
// plus the stored user. For example, user 123 sends vendedor=123.
_j._poststring(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"));
// Suspends until this job raises jobdone, with the job passed as sender so only this request
// resumes the sequence. The finished job arrives in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 17;
return;
case 17:
this.state = 5;
_j = (httpjob) result[0];
if (true) break;

case 5:
this.state = 16;
if (_j._success) { 
this.state = 7;
}else {
this.state = 15;
}if (true) break;

case 7:
this.state = 8;
_vresposta = _j._getstring();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 8:
this.state = 13;
// Only the exact strings true and false are recognised. Anything else, such as an empty body,
// takes the same path as a failed request.
if (_vresposta.equals("true")) { 
this.state = 10;
}else if(_vresposta.equals("false")) { 
this.state = 12;
}else { 
this.state = 15;
}if (true) break;

case 10:
this.state = 13;
_j._release();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._utilscomunicacao2.getObject()));
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fora do horario limite para comunicação"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Problema ao tentar conectar com o servidor, por favor tente novamente."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 16:
this.state = -1;
// Every path that got past the user check ends here and releases the job.
_j._release();
 if (true) break;

            }
        }
    }
}
/**
 * Left empty; finished jobs are delivered to the WaitFor in Valida_Horario.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
}
