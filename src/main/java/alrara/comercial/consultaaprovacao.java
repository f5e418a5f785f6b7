/*
 * Lists the orders waiting for approval in the local SQLite table pedido_aprovacao and lets the
 * user approve or deny each one. Android lifecycle callbacks feed a process-wide BA, which raises
 * activity_create, activity_resume, activity_keypress and activity_pause into the static
 * underscore methods below; those methods reach the screen through mostCurrent. _carregagrid
 * builds one tagged panel per order inside a 2D scroll view. Tapping a panel runs
 * _svpanelitem_click, which stores the order key in _vpedidoatual and calls _mostra_item to draw
 * that order's items over the list. The APROVAR and NEGAR buttons rewrite the order status and
 * rebuild the list, so a decided order drops out of it.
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
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time: onCreate finishes a leftover paused instance,
 * and every static handler acts on whichever instance mostCurrent holds.
 */
public class consultaaprovacao extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event methods dereference it, so they may only run while an instance is current.
	 */
	public static consultaaprovacao mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout does nothing once it is true, so the create
	 * sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false for every
	 * later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate of the process and kept for later instances, so event subs are
	 * looked up only once.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
        public Common __c = null;
public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
/**
 * Cursor over the orders listed by _carregagrid; it is closed before each new query.
 */
public SQL.CursorWrapper _vcursor = null;
/**
 * Cursor over the items of one order; after _mostra_item it holds the shown order's items, which
 * _bntaprova_click checks against the user's limit.
 */
public SQL.CursorWrapper _vcursoritem = null;
/**
 * Scroll view holding the order list; it is removed and rebuilt on every _carregagrid call.
 */
public ScrollView2DWrapper _sv = null;
/**
 * Detail view drawn over the list by _mostra_item; removed again by the back key, APROVAR or
 * NEGAR.
 */
public ScrollViewWrapper _vpanelmostra = null;
/**
 * pedidoLocal value of the order whose detail is shown; both UPDATE statements bind it, so it must
 * be set before either button can be pressed.
 */
public static String _vpedidoatual = "";
/**
 * Checkbox for using the flex balance; it is re-created on every _mostra_item call, and
 * _bntaprova_click reads it.
 */
