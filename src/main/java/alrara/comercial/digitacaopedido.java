/*
 * Runs the order-entry screen: Android lifecycle, menu and key callbacks are forwarded to the
 * shared processBA as hooks and events, and the static subs below handle them. Creation waits for
 * the first layout pass, then builds activityBA and raises globals, activity_create and
 * activity_resume in that order. In activity_create the order, price table and branch are chosen
 * and the product search panel and numeric keypad are set up. Picking a product opens the keypad,
 * and a saved positive quantity goes to _gravaitem, which writes the order, an optional visit, the
 * item and the order total through the starter's SQL object. mostCurrent is the instance every
 * static sub reads and writes.
 */
package alrara.comercial;

import android.app.Activity;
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

import java.lang.ref.WeakReference;

public class digitacaopedido extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set in onCreate and onResume, and onPause clears
	 * it unless dontPause is set.
	 */
	public static digitacaopedido mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size and reset by every onCreate, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create has been raised; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and kept for later instances; every instance
	 * raises its events and runs its hooks through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing. The next onCreate finishes it if it is still
     * alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Each is filled on the first key event of this instance, so subExists runs once; null means
     * the check has not run yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    public Common __c = null;
/**
 * Process-wide segment passed to the search panel in activity_create. _process_globals resets it,
 * but _globals does not.
 */
public static String _vsegmentoselecionado = "";
/**
 * Local order number. Empty means no order row exists yet, and in that case _gravaitem creates one
 * when the first item is saved.
 */
public String _vpedido = "";
public String _vtabela = "";
public String _vfilial = "";
/**
 * Code of the product picked last in _produto_click; _gravaitem reads it to look up the price and
 * the package size.
 */
