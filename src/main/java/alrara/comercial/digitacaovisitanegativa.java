/*
 * Shows one client's visit records in a grid and lets the user add, edit or delete a visit. A
 * visit has a date, a reason picked from the reason table and an observation, and is written to
 * the visits table of the shared SQLite database. The lifecycle methods create a process-wide BA
 * once, wait for the first layout pass, then raise globals and activity_create, which opens the
 * database, builds the action bar and loads the grid. Action bar clicks reach _acb_itemclicked, a
 * resumable state machine that dispatches on the action id. New and Edit replace the grid with a
 * form through _carregateladados, and Save or Cancel bring the grid back through _gravar_dados or
 * the cancel branch. These routines share the mode in _voperacao, a cursor row kept in step with
 * the grid's selected row, and the paired _setabotao toggles.
 */
package alrara.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the screen as an Android Activity. Lifecycle callbacks are turned into named events
 * ("activity_create", "activity_resume", "activity_pause", key and menu events) that processBA
 * raises on the static handler methods further down.
 */
public class digitacaovisitanegativa extends Activity implements B4AActivity{
	/**
	 * The instance in front. Set in onCreate and onResume and cleared in onPause unless dontPause
	 * is set. The static handlers reach every view through it, so they must only run while it is
	 * non-null.
	 */
	public static digitacaovisitanegativa mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a measured size. Guards against running
	 * afterFirstLayout twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to the
	 * handler as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process and kept across activity recreations. It owns event dispatch and
	 * the paused flag.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weakly refers to an instance that paused without finishing, so that a later onCreate can
     * finish it and keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause raises the pause event but leaves the activity marked as running and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and loads the handler table. Later
		// creations reuse it and only finish a stale instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.digitacaovisitanegativa");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a recreated activity from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaovisitanegativa).");
				p.finish();
			}
		}
        // Events stay blocked as paused until afterFirstLayout has built the activity BA and
        // raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak link to the previous instance's BA, so nothing dispatches to the old
        // screen during the wait.
        processBA.sharedProcessBA.activityBA = null;
		
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Re-posts itself every 5 ms until the root layout reports a non-zero width, and then hands
	 * control to afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet. Sizes read now would be
			// wrong for the percentage-based placement done in activity_create.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so that later view additions do not
			// change the root dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting. In that case this one
        // must not raise create.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.digitacaovisitanegativa");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.digitacaovisitanegativa", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then globals creates the wrapper objects that
        // _activity_create and the other handlers dereference. Reversing the order would hit null
        // fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaovisitanegativa) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume step, so any later creation in this process reports firstTime
		// = false.
		isFirst = false;
		// activity_create may have started another screen that became current. In that case resume
		// is skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaovisitanegativa) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection so the code still loads on platform levels that lack
				// this method. Failures are only logged.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item. While it stays null, onCreateOptionsMenu
		// reports no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for home clicks exists.
            // Reflection keeps this off the compile-time API.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
         // A hook returning true has built the menu itself, so the default item list is skipped.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the framework culture so they match the lowercase
			// handler names. For example, "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is turned into "activity_actionbarhomeclick". Other items fall through to
    // the platform.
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
       // The focus event is raised only when a handler exists, so there is no dispatch cost
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaovisitanegativa.class;
	}
	/**
	 * Null means not looked up yet. The handler lookup is done once per instance and then cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that handles the key stops all further processing, including the platform
		// default.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			// From API 18 the back key is handled on a later message loop turn and reported as
			// consumed at once. The real outcome, possibly finish(), comes from HandleKeyDelayed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline. A false result lets the platform handle the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises "activity_keypress" either from the handler queue (run) or inline (runDirectly). kc
	 * carries the key code in the queued case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true counts as consumed. Only an explicit false
			// on the back key closes the screen here.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			// Same rule as the key-press path: only an explicit false lets the platform see the
			// key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while the first layout is still pending, so there is nothing to pause
        // yet.
        if (_activity == null)
            return;
		// An older instance pausing after a newer one became current must not raise events for it.
		if (this != mostCurrent)
			return;
		// Closes any open message box before the screen goes to the background.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaovisitanegativa) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaovisitanegativa) Pause event (activity is not paused). **");
        // The UserClosed argument is true only when the activity is finishing, for example after
        // Finish() or the back key.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent stops queued resume messages and static handlers from touching
            // this instance.
            mostCurrent = null;
        }
        // A paused but still-alive instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// After destruction there is no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised at once, so it runs after the platform
        	// finishes onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Drops the message if the target paused or was replaced between posting and running.
            digitacaovisitanegativa current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaovisitanegativa) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results are passed to processBA first. The hook then receives only the codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which creates every per-activity wrapper field.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults[i] is the result for permissions[i]. The pair is sent as name plus granted
        // flag.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the visits query for the current client. Its row order matches the grid rows, and cell
 * clicks move it to the tapped row.
 */
