/*
 * Shows a sales app's client list from the SQLite database in starter._vsql, with four coloured
 * flag badges on each row and floating buttons that switch among the full list, the route, one
 * city, a name search and clients with overdue titles. The Activity lifecycle methods drive a
 * process-wide BA, which raises globals, activity_create and activity_resume into the static
 * underscore subs once the first layout has been measured. Each list loader first awaits
 * _carregaclientes, which rebuilds the query and replaces the shared _vcursor, and then walks that
 * cursor row by row, so the two must run in that order. Views, maps and the cursor are reached
 * through the instance in mostCurrent, and the search texts are static.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only one instance is live at a time, the one in mostCurrent. processBA and the static fields
 * belong to the class, not to an instance, so a recreated activity finds the process state it left
 * behind.
 */
public class menuclienteslista extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * subs reach every view, map and the cursor through it, so they only work while an instance is
	 * current.
	 */
	public static menuclienteslista mostCurrent;
	/**
	 * Reset by each onCreate and set once WaitForLayout sees a measured layout; once true, any
	 * pending poll returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its first-time argument; afterFirstLayout clears it after that first raise.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Built once per process in onCreate; lifecycle events, resumable subs, WaitFor and Sleep all
	 * run through it.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance and its layout; it stays null until afterFirstLayout, which is how
	 * onResume tells the first resume from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves the process marked running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;

    /**
     * City picked in _vbotaocidade_click; _carregaclientes upper-cases and trims it, doubles its
     * single quotes and compares it with UPPER(b.cidade) when vTipo is 2.
     */
    public static String _vcidade = "";
    /**
     * Upper-cased text from either name search dialog; it is matched against both the client name
     * and the client id when vTipo is 3 or 5.
     */
    public static String _vnome = "";
    public static int _vposscroll;
    /**
     * The last tapped row's value split on commas: indexes 0 to 3 hold the flags A to D and index
     * 4 holds the client id.
     */
    public static String[] _xstatuscliente;
    public Common __c = null;
    public ButtonWrapper _vbotaofiltro = null;
    public ButtonWrapper _vbotaovermapa = null;
    public ButtonWrapper _vbotaopesquisarota = null;
    public ButtonWrapper _vbotaopesquisaalfa = null;
    public ButtonWrapper _vbotaopesquisacidade = null;
    public ButtonWrapper _vbotaopesquisatitulo = null;
    /**
     * Upper-cased client name mapped to the list size right after that row was added, which is the
     * row's one-based position in _sv; _vmapnome is filled the same way. A later row with the same
     * name overwrites the earlier position.
     */
    public Map _vmapcliente = null;
    public Map _vmapclienterota = null;
    /**
     * Upper-cased city mapped to the one-based position of its last row in _sv. Only its keys are
     * read, as the choices offered by _vbotaocidade_click, so each city appears once.
     */
    public Map _vmapcidades = null;
    public Map _vmapnome = null;
    /**
     * Full client list, filled by _carregagrid. _svrota, _svcidade and _svnome cover the same
     * full-screen area, and the handlers hide the others when they show one of them.
     */
    public ListViewWrapper _sv = null;
    public ListViewWrapper _svrota = null;
    /**
     * Holds one city's clients from _carregagridcidadenome with tipo 1, or the overdue-title
     * clients from _carregagridtitulo; both loaders rebuild it under the LVCidade prefix.
     */
    public ListViewWrapper _svcidade = null;
    public ListViewWrapper _svnome = null;
    /**
     * Result of the latest query: from _carregaclientes, or from the today's-route check in
     * _activity_create. Each grid loader reads it right after awaiting _carregaclientes, so a
     * second query started meanwhile would replace the rows it walks.
     */
    public SQL.CursorWrapper _vcursor = null;
    /**
     * Client id mapped to "lat,lng,position" for every row of _sv; _calculadistanciaproximocliente
     * scans it to find the nearest client.
     */
    public Map _vmapdistance = null;
    /**
     * Client id mapped to "lat,lng" in route order, for route clients that have coordinates.
     * _verrotamapa_click treats the first value as the origin, the last as the destination and the
     * rest as stops.
     */
    public Map _vmapverrota = null;
    /**
     * Reinitialized on each map request, loaded with the filled-in page and shown inside a custom
     * dialog.
     */
    public WebViewWrapper _wv = null;
    /**
     * Asynchronous dialog whose panel gets the dialogpesquisacliente layout after dialog_ready;
     * the search text and the check box are then read through _edittext_pesquisa and
     * _checkbox_pesquisa.
     */
    public InputDialog.CustomLayoutDialog _dlgpesquisacliente = null;
    public EditTextWrapper _edittext_pesquisa = null;
    public LabelWrapper _label_pesquisa = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox_pesquisa = null;
    public main _main = null;
    public digitacaopedido _digitacaopedido = null;
    public utilscomunicacao2 _utilscomunicacao2 = null;
    public consultasaldoflex _consultasaldoflex = null;
    public menuconsultas _menuconsultas = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
    public starter _starter = null;
    public consultaaprovacao _consultaaprovacao = null;
    public menuclienteselecionado _menuclienteselecionado = null;
    public validarhorario _validarhorario = null;
    public charts _charts = null;
    public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
    public consultadadoscadastrais _consultadadoscadastrais = null;
    public consultadashboard _consultadashboard = null;
    public consultamensagem _consultamensagem = null;
    public consultameta _consultameta = null;
    public consultamix _consultamix = null;
    public consultanotasfiscais _consultanotasfiscais = null;
    public consultapedidos _consultapedidos = null;
    public consultapedidositem _consultapedidositem = null;
    public consultaresumo _consultaresumo = null;
    public consultaresumobonificacao _consultaresumobonificacao = null;
    public consultaresumopedidos _consultaresumopedidos = null;
    public consultarotamapa _consultarotamapa = null;
    public consultatitulosaberto _consultatitulosaberto = null;
    public consultaultimascompras _consultaultimascompras = null;
    public dateutils _dateutils = null;
    public dbutils _dbutils = null;
    public digitacaoencarte _digitacaoencarte = null;
    public digitacaoencartelistagem _digitacaoencartelistagem = null;
    public digitacaoencartes _digitacaoencartes = null;
    public digitacaopesquisa _digitacaopesquisa = null;
    public digitacaopesquisa1 _digitacaopesquisa1 = null;
    public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
    public digitacaovisitanegativa _digitacaovisitanegativa = null;
    public locationservice _locationservice = null;
    public notificationservice _notificationservice = null;
    public notify _notify = null;
    public pesquisaproduto _pesquisaproduto = null;
    public utils _utils = null;
    public utilsatualizaversao _utilsatualizaversao = null;
    public utilscomunicacaoservico _utilscomunicacaoservico = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public verdados _verdados = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Claimed before anything else so that WaitForLayout, afterFirstLayout and onPause see
        // this instance as current and any older instance sees that it has been replaced.
        mostCurrent = this;
        // processBA is static, so the first create in the process builds it and sets the device
        // scale; later creates skip this and reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.menuclienteslista");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// previousOne is only set when an instance paused without finishing, so this finishes
			// such a leftover instance, as long as it is not this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuclienteslista).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout runs, and the shared activity BA
        // reference is cleared until afterFirstLayout sets a new one for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared for every new instance so that the new layout is measured again even if an
		// earlier instance finished its own wait.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true; the same
        // runnable is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured width and height and runs afterFirstLayout once. It stops on its own if the wait is
	 * already done or if no instance is current, for example after onPause has cleared
	 * mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet; the runnable posts itself
			// again instead of blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA, then raises globals, activity_create with isFirst and
	 * activity_resume, in that order. The two checks against mostCurrent drop the work when
	 * another instance has taken over: the first before anything is raised, the second after
	 * activity_create, which runs code of its own between the checks.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.menuclienteslista");
        
        // The shared process BA holds this instance's BA only weakly, so a finished activity is
        // not kept alive through it.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.menuclienteslista", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's process-globals initializer first, then raises globals, which lands in
        // _globals and gives every view, map and the cursor a new wrapper before activity_create
        // uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuclienteslista) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances in the same process get false as
		// their first-time argument.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuclienteslista) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is invalidated through reflection, so
        // onCreateOptionsMenu runs again and picks up items added during activity_create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}

	@Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, carrying its name and
        // whether it was granted; grantResults is read at the same index, so the two arrays must
        // have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

	@Override
	protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Collects items before the menu exists; onCreateOptionsMenu turns each one into a MenuItem.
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
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists; any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation entirely, and the collected items are
		// not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no collected items this returns false, and no options menu is shown.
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
			// Event names are lower-cased with BA.cul, and the listener raises name_click with the
			// item title as sender; for example, an item with event name Sync raises sync_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	 
    @Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button; it is consumed here and raised as
        // activity_actionbarhomeclick.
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
		return menuclienteslista.class;
	}
	/**
	 * Cached results of subExists, looked up on the first key event and kept for the life of the
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled on a posted runnable and consumed at once,
			// so activity_keypress runs after onKeyDown returns; other keys are handled inline,
			// and their result decides whether they are consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code and decides whether the key is consumed; the same
	 * code serves the posted and the inline path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for back finishes the
			// activity itself, so a handler returning false still gets the default back behaviour
			// on the posted path.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
		// If activity_keyup exists and returns null or true, the key is consumed; otherwise the
		// platform handles it.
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
		// Stored so that later getIntent calls return the newest intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped before afterFirstLayout has created _activity and for an instance that is no
        // longer current, so the pause event is raised only for the live instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuclienteslista) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuclienteslista) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, which
        // also turns pending ResumeMessage and WaitForLayout runnables into no-ops.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish leaves a weak reference, so the next onCreate can finish
        // this instance.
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
        // Claimed again here because onPause may have cleared mostCurrent.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume, whose resume event afterFirstLayout raises
        // itself; later resumes post a ResumeMessage so the event runs after onResume returns.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the instance that posted it is
     * still mostCurrent; a pause or a newer instance in between drops the message.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			menuclienteslista current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menuclienteslista) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result first goes to processBA, which hands it to whatever started the request, and
		// then to the onactivityresult hook with only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals synchronously, which runs _globals before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Finds main by package name and invokes its initializeProcessGlobals reflectively. Any failure is
 * rethrown as a RuntimeException, so afterFirstLayout stops before raising globals or
 * activity_create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

/**
 * Handler for activity_create. It runs as a resumable sub so that it can await the query and the
 * list loader without blocking the UI thread.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. Setting state and returning at a WaitFor suspends the sub until the
 * awaited sub completes; resume is then called again with that sub's return value in result[0],
 * and the switch continues from the saved state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(alrara.comercial.menuclienteslista parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
alrara.comercial.menuclienteslista parent;
boolean _firsttime;
int _res = 0;
int _res1 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// Opens Database.db3 under starter._vpathdb only if the shared connection is not already open.
if (starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
starter._vsql.Initialize(starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = 7;
// Six 60 dip image buttons sit in a grid anchored to the bottom right corner: columns start 70,
// 140 and 210 dip left of the right edge and rows 70 and 140 dip above the bottom. On a 360 dip
// wide screen the right column starts at 290 dip, leaving a 10 dip margin. This button's event
// prefix, DlgPesquisaCliente, routes its taps to _dlgpesquisacliente_click.
mostCurrent._vbotaopesquisaalfa.Initialize(mostCurrent.activityBA,"DlgPesquisaCliente");
mostCurrent._vbotaopesquisaalfa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisaalfa.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"abc-48.png").getObject());
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisaalfa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaopesquisaalfa.BringToFront();
// The vBotaoRota prefix routes taps to _vbotaorota_click; it starts hidden until the filter button
// reveals the search buttons.
mostCurrent._vbotaopesquisarota.Initialize(mostCurrent.activityBA,"vBotaoRota");
mostCurrent._vbotaopesquisarota.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisarota.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"marker-48.png").getObject());
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisarota.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaopesquisarota.BringToFront();
// Takes the same slot as the map button, 140 dip from the right and 70 from the bottom. Both start
// hidden; the route handler hides this one before it shows the map button, and the filter handler
// hides the map button whenever it runs.
mostCurrent._vbotaopesquisacidade.Initialize(mostCurrent.activityBA,"vBotaoCidade");
mostCurrent._vbotaopesquisacidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisacidade.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"map-48.png").getObject());
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisacidade.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaopesquisacidade.BringToFront();
// The only button left visible at start; its click shows or hides the four search buttons.
mostCurrent._vbotaofiltro.Initialize(mostCurrent.activityBA,"vBotaoFiltro");
mostCurrent._vbotaofiltro.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaofiltro.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"filter-48.png").getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaofiltro.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaofiltro.BringToFront();
// The VerRotaMapa prefix routes taps to _verrotamapa_click; the button is shown only after a route
// list has been loaded.
mostCurrent._vbotaovermapa.Initialize(mostCurrent.activityBA,"VerRotaMapa");
mostCurrent._vbotaovermapa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaovermapa.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"gps-48.png").getObject());
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaovermapa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaovermapa.BringToFront();
// The vBotaoTitulo prefix routes taps to _vbotaotitulo_click, the overdue-titles toggle.
mostCurrent._vbotaopesquisatitulo.Initialize(mostCurrent.activityBA,"vBotaoTitulo");
mostCurrent._vbotaopesquisatitulo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vbotaopesquisatitulo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"money-48.png").getObject());
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbotaopesquisatitulo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vbotaopesquisatitulo.BringToFront();
// Loads every client (vTipo 0) and waits; the sub resumes at case 11 once the query has run and
// _vcursor holds its rows.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (0)));
this.state = 11;
return;

case 11:
this.state = 7;
_res = (Integer) result[0];
// _carregagrid fills _sv from the cursor that was just set, so it has to follow the query; both
// use the shared _vcursor.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 12;
return;

case 12:
this.state = 7;
_res1 = (Integer) result[0];
// Replaces _vcursor with a check for a route entry whose next visit falls on SQLite's date(); any
// row opens the route view at once through _vbotaorota_click.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("Select 1 from roteiro x where date() = x.data_proxima_visita"));
break;

case 7:
this.state = 10;
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_vbotaorota_click();
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reopens the database if the shared connection is not open, and raises the filter button above
 * any list view added since it was placed.
 */
