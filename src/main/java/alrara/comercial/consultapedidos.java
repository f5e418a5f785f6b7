/*
 * Shows a filterable table of order records read from a local SQLite database, with a status
 * spinner in an action bar and a date filter bar beneath it. Android lifecycle callbacks are
 * raised by name through the shared process BA (activity_create, activity_resume,
 * activity_keypress and others), and the static methods named after those events do the screen's
 * work. Activity_Create builds the action bar and filter bar once; then both it and
 * Activity_Resume reload the grid through CarregaGrid, which rebuilds the query from the spinner,
 * the date text and stored parameters. Picking a row and pressing the consulta action, or
 * long-pressing a row, copies the order number and client text into static fields and opens
 * consultapedidositem. Every static method reaches the screen through mostCurrent, so the current
 * instance must be set before any event runs.
 */
package alrara.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class consultapedidos extends Activity implements B4AActivity{
	/**
	 * The instance that owns the screen right now. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static event method below acts on whichever
	 * instance it holds.
	 */
	public static consultapedidos mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero layout width. onCreate resets it, so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised, and passed to
	 * that event as its firsttime argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it if it
     * is still alive and is not the new instance, so old copies do not pile up.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent in place.
     */
    public static boolean dontPause;
    ActivityWrapper _activity;
    /**
     * Caches whether an activity_keypress handler exists, so the lookup runs once per instance.
     * Null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as onKeySubExist, for the activity_keyup handler.
     */
    private Boolean onKeyUpSubExist = null;
	/**
	 * Created by the first onCreate in the process and reused by every later instance. Event
	 * lookup and device scale are therefore set up only once.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built in afterFirstLayout. It stays null until then, which lets onResume
     * tell a first start from a return to the screen.
     */
    BA activityBA;
    /**
     * Items queued by addMenuItem before the options menu is built. It stays null when no item was
     * added.
     */
    ArrayList<B4AMenuItem> menuItems;
    public ActionBarWrapper _acb = null;
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorstatus = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _vspstatus = null;
    public alrara.comercial.table _table1 = null;
    /**
     * Order number handed to the item screen. It is filled from the nrpedido column just before
     * consultapedidositem starts.
     */
    public static String _vcodigopedido = "";
    /**
     * Holds two entries: index 0 is the client name cut from the Cliente column, and index 1 is
     * the Cidade/Estado column text of the same row.
     */
    public static String[] _vnomecliente;
    public anywheresoftware.b4a.objects.EditTextWrapper _vdatafiltro = null;
    public anywheresoftware.b4a.objects.PanelWrapper _vpaneltable = null;
    /**
     * Row index last clicked or long-pressed in the table. Activity_Resume jumps the reloaded
     * table back to this row.
     */
    public static int _vultimoregistro;
    public alrara.comercial.main _main;
    public alrara.comercial.digitacaopedido _digitacaopedido;
    public alrara.comercial.utilscomunicacao2 _utilscomunicacao2;
    public alrara.comercial.consultasaldoflex _consultasaldoflex;
    public alrara.comercial.menuconsultas _menuconsultas;
    public alrara.comercial.digitacaopedidolistagem _digitacaopedidolistagem;
    public alrara.comercial.starter _starter;
    public alrara.comercial.consultaaprovacao _consultaaprovacao;
    public alrara.comercial.menuclienteslista _menuclienteslista;
    public alrara.comercial.menuclienteselecionado _menuclienteselecionado;
    public alrara.comercial.validarhorario _validarhorario;
    public alrara.comercial.charts _charts;
    public alrara.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao;
    public alrara.comercial.consultadadoscadastrais _consultadadoscadastrais;
    public alrara.comercial.consultadashboard _consultadashboard;
    public alrara.comercial.consultamensagem _consultamensagem;
    public alrara.comercial.consultameta _consultameta;
    public alrara.comercial.consultamix _consultamix;
    public alrara.comercial.consultanotasfiscais _consultanotasfiscais;
    public alrara.comercial.consultapedidositem _consultapedidositem;
    public alrara.comercial.consultaresumo _consultaresumo;
    public alrara.comercial.consultaresumobonificacao _consultaresumobonificacao;
    public alrara.comercial.consultaresumopedidos _consultaresumopedidos;
    public alrara.comercial.consultarotamapa _consultarotamapa;
    public alrara.comercial.consultatitulosaberto _consultatitulosaberto;
    public alrara.comercial.consultaultimascompras _consultaultimascompras;
    public alrara.comercial.dateutils _dateutils;
    public alrara.comercial.dbutils _dbutils;
    public alrara.comercial.digitacaoencarte _digitacaoencarte;
    public alrara.comercial.digitacaoencartelistagem _digitacaoencartelistagem;
    public alrara.comercial.digitacaoencartes _digitacaoencartes;
    public alrara.comercial.digitacaopesquisa _digitacaopesquisa;
    public alrara.comercial.digitacaopesquisa1 _digitacaopesquisa1;
    public alrara.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem;
    public alrara.comercial.digitacaovisitanegativa _digitacaovisitanegativa;
    public alrara.comercial.locationservice _locationservice;
    public alrara.comercial.notificationservice _notificationservice;
    public alrara.comercial.notify _notify;
    public alrara.comercial.pesquisaproduto _pesquisaproduto;
    public alrara.comercial.utils _utils;
    public alrara.comercial.utilsatualizaversao _utilsatualizaversao;
    public alrara.comercial.utilscomunicacaoservico _utilscomunicacaoservico;
    public alrara.comercial.utilsconfiguracao _utilsconfiguracao;
    public alrara.comercial.verdados _verdados;
    public alrara.comercial.httputils2service _httputils2service;

/**
 * Returns the class literal that StartActivity and table1's initialisation use to refer to this
 * screen.
 */
public static Class<?> getObject() {
		return consultapedidos.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA. A later instance instead
		// finishes whatever earlier instance previousOne still points at.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.consultapedidos");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultapedidos).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises Create and Resume. No
        // activity BA is shared until afterFirstLayout creates it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true;
        // nothing else in this method schedules it.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a width. It then copies the
	 * measured size into the layout params and runs afterFirstLayout once. It stops early if the
	 * work is already done or no instance is current.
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
			// Writing the measured height and width into the layout params keeps the layout at the
			// size it had at its first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It creates activityBA, resets globals and
	 * raises activity_create. If this is still the current instance, it then marks the activity
	 * running and raises activity_resume. The guard returns early when a newer instance has
	 * already taken over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.consultapedidos");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering, so the views created for this instance count up from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the very first create, and CREATE carries all
        // the objects the shell needs before the activity wrapper is reinitialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.consultapedidos", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-wide globals are set up through main before this screen's own globals. Both run
        // before activity_create, so its handler finds fresh wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultapedidos) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance stops here and does not
		// raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultapedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is invalidated by reflection so that items added
        // during create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list on first use. Adding the same item twice gives two separate menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Errors from the reflective calls are printed and ignored.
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
                    // Items marked addToBar ask to be shown in the bar when room allows; this is
                    // attempted on API 11 and later only.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name, lower-cased, with _click appended. For
			// example, an item whose event name is Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection. Every other
    // item goes to the platform default.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true, so the menu is shown after the hook has had its chance to adjust it.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries one item's lower-cased event name and raises that name plus _click when the item is
	 * tapped, passing the item title as sender.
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
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// A hook that handles the key ends processing before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When a handler exists, Back on API 18 and later is consumed at once and handled in a
			// message posted to run after this callback returns. Other keys are handled inline and
			// reach the platform only when the handler returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the key was consumed. False for Back finishes the activity,
		 * and false for any other key returns false so the platform handles it. Activity_KeyPress
		 * below calls Activity.Finish for Back and returns false, so this path also calls finish.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Follows the same rules as onKeyDown without the Back special case: a null or true
		// activity_keyup result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported when the pause arrives before afterFirstLayout built the wrapper, or
        // when a newer instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultapedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultapedidos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the activity paused and clears mostCurrent. With dontPause set,
        // the event has fired but the instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when the activity is not finishing, so that a replacement's onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference here stops a later onCreate from finishing an instance that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after the platform has
        	// finished onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if that same instance is still current when
     * the message is handled.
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
            BA.LogInfo("** Activity (consultapedidos) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		// The result goes to processBA with its data. The hook receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, so each instance starts with fresh view and cursor wrappers and
	 * vultimoregistro at 0.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event for each permission, pairing its name with
     * whether it was granted. Both arrays are read by the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Finds main by package name and calls its initializeProcessGlobals. Any failure, such as a
     * missing class or method or an exception inside it, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * switchObjectToInt gives 0 for the home action id and 1 for the consulta action id. Any other id
 * matches no case, and nothing happens.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
 //BA.debugLine="Sub acb_ItemClicked (ItemId As Int)";
 //BA.debugLine="Select ItemId";
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_consulta)) {
case 0: {
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 break; }
// Uses whatever row the cursor is on: the row last clicked, or, when nothing was clicked since the
// last load, the last row the loading loop visited. It does nothing when the query returned no
// rows.
case 1: {
 //BA.debugLine="If vcursor.RowCount > 0 Then";
if (mostCurrent._vcursor.getRowCount()>0) { 
 //BA.debugLine="vcodigopedido = vcursor.GetString(\"nrpedido\")";
_vcodigopedido = mostCurrent._vcursor.GetString("nrpedido");
 //BA.debugLine="vnomecliente(0) = vcursor.GetString2(2).SubString2(0, ...";
_vnomecliente[(int) (0)] = mostCurrent._vcursor.GetString2((int) (2)).substring((int) (0),mostCurrent._vcursor.GetString2((int) (2)).indexOf("\\n"));
 //BA.debugLine="vnomecliente(1) = vcursor.GetString2(3)";
_vnomecliente[(int) (1)] = mostCurrent._vcursor.GetString2((int) (3));
 //BA.debugLine="StartActivity(consultapedidositem)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidositem.getObject()));
 };
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the Activity_Create steps. They run up to the WaitFor and return, and the rest continues
 * when CarregaGrid completes.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. Setting state and breaking loops back to the while to run the next step;
 * returning with a state set waits for a resume; state -1 ends. parent is null, but mostCurrent
 * and vultimoregistro are static, so reading them through parent never dereferences it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(alrara.comercial.consultapedidos parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
alrara.comercial.consultapedidos parent;
boolean _firsttime;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="vSql.IsInitialized";
if (true) break;

case 1:
//if
this.state = 6;
// Opens Database.db3 in the starter's path only when the shared connection is not already open.
// Activity_Resume repeats the same check.
if (parent.mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLine="vSql.Initialize(vPathDB,\"Database.db3\",False)";
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="Activity.Color = Colors.White";
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="carregaactionbar";
_carregaactionbar();
 //BA.debugLine="If utils.get_parametro(\"FILTRA_STATUS_PED\") <> \"";
if (true) break;

case 7:
//if
this.state = 18;
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("-1")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="If utils.get_parametro(\"FILTRA_STATUS_PED\") = \"6";
if (true) break;

case 10:
//if
this.state = 17;
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("6")) { 
this.state = 12;
}else if(parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("7")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 12:
//C
this.state = 17;
 //BA.debugLine="vSpStatus.SelectedIndex = vSpStatus.IndexOf(\"6-Fat";
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("6-Faturado"));
 if (true) break;

case 14:
//C
this.state = 17;
 //BA.debugLine="vSpStatus.SelectedIndex = vSpStatus.IndexOf(\"7-Can";
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("7-Cancelado"));
 if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="vSpStatus.SelectedIndex = vSpStatus.IndexOf(\"Todos";
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("Todos"));
 if (true) break;

case 17:
//C
this.state = 18;
;
 if (true) break;

case 18:
//C
this.state = -1;
;
 //BA.debugLine="carregafiltrodata";
_carregafiltrodata();
 //BA.debugLine="WaitFor (Carregagrid) Complete (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 19;
return;
case 19:
//C
this.state = -1;
_result = (Integer) result[0];
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Back finishes the activity. Returning false for every key means HandleKeyDelayed treats the key
 * as not consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLine="Return False";
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Runs after create and on every return to the screen. Like Activity_Create, it runs until its
 * WaitFor and resumes when the grid has loaded.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(alrara.comercial.consultapedidos parent) {
this.parent = parent;
}
alrara.comercial.consultapedidos parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="vSql.IsInitialized";
if (true) break;

case 1:
//if
this.state = 6;
if (parent.mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLine="vSql.Initialize(vPathDB,\"Database.db3\",False)";
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
//C
this.state = 7;
;
 //BA.debugLine="If utils.get_parametro(\"FILTRA_STATUS_PED\") <> \"";
if (true) break;

case 7:
//if
this.state = 18;
// The stored FILTRA_STATUS_PED value is applied again on every resume. Any spinner choice made
// before leaving the screen is therefore replaced, unless the value is -1.
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("-1")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLine="If utils.get_parametro(\"FILTRA_STATUS_PED\") = \"6";
if (true) break;

case 10:
//if
this.state = 17;
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("6")) { 
this.state = 12;
}else if(parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"FILTRA_STATUS_PED").equals("7")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 12:
//C
this.state = 17;
 //BA.debugLine="vSpStatus.SelectedIndex = vSpStatus.IndexOf(\"6-Fat";
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("6-Faturado"));
 if (true) break;

case 14:
//C
this.state = 17;
 //BA.debugLine="vSpStatus.SelectedIndex = vSpStatus.IndexOf(\"7-Can";
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("7-Cancelado"));
 if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="vSpStatus.SelectedIndex = vSpStatus.IndexOf(\"Todos";
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("Todos"));
 if (true) break;