public CompoundButtonWrapper.CheckBoxWrapper _vutilizaflex = null;
public main _main = null;
public digitacaopedido _digitacaopedido = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public consultasaldoflex _consultasaldoflex = null;
public menuconsultas _menuconsultas = null;
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public starter _starter = null;
public menuclienteslista _menuclienteslista = null;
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
        // The platform call must come first; mostCurrent is then set so the static code can see
        // this instance.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its subs and records the
		// screen density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.consultaaprovacao");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A surviving paused instance, other than this one, is finished so its views and
			// events do not stay alive beside the new one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaaprovacao).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout, so events raised before the layout
        // exists are not delivered as if the screen were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        // The BALayout becomes the content view; views added by the static methods go into it once
        // activityBA exists.
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // WaitForLayout polls until the layout has a size and then runs afterFirstLayout; it is
        // posted here only when the starter helper returns true, and otherwise it is handed to
        // that helper.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Creates the list on first use; items must be added before onCreateOptionsMenu runs, and
	 * afterFirstLayout invalidates the menu so that items added during activity_create still
	 * appear.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; the
            // call goes through reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook returning true takes over menu creation, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
            // With no items registered, returning false shows no menu.
            if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The show-as-action flag is set only on Honeycomb and later, and only for items
			// flagged addToBar.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				          android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
						}
			// The event name is lowercased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home icon id is turned into the activity_actionbarhomeclick event; any other item goes
    // to the platform handler.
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
    // The menu is handed to the hook only; the return value is always true, so the menu is always
    // shown.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises eventName_click with the item title as sender, and always reports the click as
	 * handled.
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
     * Returns the class object for framework code that needs this activity's type.
     */
    public static Class<?> getObject() {
		return consultaaprovacao.class;
	}
	/**
	 * null means the sub has not been looked up yet; the first key press caches the answer for the
	 * instance's lifetime.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and its event runs on a later
			// handler pass; other keys are raised immediately and fall through to the platform
			// default when the handler returns false.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result is treated as handled, just like true, so only an explicit false
			// reaches the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout, _activity is null, so a pause that early raises nothing.
        if (_activity == null)
            return;
		// An older instance that pauses after a newer one became current is ignored, so it cannot
		// clear the newer mostCurrent.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultaaprovacao) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultaaprovacao) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): true when the activity is being closed, false when it is
        // only going to the background.
        if (consultaaprovacao.mostCurrent != null)
            processBA.raiseEvent2(consultaaprovacao.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne keeps a destroyed instance from being finished again by the next
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set again because onPause may have cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, so a posted message does not keep a destroyed activity alive;
     * run does nothing once another instance is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            consultaaprovacao current = consultaaprovacao.mostCurrent;
			// Exits when the activity is gone or is no longer the current one.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaaprovacao) Resume **");
            if (current != consultaaprovacao.mostCurrent)
                return;
            // activity_resume runs _activity_resume, which rebuilds the order list.
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final Intent data) {
        // The result goes to processBA first, so its waiting callbacks get the data before the
        // hook runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising the globals event runs _globals, which gives the instance fresh view and cursor
	 * wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // The two arrays are read in step, and each permission raises activity_permissionresult
        // with its name and whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Process globals are initialized through the main class found by reflection; any failure is
     * rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * switchObjectToInt yields 0 when the id equals the home action id, so only the home icon closes
 * the screen; any other id matches no case and nothing happens.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Opens Database.db3 from the starter's path if it is not open yet, sets FORM_PEDIDO_CARREGADO to
 * S (paired with the N written on a user close), then builds the action bar before the grid,
 * because the grid reads the bar's height and sets its title.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==false) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
mostCurrent._activity.setColor(Colors.White);
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * Back only removes the detail view if one was created; returning true in every case means
 * HandleKeyDelayed never finishes the activity, so the home action is the way out.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();
 };
 };
return true;
}
/**
 * The flag goes back to N only when the user closes the screen, not when it is merely
 * backgrounded.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 };
return "";
}
/**
 * Reopens the database if it was closed, then rebuilds the list; on first start this is the second
 * build after _activity_create, and _carregagrid removes the old scroll view so the two builds do
 * not stack.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==false) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
_carregagrid();
return "";
}
/**
 * Checks the user's approval limit against every open item, then marks the order with status L and
 * the flex choice, closes the detail and reloads the list. Any item over the limit cancels the
 * whole approval with a toast.
 */
public static String  _bntaprova_click() throws Exception{
String _alcada = "";
double _limite = 0;
int _v = 0;
double _dif = 0;
double _base = 0;
_alcada = "";
_limite = 0;
// ExecQuerySingleResult takes the first row only. No row, a NULL or an empty result means the user
// has no limit and nothing is changed. A non-numeric value makes parseDouble throw.
_alcada = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT ALCADA FROM CONFIGURACOES");
if (_alcada== null || _alcada.length()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Você não tem alçada para liberação!"),true);
return "";
 };
_limite = (double)(Double.parseDouble(_alcada));
// every item not yet approved must have a discount (in percent) within the user's limit
{
final int step247 = 1;
// Walks the items _mostra_item loaded for the shown order; an empty cursor gives a limit of -1,
// the loop body never runs, and the order is approved.
final int limit247 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_v = (int) (0) ;
for (;_v <= limit247 ;_v = _v + step247 ) {
mostCurrent._vcursoritem.setPosition(_v);
// Items already marked A are skipped and need no limit.
if ((mostCurrent._vcursoritem.GetString("status")).equals("A")) { 
continue;};
// Column 3 is the Preço Base alias and column 2 the Preço Dig. alias. With base 10 and typed price
// 9 the discount is (10 - 9) / 10 * 100 = 10, which is refused when the limit is 5 and accepted
// when it is 10.
_dif = mostCurrent._vcursoritem.GetDouble2((int) (3));
_base = mostCurrent._vcursoritem.GetDouble2((int) (2));
// A typed price equal to or above the base price is never checked against the limit.
if (_base<_dif) { 
if ((((_dif-_base)/(double)_dif)*100)>_limite) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Você não tem alçada suficiente para liberação!"),true);
return "";
 };
 };
 }
};
// An unchecked box, including one never added to the screen because the balance was 0, writes
// utilizaFlex N.
if (mostCurrent._vutilizaflex.getChecked()) { 
// Status L no longer matches either LIKE filter in _carregagrid, so the reload below drops the
// order from the list.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'L', utilizaFlex='S' where pedidoLocal = ?",Common.ArrayToList(new Object[]{_vpedidoatual}));
 }else {
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'L', utilizaFlex='N' where pedidoLocal = ?",Common.ArrayToList(new Object[]{_vpedidoatual}));
 };
