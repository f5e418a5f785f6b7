/*
 * Android background service that polls a server for order-status notifications and chat messages
 * and shows them as system notifications. A timer armed in _service_start calls _vtimer1_tick at
 * once and then every five minutes. Each tick reads the user's credentials and server address from
 * the local CONFIGURACOES table into static fields, then sends two requests. The first, an OkHttp
 * GET, has its body streamed to a cache file and handled in _response_streamfinish. The second, an
 * httpjob POST, ends in _jobdone, which stores the messages in the mensagem table. The lifecycle
 * methods forward Android callbacks as named events through the shared processBA.
 */
package alrara.comercial;

import anywheresoftware.b4a.BA;

public class notificationservice extends android.app.Service {
	/**
	 * Broadcast receiver that turns any broadcast into a service start, carrying the received
	 * intent as the extra "b4a_internal_intent" so it can be read again when the service starts.
	 */
	public static class notificationservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (notificationservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, notificationservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive.
     */
    static notificationservice mostCurrent;
	/**
	 * Static, so it is built once per process and reused when the service is destroyed and created
	 * again; onCreate and handleStart depend on it.
	 */
	public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    /**
     * Gives this service's class to code that needs a target module, such as the httpjob set up in
     * _buscamensagens.
     */
    public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs the main module's
        // process-global setup through reflection and loads the event table; any failure in that
        // reflective call is rethrown as a RuntimeException.
        if (processBA == null) {
			processBA = new anywheresoftware.b4a.BA(this, null, null, "alrara.comercial", "alrara.comercial.notificationservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the table handleStart searches for the "service_start"
            // method.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2( null, true, "CREATE", true, "alrara.comercial.notificationservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // When this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand raises it before the first start.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (notificationservice) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback; it forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper cannot run the start now, the work is queued, and that runnable raises
    	// service_create before handleStart, so the create event still comes before the first
    	// start.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so Android does not restart the service by itself after killing it; the
		// timer only runs again after another start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
			// The service_start handler is given an IntentWrapper only when its method takes a
			// parameter; _service_start takes one, so the starting intent is wrapped and passed.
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
        BA.LogInfo("** Service (notificationservice) Destroy **");
		// Raising service_destroy runs _service_destroy, which stops the static timer that would
		// otherwise keep firing.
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
/**
 * Client, request and timer are static and recreated by _process_globals; each tick reuses them.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _httpcli = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _httpreq = null;
/**
 * Credentials and base URL are copied from CONFIGURACOES on each tick and read by _buscamensagens
 * in the same tick.
 */
public static String _vcodigousuario = "";
public static String _vsenhausuario = "";
public static String _venderecourl = "";
public static anywheresoftware.b4a.objects.Timer _vtimer1 = null;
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
public alrara.comercial.notify _notify = null;
public alrara.comercial.pesquisaproduto _pesquisaproduto = null;
public alrara.comercial.utils _utils = null;
public alrara.comercial.utilsatualizaversao _utilsatualizaversao = null;
public alrara.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public alrara.comercial.utilsconfiguracao _utilsconfiguracao = null;
public alrara.comercial.verdados _verdados = null;
public alrara.comercial.httputils2service _httputils2service = null;
public static String  _buscamensagens() throws Exception{
alrara.comercial.httpjob _job = null;
_job = new alrara.comercial.httpjob();
// The job name "JOBMSG" is the value _jobdone checks before handling a result.
_job._initialize(processBA,"JOBMSG",notificationservice.getObject());
_job._poststring(_venderecourl+"Android.BuscarMensagens","vendedor="+_vcodigousuario+"&senha="+_vsenhausuario);
return "";
}
/**
 * Name matches the "HTTPCli" event prefix given at Initialize; a failed poll is only logged, and
 * the next tick tries again.
 */
public static String  _httpcli_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("036241409",_reason,0);
return "";
}
public static String  _httpcli_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Only task id 1, the id used for both notification requests in _vtimer1_tick, is handled; other
// ids are ignored.
switch (_taskid) {
case 1: {
// the body is streamed to a cache file named after the task id
_response.GetAsynchronously(processBA,"response",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
 break; }
}
;
return "";
}
/**
 * A failed job is released and dropped; a successful "JOBMSG" job carries a JSON array of message
 * objects, and each one is written to the mensagem table.
 */
public static String  _jobdone(alrara.comercial.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _contento = 0;
anywheresoftware.b4a.objects.NotificationWrapper _notify = null;
if (_job._success==anywheresoftware.b4a.keywords.Common.False) {
_job._release();
if (true) return "";
 };
if ((_job._jobname).equals("JOBMSG")) {
try {
// An empty body or an empty array "[]" means no messages, so nothing is parsed or written.
if ((_job._getstring()).equals("") == false && (_job._getstring()).equals("[]") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("036372489",_job._getstring(),0);
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job._getstring());
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject(_jp.NextArray());
_i = 0;
_contento = 0;
// counts the unread messages
_contento = (int) (0);
{
final int step14 = 1;
// With an empty list the limit is -1, so the loop body never runs.
final int limit14 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
new anywheresoftware.b4a.objects.collections.List();
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(_map.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i))));
// Each message gets its own transaction, so rows written before a later failure stay stored.
// INSERT OR REPLACE lets a message fetched again overwrite its row where the table's key
// conflicts.
alrara.comercial.starter._vsql.BeginTransaction();
alrara.comercial.starter._vsql.ExecNonQuery2("INSERT OR REPLACE into mensagem (id,data,lida,usuario,mensagem,privada) VALUES(?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_map.Get((Object)("id"))),BA.ObjectToString(_map.Get((Object)("data"))),BA.ObjectToString(_map.Get((Object)("lida"))),BA.ObjectToString(_map.Get((Object)("usuario"))),BA.ObjectToString(_map.Get((Object)("mensagem"))),BA.ObjectToString(_map.Get((Object)("privada")))}));
alrara.comercial.starter._vsql.TransactionSuccessful();
alrara.comercial.starter._vsql.EndTransaction();
// Only entries whose "lida" value equals the string "0" are counted as unread.
if ((_map.Get((Object)("lida"))).equals((Object)("0"))) {
_contento = (int) (_contento+1);
 };
 }
};
// One notification sums up all unread messages, e.g. three entries with lida "0" give "Você
// recebeu 3 nova mensagem.", and it is aimed at the consultamensagem module.
if (_contento>0) {
_notify = new anywheresoftware.b4a.objects.NotificationWrapper();
_notify.Initialize();
_notify.setIcon("icon");
_notify.setLight(anywheresoftware.b4a.keywords.Common.True);
_notify.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notify.SetInfo2New(processBA,BA.ObjectToCharSequence("Mensagem"),BA.ObjectToCharSequence("Você recebeu "+BA.NumberToString(_contento)+" nova mensagem."),BA.ObjectToCharSequence(""),consultamensagem.getObject());
// Id 1 is also used in _response_streamfinish, so a message notice replaces any order notice still
// shown, and the reverse.
_notify.Notify((int) (1));
 };
 };
 } 
       catch (Exception e356) {
			processBA.setLastException(e356);
anywheresoftware.b4a.keywords.Common.LogImpl("036372520","Erro ao receber mensagem email....:"+_job._getstring(),0);
 };
 };