case 17:
//C
this.state = 18;
;
 if (true) break;

case 18:
//C
this.state = 19;
;
 //BA.debugLine="carregafiltrodata";
// Activity_Create has built the filter bar already; building it again would stack another bar
// and empty the chosen date.
if (parent.mostCurrent._vdatafiltro.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_carregafiltrodata();};
 //BA.debugLine="WaitFor (Carregagrid) Complete (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 27;
return;
case 27:
//C
this.state = 19;
_result = (Integer) result[0];
;
 //BA.debugLine="If table1.IsInitialized Then";
if (true) break;

case 19:
//if
this.state = 26;
// Reapplies the row remembered by a click. For example, if row 12 was long-pressed before the item
// screen opened, the reloaded table jumps back to row 12 on return.
if (parent.mostCurrent._table1._isinitialized) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLine="If table1.getNumberRows > 0 Then table1.JumpToR";
if (true) break;

case 22:
//if
this.state = 25;
// The jump happens only when the reload produced at least one row.
if (parent.mostCurrent._table1._getnumberrows()>0) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
parent.mostCurrent._table1._jumptorow(parent._vultimoregistro);
 if (true) break;

case 25:
//C
this.state = 26;
;
 if (true) break;

case 26:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Has an empty body; pausing needs no work from this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
public static String  _carregaactionbar() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vlespaco = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vichora = null;
 //BA.debugLine="Sub carregaactionbar";
 //BA.debugLine="vcursorstatus = vSql.ExecQuery(\"SELECT * FROM sta";
