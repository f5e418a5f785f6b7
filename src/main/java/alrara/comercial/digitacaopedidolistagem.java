/*
 * Shows the locally entered orders in a table under an action bar whose buttons go home, start a
 * new order, edit the selected order or delete it. onCreate waits until the layout has a size,
 * then afterFirstLayout builds the activity BA, runs the globals and raises activity_create and
 * activity_resume; the static handlers with those names do the screen work. Every static handler
 * reaches instance state through the static mostCurrent: the query cursor _vcursor, the table
 * _table1 and the action bar _acb. A cell click moves the cursor to that row and stores the row's
 * client code, and the edit and delete actions depend on that position. Screen flow and order
 * options pass through named parameters read and written with _utils.
 */
package alrara.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

public class digitacaopedidolistagem extends Activity implements B4AActivity{
	/**
	 * Points to the instance in front; onPause sets it to null on a real pause, and onResume sets
	 * it again.
	 */
	public static digitacaopedidolistagem mostCurrent;
	/**
	 * Set once the layout has a nonzero size, so WaitForLayout calls afterFirstLayout only once
	 * per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process; its value is passed to the
	 * handler as firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep a single instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and leaves the paused
     * flag unchanged.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the keypress and keyup handlers exist; null until the first key
     * event looks them up.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
public ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
/**
 * Result of the latest grid query; rows are added to the table in cursor order, so table row n is
 * cursor row n.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public alrara.comercial.table _table1 = null;
public alrara.comercial.main _main = null;
public alrara.comercial.digitacaopedido _digitacaopedido = null;
public alrara.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public alrara.comercial.consultasaldoflex _consultasaldoflex = null;
public alrara.comercial.menuconsultas _menuconsultas = null;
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

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // processBA is built once per process; later instances reuse it and only replace the
        // per-activity BA.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.digitacaopedidolistagem");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopedidolistagem).");
				p.finish();
			}
        }
        // Marks the activity paused until afterFirstLayout clears the flag once the create handler
        // has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when startFromActivity returns true; the same runnable is
        // also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins the layout params to the measured size,
	 * then continues the creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view has not been laid out yet, so the runnable reposts
			// itself.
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
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.digitacaopedidolistagem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before the views of this screen are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL on the first creation and CREATE with this activity's
        // context, then reinitializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.digitacaopedidolistagem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the globals; _globals must build _acb, the icons, the
        // cursor and the table before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaopedidolistagem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can change which instance is current; resume is raised only when this
		// one still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedidolistagem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection, so items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items during create; onCreateOptionsMenu turns each one into a real menu
	 * entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely.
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
			// A click raises "<eventname>_click", with the event name lowercased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button becomes activity_actionbarhomeclick; other items go to the
    // default handling.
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
       // Focus changes are forwarded only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return digitacaopedidolistagem.class;
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress means the key was consumed; false with
			// the back key finishes the activity. For example, back with _acb initialized makes
			// _activity_keypress return true, so the activity stays open.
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On JELLY_BEAN_MR2 and later, back is reported as handled at once, and the keypress
			// event runs later from the handler queue.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is no wrapper and nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopedidolistagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopedidolistagem) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as userclosed, which decides whether
        // FORM_PEDIDO_CARREGADO is reset.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept as previousOne.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns, and only if the instance that posted it is
     * still current.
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
            BA.LogInfo("** Activity (digitacaopedidolistagem) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to the BA so a pending result handler can receive it; the hook gets
		// only the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with a flag that is true when the
        // permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Delegates to the main class through reflection; any failure is rethrown unchecked and stops the
 * creation.
 */
public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
}

/**
 * Runs on an action bar click; parent is null, so the parent.mostCurrent reads in the sub resolve
 * to the static field.
 */
