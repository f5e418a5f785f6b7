package alrara.comercial;

import anywheresoftware.b4a.BA;

/**
 * Service module of the HTTP library. Nothing starts it: httpjob runs its own requests.
 */
public class httputils2service extends android.app.Service {
    static httputils2service mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new anywheresoftware.b4a.BA(this, null, null, "alrara.comercial", "alrara.comercial.httputils2service");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2( null, true, "CREATE", true, "alrara.comercial.httputils2service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (httputils2service) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (httputils2service) Start **");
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
        BA.LogInfo("** Service (httputils2service) Destroy **");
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
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_create() throws Exception{
 //BA.debugLine="Sub Service_Create";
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