mostCurrent._vcursorstatus = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM statusPedido where idStatusPedido > 0"));
 //BA.debugLine="Dim vlEspaco As ImageView";
_vlespaco = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim vichora As ImageView";
_vichora = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="homeicon.Initialize(LoadBitmap(File.DirAssets, \"H";
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
 //BA.debugLine="consultaicon.Initialize(LoadBitmap(File.DirAssets";
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png").getObject()));
 //BA.debugLine="acb.Initialize(\"ACB\")";
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
 //BA.debugLine="acb.Title = \"\"";
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
 //BA.debugLine="Activity.Title = \"Histórico de Pedidos\"";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Hist\u00f3rico de Pedidos"));
 //BA.debugLine="acb.ActionWidth = 58dip";
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
 //BA.debugLine="acb.AddHomeAction(id_action_home, homeicon)";
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
 //BA.debugLine="acb.AddAction(id_action_consulta, consultaicon)";
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
 //BA.debugLine="acb.SetActionVisibility(id_action_home,True)";
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="acb.Background = utils.ABcolor(acb)";
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
 //BA.debugLine="vlEspaco = acb.GetActionView(id_action_home)";
_vlespaco = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._acb.GetActionView(mostCurrent._starter._id_action_home)));
 //BA.debugLine="vichora = acb.GetActionView(id_action_consulta)";