// Runs on every path past the failure check, so each job is released once.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
_httpcli = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_vcodigousuario = "";
_vsenhausuario = "";
_venderecourl = "";
_httpreq = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_vtimer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Handles the end of the stream that _httpcli_responsesuccess started, reading the cache file
 * named "1".
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
if (_success && _taskid==1) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))==anywheresoftware.b4a.keywords.Common.True) { 
// A file whose text contains the string form of Null is skipped, so no notification is built.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)).contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)))) { 
try {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject(_jp.NextArray());
_i = 0;
// each status entry is preceded by the order it refers to
{
final int step11 = 1;
final int limit11 = (int) (_lst.getSize()-1);
// Starting at 1 keeps i-1 valid. For ["555","Pedido Bloqueado","556","Pedido Negado"], i=1
// notifies "PedidoBloqueado:555", i=2 matches neither status, and i=3 notifies "PedidoNegado:556".
_i = (int) (1) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
new anywheresoftware.b4a.objects.collections.List();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification.Initialize();
_notification.setIcon("icon");
_notification.setLight(anywheresoftware.b4a.keywords.Common.True);
_notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
if ((_lst.Get(_i)).equals((Object)("Pedido Negado"))) {
_notification.SetInfo2New(processBA,BA.ObjectToCharSequence("Pedido Negado"),BA.ObjectToCharSequence("Você possui Pedido(s) Negado(s)"),BA.ObjectToCharSequence("PedidoNegado:"+BA.ObjectToString(_lst.Get((int) (_i-1)))),notify.getObject());
// All notices share id 1, so each one replaces the last and only the final match in the array
// stays visible.
_notification.Notify((int) (1));
 }else if((_lst.Get(_i)).equals((Object)("Pedido Bloqueado"))) {
_notification.SetInfo2New(processBA,BA.ObjectToCharSequence("Pedido Bloqueado"),BA.ObjectToCharSequence("Há Pedido(s) Bloqueado(s)"),BA.ObjectToCharSequence("PedidoBloqueado:"+BA.ObjectToString(_lst.Get((int) (_i-1)))),notify.getObject());
_notification.Notify((int) (1));
 };
 }
};
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("036175901","Erro Response_StreamFinish notificação...:"+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
 };
 };
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// The timer is static, so without this it would keep firing after the service ends.
_vtimer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// polls the server every five minutes; the one timer of the process is set again on each start
_vtimer1.Initialize(processBA,"vTimer1",(long) (300000));
_vtimer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Polls at once, so the first check does not wait for the first five-minute interval.
_vtimer1_tick();
return "";
}
/**
 * Returns early, sending nothing, when there is no connection, no Database.db3 file, or an empty
 * user code or password. Only the first CONFIGURACOES row is read, through a connection this
 * method opens and closes itself.
 */