// The detail view is removed before the reload, so the rebuilt list is what is left on screen.
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();};
_carregagrid();
return "";
}
public static String  _bntnega_click() throws Exception{
// Denial needs no limit check; status N also fails both list filters, so the order leaves the list
// and the flex flag is cleared.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', utilizaFlex='N' where pedidoLocal = ?",Common.ArrayToList(new Object[]{_vpedidoatual}));
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();};
_carregagrid();
return "";
}
/**
 * Builds the action bar with the home icon from the assets and the screen title, then places it at
 * the top of the activity.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject()));
// The ACB prefix routes action clicks to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
// The bar's own title starts empty; _carregagrid later replaces it with the order count.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos p/ aprovação"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,true);
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
// The bar spans the full width and is 60dip tall, and the list and detail views are placed below
// its height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Rebuilds the order list from pedido_aprovacao: one white panel per order inside a single
 * container panel, stacked top to bottom, with a non-cancelable progress dialog shown while it
 * runs.
 */
public static String  _carregagrid() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _margem = 0;
int _top = 0;
int _i = 0;
int _posicao = 0;
anywheresoftware.b4a.objects.PanelWrapper _pdv = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpedido = null;
String _sql = "";
anywheresoftware.b4a.objects.LabelWrapper _label = null;
double _diferenca = 0;
double _base = 0;
double _digitado = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblseparador = null;
int _altura = 0;
// The previous scroll view is removed first so that repeated calls from create, resume and the
// buttons do not stack lists.
if (mostCurrent._sv.IsInitialized()) { 
mostCurrent._sv.RemoveView();};
mostCurrent._sv.Initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"SV");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pdv = new anywheresoftware.b4a.objects.PanelWrapper();
_margem = 0;
_top = 0;
_i = 0;
// The dialog cannot be cancelled and is hidden only after every row has been laid out.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),false);
_sql = "";
// The starter's approval type picks the filter: PRC lists rows whose status mentions Preço or Fora
// Rota, any other value lists rows mentioning PAD. A NULL status becomes an empty st and matches
// neither filter.
if ((mostCurrent._starter._vtipoaprovacao).equals("PRC")) { 
_sql = "SELECT *, strftime('%d/%m/%Y',dataPedidoLocal) as dataemissao, ifnull(status,'') st FROM pedido_aprovacao WHERE st LIKE '%Preço%' or st LIKE '%Fora Rota%'";
 }else {
_sql = "SELECT *, strftime('%d/%m/%Y',dataPedidoLocal) as dataemissao, ifnull(status,'') st FROM pedido_aprovacao WHERE st LIKE '%PAD%'";
 };