_vichora = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._acb.GetActionView(mostCurrent._starter._id_action_consulta)));
 //BA.debugLine="vSpStatus.Initialize(\"vSpStatus\")";
mostCurrent._vspstatus.Initialize(mostCurrent.activityBA,"vSpStatus");
 //BA.debugLine="vSpStatus.Add(\"Todos\")";
mostCurrent._vspstatus.Add("Todos");
 //BA.debugLine="For i = 0 To vcursorstatus.RowCount - 1";
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._vcursorstatus.getRowCount()-1);
for (int _i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
 //BA.debugLine="vcursorstatus.Position = i";
mostCurrent._vcursorstatus.setPosition(_i);
 //BA.debugLine="vSpStatus.Add(vcursorstatus.GetString2(0) & \"-\" & ...";
mostCurrent._vspstatus.Add(mostCurrent._vcursorstatus.GetString2((int) (0))+"-"+mostCurrent._vcursorstatus.GetString2((int) (1)));
 }
};
 //BA.debugLine="vSpStatus.TextColor = Colors.White";
mostCurrent._vspstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="vSpStatus.DropdownTextColor = Colors.Black";
mostCurrent._vspstatus.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="vSpStatus.SelectedIndex = 0";
mostCurrent._vspstatus.setSelectedIndex((int) (0));
 //BA.debugLine="Activity.AddView(acb, 0, 0, 100%x, 60dip)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="Activity.AddView(vSpStatus, vlEspaco.Width, 2dip";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspstatus.getObject()),_vlespaco.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_vlespaco.getWidth()-_vichora.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="vSpStatus.BringToFront";
mostCurrent._vspstatus.BringToFront();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the date filter bar: a calendar button, the date text box and a clear button inside a
 * panel under the action bar. The button event names route taps to _vbtdata_click and
 * _vbtlimpadata_click.
 */
public static String  _carregafiltrodata() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _vbtdata = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vbtlimpadata = null;
anywheresoftware.b4a.objects.PanelWrapper _vondf = null;
 //BA.debugLine="Sub carregafiltrodata";
 //BA.debugLine="Dim vbtdata As ImageView";
_vbtdata = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim vbtlimpadata As ImageView";
_vbtlimpadata = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim vondf As Panel";
_vondf = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="vondf.Initialize(\"\")";
_vondf.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="vondf.Color = dcolor";
_vondf.setColor(mostCurrent._starter._dcolor);
 //BA.debugLine="vbtdata.Initialize(\"vBtData\")";
_vbtdata.Initialize(mostCurrent.activityBA,"vBtData");
 //BA.debugLine="vbtdata.SetBackgroundImageNew(LoadBitmap(File.Dir";
_vbtdata.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario2_40.png").getObject()));
 //BA.debugLine="vbtdata.Gravity = Gravity.CENTER";
_vbtdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="vbtlimpadata.Initialize(\"vBtLimpaData\")";
_vbtlimpadata.Initialize(mostCurrent.activityBA,"vBtLimpaData");
 //BA.debugLine="vbtlimpadata.Bitmap = LoadBitmap(File.DirAssets,";
_vbtlimpadata.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eraseb_32.png").getObject()));
 //BA.debugLine="vbtlimpadata.Gravity = Gravity.CENTER";
