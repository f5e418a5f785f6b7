package alrara.comercial;

import anywheresoftware.b4a.BA;

/**
 * The Starter service: created before any other module runs (ServiceHelper.StarterHelper). It holds the
 * process-wide objects every screen uses (the database handle, the permissions, the wake lock, the GPS and the
 * fused location provider) and the constants of the action bars.
 */
public class starter extends android.app.Service {
    static starter mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is created once per process. If the service is created again, the existing one
        // is reused, so main's process globals and the sub table load only once.
        if (processBA == null) {
			processBA = new anywheresoftware.b4a.BA(this, null, null, "alrara.comercial", "alrara.comercial.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The class is found by package name plus ".main", so main must stay in the
                // package the application is registered under. Any failure here aborts the
                // service's creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A new ServiceHelper is made on every creation, and processBA.service is repointed to
        // this instance.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2( null, true, "CREATE", true, "alrara.comercial.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // If this returns false, Service_Create is not raised here. The deferred runnable queued
        // in onStartCommand raises it instead.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (starter) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		// The deprecated entry point forwards with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the start cannot run yet, it is queued until layout. The queued runnable raises
    	// Service_Create before Service_Start and only then removes the wait.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate this service by itself after killing the process.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Service_Start is raised only if the sub exists. The intent is wrapped only when the sub
    	// takes a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
			if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", iw);
			}
			else {
				processBA.raiseEvent(null, "service_start");
			}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		// Service_Destroy is raised before the service reference and mostCurrent are cleared, so
		// its handler can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static String _vpathdb = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _vphonews = null;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static anywheresoftware.b4a.gps.FusedLocationProviderWrapper _fusedlocation = null;
public static boolean _vgpsativado = false;
/**
 * Both coordinates stay 0 until the first fix. Since 0,0 is a real position, read vGPSAtivado to
 * know whether they hold a fix.
 */
public static double _vlatitudeatual = 0;
public static double _vlongitudeatual = 0;
/**
 * Menu item ids 1 to 7. They must stay distinct, because handlers tell the actions apart by id.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_cancela = 0;
public static int _dcolor = 0;
public static String _vappversao = "";
public static int _vtipousuario = 0;
public static String _vtipoaprovacao = "";
public alrara.comercial.main _main = null;
public alrara.comercial.digitacaopedido _digitacaopedido = null;
public alrara.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public alrara.comercial.consultasaldoflex _consultasaldoflex = null;
public alrara.comercial.menuconsultas _menuconsultas = null;
public alrara.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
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
 * The provider is connected: location updates start (every 10 s). Without the location permission the provider
 * delivers none.
 */
public static String  _fusedlocation_connectionsuccess() throws Exception{
 //BA.debugLine="Sub FusedLocation_ConnectionSuccess";
 //BA.debugLine="FusedLocation.RequestLocationUpdates(10000)";
_fusedlocation.RequestLocationUpdates((long) (10000));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every fix marks the GPS as working and keeps the current position, which the visit and route checks read.
 */
public static String  _fusedlocation_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
 //BA.debugLine="Sub FusedLocation_LocationChanged (Location1 As Location)";
 //BA.debugLine="vGPSAtivado = True";
_vgpsativado = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="vLatitudeAtual = Location1.Latitude";
_vlatitudeatual = _location.getLatitude();
 //BA.debugLine="vLongitudeAtual = Location1.Longitude";
_vlongitudeatual = _location.getLongitude();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The objects are created here but not opened: main copies the database and opens vSQL on vPathDB.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public vSQL As SQL";
_vsql = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLine="Public vPathDB As String = File.DirInternal";
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 //BA.debugLine="Public rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLine="Public vPhoneWS As PhoneWakeState";
_vphonews = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
 //BA.debugLine="Public GPS1 As GPS";
_gps1 = new anywheresoftware.b4a.gps.GPS();
 //BA.debugLine="Public FusedLocation As FusedLocationProvider";
_fusedlocation = new anywheresoftware.b4a.gps.FusedLocationProviderWrapper();
 //BA.debugLine="Public vGPSAtivado As Boolean = False";
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Public vLatitudeAtual, vLongitudeAtual As Double";
_vlatitudeatual = 0;
_vlongitudeatual = 0;
 //BA.debugLine="Public Const ID_ACTION_HOME As Int = 1";
_id_action_home = (int) (1);
 //BA.debugLine="Public Const ID_ACTION_NOVO As Int = 2";
_id_action_novo = (int) (2);
 //BA.debugLine="Public Const ID_ACTION_ALTERA As Int = 3";
_id_action_altera = (int) (3);
 //BA.debugLine="Public Const ID_ACTION_EXCLUI As Int = 4";
_id_action_exclui = (int) (4);
 //BA.debugLine="Public Const ID_ACTION_CONSULTA As Int = 5";
_id_action_consulta = (int) (5);
 //BA.debugLine="Public Const ID_ACTION_SALVA As Int = 6";
_id_action_salva = (int) (6);
 //BA.debugLine="Public Const ID_ACTION_CANCELA As Int = 7";
_id_action_cancela = (int) (7);
 //BA.debugLine="Public dColor As Int = Colors.RGB(55,78,128)";
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128));
 //BA.debugLine="Public vAppVersao As String = \"1\"";
_vappversao = "1";
 //BA.debugLine="Public vTipoUsuario As Int = -1";
_vtipousuario = (int) (-1);
 //BA.debugLine="Public vTipoAprovacao As String = \"\"";
_vtipoaprovacao = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process, before any activity: the GPS object and the fused location provider are set up and
 * the provider connects (its ConnectionSuccess event starts the updates).
 */
public static String  _service_create() throws Exception{
 //BA.debugLine="Sub Service_Create";
 //BA.debugLine="If vPathDB = \"\" Then vPathDB = File.DirInternal";
if ((_vpathdb).equals("")) { 
// vPathDB is public, so this restores the internal directory if it was emptied before the service
// was created.
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();};
 //BA.debugLine="GPS1.Initialize(\"GPS1\")";
_gps1.Initialize("GPS1");
 //BA.debugLine="FusedLocation.Initialize(\"FusedLocation\")";
_fusedlocation.Initialize(processBA,"FusedLocation");
 //BA.debugLine="FusedLocation.Connect";
_fusedlocation.Connect();
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_destroy() throws Exception{
 //BA.debugLine="Sub Service_Destroy";
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLine="End Sub";
return "";
}
}