// The old cursor is closed before being replaced, so each rebuild keeps only one open list cursor.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent._starter._vsql.ExecQuery(_sql));
_margem = Common.DipToCurrent((int) (2));
// _p holds every order panel; its 80dip height is a starting value that is replaced once all rows
// are measured.
_p.Initialize(mostCurrent.activityBA,"svPanel");
_p.setColor(Colors.White);
mostCurrent._sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (1),(int) (1),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (80)));
// The action bar title shows the row count, for example 3 Pedidos.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._vcursor.getRowCount())+" Pedidos"));
{
final int step149 = 1;
final int limit149 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit149 ;_i = _i + step149 ) {
mostCurrent._vcursor.setPosition(_i);
// Initialize makes a new panel on every row even though the wrapper variable is reused; the
// svPanelItem prefix sends its clicks to _svpanelitem_click.
_pdv.Initialize(mostCurrent.activityBA,"svPanelItem");
// tag format: pedido_tipo_vendedor, read back by svPanelItem_Click
_pdv.setTag(BA.ObjectToString(mostCurrent._vcursor.GetString2((int) (0))+"_"+mostCurrent._utils._se(mostCurrent.activityBA,mostCurrent._vcursor.GetString("st").contains("Preço"),"PRC","PAD")+"_"+mostCurrent._vcursor.GetString("vendedor")));
_pdv.setColor(Colors.White);
_lblpedido = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpedido.Initialize(mostCurrent.activityBA,"");
_lblpedido.setText(BA.ObjectToCharSequence("Pedido: "+mostCurrent._vcursor.GetString2((int) (0))));
// Only this Pedido label and the Cliente label get a tag, and _mostra_item copies tagged labels
// into the detail header, so those two lines appear there.
_lblpedido.setTag(BA.ObjectToString("Pedido: "+mostCurrent._vcursor.GetString2((int) (0))));
_pdv.AddView((android.view.View)(_lblpedido.getObject()),Common.DipToCurrent((int) (3)),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
// A second Initialize gives a new untagged label for the issue date, so the date is not copied
// into the detail.
_lblpedido.Initialize(mostCurrent.activityBA,"");
_lblpedido.setText(BA.ObjectToCharSequence("Emissão: "+mostCurrent._vcursor.GetString("dataemissao")));
_pdv.AddView((android.view.View)(_lblpedido.getObject()),Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
// _top is the running y offset inside the order panel; each line adds its height before the next
// label is placed.
_top = (int) (Common.DipToCurrent((int) (25))+0);
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Cliente: "+mostCurrent._vcursor.GetString2((int) (3))));
_label.setTag(BA.ObjectToString("Cliente: "+mostCurrent._vcursor.GetString2((int) (3))));
_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Cidade: "+mostCurrent._vcursor.GetString2((int) (5))));
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Vendedor: "+mostCurrent._vcursor.GetString2((int) (8))));
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Supervisor: "+mostCurrent._vcursor.GetString("supervisor")));
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
// Payment terms, built from columns 9 and 10, are shown only for price-type orders, adding a 25dip
// line.
if (mostCurrent._vcursor.GetString("st").contains("Preço")) { 
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Condição Pagto: "+mostCurrent._vcursor.GetString2((int) (9))+"-"+mostCurrent._vcursor.GetString2((int) (10))));
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
 };
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Entrega: "+mostCurrent._vcursor.GetString("prazoEntrega")));
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (25)));
if (mostCurrent._vcursoritem.IsInitialized()) { 
mostCurrent._vcursoritem.Close();};
mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent._starter._vsql.ExecQuery2("SELECT * FROM pedido_aprovacao_item WHERE pedidoLocal = ?",new String[]{BA.ObjectToString(mostCurrent._vcursor.GetString2((int) (0)))}));
// Column 11 is the typed order value and column 12 the base value; the difference is negative when
// the order sells below base.
_diferenca = mostCurrent._vcursor.GetDouble2((int) (11))-mostCurrent._vcursor.GetDouble2((int) (12));
_base = mostCurrent._vcursor.GetDouble2((int) (12));
_digitado = mostCurrent._vcursor.GetDouble2((int) (11));
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Vlr Pedido: "+Common.NumberFormat2(_digitado,(int) (1),(int) (2),(int) (2),false)));
_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// For price orders the difference is shown with a percent of 100 - typed * 100 / base. Typed 90
// and base 100 give -10.00 (10.00%) in red; typed 110 gives 10.00 (-10.00%) in green.
if (mostCurrent._vcursor.GetString("st").contains("Preço")) { 
if (_diferenca<0) { 
_label.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_diferenca,(int) (1),(int) (2),(int) (2),false)+" ("+Common.NumberFormat2(100-((_digitado*100)/(double)_base),(int) (1),(int) (2),(int) (2),false)+"%)"));
_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_label.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_diferenca,(int) (1),(int) (2),(int) (2),false)+" ("+Common.NumberFormat2(100-((_digitado*100)/(double)_base),(int) (1),(int) (2),(int) (2),false)+"%)"));
_label.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_pdv.AddView((android.view.View)(_label.getObject()),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
 };