public SQL.CursorWrapper _vcursor = null;
/**
 * Form mode: "N" for a new visit, "A" for editing the selected one. Save and form loading branch
 * on it.
 */
public static String _voperacao = "";
public anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditdata = null;
public anywheresoftware.b4a.objects.collections.List _vlistblobs = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistmotivo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditobs = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _salvaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _cancelaicon = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dscrollview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vbtcalen = null;
/**
 * Running top offset, in pixels, for stacking the form's views inside the panel.
 */
public static int _vposicao = 0;
/**
 * The grid that shows the visits. Its _selectedrow is -1 when no row is chosen.
 */
public alrara.comercial.table _table1 = null;
/**
 * Coordinates read from the record being edited. An edit saves them back in place of the current
 * position.
 */
public static String _vlatitudevis = "";
public static String _vlongitudevis = "";
public anywheresoftware.b4a.objects.IME _ime = null;
public alrara.comercial.main _main = null;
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
 * Entry point for action bar clicks. It starts the state machine with no parent, so the steps
 * reach state only through statics and mostCurrent.
 */
public static void  _acb_itemclicked(int _itemid) throws Exception{
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
/**
 * Runs the click routine as numbered states, so it can stop at WaitFor and continue when the
 * "complete" event arrives. State 48 is the common exit and -1 ends the routine.
 */
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(alrara.comercial.digitacaovisitanegativa parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
alrara.comercial.digitacaovisitanegativa parent;
int _itemid;
/**
 * Holds the delete confirmation answer.
 */
int _ret = 0;
/**
 * Holds the value delivered by the "complete" event.
 */
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next. break continues the loop and return suspends or
    // ends the routine.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ret = 0;
if (true) break;

case 1:
this.state = 48;
// The action id is compared with the ids from the starter. An unknown id, including the hidden
// consult action, goes straight to the exit.
if (_itemid==mostCurrent._starter._id_action_home) { 
this.state = 3;
}else if(_itemid==mostCurrent._starter._id_action_novo) { 
this.state = 5;
}else if(_itemid==mostCurrent._starter._id_action_altera) { 
this.state = 19;
}else if(_itemid==mostCurrent._starter._id_action_exclui) { 
this.state = 31;
}else if(_itemid==mostCurrent._starter._id_action_salva) { 
this.state = 45;
}else if(_itemid==mostCurrent._starter._id_action_cancela) { 
this.state = 47;
}if (true) break;

case 3:
this.state = 48;
// Home closes the screen. The back key is swallowed while the action bar exists, so this is the
// normal way out.
mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
// A new visit is refused while GPS is off, because a new record stores the current coordinates.
if (!mostCurrent._starter._gps1.getGPSEnabled()) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("GPS desligado, impossivel digitar a visita...."),BA.ObjectToCharSequence("Atenção"),processBA);
// After the message, location settings open. The return leaves the routine without resuming, so no
// form is shown.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._starter._gps1.getLocationSettingsIntent());
if (true) return ;

case 9:
this.state = 10;
// The mode is set before the check, so a rejected check still leaves _voperacao at "N".
_voperacao = "N";
// Suspends until the routine returned by _permite_digitar_pedido raises "complete". State 49 then
// reads its value.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(mostCurrent._utils._permite_digitar_pedido(mostCurrent.activityBA)));
this.state = 49;
return;
case 49:
// resumed by the "complete" event with the result code
this.state = 10;
_res = (Integer) result[0];
if (true) break;

case 10:
this.state = 17;
// Only a value of 0 continues. Any other value ends the routine without opening the form.
if (_res==0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
// The form opens only when the client code parameter passes _verificaautorizadovenda.
if (mostCurrent._utils._verificaautorizadovenda(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Switches to the empty entry form. _voperacao is still "N" here.
_carregateladados();
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 48;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 29;
// An edit needs a row the user tapped. With an empty result set, or no row tapped since the
// grid was loaded, the edit action does nothing.
if (mostCurrent._vcursor.getRowCount()>0 && mostCurrent._table1._selectedrow != -1) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 28;
// Editing is allowed only when the current cursor row has enviado other than "E" and a first
// column other than "P". Both checks read the row the cursor is on.
if (!mostCurrent._vcursor.GetString("enviado").equals("E") && !mostCurrent._vcursor.GetString2(0).equals("P")) { 
this.state = 25;
}else { 
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
// The mode is set before loading the form, because _carregateladados fills the fields from the
// cursor only when it is "A".
_voperacao = "A";
_carregateladados();
 if (true) break;

case 27:
this.state = 28;
// The toast text tells the user the record was already sent or is linked to an order.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Registro já enviado ou vinculado ao pedido, impossivel alterar"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 48;
if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = 43;
// With no visits there is nothing to delete, and the action does nothing.
if (mostCurrent._vcursor.getRowCount()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 42;
// Rows whose first column is "P" are skipped without any message.
if (!mostCurrent._vcursor.GetString2(0).equals("P")) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// Msgbox2 is modal and returns the pressed button's code, so _ret is ready for the next state.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 if (true) break;

case 38:
this.state = 41;
if (_ret==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
// True reloads the grid after the delete.
_excluir_dados(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 48;
if (true) break;

case 45:
this.state = 48;
// Save does its own validation. On failure it returns early and leaves the form and buttons as
// they are.
_gravar_dados();
 if (true) break;

case 47:
this.state = 48;
// Cancel undoes the edit-mode toggle, discards the form view and rebuilds the grid that
// _carregateladados removed.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
 if (true) break;

case 48:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Runs after globals. It opens the database file if the starter has not, then builds the action
 * bar before the grid, because the grid is placed below the bar's height.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ime.Initialize("");
_carregaactionbar();
_carregagrid();
// When the CHAMA_DIGITACAO parameter is "S", the new-visit form opens right away. This path does
// not run the GPS and authorization checks that the New action runs.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO").equals("S")) { 
_voperacao = "N";
_carregateladados();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Once the action bar exists, returning true swallows the back key. In runDirectly a true result
// never reaches finish().
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens the database if it was closed while the screen was in the background.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btcalendario_click() throws Exception{
alrara.comercial.datedialogs _d = null;
_d = new alrara.comercial.datedialogs();
_d._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The picked day is written in the form's own format, with the current time of day.
if (_d._show("Calendario")==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// DateTime's format is shared by the whole process, so the long-year format is set only to build
// the text and then restored to "dd/MM/yy".
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_d._dateselected)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
 };
return "";
}
/**
 * Loads the icons from assets, adds seven actions and shows only home, new, edit and delete. Save
 * and cancel stay hidden until _setabotao flips them.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"delete-36.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"Consulta_48.png").getObject()));
mostCurrent._salvaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"salva_48.png").getObject()));
mostCurrent._cancelaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"Cancela_48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Visitas"));
// Each action gets a 58 dip slot.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_salva,(android.graphics.drawable.Drawable)(mostCurrent._salvaicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_cancela,(android.graphics.drawable.Drawable)(mostCurrent._cancelaicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.False);
// The bar's background color comes from _abcolor.
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
// The bar sits at the top, full width and 60 dip tall. The grid and the form are placed below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),BA.numberCast(int.class, 0),BA.numberCast(int.class, 0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Rebuilds the grid from a fresh query of the current client's visits. It shows the first three
 * columns and leaves the cursor in step with the row indices.
 */
public static String  _carregagrid() throws Exception{
String[] _campos = null;
String[] _tipo = null;
int[] _largura = null;
String[] _registro = null;
int _i = 0;
int _j = 0;
// The progress dialog is not cancelable and stays up until the rows are added.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// The old cursor is closed before it is replaced, so repeated reloads do not leave cursors open.
if (mostCurrent._vcursor.IsInitialized()) mostCurrent._vcursor.Close();
// The client code is bound as a parameter. The aliases make the first three column names "Tp.",
// "Data" and "Motivo", which become the headers.
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select vis.Tipo 'Tp.', vis.Data 'Data' , vis.Motivo 'Motivo', vis.Observacao , vis.pedido, vis.enviado, vis.latitude, vis.longitude FROM VISITAS vis LEFT JOIN motivovisita mot ON vis.Motivo = mot.codigo WHERE CLIENTE=?",new String[] {mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")})));
// An existing grid is cleared before being reinitialized with three columns.
if (mostCurrent._table1._isinitialized) { 
mostCurrent._table1._clearall();
 };
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaovisitanegativa.getObject(),"Table1",(int) (3));
mostCurrent._table1._mostrastatus = (int) (0);
// Top is the bar height plus 2 dip. The height is the screen height minus the bar height plus 2
// dip.
mostCurrent._table1._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Hidden while rows are added and shown again at the end.
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
_campos = new String[(int) (3)];
Arrays.fill(_campos,"");
_tipo = new String[(int) (3)];
Arrays.fill(_tipo,"");
_largura = new int[(int) (3)];
{
final int step14 = 1;
final int limit14 = (int) (2);
_i = (int) (0);
// Headers take the cursor's first three column names, all with type "C" at first.
for (;_i <= limit14 ;_i = _i + step14 ) {
_campos[_i] = mostCurrent._vcursor.GetColumnName(_i);
_tipo[_i] = "C";
 }
};
// The widths are 10%, 28% and 62% minus 4 dip of the screen width. Together they fill the width
// less 4 dip.
_largura[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_largura[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA);
_largura[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (62),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The third column, the reason, gets type "E".
_tipo[(int) (2)] = "E";
mostCurrent._table1._setheader(_campos,_tipo);
mostCurrent._table1._setcolumnswidths(_largura);
{
final int step26 = 1;
// With an empty cursor the limit is -1, so no rows are added and the header is left alone.
final int limit26 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0);
for (;_i <= limit26 ;_i = _i + step26 ) {
// Row i of the grid is built from cursor row i. The cell click handlers depend on this to
// reposition the cursor.
mostCurrent._vcursor.setPosition(_i);
_registro = new String[(int) (3)];
Arrays.fill(_registro,"");
{
final int step29 = 1;
final int limit29 = (int) (2);
_j = (int) (0);
for (;_j <= limit29 ;_j = _j + step29 ) {
_registro[_j] = mostCurrent._vcursor.GetString2(_j);
// an empty reason column shows the linked order instead
if (_j==2 && (_registro[_j]).equals("") && (mostCurrent._vcursor.GetString(BA.ObjectToString("pedido"))).equals("") == false) { 
_registro[_j] = "Pedido: "+mostCurrent._vcursor.GetString(BA.ObjectToString("pedido"));
 };
 }
};
// After the loop the cursor is left on the last row until a cell is tapped.
mostCurrent._table1._addrow(_registro);
 }
};
mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Replaces the grid with the entry form: a date field with a calendar button, a reason spinner and
 * an observation box, inside a scroll view. In mode "A" it fills the fields from the cursor's
 * current row.
 */
public static String  _carregateladados() throws Exception{
SQL.CursorWrapper _vconsulta = null;
int _i = 0;
_vconsulta = new SQL.CursorWrapper();
// Flips the buttons into edit mode: save and cancel visible, the list actions hidden. Save or
// cancel must flip them back.
_setabotao();
mostCurrent._table1._remove();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._veditdata.Initialize(mostCurrent.activityBA,"");
// The date field is set up through _inicializar.
mostCurrent._utils._inicializar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._veditdata),"",14,"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
// INPUT_TYPE_NONE stops the keyboard from opening. The date comes from the initial value set
// below, or from the calendar button.
mostCurrent._veditdata.setInputType(mostCurrent._veditdata.INPUT_TYPE_NONE);
// Fills the date with the current date and time in the long-year format, then restores the
// process-wide short format.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
mostCurrent._vlistmotivo.Initialize(mostCurrent.activityBA,"vListMotivo");
mostCurrent._vlistblobs.Initialize();
// Every row of the reason table becomes a spinner item of the form "codigo-descricao". That same
// text is what gets saved as the visit's reason.
_vconsulta.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM MOTIVOVISITA")));
if (_vconsulta.getRowCount()>0) { 
{
final int step16 = 1;
final int limit16 = (int) (_vconsulta.getRowCount()-1);
_i = (int) (0);
for (;_i <= limit16 ;_i = _i + step16 ) {
_vconsulta.setPosition(_i);
mostCurrent._vlistmotivo.Add(_vconsulta.GetString(BA.ObjectToString("codigo"))+"-"+_vconsulta.GetString(BA.ObjectToString("descricao")));
}
};
 };
// The lookup cursor is closed as soon as the items are copied.
_vconsulta.Close();
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(mostCurrent._veditobs),"",14,"E","C",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True);
// The observation accepts free text, limited to the characters given to the custom filter below.
mostCurrent._veditobs.setInputType(mostCurrent._veditobs.INPUT_TYPE_TEXT);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._vlabel.setTextSize((float) (14));
mostCurrent._vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Stacking starts at the top of the panel.
_vposicao = (int) (0);
mostCurrent._vbtcalen.Initialize(mostCurrent.activityBA,"btCalendario");
mostCurrent._vbtcalen.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"calendario_40.png").getObject()));
mostCurrent._vbtcalen.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each label is a new Initialize on the same wrapper, giving a separate view per caption.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The offsets are in dip steps: label at 0, date at 25, reason label at 65, spinner at 90,
// observation label at 135, observation box at 160, and 265 at the end.
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditdata.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditdata.getObject()))),mostCurrent._starter._dcolor,7);
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vbtcalen.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Motivo"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlistmotivo.getObject()),(int) (0),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistmotivo.getObject()))),mostCurrent._starter._dcolor,7);
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Observação"));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._vlabel.getObject()),(int) (5),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._veditobs.getObject()),(int) (1),_vposicao,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._veditobs.getObject()))),mostCurrent._starter._dcolor,7);
// Characters outside this set cannot be typed in the observation box.
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._veditobs.getObject()),1,"ABCDEFGHIJKLMNOPQRSTUVXYWZabcdefghijklmnopqrstuvxywz0123456789!@#$%()-=+[]{},.;:<>|?/! *");
_vposicao = (int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)));
// The scroll content height is the final offset plus 330 dip, which is 595 dip with the steps
// above.
mostCurrent._dscrollview.Initialize(mostCurrent.activityBA,(int) (_vposicao+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330))));
mostCurrent._dscrollview.getPanel().AddView((android.view.View)(mostCurrent._vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The scroll view starts at 62 dip, just below the 60 dip action bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dscrollview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// In edit mode the form is filled from the cursor row selected through a grid cell click.
if (_voperacao.equals("A")) { 
mostCurrent._veditdata.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString(BA.ObjectToString("Data"))));
// First tries an exact spinner match on the code part of the stored reason. The loop below then
// selects by code prefix.
mostCurrent._vlistmotivo.setSelectedIndex(mostCurrent._vlistmotivo.IndexOf(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString(BA.ObjectToString("Motivo")),(int) (0),mostCurrent._vcursor.GetString(BA.ObjectToString("Motivo")).indexOf("-"))));
{
final int step57 = 1;
final int limit57 = (int) (mostCurrent._vlistmotivo.getSize()-1);
_i = (int) (0);
// The stored code is compared with the code before the "-" of each item.
for (;_i <= limit57 ;_i = _i + step57 ) {
// select the item whose code prefix matches the stored reason code
if (mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vcursor.GetString(BA.ObjectToString("Motivo")),(int) (0),mostCurrent._vcursor.GetString(BA.ObjectToString("Motivo")).indexOf("-")).equals(mostCurrent._utils._mid(mostCurrent.activityBA,mostCurrent._vlistmotivo.GetItem(_i),(int) (0),mostCurrent._vlistmotivo.GetItem(_i).indexOf("-")))) { 
mostCurrent._vlistmotivo.setSelectedIndex(_i);
 };
 }
};
mostCurrent._veditobs.setText(BA.ObjectToCharSequence(mostCurrent._vcursor.GetString(BA.ObjectToString("observacao"))));
// Kept in statics so that saving the edit writes the record's original position back.
_vlatitudevis = mostCurrent._vcursor.GetString(BA.ObjectToString("latitude"));
_vlongitudevis = mostCurrent._vcursor.GetString(BA.ObjectToString("longitude"));
 };