_vbtlimpadata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="vdatafiltro.Initialize(\"\")";
mostCurrent._vdatafiltro.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="utils.inicializar(vdatafiltro,\"\",14,\"E\",\"X\",Color";
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._vdatafiltro,"",(int) (14),"E","X",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Activity.AddView(vondf, 0dip, acb.Height, 100%x,";
mostCurrent._activity.AddView((android.view.View)(_vondf.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 //BA.debugLine="vondf.AddView(vbtData, 10dip, 5dip, 40dip, 40dip";
_vondf.AddView((android.view.View)(_vbtdata.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="vondf.AddView(vdatafiltro, 60dip, 5dip, 100%x - 1";
_vondf.AddView((android.view.View)(mostCurrent._vdatafiltro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="vondf.AddView(vbtlimpadata, 100%x - 50dip, 5dip,";
_vondf.AddView((android.view.View)(_vbtlimpadata.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the grid loader and returns a wrapper that callers can WaitFor. The loader has no wait of
 * its own, so it runs to completion inside this call.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * The step and limit pairs keep each For loop's bounds between steps, because every loop is spread
 * over several states.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(alrara.comercial.consultapedidos parent) {
this.parent = parent;
}
alrara.comercial.consultapedidos parent;
int _step86;
int _limit86;
int _step111;
int _limit111;
int _step113;
int _limit113;
String _datafilter = "";
long _vlong = 0L;
String[] _h = null;
String[] _a = null;
int[] _t = null;
int _i = 0;
String[] _row = null;
String _vtipo = "";
int _c = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
//C
this.state = 1;
 //BA.debugLine="If vpaneltable.IsInitialized  Then vpaneltable.Re";
if (true) break;

case 1:
//if
this.state = 6;
// The previous panel is removed from the view tree before being reinitialised, so repeated reloads
// do not stack tables.
if (parent.mostCurrent._vpaneltable.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
parent.mostCurrent._vpaneltable.RemoveView();
 if (true) break;

case 6:
//C
this.state = 7;
;
 //BA.debugLine="vpaneltable.Initialize(\"\")";
parent.mostCurrent._vpaneltable.Initialize(parent.mostCurrent.activityBA,"");
 //BA.debugLine="Dim datafilter As String = \"\"";
_datafilter = "";
 //BA.debugLine="If vdatafiltro.Text.Length > 0 Then";
if (true) break;

case 7:
//if
this.state = 12;
// Text in the box means an exact-day match. The text is parsed day-first, then rendered as
// year-month-day digits, which strftime on the SQLite side can compare day by day.
if (parent.mostCurrent._vdatafiltro.getText().length()>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="vlong = DateTime.DateParse(vdatafiltro.Text)";
_vlong = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(parent.mostCurrent._vdatafiltro.getText());
 //BA.debugLine="DateTime.DateFormat = \"yyyy-MM-dd\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 //BA.debugLine="datafilter = \"and strftime('%Y %m %d', `Data Emis";
_datafilter = "and strftime('%Y %m %d', `Data Emiss\u00e3o`) = strftime('%Y %m %d', '"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_vlong)+"')";
 if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="DateTime.DateFormat = \"yyyy-MM-dd\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 //BA.debugLine="datafilter = \"and `Data Emissão` > (SELECT DATETI";
_datafilter = "and `Data Emiss\u00e3o` > (SELECT DATETIME('now', '-30 day'))";
 if (true) break;

case 12:
//C
this.state = 13;
;
 //BA.debugLine="ProgressDialogShow2(\"Por favor aguarde\",False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="vcursor = vSql.ExecQuery(\"SELECT P.statusPedido '";
if (parent.mostCurrent._vcursor.IsInitialized()) { 
parent.mostCurrent._vcursor.Close();};
// The query returns nine columns: ST, Ped/Fil/Tipo, Cliente, Cidade/Estado, Data Emissão,
// totalPedido, nrpedido, pesoliquido and ordemFornecimento. The indexes and names used below
// depend on that order. After the date clause come the client restriction, driven by
// HISTORICO_TOTAL and CODIGO_CLIENTE, and the status clause. For the item 6-Faturado, the dash is
// at index 1, so substring(0,1) yields status 6. Rows are grouped by order, newest first.
parent.mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT P.statusPedido 'ST' , 'N\u00ba: ' || pedido || '\\n' || 'F: ' || P.filial || ' T: ' || IFNULL(tp.dsTipo,'') 'Ped/Fil/Tipo', IFNULL(nome, P.cliente) || '\\n' || IFNULL(cidade,' ') ||'/'|| IFNULL(estado,' ') 'Cliente', IFNULL(cidade,' ') ||'/'|| IFNULL(estado,' ') 'Cidade/Estado',  dataPedido 'Data Emiss\u00e3o', totalPedido, P.pedido 'nrpedido',IFNULL('   -   Peso Liq.: ' || ROUND(P.pesoLiq,2),'') as pesoliquido, IFNULL(P.ordemFornecimento,'') as ordemFornecimento FROM historicopedido P LEFT JOIN CLIENTE C ON P.cliente = C.idCliente  LEFT JOIN tipo_pedido tp ON tp.idTipo = P.tipo  LEFT JOIN statuspedido S ON S.idStatusPedido = P.statusPedido  WHERE 1=1 "+_datafilter+utils._se(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"HISTORICO_TOTAL").equals("S"),"",(" AND P.cliente='"+parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE")+"' "))+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,parent.mostCurrent._vspstatus.getSelectedItem().equals("Todos"),"",(" AND P.statusPedido='"+parent.mostCurrent._vspstatus.getSelectedItem().substring((int) (0),(int)(Double.parseDouble(parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,parent.mostCurrent._vspstatus.getSelectedItem().equals("Todos"),BA.NumberToString(parent.mostCurrent._vspstatus.getSelectedItem().length()-1),BA.NumberToString(parent.mostCurrent._vspstatus.getSelectedItem().indexOf("-"))))))+"'"))+" GROUP BY P.pedido ORDER BY dataPedido DESC, pedido ASC"));
 //BA.debugLine="table1.Initialize(Me,\"Table1\",vcursor.ColumnCount";
parent.mostCurrent._table1._initialize(parent.mostCurrent.activityBA,consultapedidos.getObject(),"Table1",parent.mostCurrent._vcursor.getColumnCount());
 //BA.debugLine="table1.AddToActivity(vpaneltable,0dip,2dip,100%x,100";
parent.mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(parent.mostCurrent._vpaneltable.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(parent.mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))));
 //BA.debugLine="table1.Visible = False";
parent.mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="table1.mostrastatus = 3";
parent.mostCurrent._table1._mostrastatus = (int) (3);
 //BA.debugLine="table1.FontSize = 12";
parent.mostCurrent._table1._fontsize = (int) (12);
 //BA.debugLine="table1.rowheight = 75dip";
parent.mostCurrent._table1._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75));
 //BA.debugLine="Dim h(vcursor.ColumnCount) As String";
_h = new String[parent.mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_h,"");
 //BA.debugLine="Dim a(vcursor.ColumnCount) As String";
_a = new String[parent.mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_a,"");
 //BA.debugLine="Dim t(vcursor.ColumnCount) As Int";
_t = new int[parent.mostCurrent._vcursor.getColumnCount()];
;
 //BA.debugLine="For i = 0 To vcursor.ColumnCount - 1";
if (true) break;

case 13:
//for
this.state = 16;
this._step86 = 1;
this._limit86 = (int) (parent.mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
//C
this.state = 16;
// The step is always 1, so only the first half of the test applies. The limit was fixed when the
// loop was entered.
if ((this._step86 > 0 && _i <= this._limit86) || (this._step86 < 0 && _i >= this._limit86)) this.state = 15;
if (true) break;

case 54:
//C
this.state = 53;
_i = _i + this._step86 ;
if (true) break;

case 15:
//C
this.state = 54;
 //BA.debugLine="h(i) = vcursor.GetColumnName(i)";
_h[_i] = parent.mostCurrent._vcursor.GetColumnName(_i);
 //BA.debugLine="a(i) = \"C\"";
_a[_i] = "C";
 //BA.debugLine="t(i) = 0dip";
_t[_i] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="t(0) = 8%x";
_t[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),parent.mostCurrent.activityBA);
 //BA.debugLine="a(0) = \"C\"";
_a[(int) (0)] = "C";
 //BA.debugLine="t(1) = 27%x";
_t[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),parent.mostCurrent.activityBA);
 //BA.debugLine="a(1) = \"E\"";
_a[(int) (1)] = "E";
 //BA.debugLine="t(2) = 65%x-2dip";
_t[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 //BA.debugLine="a(2) = \"E\"";
_a[(int) (2)] = "E";
 //BA.debugLine="table1.SetHeader(h,a)";
parent.mostCurrent._table1._setheader(_h,_a);
 //BA.debugLine="For i = 0 To vcursor.RowCount - 1";
if (true) break;

case 17:
//for
this.state = 52;
this._step111 = 1;
// When the query returns no rows, the limit is -1, no row is added, and the empty table is still
// shown at the end.
this._limit111 = (int) (parent.mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 55;
if (true) break;

case 55:
//C
this.state = 52;
if ((this._step111 > 0 && _i <= this._limit111) || (this._step111 < 0 && _i >= this._limit111)) this.state = 19;
if (true) break;

case 56:
//C
this.state = 55;
_i = _i + this._step111 ;
if (true) break;

case 19:
//C
this.state = 20;
 //BA.debugLine="vcursor.Position = i";
parent.mostCurrent._vcursor.setPosition(_i);
 //BA.debugLine="Dim row(vcursor.ColumnCount) As String";
_row = new String[parent.mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_row,"");
 //BA.debugLine="vtipo = \"\"";
_vtipo = "";
 //BA.debugLine="For c = 0 To vcursor.ColumnCount - 1";
if (true) break;

case 20:
//for
this.state = 51;
this._step113 = 1;
this._limit113 = (int) (parent.mostCurrent._vcursor.getColumnCount()-1);
_c = (int) (0) ;
this.state = 57;
if (true) break;

case 57:
//C
this.state = 51;
if ((this._step113 > 0 && _c <= this._limit113) || (this._step113 < 0 && _c >= this._limit113)) this.state = 22;
if (true) break;

case 58:
//C
this.state = 57;
_c = _c + this._step113 ;
if (true) break;

case 22:
//C
this.state = 23;
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 //BA.debugLine="Select c";
if (true) break;

case 23:
//select
this.state = 50;
// Column 0 gets a character chosen by status, columns 1 and 2 get composed text, and every other
// column gets its raw value.
switch (BA.switchObjectToInt(_c,(int) (0),(int) (1),(int) (2))) {
case 0: {
this.state = 25;
if (true) break;
}
case 1: {
this.state = 45;
if (true) break;
}
case 2: {
this.state = 47;
if (true) break;
}
default: {
this.state = 49;
if (true) break;
}
}
;
 if (true) break;

case 25:
//C
this.state = 26;
 //BA.debugLine="Select vcursor.GetString(\"ST\")";
if (true) break;

case 26:
//select
this.state = 43;
// Status codes map by position: index 4 is 7, index 5 is 6 and index 6 is 5. For example, ST 6
// leads to state 38 and Faturado. An ST outside 1 to 8 matches no case and leaves cell 0 and vtipo
// empty.
switch (BA.switchObjectToInt(parent.mostCurrent._vcursor.GetString("ST"),"1","2","3","4","7","6","5","8")) {
case 0: {
this.state = 28;
if (true) break;
}
case 1: {
this.state = 30;
if (true) break;
}
case 2: {
this.state = 32;
if (true) break;
}
case 3: {
this.state = 34;
if (true) break;
}
case 4: {
this.state = 36;
if (true) break;
}
case 5: {
this.state = 38;
if (true) break;
}
case 6: {
this.state = 40;
if (true) break;
}
case 7: {
this.state = 42;
if (true) break;
}
}
;
 if (true) break;

case 28:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF09C)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf09c));
 //BA.debugLine="vtipo = \"Liberado\"";
_vtipo = "Liberado";
 if (true) break;

case 30:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF023)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf023));
 //BA.debugLine="vtipo = \"Bloqueado\"";
_vtipo = "Bloqueado";
 if (true) break;

case 32:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF09C)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf09c));
 //BA.debugLine="vtipo = \"Integrado\"";