_top = (int) (_top+Common.DipToCurrent((int) (30)));
// A fresh wrapper is used for the reason label, which is drawn in red bold with the full status
// text.
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Motivo: "+mostCurrent._vcursor.GetString("st")));
_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
_top = (int) (_top+Common.DipToCurrent((int) (35)));
// Observação takes an extra 55dip only when it is non-NULL and non-blank after trimming.
if (mostCurrent._vcursor.GetString("observacao")!= null && mostCurrent._vcursor.GetString("observacao").trim().length()>0) { 
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(BA.ObjectToCharSequence("Observação: "+mostCurrent._vcursor.GetString("observacao")));
_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_pdv.AddView((android.view.View)(_label.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_top = (int) (_top+Common.DipToCurrent((int) (55)));
 };
// A 2dip separator line closes each order panel at the current _top.
_lblseparador = new anywheresoftware.b4a.objects.LabelWrapper();
_lblseparador.Initialize(mostCurrent.activityBA,"");
_lblseparador.setColor(Colors.RGB((int) (55),(int) (78),(int) (128)));
_pdv.AddView((android.view.View)(_lblseparador.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
// item height
_margem = (int) (Common.DipToCurrent((int) (10))+_top);
_pdv.setHeight(_margem);
// Each panel is inset 5dip, starts 2dip below _posicao and is 2dip shorter than its slot. A
// price-free order without a note ends with _top at 215dip, giving a 225dip slot drawn 223dip
// tall, and the next order starts 225dip lower.
_p.AddView((android.view.View)(_pdv.getObject()),Common.DipToCurrent((int) (5)),(int) (_posicao+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10)),(int) (_margem-Common.DipToCurrent((int) (2))));
_posicao = (int) (_posicao+_margem);
 }
};
Common.ProgressDialogHide();
// The scroll height is the sum of the panels' heights, plus 200dip of slack.
_altura = _posicao;
// The container and the scroll panel get the same height, so the whole list can be scrolled to its
// end.
_p.setHeight(_altura+Common.DipToCurrent((int) (200)));
mostCurrent._sv.getPanel().setHeight(_altura+Common.DipToCurrent((int) (200)));
// The scroll view sits directly under the action bar and takes the rest of the screen height plus
// 2dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))));
return "";
}
/**
 * Runs on each activity creation and gives every view and cursor field a fresh wrapper, and clears
 * the shown order key.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoritem = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._vpanelmostra = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vutilizaflex = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_vpedidoatual = "";
return "";
}
/**
 * Draws the detail view of one order: the tagged header lines copied from the list, then one block
 * per item laid out by order type (PRC or PAD), then the NEGAR and APROVAR buttons and, when the
 * representative has a flex balance, the flex checkbox. It reloads _vcursoritem for this order,
 * and _bntaprova_click depends on that.
 */