return "";
}
/**
 * Deletes the visit shown in the grid's selected row and does nothing when no row is selected.
 * Save passes false to skip the reload, because it reloads the grid itself.
 */
public static String  _excluir_dados(boolean _atualizar) throws Exception{
String[] _datarow = null;
anywheresoftware.b4a.objects.collections.Map _chave = null;
if (mostCurrent._table1._selectedrow != -1) { 
_datarow = new String[(int) (0)];
// The grid row holds the displayed values: type, date and reason. If the reason was empty, it
// holds the "Pedido: ..." text instead.
_datarow = (String[])(mostCurrent._table1._getrow(mostCurrent._table1._selectedrow));
_chave = new anywheresoftware.b4a.objects.collections.Map();
_chave.Initialize();
// The key map uses type "V" for the dbutils delete below.
_chave.Put((Object)("cliente"),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,BA.ObjectToString("CODIGO_CLIENTE"))));
_chave.Put((Object)("tipo"),(Object)("V"));
_chave.Put((Object)("data"),(Object)(_datarow[(int) (1)].trim()));
_chave.Put((Object)("motivo"),(Object)(_datarow[(int) (2)].trim()));
// The SQL delete matches on client, the row's first column, its date and its displayed reason,
// each trimmed.
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM visitas WHERE cliente=? AND tipo=? AND data=? AND motivo=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._utils._get_parametro(mostCurrent.activityBA,BA.ObjectToString("CODIGO_CLIENTE")),_datarow[(int) (0)].trim(),_datarow[(int) (1)].trim(),_datarow[(int) (2)].trim()}));
mostCurrent._dbutils._deleterecord(mostCurrent.activityBA,mostCurrent._starter._vsql,"visitas",_chave);
if (_atualizar) { 
_carregagrid();
 };
 };