_vtipo = "Integrado";
 if (true) break;

case 34:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF05E)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf05e));
 //BA.debugLine="vtipo = \"Bloqueado\"";
_vtipo = "Bloqueado";
 if (true) break;

case 36:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF05E)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf05e));
 //BA.debugLine="vtipo = \"Cancelado\"";
_vtipo = "Cancelado";
 if (true) break;

case 38:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF0D1)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf0d1));
 //BA.debugLine="vtipo = \"Faturado\"";
_vtipo = "Faturado";
 if (true) break;

case 40:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF252)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf252));
 //BA.debugLine="vtipo = \"Pendente\"";
_vtipo = "Pendente";
 if (true) break;

case 42:
//C
this.state = 43;
 //BA.debugLine="row(c) = Chr(0xF252)";
_row[_c] = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf252));
 //BA.debugLine="vtipo = \"\"";
_vtipo = "";
 if (true) break;

case 43:
//C
this.state = 50;
;
 if (true) break;

case 45:
//C
this.state = 50;
 //BA.debugLine="row(c) = vcursor.GetString2(c) & CRLF & _";
_row[_c] = parent.mostCurrent._vcursor.GetString2(_c)+anywheresoftware.b4a.keywords.Common.CRLF+"D: "+parent.mostCurrent._utils._convertdate(parent.mostCurrent.activityBA,parent.mostCurrent._vcursor.GetString2((int) (4)),"yyyy-MM-dd","dd/MM/yy")+BA.ObjectToString(((_vtipo.equals("")) ? ("") : ("\n"+_vtipo)));
 if (true) break;