public static String  _mostra_item(String _pedido,String _tipo,String _codrepres) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pdv = null;
int _top = 0;
int _v = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _va = 0;
anywheresoftware.b4a.objects.PanelWrapper _pdvitem = null;
int _vi = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblseparador = null;
anywheresoftware.b4a.objects.ButtonWrapper _bntnega = null;
anywheresoftware.b4a.objects.ButtonWrapper _bntaprova = null;
String _saldoflex = "";
int _yflex = 0;
int _altpanel = 0;
// Only one detail view exists at a time; an earlier one is removed before the new one is created.
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();};
// The view is created with a nominal 1000dip height; the inner panel gets its real height at the
// end.
mostCurrent._vpanelmostra.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
_top = Common.DipToCurrent((int) (3));
_pdv = new anywheresoftware.b4a.objects.PanelWrapper();
_pdvitem = new anywheresoftware.b4a.objects.PanelWrapper();
// The scroll panel's children are the container panels, whose children are the order panels; this
// nested walk finds the order panel for the selected order.
_pdv = mostCurrent._sv.getPanel();
// copy the tagged header labels of the selected order
{
final int step322 = 1;
final int limit322 = (int) (_pdv.getNumberOfViews()-1);
_v = (int) (0) ;
for (;_v <= limit322 ;_v = _v + step322 ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_pdv.GetView(_v).getObject()));
{
final int step327 = 1;
final int limit327 = (int) (_p.getNumberOfViews()-1);
_va = (int) (0) ;
for (;_va <= limit327 ;_va = _va + step327 ) {
_pdvitem = new anywheresoftware.b4a.objects.PanelWrapper();
_pdvitem.setObject((android.view.ViewGroup)(_p.GetView(_va).getObject()));
// The trailing underscore keeps prefixes apart: order 12 matches tag 12_PRC_5 but not 123_PAD_5.
if (BA.ObjectToString(_pdvitem.getTag()).startsWith(_pedido+"_")) { 
{
final int step330 = 1;
final int limit330 = (int) (_pdvitem.getNumberOfViews()-1);
_vi = (int) (0) ;
for (;_vi <= limit330 ;_vi = _vi + step330 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// Every child of an order panel is a label, so the cast holds; untagged labels are skipped.
_l.setObject((android.widget.TextView)(_pdvitem.GetView(_vi).getObject()));
if (_l.getTag()!= null) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_l.getTag()));
_lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Each copied line is 20dip tall on a 25dip step, starting 3dip from the top of the detail view.
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_top = (int) (_top+Common.DipToCurrent((int) (25)));
 };
 }
};
 };
 }
};
 }
};
_lblseparador = new anywheresoftware.b4a.objects.LabelWrapper();
_lblseparador.Initialize(mostCurrent.activityBA,"");
_lblseparador.setColor(Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblseparador.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
_top = (int) (_top+Common.DipToCurrent((int) (10)));
if (mostCurrent._vcursoritem.IsInitialized()) { 
mostCurrent._vcursoritem.Close();};
// The aliased columns come first, so positions 0 to 4 are product, quantity, typed price, base
// price and difference; status and observacao follow, then every column of the item row.
mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent._starter._vsql.ExecQuery2("SELECT trim(produto) || '-' || trim(nome) 'Produto',  quantidadeKG 'Quantidade', preco 'Preço Dig.', precoBase 'Preço Base', desconto 'Diferença', ifnull(strftime('%d/%m/%Y',prazoVencimento),'') 'Vencimento', status, IFNULL(observacao,'') observacao, *  FROM pedido_aprovacao_item i WHERE pedidoLocal = ?",new String[]{_pedido}));
{
final int step369 = 1;
final int limit369 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_vi = (int) (0) ;
for (;_vi <= limit369 ;_vi = _vi + step369 ) {
mostCurrent._vcursoritem.setPosition(_vi);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Produto: "+mostCurrent._vcursoritem.GetString2((int) (0))));
_l.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The product line gets 40dip so that a long code and name can wrap onto two lines.
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_top = (int) (_top+Common.DipToCurrent((int) (40)));
// Price orders show quantity, due date, base and typed prices, and the difference percent on two
// rows.
if ((_tipo).equals("PRC")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Quantidade: "+mostCurrent._vcursoritem.GetString2((int) (1))));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Vencimento: "+mostCurrent._vcursoritem.GetString("Vencimento")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// The prices are read as text and parsed, so a NULL or non-numeric price makes parseDouble throw
// and the detail is not finished.
_l.setText(BA.ObjectToCharSequence("Preço Base: "+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3)))),(int) (1),(int) (2),(int) (2),false)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Preço Dig.: "+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2)))),(int) (1),(int) (2),(int) (2),false)));
// The typed price is red only when it is below base and the item is not already approved (A);
// otherwise green.
if (((Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2)))<Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3))))) && ((mostCurrent._vcursoritem.GetString("status")).equals("A") == false)) { 
_l.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_l.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// The difference is rounded to two decimals and shown as a percent; a negative value is red unless
// the item is already approved.
_l.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(mostCurrent._vcursoritem.GetDouble2((int) (4)).doubleValue(),(int) (2)))+"%"));
if (mostCurrent._vcursoritem.GetDouble2((int) (4))<0) { 
if ((mostCurrent._vcursoritem.GetString("status")).equals("A") == false) { 
_l.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_l.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
 }else {
_l.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_l.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (30)));
 };