return "";
}
/**
 * Creates every per-activity wrapper and resets the statics, so a new creation never sees the
 * previous instance's mode, coordinates or cursor.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._salvaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._cancelaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._veditdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._veditobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbtcalen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vposicao = 0;
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlistblobs = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vlistmotivo = new anywheresoftware.b4a.objects.SpinnerWrapper();
_voperacao = "";
mostCurrent._table1 = new alrara.comercial.table();
_vlatitudevis = "";
_vlongitudevis = "";
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Validates the form, builds one visits row and inserts it. In edit mode it first deletes the old
 * row, then switches back to the refreshed grid.
 */
public static String  _gravar_dados() throws Exception{
anywheresoftware.b4a.objects.collections.List _datarow = null;
anywheresoftware.b4a.objects.collections.Map _chave = null;
_datarow = new anywheresoftware.b4a.objects.collections.List();
_chave = new anywheresoftware.b4a.objects.collections.Map();
// A record whose observation reads "Pedido efetuado" cannot be edited. The return leaves the form
// open.
if (_voperacao.equals("A") && mostCurrent._veditobs.getText().equals("Pedido efetuado")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Não é possível efetuar alterações."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
// A blank date stops the save and keeps the form open.
if (mostCurrent._veditdata.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione a Data"),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
_datarow.Initialize();
_chave.Initialize();
_chave.Put((Object)("cliente"),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,BA.ObjectToString("CODIGO_CLIENTE"))));
_chave.Put((Object)("data"),(Object)(mostCurrent._veditdata.getText()));
_chave.Put((Object)("tipo"),(Object)("V"));
// The reason is stored as the full "codigo-descricao" spinner text.
_chave.Put((Object)("motivo"),(Object)(mostCurrent._vlistmotivo.getSelectedItem()));
// The observation is stored in upper case, and enviado is empty, so the row counts as not yet
// sent.
_chave.Put((Object)("observacao"),(Object)(mostCurrent._veditobs.getText().toUpperCase()));
_chave.Put((Object)("enviado"),(Object)(""));
_chave.Put((Object)("naRota"),(Object)(mostCurrent._utils._clientenarota(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,BA.ObjectToString("CODIGO_CLIENTE")))));
// A new record stores the starter's last position only when its GPS flag is set. Otherwise both
// coordinates are empty strings.
if (mostCurrent._starter._vgpsativado) { 
_chave.Put((Object)("latitude"),(Object)(mostCurrent._starter._vlatitudeatual));
_chave.Put((Object)("longitude"),(Object)(mostCurrent._starter._vlongitudeatual));
 }else {
_chave.Put((Object)("latitude"),(Object)(""));
_chave.Put((Object)("longitude"),(Object)(""));
 };