public static void _acb_itemclicked(int _itemid) throws Exception{
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
/**
 * Steps through numbered states in a loop; each case sets the next state and breaks, state -1 ends
 * it, and a WaitFor returns early and re-enters at the saved state when its event arrives.
 */
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
public ResumableSub_ACB_ItemClicked(alrara.comercial.digitacaopedidolistagem parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
alrara.comercial.digitacaopedidolistagem parent;
int _itemid;
/**
 * _ret holds the delete confirmation answer, and _res holds the result of the order permission
 * check.
 */
int _ret = 0;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ret = (int) (0);
_res = 0;
if (true) break;

case 1:
//select
this.state = 48;
// Maps the clicked id to its index among home, new, edit and delete; an id that matches none jumps
// to state 48 and ends.
switch (BA.switchObjectToInt(_itemid,(Object)(starter._id_action_home),(Object)(starter._id_action_novo),(Object)(starter._id_action_altera),(Object)(starter._id_action_exclui))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 27;
if (true) break;
}
case 3: {
this.state = 39;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 48;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
// A new order: operation "N" and GRAVA_VISITA "S"; editing sets "A" and "N" instead.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","S");
 if (true) break;

case 6:
//if
this.state = 25;
// "N" is the single-client mode, where the grid query filters by CODIGO_CLIENTE; any other value
// closes this screen and opens the client list.
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"LISTA_CLIENTES").equals("N")) { 
this.state = 8;
}else {
this.state = 24;
}if (true) break;

case 8:
this.state = 9;
// Suspends until the object returned by _permite_digitar_pedido raises complete; resume then
// re-enters at state 49 with the value in result[0].
Common.WaitFor("complete", processBA, this, parent.mostCurrent._utils._permite_digitar_pedido(parent.mostCurrent.activityBA));
this.state = 49;
return;
case 49:
this.state = 9;
_res = (Integer) result[0];
;
if (true) break;

case 9:
//if
this.state = 22;
// Order entry opens only if the permission result is 0, the client passes _verificaautorizadovenda
// and _valida_horario returns 0; any failed check ends the sub with nothing opened.
if (_res==0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
//if
this.state = 21;
if (parent.mostCurrent._utils._verificaautorizadovenda(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"))) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
//if
this.state = 20;
if (parent.mostCurrent._utils._valida_horario(parent.mostCurrent.activityBA)==0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 25;
;
 if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(parent.mostCurrent._menuclienteslista.getObject()));
 if (true) break;

case 25:
this.state = 48;
;
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
//if
this.state = 37;
// Edit needs at least one row; it uses whichever row the cursor sits on, which the last cell click
// set.
if (parent.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","A");
// The order key comes from the cursor's current row, so entry opens that order.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PEDIDO_SELECIONADO",parent.mostCurrent._vcursor.GetString("pedido.pedidoLocal"));
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"GRAVA_VISITA","N");
parent.mostCurrent._utils._valida_horario(parent.mostCurrent.activityBA);
if (true) break;

case 31:
//if
this.state = 36;
if (parent.mostCurrent._utils._valida_horario(parent.mostCurrent.activityBA)==0) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 36:
this.state = 37;
;
 if (true) break;

case 37:
this.state = 48;
;
 if (true) break;

case 39:
this.state = 40;
if (true) break;

case 40:
//if
this.state = 47;
// Delete also needs at least one row.
if (parent.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
// Modal confirmation; only OK (POSITIVE) goes on to _excluir_dados, and Cancel or dismiss leaves
// the data unchanged.
_ret = Common.Msgbox2(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(Bitmap)(Common.Null),parent.mostCurrent.activityBA);
 if (true) break;

case 43:
this.state = 46;
if (_ret==Common.DialogResponse.POSITIVE) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
_excluir_dados();
 if (true) break;

case 46:
this.state = 47;
;
 if (true) break;

case 47:
this.state = 48;
;
 if (true) break;

case 48:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Prepares the screen and, when CHAMA_DIGITACAO is "S", runs the same permission, authorization
 * and time checks as the new-order button before building the UI.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(alrara.comercial.digitacaopedidolistagem parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
alrara.comercial.digitacaopedidolistagem parent;
boolean _firsttime;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// "S" while this screen is loaded; a pause closed by the user sets it back to "N".
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
if (true) break;

case 1:
//if
this.state = 6;
// Removes the cached "listdigitados" file, if present, each time the screen is created.
if (Common.File.Exists(Common.File.getDirInternalCache(),"listdigitados")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.File.Delete(Common.File.getDirInternalCache(),"listdigitados");
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 12;
// Opens the shared database handle kept by starter when it is not open yet.
if (parent.mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",Common.False);
 if (true) break;

case 12:
this.state = 13;
;
// Clears the order header parameters, so an order started from here begins empty.
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_DATA_EMBARQUE","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_TIPO_PEDIDO","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_COND_CLIENTE","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_ORDEM_COMPRA","");
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"PED_OBSERVACAO","");
if (true) break;

case 13:
//if
this.state = 30;
if (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CHAMA_DIGITACAO").equals("S")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._utils._set_parametro(parent.mostCurrent.activityBA,"OPERACAO_PEDIDO","N");
// While suspended here, the action bar and grid are not built yet; they are built only after
// complete resumes the sub.
Common.WaitFor("complete", processBA, this, parent.mostCurrent._utils._permite_digitar_pedido(parent.mostCurrent.activityBA));
this.state = 31;
return;
case 31:
this.state = 16;
_res = (Integer) result[0];
;
if (true) break;

case 16:
//if
this.state = 29;
if (_res==0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
//if
this.state = 28;
if (parent.mostCurrent._utils._verificaautorizadovenda(parent.mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CODIGO_CLIENTE"))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
//if
this.state = 27;
if (parent.mostCurrent._utils._valida_horario(parent.mostCurrent.activityBA)==0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
Common.StartActivity(processBA,(Object)(parent.mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = 29;
;
 if (true) break;

case 29:
this.state = 30;
;
 if (true) break;

case 30:
// Every path ends here; the action bar must exist first, because the grid is placed using the
// action bar's height.
this.state = -1;
;
parent.mostCurrent._activity.setColor(Common.Colors.White);
_carregaactionbar();
_carregagrid();
if (true) break;

            }
        }
    }
}
// Consumes the back key once the action bar has been set up.
public static boolean  _activity_keypress(int _keycode) throws Exception{
return _keycode==KeyCodes.KEYCODE_BACK && mostCurrent._acb.IsInitialized();
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user close resets the loaded flag; a pause caused by the system keeps "S".
if (_userclosed) { 
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 };
return "";
}
/**
 * Reopens the database if needed and rebuilds the grid on each resume, so returning from order
 * entry shows changes; on first start the grid is therefore built by create and again by this
 * resume.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",Common.False);
 };
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
_carregagrid();
return "";
}
/**
 * Builds the action bar from asset icons; the action ids from starter are the values
 * _acb_itemclicked switches on. It is added full width at the top, 60 dip high.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"delete-36.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos Digitados"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,mostCurrent._novoicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,mostCurrent._alteraicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,mostCurrent._excluiicon.getObject());
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * _j is the number of visible columns: 4 in single-client mode, 6 otherwise with client name and
 * delivery date. The aliased columns come before "*", so columns 0.._j-1 are exactly the ones
 * shown.
 */
public static String  _carregagrid() throws Exception{
int _j = 0;
int _i = 0;
int _i1 = 0;
String[] _coldesc = null;
String[] _aligns = null;
int[] _colwidths = null;
String[] _values = null;
// The progress dialog stays up until the table is filled and made visible.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),Common.False);
_j = 0;
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"LISTA_CLIENTES").equals("N")) { 
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("Select pedido.dataPedidoLocal 'Data Emissão', pedido.pedidoLocal 'Pedido Local.', count(pedido_item.sequencia) 'Itens', pedido.totalPedido 'Total Ped', * FROM PEDIDO, pedido_item WHERE pedido.cliente=? AND pedido.onAndroid = 1 and pedido.pedidoLocal = pedido_item.pedidoLocal group by pedido.pedidoLocal",new String[] {mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")}));
_j = (int) (4);
 }else {
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("Select pedido.dataPedidoLocal 'Data Emissão', pedido.pedidoLocal 'Pedido Local.', count(pedido_item.sequencia) 'Itens', pedido.totalPedido 'Total Ped', cli.nome 'Nome Cliente', strftime('%d/%m/%Y',dataEmbarque) 'Data Entrega', * FROM PEDIDO, pedido_item LEFT JOIN cliente cli on cli.idCliente = pedido.cliente WHERE pedido.onAndroid = 1 and pedido.pedidoLocal = pedido_item.pedidoLocal group by pedido.pedidoLocal"));
_j = (int) (6);
 };
// An existing table is cleared before it is initialized again, so repeated loads do not leave
// duplicate rows or views.
if (mostCurrent._table1._isinitialized==Common.True) { 
mostCurrent._table1._clearall();
 };
mostCurrent._table1._initialize(mostCurrent.activityBA,digitacaopedidolistagem.getObject(),"Table1",_j);
mostCurrent._table1._mostrastatus = (int) (0);
// Placed just below the action bar, full width. Example: a screen 800 px high, an action bar 120
// px high and 2 dip = 4 px give top 124 and height 800 - 120 + 4 = 684.
mostCurrent._table1._addtoactivity(mostCurrent._activity,Common.DipToCurrent((int) (1)),(int) (mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))));
// Hidden while the rows are added and shown again at the end.
mostCurrent._table1._visible(Common.False);
_coldesc = new String[_j];
java.util.Arrays.fill(_coldesc,"");
_aligns = new String[_j];
java.util.Arrays.fill(_aligns,"");
_colwidths = new int[_j];
;
{
final int step15 = 1;
final int limit15 = (int) (_j-1);
_i = (int) (0) ;
// Header texts are the cursor column names, which are the aliases in the SELECT; all columns start
// centred.
for (;_i <= limit15 ;_i = _i + step15 ) {
_coldesc[_i] = mostCurrent._vcursor.GetColumnName(_i);
_aligns[_i] = "C";
 }
};
_colwidths[(int) (0)] = Common.DipToCurrent((int) (100));
_colwidths[(int) (1)] = Common.DipToCurrent((int) (150));
_colwidths[(int) (2)] = Common.DipToCurrent((int) (50));
_colwidths[(int) (3)] = Common.DipToCurrent((int) (100));
// Only the 6-column layout has a wide client-name column with alignment "E" and a centred delivery
// date.
if (_j==6) { 
_colwidths[(int) (4)] = Common.DipToCurrent((int) (250));
_aligns[(int) (4)] = "E";
_colwidths[(int) (5)] = Common.DipToCurrent((int) (100));
_aligns[(int) (5)] = "C";
 };
mostCurrent._table1._setheader(_coldesc,_aligns);
mostCurrent._table1._setcolumnswidths(_colwidths);
{
final int step43 = 1;
final int limit43 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit43 ;_i = _i + step43 ) {
mostCurrent._vcursor.setPosition(_i);
_values = new String[_j];
java.util.Arrays.fill(_values,"");
{
final int step45 = 1;
final int limit45 = (int) (_j-1);
_i1 = (int) (0) ;
for (;_i1 <= limit45 ;_i1 = _i1 + step45 ) {
_values[_i1] = mostCurrent._vcursor.GetString2(_i1);
// Column 3 holds the order total, shown as currency
if (_i1==3) { 
// Two fixed decimals with no grouping, for example 1234.5 gives "R$ 1234.50"; a total that is not
// numeric makes parseDouble throw.
_values[_i1] = "R$ "+Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_i1)),(int) (0),(int) (2),(int) (2),Common.False);
 }else {
_values[_i1] = mostCurrent._vcursor.GetString2(_i1);
 };
 }
};
mostCurrent._table1._addrow(_values);
 }
};
// Selects the first row through the click handler, so the cursor position and CODIGO_CLIENTE match
// it without a tap.
if (mostCurrent._vcursor.getRowCount()>0) { 
mostCurrent._table1._jumptorow((int) (0));
_table1_cellclick((int) (0),(int) (0));
 };
mostCurrent._table1._visible(Common.True);
Common.ProgressDialogHide();
return "";
}
/**
 * Does nothing when no row is selected. It deletes the order for the current cursor row, its items
 * and its type 'P' visits, then reloads the grid; the order row must match the CODIGO_CLIENTE
 * stored by the last cell click.
 */
public static String  _excluir_dados() throws Exception{
if (mostCurrent._table1._selectedrow>=0) { 
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM PEDIDO WHERE cliente=? AND pedidoLocal=?",Common.ArrayToList(new Object[] {mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM pedido_item WHERE pedidoLocal=?",Common.ArrayToList(new Object[] {mostCurrent._vcursor.GetString("pedidoLocal")}));
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM visitas WHERE tipo='P' AND pedido=?",Common.ArrayToList(new Object[] {mostCurrent._vcursor.GetString("pedidoLocal")}));
_carregagrid();
 };
return "";
}
/**
 * Runs on every activity creation and replaces the wrappers with new, uninitialized ones;
 * _carregaactionbar and _carregagrid initialize them later.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._novoicon = new BitmapDrawable();
mostCurrent._alteraicon = new BitmapDrawable();
mostCurrent._excluiicon = new BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new alrara.comercial.table();
return "";
}

// Target of the "Wait For ... Complete" event
public static void _complete(int _value) throws Exception{}
/**
 * Keeps the cursor on the clicked row and records that order's client; edit and delete read this
 * position. A long click does the same.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",mostCurrent._vcursor.GetString("pedido.cliente"));
mostCurrent._table1._selectedrow = _row;
return "";
}
public static String  _table1_celllongclick(int _column,int _row) throws Exception{
mostCurrent._vcursor.setPosition(_row);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",mostCurrent._vcursor.GetString("pedido.cliente"));
mostCurrent._table1._selectedrow = _row;
return "";
}

/**
 * This screen keeps no process-wide state of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