// PAD orders show the last billing, the PAD price and quantity, the sold price and quantity, and
// the perc column in bold.
if ((_tipo).equals("PAD")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Ultimo Faturamento: "+mostCurrent._vcursoritem.GetString("ult_fat")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (30)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Preço PAD: "+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2)))),(int) (1),(int) (2),(int) (2),false)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Qtde.PAD: "+mostCurrent._vcursoritem.GetString2((int) (1))));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (30)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// These values are read by column name from the item row, not from the aliased positions.
_l.setText(BA.ObjectToCharSequence("Preço Vendido: "+Common.NumberFormat2(mostCurrent._vcursoritem.GetDouble("preco_vendido").doubleValue(),(int) (1),(int) (2),(int) (2),false)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Qtde.Vend.: "+Common.NumberFormat2(mostCurrent._vcursoritem.GetDouble("qt_vendida").doubleValue(),(int) (1),(int) (2),(int) (2),false)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(mostCurrent._vcursoritem.GetDouble("perc").doubleValue(),(int) (2)))+"%"));
_l.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (30)));
 };
// The observacao of * comes after the IFNULL alias of the same name, and a read by name returns
// the later column, so a NULL observacao is a "no note" case too.
if (mostCurrent._vcursoritem.GetString("observacao")!= null && (mostCurrent._vcursoritem.GetString("observacao")).equals("") == false) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Observação: "+mostCurrent._vcursoritem.GetString("observacao")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),Common.DipToCurrent((int) (3)),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_top = (int) (_top+Common.DipToCurrent((int) (45)));
 };
// Each item block ends with a separator and 10dip of space.
_lblseparador = new anywheresoftware.b4a.objects.LabelWrapper();
_lblseparador.Initialize(mostCurrent.activityBA,"");
_lblseparador.setColor(Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_lblseparador.getObject()),(int) (0),_top,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
_top = (int) (_top+Common.DipToCurrent((int) (10)));
 }
};
_bntnega = new anywheresoftware.b4a.objects.ButtonWrapper();
// The bntNega prefix sends clicks to _bntnega_click, and bntAprova below sends them to
// _bntaprova_click.
_bntnega.Initialize(mostCurrent.activityBA,"bntNega");
_bntnega.setText(BA.ObjectToCharSequence("NEGAR"));
_bntnega.setColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
_bntnega.setTextColor(Colors.White);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_bntnega.getObject()),Common.DipToCurrent((int) (3)),_top,Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (45)));
_bntaprova = new anywheresoftware.b4a.objects.ButtonWrapper();
_bntaprova.Initialize(mostCurrent.activityBA,"bntAprova");
_bntaprova.setText(BA.ObjectToCharSequence("APROVAR"));
_bntaprova.setColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
_bntaprova.setTextColor(Colors.White);
// APROVAR is right-aligned: 122dip from the right edge, with a width of 120dip, leaves a 2dip
// margin.
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_bntaprova.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (122))),_top,Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (45)));
_top = (int) (_top+Common.DipToCurrent((int) (60)));
// the aggregate always yields one row, so a missing balance reads as 0
_saldoflex = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT IFNULL((COUNT(*) - COUNT(*)) + saldo_flex,0) FROM saldo_flex WHERE cod_repres = ?",new String[]{_codrepres});
mostCurrent._vutilizaflex.Initialize(mostCurrent.activityBA,"");
// The balance text is parsed and formatted with two decimals; a balance of 250 shows as Utiliza
// saldo Flex [R$ 250.00] ?.
mostCurrent._vutilizaflex.setText(BA.ObjectToCharSequence("Utiliza saldo Flex [R$ "+Common.SmartStringFormatter("",(Object)(Common.NumberFormat2((double)(Double.parseDouble(_saldoflex))+0,(int) (1),(int) (2),(int) (2),false)))+"] ?"));
mostCurrent._vutilizaflex.setTextSize((float) (16));
_yflex = _top;
// The checkbox is added only when the query text is not exactly 0; it is still initialized either
// way, so _bntaprova_click can read it and sees it unchecked when hidden.
if ((_saldoflex).equals("0") == false) { 
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(mostCurrent._vutilizaflex.getObject()),Common.DipToCurrent((int) (5)),_yflex,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
 };