public static String  _activity_resume() throws Exception{
if (starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._vbotaofiltro.IsInitialized()) { 
mostCurrent._vbotaofiltro.BringToFront();
 };
return "";
}
/**
 * Starts the query sub and returns its wrapper so that callers can WaitFor it. The sub has no
 * waits, so the query runs during this call and _vcursor is already replaced when it returns.
 */
public static Common.ResumableSubWrapper  _carregaclientes(int _vtipo) throws Exception{
ResumableSub_CarregaClientes rsub = new ResumableSub_CarregaClientes(null,_vtipo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// vTipo: 0 = todos, 1 = rota, 2 = cidade, 3 = nome contendo, 4 = titulos vencidos, 5 = nome iniciando
public static class ResumableSub_CarregaClientes extends BA.ResumableSub {
public ResumableSub_CarregaClientes(alrara.comercial.menuclienteslista parent,int _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
alrara.comercial.menuclienteslista parent;
String _vquery = "";
int _vtipo;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
// vTipo adds at most one filter: 4 keeps clients whose C sum is above 0, 2 matches the city, and 3
// and 5 match _vnome anywhere in, or at the start of, the name or the id. vTipo 1 orders by route
// position and keeps D above 0. Doubling single quotes keeps a typed D'AVILA inside its SQL
// literal.
this.state = -1;
// Each row's first column joins A, B, C, D, idCliente, nome, cidade, estado and nomeFantasia with
// underscores, which the loaders split back into indexes 0 to 8; the other two columns are ordem
// and Coordenadas, which is latitude and longitude joined by a comma.
_vquery = "";
// The inner union gives a client 1 in A for a historicopedido row changed since the start of the
// month, 1 in B for a credito_cliente row with saldoLimite at or below 0, 1 in C for a titulos row
// with atraso above 0, 1 in D for a roteiro entry, and 2 more in D for a visitas row dated today.
// The last branch adds a zero row, so every client appears. A route client who has an overdue
// title and was visited today sums to 0_0_1_3.
_vquery = "Select   A ||'_'||  B ||'_'||  C ||'_'|| D ||'_'|| idCliente ||'_'|| nome ||'_'|| cidade ||'_'|| estado  ||'_'|| nomeFantasia ||'_' ,  ordem, Coordenadas from  (Select   sum(A) A,  sum(B) B,  sum(C) C,  sum(D) D, b.idCliente idCliente, upper(b.nome) nome,  trim(upper(b.cidade)) cidade, b.estado estado, upper(b.nomeFantasia) nomeFantasia ,  ifnull((Select z.ordem from roteiro z where b.idCliente = z.cliente ),0) 'ordem', b.latitude || ',' || b.longitude 'Coordenadas' from (   Select   a.idCliente, 1 as 'A', 0 as 'B', 0 as 'C', 0 as 'D'  from     cliente a  where    exists (Select 1 from historicopedido x                   where a.idCliente = x.cliente   And x.dataAlteracao >= datetime('now','start of month')) union   Select   a.idCliente, 0 as 'A', 1 as 'B', 0 as 'C', 0 as 'D'  from     cliente a  where    exists (Select 1 from credito_cliente x                   where a.idCliente = x.cliente                   And   x.saldoLimite <= 0 )  union   Select   a.idCliente, 0 as 'A', 0 as 'B', 1 as 'C', 0 as 'D'  from     cliente a   where    exists (Select 1 from titulos x                   where a.idCliente = x.cliente                   And   x.atraso > 0 ) union  Select   a.idCliente, 0 as 'A', 0 as 'B', 0 as 'C', 1 as 'D'  from     cliente a  where    exists (Select 1 from roteiro x                       where a.idCliente = x.cliente)   union  all Select   a.idCliente, 0 As 'A', 0 as 'B', 0 as 'C', 2 as 'D'     from    cliente a where      exists (Select 1 from visitas x   where   a.idCliente = x.cliente  And  strftime('%d/%m/%Y','now') = substr(x.data,1,10) )   UNION Select a.idCliente, 0 As 'A', 0 As 'B', 0 As 'C', 0 As 'D' FROM cliente a  ) As a1, cliente b  where    a1.idCliente = b.idCliente  "
+utils._se(mostCurrent.activityBA,_vtipo==4," AND A1.C > 0 ","")
+utils._se(mostCurrent.activityBA,_vtipo==2," AND UPPER(b.cidade)='"+_vcidade.toUpperCase().trim().replace("'","''")+"' ","")
+utils._se(mostCurrent.activityBA,_vtipo==3," AND (UPPER(b.nome) LIKE '%"+_vnome.toUpperCase().trim().replace("'","''")+"%' OR b.idCliente LIKE '%"+_vnome.replace("'","''")+"%') ","")
+utils._se(mostCurrent.activityBA,_vtipo==5," AND (UPPER(b.nome) LIKE '"+_vnome.toUpperCase().trim().replace("'","''")+"%' OR b.idCliente LIKE '"+_vnome.replace("'","''")+"%') ","")
+"group by b.idCliente, b.nome, b.cidade, b.estado order by "+utils._se(mostCurrent.activityBA,_vtipo==1," ordem ","b.nome ")+") As a2 "
+utils._se(mostCurrent.activityBA,_vtipo==1," where ( a2.D > 0 ) ","")
+"-- A) pedido alterado (faturado, status bloq/lib, cancelado) -- B) cliente sem limite de cr\u00e9dito  -- C) titulos vencidos  -- D) cliente sem rota  ";
// ExecQuery replaces the shared cursor, and the sub then returns 0 at once; callers read the rows
// from _vcursor, not from that value.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_vquery));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,0);
return;

            }
        }
    }
}
/**
 * Returns the loader's wrapper so that _activity_create can wait for the list to be complete
 * before running its route check.
 */
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds _sv from _vcursor, records each row's position in the lookup maps and, when GPS is on,
 * selects the nearest client.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(alrara.comercial.menuclienteslista parent) {
this.parent = parent;
}
alrara.comercial.menuclienteslista parent;
TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _n = 0;
String[] _vstr = null;
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
int step22;
int limit22;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mytypeface = new TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
// Badge colours in P, C, T, R order. A flag of 0 draws its badge in light grey instead, so only
// the conditions that are present stand out.
_vcores = new long[(int) (4)];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
// _sv is reinitialized and added again later; the other three lists are only reinitialized and
// hidden here, and their own loaders add them when first needed.
mostCurrent._sv.Initialize(mostCurrent.activityBA,"LV");
mostCurrent._svrota.Initialize(mostCurrent.activityBA,"LVRota");
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.Initialize(mostCurrent.activityBA,"LVCidade");
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.Initialize(mostCurrent.activityBA,"LVNome");
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando Clientes"),anywheresoftware.b4a.keywords.Common.False);
// Sleep(0) hands control back to the message loop, so the progress dialog is drawn before the row
// loop starts.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 34;
return;