public String _vproduto = "";
public alrara.comercial.xpesquisaproduto _vpesquisa = null;
public alrara.comercial.xteclado _vteclado = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vedtquantidade = null;
public alrara.comercial.starter _starter = null;
public alrara.comercial.utils _utils = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First instance in the process: it creates the shared processBA, loads its sub table and
        // sets the device scale used by layouts.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.comercial", "alrara.comercial.digitacaopedido");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaopedido).");
				p.finish();
			}
        }
        // The activity is marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// No activity BA is exposed until afterFirstLayout stores a weak reference to the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is started here only when startFromActivity returns true; wl is also
        // passed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops without doing anything if that
	 * already happened or if no instance is current.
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
			// Copies the measured height and width into the layout params, so the layout keeps the
			// size it got in its first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, then raises the screen's start-up events in a fixed
	 * order.
	 */
	private void afterFirstLayout() {
        // An instance replaced before its layout finished does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alrara.comercial", "alrara.comercial.digitacaopedido");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before any view of this screen is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When the runtime reports shell mode, SHELL (first time only) and CREATE are raised, and
        // the activity wrapper is reinitialized for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.digitacaopedido", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals must run before activity_create, because it creates the search panel, keypad
        // and quantity field that activity_create initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaopedido) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance receives false.
		isFirst = false;
		// If another instance became current during activity_create, this one skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is invalidated through reflection, so
        // onCreateOptionsMenu runs again with the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items as they are added; onCreateOptionsMenu later turns each one into an
	 * Android menu item.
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
            // The action-bar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists; here that handler finishes the screen.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over and skips the default menu building.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items collected, returning false leaves the screen without an options menu.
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
			// A click raises the item's event name, lowercased with BA.cul, plus "_click", with
			// the item's title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Home in the action bar raises activity_actionbarhomeclick and consumes the selection; every
    // other item goes to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the event name already lowercased, so onMenuItemClick only appends "_click" before
	 * raising it.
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
    public static Class<?> getObject() {
		return digitacaopedido.class;
	}
	/**
	 * Raises activity_keypress. A true or missing result consumes the key; a false result for Back
	 * finishes the activity, and any other key falls through to the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and activity_keypress runs from a
			// posted runnable, so finish, if it comes, is called outside onKeyDown.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back on older versions, are answered in place, and the result
				// decides whether the default handling still runs.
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
			// A true or missing result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later calls to getIntent return it instead of the one that
		// started the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity raises nothing.
        if (_activity == null)
            return;
        // An instance already replaced by another one pauses without raising events.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaopedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaopedido) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference, so a destroyed instance is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised from a posted message, which runs after the current
        	// callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was built for is still mostCurrent when the
     * message runs, so a resume meant for a replaced instance is dropped.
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
            BA.LogInfo("** Activity (digitacaopedido) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the request code, result code and data; the hook receives only the
		// two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which resets this screen's fields for the new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once for each permission, with its name and whether
        // grantResults at the same index equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs initializeProcessGlobals of the package's main class through reflection; any failure is
 * rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
}

public static String  _activity_actionbarhomeclick() throws Exception{
// Finishing the screen on a home click; onPause then reports UserClosed as true.
mostCurrent._activity.Finish();
return "";
}
/**
 * Chooses the order context from OPERACAO_PEDIDO, sets up the search panel and keypad, and shows
 * the search.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Digitação de Pedido"));
// "A" works on the selected order with its own price table and branch; "N" has no order until the
// first item and takes the first price table and branch of the imported data.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO").equals("A")) { 
// ExecQuerySingleResult2 returns the first column of the first row, so the table and branch come
// from that order's own row.
mostCurrent._vpedido = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PEDIDO_SELECIONADO");
mostCurrent._vtabela = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT tabelaPreco FROM pedido WHERE pedidoLocal=?",new String[]{mostCurrent._vpedido});
mostCurrent._vfilial = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT filial FROM pedido WHERE pedidoLocal=?",new String[]{mostCurrent._vpedido});
 }else {
mostCurrent._vpedido = "";
mostCurrent._vtabela = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT id FROM tabela_preco");
mostCurrent._vfilial = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT id FROM filial");
 };
// The panel is set up with the table and branch chosen above and with the process-wide segment.
mostCurrent._vpesquisa._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaopedido.getObject(),"Produto","",mostCurrent._vtabela,mostCurrent._vfilial,_vsegmentoselecionado);
mostCurrent._vedtquantidade.Initialize(mostCurrent.activityBA,"");
// The quantity EditText is initialized first and then handed to the keypad wrapped as a generic
// view, together with the "N", "Quantidade" and 0 arguments.
mostCurrent._vteclado._initialize(mostCurrent.activityBA,mostCurrent._activity,digitacaopedido.getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vedtquantidade.getObject())),"N","Quantidade",(int) (0));
// Only the search panel is shown at start; the keypad appears after a product is picked.
mostCurrent._vpesquisa._show();
return "";
}
/**
 * Runs before each activity_create, so every new instance starts with no order or product and with
 * fresh panel, keypad and field objects.
 */
public static String  _globals() throws Exception{
mostCurrent._vpedido = "";
mostCurrent._vtabela = "";
mostCurrent._vfilial = "";
mostCurrent._vproduto = "";
mostCurrent._vpesquisa = new alrara.comercial.xpesquisaproduto();
mostCurrent._vteclado = new alrara.comercial.xteclado();
mostCurrent._vedtquantidade = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Writes one item: on a new order's first item, the order (and, with GRAVA_VISITA "S", its visit) first;
 * then the item at the product's base price in the order's table, and the order's total.
 */
public static String  _gravaitem(double _quantidade) throws Exception{
String _agora = "";
String _cliente = "";
String _narota = "";
Object _latitude = null;
Object _longitude = null;
String _preco = "";
String _embalagem = "";
// An empty _vpedido means this is the first item of a new order.
if (mostCurrent._vpedido.equals("")) { 
// Changes the process-wide DateTime formats, so _agora is a date in dd/MM/yyyy form, one space,
// and a time in HH:mm:ss form; later date formatting anywhere in the process uses these patterns.
Common.DateTime.setDateFormat("dd/MM/yyyy");
Common.DateTime.setTimeFormat("HH:mm:ss");
_agora = Common.DateTime.Date(Common.DateTime.getNow())+" "+Common.DateTime.Time(Common.DateTime.getNow());
_cliente = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE");
_narota = BA.NumberToString(mostCurrent._utils._clientenarota(mostCurrent.activityBA,_cliente));
// The new local number is max plus 1, or 1 when the table is empty: with orders 3 and 7 stored it
// is "8".
mostCurrent._vpedido = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT ifnull(max(pedidoLocal),0)+1 FROM pedido");
// onAndroid is stored as 1. Order type, payment condition, purchase order, note and shipping date
// come from parameters; the table and branch come from activity_create.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO pedido (pedidoLocal, cliente, dataPedidoLocal, onAndroid, naRota, tabelaPreco, filial, tipoPedido, condicaoPagto, ordemFornecimento, observacao, dataEmbarque) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(mostCurrent._vpedido),(Object)(_cliente),(Object)(_agora),(Object)(1),(Object)(_narota),(Object)(mostCurrent._vtabela),(Object)(mostCurrent._vfilial),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PED_TIPO_PEDIDO")),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PED_COND_CLIENTE")),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PED_ORDEM_COMPRA")),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PED_OBSERVACAO")),(Object)(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"PED_DATA_EMBARQUE"))}));
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"GRAVA_VISITA").equals("S")) { 
// The visit takes the current position only while the starter flags GPS as active.
if (mostCurrent._starter._vgpsativado) { 
_latitude = (Object)(mostCurrent._starter._vlatitudeatual);
_longitude = (Object)(mostCurrent._starter._vlongitudeatual);
 }else {
// Without an active GPS, the visit stores empty strings as its position.
_latitude = (Object)("");
_longitude = (Object)("");
 };
// The visit is written with type "P", an empty reason and an empty enviado value, linked to the
// new order number.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO visitas (cliente, data, tipo, motivo, observacao, pedido, enviado, naRota, latitude, longitude) VALUES (?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_cliente),(Object)(_agora),(Object)("P"),(Object)(""),(Object)("Pedido efetuado"),(Object)(mostCurrent._vpedido),(Object)(""),(Object)(_narota),_latitude,_longitude}));
 };
 };
// The base price of the table and product is stored both as the sale price and as precoBase.
_preco = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT valor FROM preco_base WHERE tabela=? AND produto=?",new String[]{mostCurrent._vtabela,mostCurrent._vproduto});
_embalagem = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT quantidadeEmbalagem FROM produto WHERE idProduto=?",new String[]{mostCurrent._vproduto});
// The sequence is computed inside the insert as max plus 1 within this order, so items number 1,
// 2, 3. quantidadeKG is quantity times the package quantity: 3 times 12 gives 36.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, quantidade, quantidadeKG, preco, precoBase) VALUES (?,(SELECT ifnull(max(sequencia),0)+1 FROM pedido_item WHERE pedidoLocal=?),?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(mostCurrent._vpedido),(Object)(mostCurrent._vpedido),(Object)(mostCurrent._vproduto),(Object)(_quantidade),(Object)(_quantidade*Double.parseDouble(_embalagem)),(Object)(_preco),(Object)(_preco)}));
// The total is recomputed from all items after every insert: 2 items at 10.5 and 3 items at 4 give
// 33.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido SET totalPedido=(SELECT sum(preco*quantidade) FROM pedido_item WHERE pedidoLocal=?) WHERE pedidoLocal=?",Common.ArrayToList(new Object[]{(Object)(mostCurrent._vpedido),(Object)(mostCurrent._vpedido)}));
return "";
}
public static String  _process_globals() throws Exception{
// Reset once per process; the value then stays as later code sets it across instances of this
// screen.
_vsegmentoselecionado = "";
return "";
}
// The product picked in the search panel: the keypad asks for its quantity.
public static String  _produto_click(String _codigo) throws Exception{
mostCurrent._vproduto = _codigo;
// The keypad opens with "Quantidade" as its title and "0" as its starting value; its answer
// arrives in _vteclado_retorno.
mostCurrent._vteclado._show("Quantidade","0");
return "";
}
// SALVAR with a quantity above zero adds the item; an empty value, 0 or CANCEL add nothing. The panel
// then shows again for the next product.
public static String  _vteclado_retorno(String _tag,String _valor) throws Exception{
if (_tag.equals("SALVAR") && _valor.equals("") == false) { 
// The value is parsed with Double.parseDouble, so "2.5" adds 2.5 units, while a value of 0 or
// below writes nothing.
if (Double.parseDouble(_valor)>0) { 
_gravaitem(Double.parseDouble(_valor));};
 };
// The panel is shown again on every answer, whether or not an item was saved.
mostCurrent._vpesquisa._show();
return "";
}
}