case 47:
//C
this.state = 50;
 //BA.debugLine="row(c) = vcursor.GetString2(c)&CRLF&\"R$ \"&Format";
_row[_c] = parent.mostCurrent._vcursor.GetString2(_c)+anywheresoftware.b4a.keywords.Common.CRLF+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._vcursor.GetString("totalPedido")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",")+parent.mostCurrent._vcursor.GetString("pesoliquido")+parent.mostCurrent._utils._se(parent.mostCurrent.activityBA,parent.mostCurrent._vcursor.GetString("ordemFornecimento").equals(""),"",("\nO.F.: "+parent.mostCurrent._vcursor.GetString("ordemFornecimento")));
 if (true) break;

case 49:
//C
this.state = 50;
 //BA.debugLine="row(c) = vcursor.GetString2(c)";
_row[_c] = parent.mostCurrent._vcursor.GetString2(_c);
 if (true) break;

case 50:
//C
this.state = 58;
;
 if (true) break;

case 51:
//C
this.state = 56;
;
 //BA.debugLine="table1.AddRow(row)";
parent.mostCurrent._table1._addrow(_row);
 if (true) break;

case 52:
//C
this.state = -1;
;
 //BA.debugLine="table1.SetColumnsWidths(t)";
parent.mostCurrent._table1._setcolumnswidths(_t);
 //BA.debugLine="table1.Visible = True";