case 34:
this.state = 1;
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The maps are emptied so that the stored positions refer only to the new _sv.
mostCurrent._vmapcliente.Initialize();
mostCurrent._vmapclienterota.Initialize();
mostCurrent._vmapcidades.Initialize();
mostCurrent._vmapdistance.Initialize();
mostCurrent._vmapnome.Initialize();
break;

case 1:
this.state = 28;
step22 = 1;
// Rows 0 to RowCount-1 are visited; with no rows the limit is -1 and the loop body never runs,
// leaving _sv empty.
limit22 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 35;
break;

case 35:
this.state = 28;
if ((step22 > 0 && _n <= limit22) || (step22 < 0 && _n >= limit22)) this.state = 3;
break;

case 36:
this.state = 35;
_n = ((int)(0 + _n + step22)) ;
break;

case 3:
this.state = 4;
mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// Splits the packed first column back into the nine fields listed in the query; index 0 to 3 are
// the flag sums.
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs1.Initialize();
break;

case 4:
this.state = 9;
// Each of the four flags is tested in turn: a 0 gives a grey badge, any other sum gives the badge
// its colour, and a white space follows each badge.
if ((_vstr[(int) (0)]).equals("0")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 8:
this.state = 9;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (0)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 9:
this.state = 10;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 10:
this.state = 15;
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 14:
this.state = 15;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (1)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 15:
this.state = 16;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 16:
this.state = 21;
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 20:
this.state = 21;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (2)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 21:
this.state = 22;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 22:
this.state = 27;
if ((_vstr[(int) (3)]).equals("0")) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 26:
this.state = 27;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (3)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 27:
this.state = 36;
_cs1.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  "+_vstr[(int) (8)]+" ")).PopAll();
_cs1.PopAll();
_cs2.Initialize();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(utils._mid(mostCurrent.activityBA,_vstr[(int) (5)],(int) (0),(int) (35))+" ")).PopAll();
_cs2.PopAll();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\n"+_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)])).PopAll();
mostCurrent._sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The row value is A,B,C,D,id, such as "0,0,1,3,57"; _lv_itemclick splits it on commas and reads
// the id at index 4.
mostCurrent._sv.AddTwoLines2(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToCharSequence(_cs2.getObject()),(Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
mostCurrent._sv.getTwoLinesLayout().Label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._sv.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
// getSize right after the add is the new row's one-based position, so the third row stores 3.
mostCurrent._vmapcliente.Put((Object)(_vstr[(int) (5)].toUpperCase()),(Object)(mostCurrent._sv.getSize()));
mostCurrent._vmapcidades.Put((Object)(_vstr[(int) (6)].toUpperCase()),(Object)(mostCurrent._sv.getSize()));
mostCurrent._vmapnome.Put((Object)(_vstr[(int) (5)].toUpperCase()),(Object)(mostCurrent._sv.getSize()));
// Stores the coordinates with the position appended, such as "-23.5,-46.6,3". A client with empty
// latitude and longitude gives ",,3", which the distance search skips.
mostCurrent._vmapdistance.Put((Object)(_vstr[(int) (4)]),(Object)(mostCurrent._vcursor.GetString("Coordenadas")+","+BA.NumberToString(mostCurrent._sv.getSize())));
break;

case 28:
this.state = 33;
// Nearest-client selection runs only when starter._vgpsativado is set; otherwise the list keeps
// its initial scroll position.
if (starter._vgpsativado) {
this.state = 30;
}
break;

case 30:
this.state = 33;
_calculadistanciaproximocliente();
break;

case 33:
this.state = -1;
// The buttons are raised above the freshly added list, the progress dialog closes, and 0 goes back
// to the waiting _activity_create.
_seta_botao();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,0);
return;

            }
        }
    }
}
/**
 * Selects in _sv the client nearest to starter's current latitude and longitude, going through
 * every entry of _vmapdistance. If no entry has coordinates, _irow stays 0 and the first row is
 * selected.
 */