// The offset moves only 30dip past the 45dip checkbox, so the 100dip added to the panel height
// below keeps its lower part in view.
_top = (int) (_top+Common.DipToCurrent((int) (25)));
_top = (int) (_top+Common.DipToCurrent((int) (5)));
_bntaprova.setTextColor(Colors.White);
_altpanel = _top;
mostCurrent._vpanelmostra.setColor(Colors.White);
mostCurrent._vpanelmostra.getPanel().setColor(Colors.White);
// The inner panel height follows the laid-out content plus 100dip, which sets how far the detail
// can scroll.
mostCurrent._vpanelmostra.getPanel().setHeight(_altpanel+Common.DipToCurrent((int) (100)));
// The detail covers the list from the bottom of the action bar and stays until the back key or a
// button removes it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelmostra.getObject()),Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Handles a tap on an order panel: the tag pedido_tipo_vendedor is split on underscores, so
 * 12_PRC_5 gives order 12, type PRC and representative 5. The order key is saved for the buttons,
 * and the detail is drawn.
 */
public static String  _svpanelitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pdvitem = null;
String _dados[] = null;
_pdvitem = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the tapped order panel, whose tag was set in _carregagrid.
_pdvitem.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_dados = new String[(int) (0)];
java.util.Arrays.fill(_dados,"");
_dados = Regex.Split("_",BA.ObjectToString(_pdvitem.getTag()));
_vpedidoatual = _dados[(int) (0)];
_mostra_item(_dados[(int) (0)],_dados[(int) (1)],_dados[(int) (2)]);
return "";
}
/**
 * No process-wide variables are declared for this screen, so it has nothing to initialize.
 */
public static String  _process_globals() throws Exception{
return "";
}

	/**
	 * Re-posts itself every 5 ms until the layout has a width, then pins the layout's parameters
	 * to its measured size and starts the create sequence once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // The instance may be paused or replaced before the layout is measured; then nothing
            // runs.
            if (mostCurrent == null)
                return;
			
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
     * Creates the activity BA and wrapper, initializes process and activity globals, raises
     * activity_create and then activity_resume, and finally rebuilds the options menu. This order
     * lets _activity_create use the fresh wrappers from _globals.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA exists only from this point, so onResume posts ResumeMessage only after the
		// first layout.
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.consultaaprovacao");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives the create data before the normal events are raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.consultaaprovacao", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must be ready before _globals and _activity_create read the starter and
        // helper modules.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultaaprovacao) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared after the first create event, so later instances report false.
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacao) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// The menu is rebuilt so that items added during activity_create are shown.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
		/**
		 * Runs the activity_keypress event either from a posted message (back key on newer APIs)
		 * or directly from onKeyDown.
		 */
		private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false on the back key finishes the activity,
			// and any other key with false goes back to onKeyDown for default handling.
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
}