public static String  _vtimer1_tick() throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_sql = new anywheresoftware.b4a.sql.SQL();
if (alrara.comercial.utils._checkconnection(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Database.db3")) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 }else {
if (true) return "";
 };
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM CONFIGURACOES")));
if (_rs.getRowCount()>0) {
_rs.setPosition((int) (0));
_vcodigousuario = _rs.GetString("CD_USUARIO").trim();
_vsenhausuario = _rs.GetString("DS_SENHA").trim();
_venderecourl = _rs.GetString("END_ACESSO");
if ((_vcodigousuario).equals("") || (_vsenhausuario).equals("")) { 
_rs.Close();
_sql.Close();
if (true) return "";
 };
// user type 1 gets seller notifications, types 3 to 5 manager notifications
if ((_rs.GetString("TIPO_USUARIO").trim()).equals("1")) { 
_httpreq.InitializeGet(_venderecourl+"EXT.buscarNotificacoesVendedor?id="+_vcodigousuario);
// The 240000 ms timeout, four minutes, ends a slow request before the next five-minute tick sends
// another on the same shared request object.
_httpreq.setTimeout((int) (240000));
_httpreq.SetHeader("keep-alive","false");
// The "HTTPCli" prefix sends the replies to _httpcli_responsesuccess and _httpcli_responseerror.
_httpcli.Initialize("HTTPCli");
_httpcli.Execute(processBA,_httpreq,(int) (1));
 }else if((_rs.GetString("TIPO_USUARIO").trim()).equals("3") || (_rs.GetString("TIPO_USUARIO").trim()).equals("4") || (_rs.GetString("TIPO_USUARIO").trim()).equals("5")) { 
_httpreq.InitializeGet(_venderecourl+"EXT.buscarNotificacoesGestor?id="+_vcodigousuario);
_httpreq.setTimeout((int) (240000));
_httpreq.SetHeader("keep-alive","false");
_httpcli.Initialize("HTTPCli");
_httpcli.Execute(processBA,_httpreq,(int) (1));
 };
// Messages are fetched for every user type, including types that get no notification request
// above.
_buscamensagens();
 };
_rs.Close();
_sql.Close();
return "";
}
}