public static String  _calculadistanciaproximocliente() throws Exception{
LocationWrapper _l = null;
LocationWrapper _ldest = null;
int _n = 0;
double _d = 0;
double _dmin = 0;
int _irow = 0;
String[] _str = null;
_l = new LocationWrapper();
_ldest = new LocationWrapper();
_l.Initialize2(BA.NumberToString(starter._vlatitudeatual),BA.NumberToString(starter._vlongitudeatual));
// Starting minimum. A client replaces it only when it is strictly closer, so on equal distances
// the earlier row wins.
_dmin = (int) (1569325055);
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._vmapdistance.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit12 ;_n = _n + step12 ) {
_str = new String[(int) (0)];
java.util.Arrays.fill(_str,"");
_ldest = new LocationWrapper();
// Entradas sem coordenadas comecam com ",," e sao ignoradas
if ((utils._mid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_n)),(int) (0),(int) (2))).equals(",,") == false) { 
_str = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapdistance.GetValueAt(_n)));
// Only the first two fields are coordinates; the third, the row position, is read only when this
// client becomes the nearest.
_ldest.Initialize2(BA.NumberToString(Double.parseDouble(_str[(int) (0)])+0),BA.NumberToString(Double.parseDouble(_str[(int) (1)])+0));
// The distance is in kilometres.
_d = _l.DistanceTo((android.location.Location)(_ldest.getObject()))/(double)1000;
if (_d<_dmin) { 
// The third field is the list size recorded when the client was added, so its row is one less.
_irow = (int) (Double.parseDouble(_str[(int) (2)])-1);
_dmin = _d;
 };
 }else {
if (true) continue;
 };
 }
};
// Scrolls _sv to the nearest client's zero-based row.
mostCurrent._sv.SetSelection(_irow);
return "";
}
/**
 * Fills the city list (tipo 1) or the name list (tipo 3 or 5) from a new query. It returns to its
 * caller at the first WaitFor, before any row has been added, and the rows arrive when the query's
 * completion resumes it.
 */