parent.mostCurrent._table1._visible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Activity.AddView(vpaneltable, 0dip, acb.Height +";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._vpaneltable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (parent.mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(parent.mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Return 0";
Common.ReturnFromResumableSub(this,0);
return;

            }
        }
    }
}
/**
 * Creates fresh wrappers for every view, cursor and the table for the new instance.
 * vultimoregistro goes back to 0, so a new instance does not jump to an old row.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Private acb As ActionBar";
mostCurrent._acb = new ActionBarWrapper();
 //BA.debugLine="Private homeicon, consultaicon As BitmapDrawable";
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLine="Private vcursor As Cursor";
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Private vcursorstatus As Cursor";
mostCurrent._vcursorstatus = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Private vSpStatus As Spinner";
mostCurrent._vspstatus = new anywheresoftware.b4a.objects.SpinnerWrapper();
 //BA.debugLine="Private table1 As table";
mostCurrent._table1 = new alrara.comercial.table();
 //BA.debugLine="Private vultimoregistro As Int";
_vultimoregistro = 0;
 //BA.debugLine="Private vdatafiltro As EditText";
mostCurrent._vdatafiltro = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private vpaneltable As Panel";
mostCurrent._vpaneltable = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets the order number and gives vnomecliente exactly two empty entries, matching the two slots
 * filled before the item screen opens.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Dim vcodigopedido As String";
_vcodigopedido = "";
 //BA.debugLine="Dim vnomecliente(2) As String";
_vnomecliente = new String[(int) (2)];
java.util.Arrays.fill(_vnomecliente,"");
 //BA.debugLine="End Sub";
return "";
}
/**
 * A tap on any column moves the cursor to that row, so the consulta action opens that order. The
 * row is also remembered for the next resume.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
 //BA.debugLine="Sub table1_CellClick (Column As Int, Row As Int)";
 //BA.debugLine="vcursor.Position = Row";
mostCurrent._vcursor.setPosition(_row);
 //BA.debugLine="vultimoregistro = Row";
_vultimoregistro = _row;
 //BA.debugLine="End Sub";
return "";
}
/**
 * A long press opens the order at once, filling the same fields as the consulta action, and
 * remembers the row for the jump back on resume.
 */
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
 //BA.debugLine="Sub table1_CellLongClick (Column As Int, Row As In";
 //BA.debugLine="vcursor.Position = Row";
mostCurrent._vcursor.setPosition(_row);
 //BA.debugLine="vcodigopedido = vcursor.GetString(\"nrpedido\")";
_vcodigopedido = mostCurrent._vcursor.GetString("nrpedido");
 //BA.debugLine="vnomecliente(0) = vcursor.GetString2(2).SubString2(0, ...";
_vnomecliente[(int) (0)] = mostCurrent._vcursor.GetString2((int) (2)).substring((int) (0),mostCurrent._vcursor.GetString2((int) (2)).indexOf("\\n"));
 //BA.debugLine="vnomecliente(1) = vcursor.GetString2(3)";
_vnomecliente[(int) (1)] = mostCurrent._vcursor.GetString2((int) (3));
 //BA.debugLine="StartActivity(consultapedidositem)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidositem.getObject()));
 //BA.debugLine="vultimoregistro = Row";
_vultimoregistro = _row;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows a date dialog and, if a date is confirmed, reloads the grid filtered to that day.
 */
public static void  _vbtdata_click() throws Exception{
ResumableSub_vBtData_Click rsub = new ResumableSub_vBtData_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtData_Click extends BA.ResumableSub {
public ResumableSub_vBtData_Click(alrara.comercial.consultapedidos parent) {
this.parent = parent;
}
alrara.comercial.consultapedidos parent;
alrara.comercial.datedialogs _d = null;
long _i = 0L;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Dim d As datedialogs";
_d = new alrara.comercial.datedialogs();
 //BA.debugLine="Dim i As Long = 0";
_i = (long) (0);
 //BA.debugLine="d.Initialize(Activity,DateTime.Now)";
_d._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="i = d.Show(\"Calendario\")";
_i = _d._show("Calendario");
 //BA.debugLine="If i = DialogResponse.POSITIVE Then";
if (true) break;

case 1:
//if
this.state = 4;
// Only a POSITIVE response applies the chosen date. Any other response leaves the filter
// unchanged.
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="vdatafiltro.Text = DateTime.GetDayOfMonth(d.DateSelected";
parent.mostCurrent._vdatafiltro.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_d._dateselected))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_d._dateselected))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_d._dateselected))));
 //BA.debugLine="ProgressDialogShow2(\"Por favor aguarde\",False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="table1.ClearAll";
parent.mostCurrent._table1._clearall();
 //BA.debugLine="WaitFor (Carregagrid) Complete (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 5;
return;
case 5:
//C
this.state = 4;
_result = (Integer) result[0];
;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Clearing the text makes CarregaGrid fall back to the last-30-days clause.
 */
public static void  _vbtlimpadata_click() throws Exception{
ResumableSub_vBtLimpaData_Click rsub = new ResumableSub_vBtLimpaData_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtLimpaData_Click extends BA.ResumableSub {
public ResumableSub_vBtLimpaData_Click(alrara.comercial.consultapedidos parent) {
this.parent = parent;
}
alrara.comercial.consultapedidos parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
 //BA.debugLine="vdatafiltro.Text = \"\"";
parent.mostCurrent._vdatafiltro.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="table1.ClearAll";
parent.mostCurrent._table1._clearall();
 //BA.debugLine="WaitFor (Carregagrid) Complete (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 1;
return;
case 1:
//C
this.state = -1;
_result = (Integer) result[0];
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Reloads with the newly chosen status. There is no WaitFor here, but the whole load still
 * finishes within this call.
 */
public static String  _vspstatus_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLine="Sub vSpStatus_ItemClick (Position As Int, Value As";
 //BA.debugLine="table1.ClearAll";
mostCurrent._table1._clearall();
 //BA.debugLine="carregagrid";
_carregagrid();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Has an empty body. The WaitFor calls above listen for the complete event by name and receive
 * their result through resume.
 */
public static void  _complete(int _result) throws Exception{
}
}