// an edit replaces the old record and keeps its original coordinates
if (_voperacao.equals("A")) { 
// False avoids reloading the grid here. The old row is found through the grid's selected row,
// which is still set from before the form opened.
_excluir_dados(anywheresoftware.b4a.keywords.Common.False);
_chave.Put((Object)("latitude"),(Object)(_vlatitudevis));
_chave.Put((Object)("longitude"),(Object)(_vlongitudevis));
 };
_datarow.Add((Object)(_chave.getObject()));
// The single map is inserted as one row through _insertmaps.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"visitas",_datarow);
// The second toggle puts the buttons back in list mode. The form is then removed and the grid
// rebuilt with the new row.
_setabotao();
mostCurrent._dscrollview.RemoveView();
_carregagrid();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Flips the visibility of all seven actions, so two calls restore the original state. Starting
 * from list mode, one call hides home, new, edit and delete and shows save and cancel.
 */
public static String  _setabotao() throws Exception{
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_home)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_novo,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_novo)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_altera,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_altera)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_exclui,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_exclui)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_consulta)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_salva,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_salva)));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_cancela,anywheresoftware.b4a.keywords.Common.Not(mostCurrent._acb.GetActionVisibility(mostCurrent._starter._id_action_cancela)));
// The consult action is forced hidden after the flip, so it never shows in either mode.
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_consulta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Keeps the cursor on the tapped row, so the edit and delete checks read the same record the grid
 * selected.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._table1._selectedrow = _row;
return "";
}
/**
 * A long press selects the row in the same way as a tap.
 */
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._table1._selectedrow = _row;
return "";
}
/**
 * Has an empty body. The value of the "complete" event reaches the waiting click routine through
 * result[0].
 */
public static void  _complete(int _res) throws Exception{
}
/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown unchecked and stops the creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
}