public static void  _carregagridcidadenome(int _tipo) throws Exception{
ResumableSub_CarregaGridCidadeNome rsub = new ResumableSub_CarregaGridCidadeNome(null,_tipo);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaGridCidadeNome extends BA.ResumableSub {
public ResumableSub_CarregaGridCidadeNome(alrara.comercial.menuclienteslista parent,int _tipo) {
this.parent = parent;
this._tipo = _tipo;
}
alrara.comercial.menuclienteslista parent;
int _tipo;
TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _res = 0;
int _n = 0;
String[] _vstr = null;
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
int step18;
int limit18;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mytypeface = new TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vcores = new long[(int) (4)];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
break;

case 1:
this.state = 6;
// Both the city list and the name list are detached from the activity whatever the tipo, before a
// new list is built in their place.
if (mostCurrent._svcidade.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
mostCurrent._svcidade.RemoveView();
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (mostCurrent._svnome.IsInitialized()) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
mostCurrent._svnome.RemoveView();
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// 1 = lista por cidade, demais = lista por nome
if (_tipo==1) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
// tipo 1 becomes query type 2, the city filter on _vcidade; any other tipo is passed on unchanged,
// so 3 and 5 become the name searches.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (2)));
this.state = 52;
return;

case 52:
this.state = 18;
_res = (Integer) result[0];
// A new ListView replaces the detached one; its LVCidade prefix routes taps to
// _lvcidade_itemclick.
mostCurrent._svcidade.Initialize(mostCurrent.activityBA,"LVCidade");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes(_tipo));
this.state = 53;
return;

case 53:
this.state = 18;
_res = (Integer) result[0];
mostCurrent._svnome.Initialize(mostCurrent.activityBA,"LVNome");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svnome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
break;

case 18:
this.state = 51;
step18 = 1;
limit18 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 54;
break;

case 54:
this.state = 51;
if ((step18 > 0 && _n <= limit18) || (step18 < 0 && _n >= limit18)) this.state = 20;
break;

case 55:
this.state = 54;
_n = ((int)(0 + _n + step18)) ;
break;

case 20:
this.state = 21;
mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs1.Initialize();
break;

case 21:
this.state = 26;
if ((_vstr[(int) (0)]).equals("0")) { 
this.state = 23;
}else {
this.state = 25;
}
break;

case 23:
this.state = 26;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 25:
this.state = 26;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (0)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 26:
this.state = 27;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 27:
this.state = 32;
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 32;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 31:
this.state = 32;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (1)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 32:
this.state = 33;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 33:
this.state = 38;
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 35;
}else {
this.state = 37;
}
break;

case 35:
this.state = 38;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 37:
this.state = 38;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (2)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 38:
this.state = 39;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 39:
this.state = 44;
if ((_vstr[(int) (3)]).equals("0")) { 
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
this.state = 44;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 43:
this.state = 44;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (3)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 44:
this.state = 45;
_cs1.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  "+_vstr[(int) (8)]+" ")).PopAll();
_cs1.PopAll();
_cs2.Initialize();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(utils._mid(mostCurrent.activityBA,_vstr[(int) (5)],(int) (0),(int) (35))+" ")).PopAll();
_cs2.PopAll();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\n"+_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)])).PopAll();
break;

case 45:
this.state = 50;
// Rows go to the list that was rebuilt for this tipo. Unlike _carregagrid, no lookup map is
// filled, so the nearest-client search and the city choices still refer to _sv.
if (_tipo==1) { 
this.state = 47;
}else {
this.state = 49;
}
break;

case 47:
this.state = 50;
mostCurrent._svcidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._svcidade.AddTwoLines2(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToCharSequence(_cs2.getObject()),(Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
mostCurrent._svcidade.getTwoLinesLayout().Label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._svcidade.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._svcidade.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
break;

case 49:
this.state = 50;
mostCurrent._svnome.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._svnome.AddTwoLines2(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToCharSequence(_cs2.getObject()),(Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
mostCurrent._svnome.getTwoLinesLayout().Label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._svnome.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._svnome.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
break;

case 50:
this.state = 55;
break;

case 51:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Returns the loader's wrapper so that _vbotaorota_click can wait for the route list before
 * showing it.
 */
public static Common.ResumableSubWrapper  _carregagridrota() throws Exception{
ResumableSub_CarregaGridRota rsub = new ResumableSub_CarregaGridRota(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds _svrota from the route query (vTipo 1: clients with D above 0, ordered by ordem) and
 * fills _vmapverrota with the map points in that order.
 */
public static class ResumableSub_CarregaGridRota extends BA.ResumableSub {
public ResumableSub_CarregaGridRota(alrara.comercial.menuclienteslista parent) {
this.parent = parent;
}
alrara.comercial.menuclienteslista parent;
TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _res = 0;
int _n = 0;
String[] _vstr = null;
String _vordem = "";
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
int[] _cols1 = null;
int step13;
int limit13;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mytypeface = new TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vcores = new long[(int) (4)];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
// The route query is awaited before the list is touched, so the old route list stays in place
// until the new rows are ready.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (1)));
this.state = 49;
return;

case 49:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 6;
if (mostCurrent._svrota.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
mostCurrent._svrota.RemoveView();
break;

case 6:
this.state = 7;
mostCurrent._svrota.Initialize(mostCurrent.activityBA,"LVRota");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svrota.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// _vmapverrota is emptied so that the map only holds this run's stops.
mostCurrent._vmapclienterota.Initialize();
mostCurrent._vmapverrota.Initialize();
break;

case 7:
this.state = 48;
step13 = 1;
limit13 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 50;
break;

case 50:
this.state = 48;
if ((step13 > 0 && _n <= limit13) || (step13 < 0 && _n >= limit13)) this.state = 9;
break;

case 51:
this.state = 50;
_n = ((int)(0 + _n + step13)) ;
break;

case 9:
this.state = 10;
// Sleep(0) on each row hands control back to the message loop, so a long route keeps the screen
// responsive while the list fills.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 52;
return;

case 52:
this.state = 10;
mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
// Column 1 is the route position, which the row's first badge shows.
_vordem = mostCurrent._vcursor.GetString2((int) (1));
break;

case 10:
this.state = 12;
break;

case 12:
this.state = 13;
mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs1.Initialize();
_cols1 = new int[(int) (2)];
break;

case 13:
this.state = 22;
// Among these rows D is 1 for route only, 2 for a visit today without a route entry, and 3 for
// both. It picks the position badge colour, and for 2 the badge shows F instead of a position; any
// other value gets a fixed colour.
if ((_vstr[(int) (3)]).equals("1")) { 
this.state = 15;
}else if((_vstr[(int) (3)]).equals("3")) { 
this.state = 17;
}else if((_vstr[(int) (3)]).equals("2")) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 15:
this.state = 22;
_cols1[(int) (0)] = ((int)(_vcores[(int) (3)]));
_cols1[(int) (1)] = ((int)(_vcores[(int) (3)]));
break;

case 17:
this.state = 22;
_cols1[(int) (0)] = ((int)(_vcores[(int) (0)]));
_cols1[(int) (1)] = ((int)(_vcores[(int) (0)]));
break;

case 19:
this.state = 22;
_cols1[(int) (0)] = ((int)(_vcores[(int) (2)]));
_cols1[(int) (1)] = ((int)(_vcores[(int) (2)]));
_vordem = "F";
break;

case 21:
this.state = 22;
_cols1[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (153),(int) (0));
_cols1[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (153),(int) (0));
break;

case 22:
this.state = 23;
// The position badge is drawn at size 18 before the usual four flag badges.
_cs1.Size((int) (18)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(_cols1[(int) (0)]).Append(BA.ObjectToCharSequence("  "+_vordem+"  ")).PopAll();
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 23:
this.state = 28;
if ((_vstr[(int) (0)]).equals("0")) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 27:
this.state = 28;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (0)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 28:
this.state = 29;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 29:
this.state = 34;
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 33:
this.state = 34;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (1)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 34:
this.state = 35;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 35:
this.state = 40;
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 37;
}else {
this.state = 39;
}
break;

case 37:
this.state = 40;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 39:
this.state = 40;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (2)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 40:
this.state = 41;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 41:
this.state = 46;
if ((_vstr[(int) (3)]).equals("0")) { 
this.state = 43;
}else {
this.state = 45;
}
break;

case 43:
this.state = 46;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 45:
this.state = 46;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (3)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 46:
this.state = 47;
_cs1.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  "+_vstr[(int) (8)]+" ")).PopAll();
_cs1.PopAll();
_cs2.Initialize();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(utils._mid(mostCurrent.activityBA,_vstr[(int) (5)],(int) (0),(int) (35))+" ")).PopAll();
_cs2.PopAll();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\n"+_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)])).PopAll();
mostCurrent._svrota.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._svrota.AddTwoLines2(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToCharSequence(_cs2.getObject()),(Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
// The route's points for VerRotaMapa, in the list's order: "lat,lng" of each client that has a position.
if (mostCurrent._vcursor.GetString("Coordenadas").length() > 1) mostCurrent._vmapverrota.Put((Object)(_vstr[(int) (4)]),(Object)(mostCurrent._vcursor.GetString("Coordenadas")));
mostCurrent._svrota.getTwoLinesLayout().Label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._svrota.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._svrota.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
break;

case 47:
this.state = 51;
break;

case 48:
this.state = -1;
// The buttons are raised, and 0 resumes _vbotaorota_click at its case 7.
_seta_botao();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,0);
return;

            }
        }
    }
}
/**
 * Lists only clients with overdue titles (query type 4) in the city list view, after detaching
 * both the city and the name lists. Like _carregagridcidadenome, it returns to its caller at its
 * first WaitFor.
 */
public static void  _carregagridtitulo() throws Exception{
ResumableSub_CarregaGridTitulo rsub = new ResumableSub_CarregaGridTitulo(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaGridTitulo extends BA.ResumableSub {
public ResumableSub_CarregaGridTitulo(alrara.comercial.menuclienteslista parent) {
this.parent = parent;
}
alrara.comercial.menuclienteslista parent;
TypefaceWrapper _mytypeface = null;
long[] _vcores = null;
int _res = 0;
int _n = 0;
String[] _vstr = null;
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mytypeface = new TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vcores = new long[(int) (4)];
_vcores[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118));
_vcores[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66));
_vcores[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80));
_vcores[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103));
break;

case 1:
this.state = 6;
if (mostCurrent._svcidade.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
mostCurrent._svcidade.RemoveView();
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (mostCurrent._svnome.IsInitialized()) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
mostCurrent._svnome.RemoveView();
break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaclientes((int) (4)));
this.state = 41;
return;

case 41:
this.state = 13;
_res = (Integer) result[0];
// Rebuilt under the LVCidade prefix, so taps on title rows also go through _lvcidade_itemclick.
mostCurrent._svcidade.Initialize(mostCurrent.activityBA,"LVCidade");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svcidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
break;

case 13:
this.state = 40;
step12 = 1;
limit12 = (int) (mostCurrent._vcursor.getRowCount()-1);
_n = (int) (0) ;
this.state = 42;
break;

case 42:
this.state = 40;
if ((step12 > 0 && _n <= limit12) || (step12 < 0 && _n >= limit12)) this.state = 15;
break;

case 43:
this.state = 42;
_n = ((int)(0 + _n + step12)) ;
break;

case 15:
this.state = 16;
mostCurrent._vcursor.setPosition(_n);
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",mostCurrent._vcursor.GetString2((int) (0)));
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs1.Initialize();
break;

case 16:
this.state = 21;
if ((_vstr[(int) (0)]).equals("0")) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 20:
this.state = 21;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (0)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  P  ")).PopAll();
break;

case 21:
this.state = 22;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 22:
this.state = 27;
if ((_vstr[(int) (1)]).equals("0")) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 26:
this.state = 27;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (1)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  C  ")).PopAll();
break;

case 27:
this.state = 28;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 28:
this.state = 33;
if ((_vstr[(int) (2)]).equals("0")) { 
this.state = 30;
}else {
this.state = 32;
}
break;

case 30:
this.state = 33;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 32:
this.state = 33;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (2)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  T  ")).PopAll();
break;

case 33:
this.state = 34;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Append(BA.ObjectToCharSequence(" ")).PopAll();
break;

case 34:
this.state = 39;
if ((_vstr[(int) (3)]).equals("0")) { 
this.state = 36;
}else {
this.state = 38;
}
break;

case 36:
this.state = 39;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 38:
this.state = 39;
_cs1.Typeface(_mytypeface.getObject()).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.White).BackgroundColor(((int)(_vcores[(int) (3)]))).Size((int) (14)).Append(BA.ObjectToCharSequence("  R  ")).PopAll();
break;

case 39:
this.state = 43;
_cs1.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  "+_vstr[(int) (8)]+" ")).PopAll();
_cs1.PopAll();
_cs2.Initialize();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (14)).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(utils._mid(mostCurrent.activityBA,_vstr[(int) (5)],(int) (0),(int) (35))+" ")).PopAll();
_cs2.PopAll();
_cs2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\n"+_vstr[(int) (4)]+" - "+_vstr[(int) (6)]+"/"+_vstr[(int) (7)])).PopAll();
mostCurrent._svcidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._svcidade.AddTwoLines2(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToCharSequence(_cs2.getObject()),(Object)(_vstr[(int) (0)]+","+_vstr[(int) (1)]+","+_vstr[(int) (2)]+","+_vstr[(int) (3)]+","+_vstr[(int) (4)]));
mostCurrent._svcidade.getTwoLinesLayout().Label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._svcidade.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._svcidade.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
break;

case 40:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Toggle for the name search. When the name list is showing it returns to the full list; otherwise
 * it shows the search dialog and, on Ok, loads the matching clients into the name list.
 */
public static void  _dlgpesquisacliente_click() throws Exception{
ResumableSub_DlgPesquisaCliente_Click rsub = new ResumableSub_DlgPesquisaCliente_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_DlgPesquisaCliente_Click extends BA.ResumableSub {
public ResumableSub_DlgPesquisaCliente_Click(alrara.comercial.menuclienteslista parent) {
this.parent = parent;
}
alrara.comercial.menuclienteslista parent;
PanelWrapper _pnl = null;
Object _sf = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 16;
// A visible name list means the search is being closed; this path skips the dialog and goes
// straight to raising the buttons.
if (mostCurrent._svnome.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 16;
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
// ShowAsync returns the sender object. The sub waits for dialog_ready to receive the panel, loads
// the layout into it, and then waits for dialog_result with the button pressed.
_sf = mostCurrent._dlgpesquisacliente.ShowAsync("Pesquisa Clientes","Ok","Cancelar","",mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"form.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dlgpesquisacliente.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 17;
return;

case 17:
this.state = 6;
_pnl = (PanelWrapper) result[0];
_pnl.LoadLayout("dialogpesquisacliente",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 18;
return;

case 18:
this.state = 6;
_res = (Integer) result[0];
break;

case 6:
this.state = 15;
if (_res==DialogResponse.POSITIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vnome = mostCurrent._edittext_pesquisa.getText().toUpperCase();
break;

case 9:
this.state = 14;
// An unchecked box searches for the text anywhere in the name or the id (type 3); a checked box
// searches from the start (type 5).
if (mostCurrent._checkbox_pesquisa.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
_carregagridcidadenome((int) (3));
break;

case 13:
this.state = 14;
_carregagridcidadenome((int) (5));
break;

case 14:
this.state = 15;
_pnl.RemoveView();
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
// Runs on both paths, so the buttons end up above whichever list is now visible.
_seta_botao();
break;

            }
        }
    }
}
/**
 * Raised through the globals event for each new instance. It gives every view, map, cursor and
 * dialog field a new wrapper and clears the search texts, so nothing from a previous instance
 * carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._vbotaofiltro = new ButtonWrapper();
mostCurrent._vbotaovermapa = new ButtonWrapper();
mostCurrent._vbotaopesquisarota = new ButtonWrapper();
mostCurrent._vbotaopesquisaalfa = new ButtonWrapper();
mostCurrent._vbotaopesquisacidade = new ButtonWrapper();
mostCurrent._vbotaopesquisatitulo = new ButtonWrapper();
mostCurrent._vmapcliente = new Map();
mostCurrent._vmapclienterota = new Map();
mostCurrent._vmapcidades = new Map();
mostCurrent._vmapnome = new Map();
mostCurrent._sv = new ListViewWrapper();
mostCurrent._svrota = new ListViewWrapper();
mostCurrent._svcidade = new ListViewWrapper();
mostCurrent._svnome = new ListViewWrapper();
_vposscroll = (int) (0);
mostCurrent._vcursor = new SQL.CursorWrapper();
_vcidade = "";
_vnome = "";
mostCurrent._vmapdistance = new Map();
mostCurrent._vmapverrota = new Map();
mostCurrent._wv = new WebViewWrapper();
mostCurrent._dlgpesquisacliente = new InputDialog.CustomLayoutDialog();
mostCurrent._edittext_pesquisa = new EditTextWrapper();
mostCurrent._label_pesquisa = new LabelWrapper();
mostCurrent._checkbox_pesquisa = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Shared by all four lists. The value "A,B,C,D,id" is split, and the id and the whole value are
 * saved as the CODIGO_CLIENTE and STATUS_CLIENTE parameters; for "0,1,0,1,57" the client code is
 * "57". The client screen opens only when utils._valida_conexao is true; otherwise main's
 * Valida_Horario is called later and this activity finishes.
 */
public static String  _lv_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("010944513",BA.ObjectToString(_value),0);
_xstatuscliente = Regex.Split(",",BA.ObjectToString(_value));
utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",_xstatuscliente[(int) (4)]);
utils._set_parametro(mostCurrent.activityBA,"STATUS_CLIENTE",BA.ObjectToString(_value));
if (utils._valida_conexao(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(menuclienteselecionado.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(main.getObject()),"Valida_Horario");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Logs the value with a C: prefix and otherwise behaves like a tap on _sv.
 */
public static String  _lvcidade_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("010747905","C: "+BA.ObjectToString(_value),0);
_lv_itemclick(_position,_value);
return "";
}
/**
 * Logs the value with an N: prefix and otherwise behaves like a tap on _sv.
 */
public static String  _lvnome_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("010813441","N: "+BA.ObjectToString(_value),0);
_lv_itemclick(_position,_value);
return "";
}
/**
 * Logs the value with an R: prefix and otherwise behaves like a tap on _sv.
 */
public static String  _lvrota_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("010878977","R: "+BA.ObjectToString(_value),0);
_lv_itemclick(_position,_value);
return "";
}
/**
 * Starts _xstatuscliente as an empty array, so it is not null before the first tap.
 */
public static String  _process_globals() throws Exception{
_xstatuscliente = new String[(int) (0)];
java.util.Arrays.fill(_xstatuscliente,"");
return "";
}
/**
 * Waits 10 ms and then raises five of the buttons. It returns to its caller at the Sleep, so the
 * raising happens after the caller's current step has finished.
 */
public static void  _seta_botao() throws Exception{
ResumableSub_Seta_Botao rsub = new ResumableSub_Seta_Botao(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Seta_Botao extends BA.ResumableSub {
public ResumableSub_Seta_Botao(alrara.comercial.menuclienteslista parent) {
this.parent = parent;
}
alrara.comercial.menuclienteslista parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 1;
return;

case 1:
this.state = -1;
mostCurrent._vbotaopesquisaalfa.BringToFront();
mostCurrent._vbotaopesquisacidade.BringToFront();
mostCurrent._vbotaofiltro.BringToFront();
mostCurrent._vbotaopesquisarota.BringToFront();
mostCurrent._vbotaopesquisatitulo.BringToFront();
break;

            }
        }
    }
}
/**
 * Modal form of the name search. When the name list is showing it returns to the full list;
 * otherwise it blocks on InputDialog.Show and, on OK, runs a search for the text anywhere in the
 * name or id (type 3).
 */
public static String  _vbotaoalfa_click() throws Exception{
InputDialog _input = null;
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._svnome.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Plain text input; the response and the text are read back after Show returns, because this
// dialog blocks.
_input = new InputDialog();
_input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_input.Show("Digite parte do nome","Pesquisa","OK","Cancela","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_input.getResponse()==DialogResponse.POSITIVE) { 
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vnome = _input.getInput().toUpperCase();
_carregagridcidadenome((int) (3));
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_seta_botao();
return "";
}
/**
 * Toggle for the city view. When the city list is showing it returns to the full list; otherwise
 * it offers the sorted keys of _vmapcidades and loads the chosen city.
 */
public static String  _vbotaocidade_click() throws Exception{
List _l = null;
int _n = 0;
int _res = 0;
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._svcidade.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
_l = new List();
_l.Initialize();
{
final int step130 = 1;
final int limit130 = (int) (mostCurrent._vmapcidades.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit130 ;_n = _n + step130 ) {
_l.Add(mostCurrent._vmapcidades.GetKeyAt(_n));
 }
};
_l.Sort(anywheresoftware.b4a.keywords.Common.True);
// InputList returns the chosen index, or DialogResponse.CANCEL when dismissed; with CAMPINAS and
// SANTOS on offer, picking the second gives 1, and _vcidade becomes SANTOS.
_res = anywheresoftware.b4a.keywords.Common.InputList(_l,BA.ObjectToCharSequence("Selecione a cidade"),(int) (-1),mostCurrent.activityBA);
if (_res!=DialogResponse.CANCEL) { 
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vcidade = BA.ObjectToString(_l.Get(_res));
_carregagridcidadenome((int) (1));
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_seta_botao();
return "";
}
/**
 * Shows or hides the four search buttons together, taking the alphabetic search button's
 * visibility as the current state, and hides the map button either way.
 */
public static String  _vbotaofiltro_click() throws Exception{
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._vbotaopesquisaalfa.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Toggle for the route view; _activity_create also calls it when the route has a visit scheduled
 * for today.
 */
public static void  _vbotaorota_click() throws Exception{
ResumableSub_vBotaoRota_Click rsub = new ResumableSub_vBotaoRota_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBotaoRota_Click extends BA.ResumableSub {
public ResumableSub_vBotaoRota_Click(alrara.comercial.menuclienteslista parent) {
this.parent = parent;
}
alrara.comercial.menuclienteslista parent;
int _a = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 6;
// A visible route list means the view is being closed: the full list returns and the map button is
// hidden.
if (mostCurrent._svrota.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 5:
this.state = 6;
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Waits for the route list to be rebuilt before showing it together with the map button.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagridrota());
this.state = 7;
return;

case 7:
this.state = 6;
_a = (Integer) result[0];
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaovermapa.BringToFront();
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Toggle for overdue titles, keyed on the city list's visibility because the title list reuses
 * that view; pressed while a city list is showing, it closes that list instead.
 */
public static String  _vbotaotitulo_click() throws Exception{
mostCurrent._vbotaopesquisaalfa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisarota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisacidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaopesquisatitulo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbotaovermapa.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._svcidade.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._svrota.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._svnome.setVisible(anywheresoftware.b4a.keywords.Common.False);
_carregagridtitulo();
mostCurrent._svcidade.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds a route map page from the Mapa.html asset by filling its VAR_ORIGIN, VAR_WAYPOINTS and
 * VAR_DESTIN placeholders from _vmapverrota, then shows it in a WebView inside a full-screen
 * dialog.
 */
public static String  _verrotamapa_click() throws Exception{
InputDialog.CustomDialog _d = null;
int _n = 0;
String[] _cs = null;
String[] _cd = null;
String _paradas = "";
String _ca = "";
// With no route points, a toast is shown and no page is built.
if (mostCurrent._vmapverrota.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma rota encontrada..."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
mostCurrent._wv.Initialize(mostCurrent.activityBA,"wv");
_ca = File.GetText(File.getDirAssets(),"Mapa.html");
// origem
_cs = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt((int) (0))));
_ca = _ca.replace("VAR_ORIGIN"," { lat: "+_cs[(int) (0)]+", lng: "+_cs[(int) (1)]+"}");
// paradas
_paradas = "[";
{
final int step336 = 1;
// Entries 1 to size-2 become stops. With four points, entries 1 and 2 are stops and entries 0 and
// 3 are the ends; with one or two points the loop adds nothing.
final int limit336 = (int) (mostCurrent._vmapverrota.getSize()-2);
_n = (int) (1) ;
for (;_n <= limit336 ;_n = _n + step336 ) {
_cd = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt(_n)));
_paradas = _paradas+"{location: new google.maps.LatLng("+_cd[(int) (0)]+", "+_cd[(int) (1)]+") ,\tstopover: true } ,";
 }
};
// This drops the trailing comma left by the loop, if it added a stop, before closing the array.
_paradas = _paradas.replaceAll(",$","")+"]";
_ca = _ca.replace("VAR_WAYPOINTS",_paradas);
// destino
_cs = Regex.Split(",",BA.ObjectToString(mostCurrent._vmapverrota.GetValueAt(mostCurrent._vmapverrota.getSize()-1)));
// With a single point, the origin and the destination are the same location.
_ca = _ca.replace("VAR_DESTIN"," { lat: "+_cs[(int) (0)]+", lng: "+_cs[(int) (1)]+"}");
anywheresoftware.b4a.keywords.Common.LogImpl("011141148",_paradas,0);
mostCurrent._wv.LoadHtml(_ca);
_d = new InputDialog.CustomDialog();
_d.AddView((android.view.View)(mostCurrent._wv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The WebView is attached to the dialog before Show, and the page was loaded into it just before.
_d.Show("Mapa da Rota","","","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Empty body; the WaitFor calls receive the "complete" value as result[0] instead.
 */
public static void  _complete(int _res) throws Exception{
}
/**
 * Empty body; the waiting search dialog sub receives the panel as result[0] instead.
 */
public static void  _dialog_ready(PanelWrapper _pnl) throws Exception{
}
/**
 * Empty body; the waiting search dialog sub receives the pressed button as result[0] instead.
 */
public static void  _dialog_result(int _res) throws Exception{
}
/**
 * Fires when the map page finishes loading; nothing is done with the URL.
 */
public static String  _wv_pagefinished(String _url) throws Exception{
return "";
}
}
