/*
 * Uploads data kept on the device to a server on a five-minute timer, running as an Android
 * service on the BA runtime. Starting the service arms the timer. Each tick posts the configured
 * user to a validation endpoint and runs the export only when the reply is exactly "true" and the
 * order form is not loaded. The export is a resumable state machine that checks connectivity and
 * reads credentials and the endpoint from CONFIGURACOES. It then gathers pending rows from the
 * starter module's shared SQLite connection, posts them as one form body and, on success, marks or
 * deletes exactly what it sent. Lifecycle callbacks reach the named subs through processBA, which
 * the first onCreate in a process builds and later creations reuse.
 */
package alrara.comercial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class utilscomunicacaoservico extends android.app.Service {
	/**
	 * The running instance, set in onCreate and cleared in onDestroy; both resumable subs reach
	 * the starter, utils and dateutils modules through its fields, so they dereference it while
	 * they run.
	 */
	static utilscomunicacaoservico mostCurrent;
	/**
	 * Process-wide runtime handle. It is created only when null, so it outlives individual service
	 * instances, and every event, hook, timer and HTTP job in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Rebuilt on every onCreate and handed to start-intent handling in handleStart.
	 */
	private ServiceHelper _service;
		
    /**
     * Passed as the event target when HTTP jobs are initialized, so their jobdone events come back
     * to this module, where the waiting subs pick them up.
     */
    public static Class<?> getObject() {
		return alrara.comercial.utilscomunicacaoservico.class;
    }
	@Override
    public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime, runs the main class's process
        // globals and loads the sub table; later creations skip all three and reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "alrara.comercial", "alrara.comercial.utilscomunicacaoservico");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);			    
            }
            try {
                // Called by reflection on the package's main class; any failure is rethrown
                // unchecked, so the service does not go on with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the name-to-method table (htSubs) from this class; handleStart looks up
            // "service_start" in it.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Links the runtime to this instance; onDestroy sets it back to null.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "alrara.comercial.utilscomunicacaoservico", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // The create event is raised here only when the starter helper allows it; otherwise the
        // deferred runnable in onStartCommand raises it just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (utilscomunicacaoservico) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback forwards with zero flags and start id, so both entry points
		// share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper accepts, it runs handleStart through the first runnable; when it
    	// refuses, create and start are queued together, so service_create still comes before
    	// service_start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (utilscomunicacaoservico) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service after killing its process unless a new start
		// arrives, and the timer lives only as long as that process.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start with an IntentWrapper built from the start intent when the sub takes a
     * parameter, with no arguments when it takes none, and does nothing when the sub is absent
     * from htSubs.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (utilscomunicacaoservico) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        // service_destroy is raised before service and mostCurrent are cleared, so the destroy
        // sub, which disables the timer, runs while the instance is still linked.
        BA.LogInfo("** Service (utilscomunicacaoservico) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * Module references read through mostCurrent by the resumable subs: _starter supplies the
 * database, path and user type, _utils the parameters, and _dateutils the period arithmetic.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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
public alrara.comercial.utilsconfiguracao _utilsconfiguracao = null;
public alrara.comercial.verdados _verdados = null;
public alrara.comercial.httputils2service _httputils2service = null;
public static long _vintervalo = 0;
/**
 * Process-wide timer whose ticks run _vtimer1_tick; it is created in _process_globals, configured
 * and enabled in service_start, and disabled in service_destroy.
 */
public static anywheresoftware.b4a.objects.Timer _vtimer1 = null;
/**
 * Each call builds a separate state machine with its own locals. It runs synchronously until its
 * first WaitFor or its end, and continues when jobdone is raised for its job.
 */
public static void  _exportar() throws Exception{
ResumableSub_Exportar rsub = new ResumableSub_Exportar(null);
rsub.resume(processBA, null);
}
/**
 * The body is empty because each waiting sub receives its HttpJob through the result array of
 * WaitFor.
 */
public static void  _jobdone(alrara.comercial.httpjob _j) throws Exception{
}
/**
 * Every local of the export is a field, so values survive the return at each WaitFor; state
 * selects the next step and catchState the step to jump to on an exception.
 */
public static class ResumableSub_Exportar extends BA.ResumableSub {
public ResumableSub_Exportar(alrara.comercial.utilscomunicacaoservico parent) {
this.parent = parent;
}
alrara.comercial.utilscomunicacaoservico parent;
/**
 * Bounds and steps of the six loops (orders, items, visits, surveys, survey entries, approvals).
 * Each limit is the row count minus 1, so a source with no rows gives -1 and its loop body is
 * skipped.
 */
int limit100;
int limit145;
int limit164;
int limit180;
int limit248;
int limit56;
int step100;
int step145;
int step164;
int step180;
int step248;
int step56;
boolean _vconectado = false;
anywheresoftware.b4a.phone.Phone _vfonestatus = null;
String _vusuariocodigo = "";
String _vusuariosenha = "";
String _vendacesso = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedidos = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorvisitas = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedidosaprovacao = null;
anywheresoftware.b4a.objects.collections.List _vlistexportacao = null;
anywheresoftware.b4a.objects.collections.List _vlistexportacaopesquisa = null;
anywheresoftware.b4a.objects.collections.List _vlistexportacaovisita = null;
/**
 * Reused for the order timestamp and for each item's due date; each use overwrites it before
 * reading.
 */
long _vdatelong = 0L;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
alrara.comercial.dateutils._period _vdiferenca = null;
long _vhora = 0L;
/**
 * One index shared by the order, visit, survey and approval loops; each loop resets it to 0 before
 * starting, and they run one after another.
 */
int _n = 0;
String _x = "";
int _vtotalminutos = 0;
int _vminutosparam = 0;
String _vdtpedido = "";
anywheresoftware.b4a.objects.collections.Map _mapapedido = null;
String _vfeira = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritens = null;
anywheresoftware.b4a.objects.collections.List _listaitens = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapitem = null;
String _vdtent = "";
String _vquantkg = "";
anywheresoftware.b4a.objects.collections.Map _mapavisita = null;
anywheresoftware.b4a.objects.collections.Map _mapapesquisa = null;
anywheresoftware.b4a.objects.collections.JSONParser _vjson = null;
anywheresoftware.b4a.objects.collections.Map _vmap1 = null;
anywheresoftware.b4a.objects.collections.Map _vmap2 = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _y = 0;
String _text = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongeneratorvisita = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongeneratorpesquisa = null;
alrara.comercial.httpjob _j = null;
/**
 * Accumulates "pedidoLocal,status;" pairs for the approval upload.
 */
String _updatepedidos = "";
/**
 * Highest rowid values read before the upload, kept as strings and later bound as query
 * parameters.
 */
String _vultimavisita = "";
String _vultimapesquisa = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the sub; an exception jumps to catchState when one is set
    while (true) {
     try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_vconectado = false;
_vfonestatus = new anywheresoftware.b4a.phone.Phone();
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
_vcursorpedidos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorvisitas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpesquisa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpedidosaprovacao = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vlistexportacao = new anywheresoftware.b4a.objects.collections.List();
_vlistexportacaopesquisa = new anywheresoftware.b4a.objects.collections.List();
_vlistexportacaovisita = new anywheresoftware.b4a.objects.collections.List();
_vdatelong = 0L;
// Not connected until one of the checks below finds mobile data or Wi-Fi.
_vconectado = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
this.state = 4;
// Both checks always run and either one can set the flag; the second reads the system setting
// wifi_on and compares it to the string "1".
if (anywheresoftware.b4a.phone.Phone.GetDataState().equals("CONNECTED")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_vconectado = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.phone.Phone.GetSettings("wifi_on").equals(BA.NumberToString(1))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_vconectado = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 10;
if (_vconectado==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// With no connection the export ends before touching the database or the network.
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
_vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first configuration row is used; its user code and password become the request
// credentials.
_vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
_vcursorcnx.setPosition((int) (0));
_vusuariocodigo = _vcursorcnx.GetString("CD_USUARIO");
_vusuariosenha = _vcursorcnx.GetString("DS_SENHA");
 if (true) break;

case 11:
this.state = 16;
// ID_AMBIENTE "N" selects END_ACESSO and any other value selects END_AMBIENTE. The chosen address
// is the prefix of the export endpoint and of the saved request copy.
if (_vcursorcnx.GetString("ID_AMBIENTE").equals("N")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_ACESSO");
 if (true) break;

case 15:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_AMBIENTE");
 if (true) break;

case 16:
this.state = 17;
_vcursorcnx.Close();
 if (true) break;

case 17:
this.state = 22;
// When the shared connection is not open, it is opened on Database.db3 in the starter's database
// path before the pending rows are queried.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
this.state = 23;
_vlistexportacao.Initialize();
_vlistexportacaovisita.Initialize();
_vlistexportacaopesquisa.Initialize();
// Each source has its own pending rule: visits not yet marked 'E', every survey row (sent ones are
// deleted), orders with onAndroid = 1, and approvals with status L or N.
_vcursorvisitas = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS WHERE enviado <> 'E'"));
_vcursorpesquisa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pesquisa_mercado"));
// The last visit and survey rows read now: rows recorded during the upload come after them.
_vultimavisita = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT max(rowid) FROM visitas");
_vultimapesquisa = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT max(rowid) FROM pesquisa_mercado");
_vcursorpedidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1"));
_vcursorpedidosaprovacao = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status='L' or status ='N'"));
 if (true) break;

case 23:
this.state = 26;
// If none of the four sources has a row, nothing is built or sent.
if (_vcursorpedidos.getRowCount()==0 && _vcursorvisitas.getRowCount()==0 && _vcursorpesquisa.getRowCount()==0 && _vcursorpedidosaprovacao.getRowCount()==0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
if (true) return ;
 if (true) break;

case 26:
this.state = 164;
// User type 1 sends orders, visits and surveys, and any type above 1 sends only approval statuses.
// Any other value goes straight to the end step without sending.
if (mostCurrent._starter._vtipousuario==1) { 
this.state = 28;
}else if(mostCurrent._starter._vtipousuario>1) { 
this.state = 144;
}if (true) break;

case 28:
this.state = 29;
// Orders are re-queried, then every order's envioAutomatico is cleared in one transaction, so only
// orders flagged 'S' later in this run get onAndroid reset after a successful upload.
_vcursorpedidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1"));
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = ''");
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
if (true) break;

case 29:
this.state = 74;
if (_vcursorpedidos.getRowCount()>0) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// Sets the date format used to parse the date half of each order's local timestamp in the loop
// below.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_vdiferenca = new alrara.comercial.dateutils._period();
_vhora = 0L;
if (true) break;

case 32:
this.state = 73;
step56 = 1;
limit56 = (int) (_vcursorpedidos.getRowCount()-1);
_n = (int) (0) ;
this.state = 165;
if (true) break;

case 34:
this.state = 35;
_vcursorpedidos.setPosition(_n);
_x = _vcursorpedidos.GetString("dataPedidoLocal");
// dataPedidoLocal is split at its first space: the part before it is parsed as the date and the
// part after it as the time, giving epoch milliseconds for the age check.
_vhora = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_x.substring((int) (0),_x.indexOf(" ")),_x.substring((int) (_x.indexOf(" ")+1)));
_vdiferenca = mostCurrent._dateutils._periodbetween(processBA,_vhora,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The days, hours and minutes parts of the period are counted. For example 1 day 1 h 20 min gives
// 1520.
_vtotalminutos = (int) (_vdiferenca.Minutes+(_vdiferenca.Hours*60)+(_vdiferenca.Days*24*60));
// The parameter is parsed as a number and truncated to whole minutes, so "30.9" gives 30.
_vminutosparam = (int) (0+Double.parseDouble(mostCurrent._utils._get_parametro(processBA,"TEMPO_TRANSMISSAO_PEDIDO")));
 if (true) break;

case 35:
this.state = 72;
// Only orders strictly older than the parameter are exported. With a parameter of 60, an order
// aged 1520 minutes goes now, while one aged 60 or 45 minutes waits for a later tick.
if (_vtotalminutos>_vminutosparam) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 71;
// Enters the try region for this order: an exception in steps 40 to 68 jumps to step 70 instead of
// leaving resume.
this.catchState = 70;
this.state = 40;
if (true) break;

case 40:
this.state = 41;
this.catchState = 70;
_vdtpedido = "";
_mapapedido = new anywheresoftware.b4a.objects.collections.Map();
_mapapedido.Initialize();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The timestamp is reparsed by position, first 10 characters as the date and the trimmed rest as
// HH:mm:ss, and then formatted back as "date time", so the server gets one fixed layout.
_vdatelong = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_vcursorpedidos.GetString("dataPedidoLocal").substring((int) (0),(int) (10)),_vcursorpedidos.GetString("dataPedidoLocal").substring((int) (10)).trim());
_vdtpedido = anywheresoftware.b4a.keywords.Common.DateTime.Date(_vdatelong)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_vdatelong);
_vfeira = "";
if (true) break;

case 41:
this.state = 48;
// A null feira becomes an empty string, while the other order columns are trimmed directly.
if (_vcursorpedidos.GetString("feira")== null) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 48;
_vfeira = "";
 if (true) break;

case 45:
this.state = 48;
_vfeira = _vcursorpedidos.GetString("feira");
 if (true) break;

case 48:
this.state = 49;
_mapapedido.Put((Object)("cliente"),(Object)(_vcursorpedidos.GetString("cliente").trim()));
_mapapedido.Put((Object)("empresa"),(Object)(_vcursorpedidos.GetString("empresa").trim()));
_mapapedido.Put((Object)("operacaoVenda"),(Object)(_vcursorpedidos.GetString("operacaoVenda").trim()));
_mapapedido.Put((Object)("filial"),(Object)(_vcursorpedidos.GetString("filial").trim()));
_mapapedido.Put((Object)("ies_finalidade"),(Object)(_vcursorpedidos.GetString("ies_finalidade").trim()));
// The seller code comes from the configuration row, not from the order row.
_mapapedido.Put((Object)("vendedor"),(Object)(_vusuariocodigo));
_mapapedido.Put((Object)("dataPedidoLocal"),(Object)(_vdtpedido));
_mapapedido.Put((Object)("totalPedido"),(Object)(_vcursorpedidos.GetString("totalPedido").trim()));
_mapapedido.Put((Object)("observacao"),(Object)(_vcursorpedidos.GetString("observacao").trim()));
_mapapedido.Put((Object)("ordemFornecimento"),(Object)(_vcursorpedidos.GetString("ordemFornecimento").trim()));
_mapapedido.Put((Object)("frete"),(Object)(_vcursorpedidos.GetString("frete").trim()));
_mapapedido.Put((Object)("status"),(Object)(_vcursorpedidos.GetString("status").trim()));
_mapapedido.Put((Object)("tabelaPreco"),(Object)(_vcursorpedidos.GetString("tabelaPreco").trim()));
_mapapedido.Put((Object)("condicaoPagto"),(Object)(_vcursorpedidos.GetString("condicaoPagto").trim()));
_mapapedido.Put((Object)("motivoBloqueio"),(Object)(_vcursorpedidos.GetString("motivoBloqueio").trim()));
// Keys sent to the server differ from some column names: tipoPedido goes as tipo, dataEmbarque as
// prazoEntrega, and pedidoLocal as id_pedido.
_mapapedido.Put((Object)("tipo"),(Object)(_vcursorpedidos.GetString("tipoPedido").trim()));
_mapapedido.Put((Object)("idEndereco"),(Object)(_vcursorpedidos.GetString("idEndereco").trim()));
_mapapedido.Put((Object)("prazoEntrega"),(Object)(_vcursorpedidos.GetString("dataEmbarque").trim()));
_mapapedido.Put((Object)("idCondFat"),(Object)(_vcursorpedidos.GetString("idCondFat").trim()));
_mapapedido.Put((Object)("id_pedido"),(Object)(_vcursorpedidos.GetString("pedidoLocal").trim()));
_mapapedido.Put((Object)("naRota"),(Object)(_vcursorpedidos.GetString("naRota").trim()));
_mapapedido.Put((Object)("feira"),(Object)(_vfeira));
_vcursoritens = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Items are selected by the order's trimmed pedidoLocal value.
_vcursoritens = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()));
_listaitens = new anywheresoftware.b4a.objects.collections.List();
_listaitens.Initialize();
 if (true) break;

case 49:
this.state = 68;
step100 = 1;
limit100 = (int) (_vcursoritens.getRowCount()-1);
_i = (int) (0) ;
this.state = 167;
if (true) break;

case 51:
this.state = 52;
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
_mapitem.Initialize();
_vdtent = "";
_vcursoritens.setPosition(_i);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if (true) break;

case 52:
this.state = 57;
// A non-empty due date is parsed with dd/MM/yyyy and formatted back. An empty one leaves _vdtent
// as "", which also decides the observation text below.
if (!_vcursoritens.GetString("prazoVencimento").equals("")) { 
this.state = 54;
}else {
this.state = 56;
}if (true) break;

case 54:
this.state = 57;
_vdatelong = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_vcursoritens.GetString("prazoVencimento").trim());
_vdtent = anywheresoftware.b4a.keywords.Common.DateTime.Date(_vdatelong);
 if (true) break;

case 56:
this.state = 57;
_vdtent = "";
 if (true) break;

case 57:
this.state = 58;
_vquantkg = "";
if (true) break;

case 58:
this.state = 61;
// A null quantidadeKG is sent as "".
if (_vcursoritens.GetString("quantidadeKG")!= null) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_vquantkg = _vcursoritens.GetString("quantidadeKG").trim();
 if (true) break;

case 61:
this.state = 62;
_mapitem.Put((Object)("empresa"),(Object)(_vcursorpedidos.GetString("empresa").trim()));
_mapitem.Put((Object)("sequencia"),(Object)(_vcursoritens.GetString("sequencia").trim()));
_mapitem.Put((Object)("produto"),(Object)(_vcursoritens.GetString("produto").trim()));
_mapitem.Put((Object)("preco"),(Object)(_vcursoritens.GetString("preco").trim()));
_mapitem.Put((Object)("precoBase"),(Object)(_vcursoritens.GetString("precoBase").trim()));
_mapitem.Put((Object)("quantidade"),(Object)(_vcursoritens.GetString("quantidade").trim()));
_mapitem.Put((Object)("quantidadeKG"),(Object)(_vquantkg));
_mapitem.Put((Object)("prazoVencimento"),(Object)(_vdtent));
// idEncarte is put as read, without trimming.
_mapitem.Put((Object)("idEncarte"),(Object)(_vcursoritens.GetString("idEncarte")));
 if (true) break;

case 62:
this.state = 67;
// With a due date the observation becomes "Data validade produto: <date> - Obs: <obs>"; otherwise
// the item's obs is sent alone.
if (!_vdtent.equals("")) { 
this.state = 64;
}else {
this.state = 66;
}if (true) break;

case 64:
this.state = 67;
_mapitem.Put((Object)("observacao"),(Object)("Data validade produto: "+_vdtent+" - Obs: "+_vcursoritens.GetString("obs").trim()));
 if (true) break;

case 66:
this.state = 67;
_mapitem.Put((Object)("observacao"),(Object)(_vcursoritens.GetString("obs").trim()));
 if (true) break;

case 67:
this.state = 168;
// The underlying map is added, so the order's item list nests as a JSON array when serialized.
_listaitens.Add(_mapitem.getObject());
 if (true) break;

case 68:
this.state = 71;
// The order is flagged 'S' in its own transaction before the upload, and the success path resets
// onAndroid only for flagged rows. After a failed upload the flag stays until the next run clears
// every flag at its start.
_mapapedido.Put((Object)("itens"),(Object)(_listaitens.getObject()));
_vlistexportacao.Add(_mapapedido.getObject());
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = 'S' WHERE TRIM(pedidoLocal) = '"+_vcursorpedidos.GetString("pedidoLocal").trim()+"'");
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
 if (true) break;

case 70:
this.state = 71;
this.catchState = 0;
// A bad order row is logged and skipped: it stays pending, and the other orders are still sent.
anywheresoftware.b4a.keywords.Common.LogImpl("042795339","Exportando pedido: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 if (true) break;

case 71:
this.state = 72;
this.catchState = 0;
 if (true) break;

case 72:
this.state = 166;
if (true) break;

case 73:
this.state = 74;
 if (true) break;

case 74:
this.state = 87;
// Visits are gathered only when the order cursor also has rows. That cursor counts every pending
// order, including ones the age check skipped.
if (_vcursorvisitas.getRowCount()>0 && _vcursorpedidos.getRowCount()>0) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
if (true) break;

case 77:
this.state = 86;
step145 = 1;
limit145 = (int) (_vcursorvisitas.getRowCount()-1);
_n = (int) (0) ;
this.state = 169;
if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 85;
this.catchState = 84;
this.state = 82;
if (true) break;

case 82:
this.state = 85;
this.catchState = 84;
_mapavisita = new anywheresoftware.b4a.objects.collections.Map();
_mapavisita.Initialize();
_vcursorvisitas.setPosition(_n);
_mapavisita.Put((Object)("cliente"),(Object)(_vcursorvisitas.GetString("cliente").trim()));
_mapavisita.Put((Object)("data"),(Object)(_vcursorvisitas.GetString("data").trim()));
_mapavisita.Put((Object)("motivo"),(Object)(_vcursorvisitas.GetString("motivo").trim()));
_mapavisita.Put((Object)("id_pedido"),(Object)(_vcursorvisitas.GetString("pedido").trim()));
_mapavisita.Put((Object)("latitude"),(Object)(_vcursorvisitas.GetString("latitude").trim()));
_mapavisita.Put((Object)("longitude"),(Object)(_vcursorvisitas.GetString("longitude").trim()));
_mapavisita.Put((Object)("observacao"),(Object)(_vcursorvisitas.GetString("observacao").trim()));
_vlistexportacaovisita.Add(_mapavisita.getObject());
if (true) break;

case 84:
this.state = 85;
this.catchState = 0;
if (true) return ;
 if (true) break;

case 85:
this.state = 170;
this.catchState = 0;
 if (true) break;

case 86:
this.state = 87;
 if (true) break;

case 87:
this.state = 104;
if (_vcursorpesquisa.getRowCount()>0) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 103;
step164 = 1;
limit164 = (int) (_vcursorpesquisa.getRowCount()-1);
_n = (int) (0) ;
this.state = 171;
if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 102;
this.catchState = 101;
this.state = 95;
if (true) break;

case 95:
this.state = 96;
this.catchState = 101;
_vcursorpesquisa.setPosition(_n);
_mapapesquisa = new anywheresoftware.b4a.objects.collections.Map();
_mapapesquisa.Initialize();
_vcursorpesquisa.setPosition(_n);
// Survey dates are stored as yyyy-MM-dd and sent as dd/MM/yyyy.
_mapapesquisa.Put((Object)("data"),(Object)(mostCurrent._utils._convertdate(processBA,_vcursorpesquisa.GetString("data").trim(),"yyyy-MM-dd","dd/MM/yyyy")));
_mapapesquisa.Put((Object)("cliente"),(Object)(_vcursorpesquisa.GetString("cliente").trim()));
_mapapesquisa.Put((Object)("produto"),(Object)(_vcursorpesquisa.GetString("produto").trim()));
_vjson = new anywheresoftware.b4a.objects.collections.JSONParser();
_vmap1 = new anywheresoftware.b4a.objects.collections.Map();
_vmap2 = new anywheresoftware.b4a.objects.collections.Map();
_list1 = new anywheresoftware.b4a.objects.collections.List();
// The dados column holds a JSON array of objects; each entry's CD_MARCA, VALOR and DATAFAB are
// renamed to marca, preco and datafab.
_vjson.Initialize(_vcursorpesquisa.GetString("dados"));
_list1 = _vjson.NextArray();
_listaitens = new anywheresoftware.b4a.objects.collections.List();
_listaitens.Initialize();
if (true) break;

case 96:
this.state = 99;
step180 = 1;
limit180 = (int) (_list1.getSize()-1);
_y = (int) (0) ;
this.state = 173;
if (true) break;

case 98:
this.state = 174;
_vmap1 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_y)));
// Initializing again gives a new underlying map for each entry, so entries already added to the
// list keep their values.
_vmap2.Initialize();
_vmap2.Put((Object)("marca"),_vmap1.Get((Object)("CD_MARCA")));
_vmap2.Put((Object)("preco"),_vmap1.Get((Object)("VALOR")));
_vmap2.Put((Object)("datafab"),_vmap1.Get((Object)("DATAFAB")));
_listaitens.Add(_vmap2.getObject());
if (true) break;

case 99:
this.state = 102;
_mapapesquisa.Put((Object)("dadospesquisa"),(Object)(_listaitens.getObject()));
_vlistexportacaopesquisa.Add(_mapapesquisa.getObject());
 if (true) break;

case 101:
this.state = 102;
this.catchState = 0;
if (true) return ;
 if (true) break;

case 102:
this.state = 172;
this.catchState = 0;
 if (true) break;

case 103:
this.state = 104;
 if (true) break;

case 104:
this.state = 142;
// A request is built only if at least one list got entries; orders held back by the age check can
// leave all three empty.
if (_vlistexportacao.getSize()>0 || _vlistexportacaovisita.getSize()>0 || _vlistexportacaopesquisa.getSize()>0) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;
_text = "";
// The body is joined as key=value pairs with &. quantidadepedidos counts the collected orders, so
// it is 0 when only visits or surveys are sent.
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+mostCurrent._starter._vappversao;
_text = _text+"&quantidadepedidos="+BA.NumberToString(_vlistexportacao.getSize());
if (true) break;

case 107:
this.state = 110;
if (_vlistexportacao.getSize()>0) { 
this.state = 109;
}if (true) break;

case 109:
this.state = 110;
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongenerator.Initialize2(_vlistexportacao);
// Each section is appended only when its list is non-empty, as JSON text from the generator.
_text = _text+"&dados="+_jsongenerator.ToString();
if (true) break;

case 110:
this.state = 113;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 112;
}if (true) break;

case 112:
this.state = 113;
_jsongeneratorvisita = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongeneratorvisita.Initialize2(_vlistexportacaovisita);
_text = _text+"&visitas="+_jsongeneratorvisita.ToString();
if (true) break;

case 113:
this.state = 116;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 115;
}if (true) break;

case 115:
this.state = 116;
_jsongeneratorpesquisa = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongeneratorpesquisa.Initialize2(_vlistexportacaopesquisa);
_text = _text+"&pesquisas="+_jsongeneratorpesquisa.ToString();
if (true) break;

case 116:
this.state = 125;
// When external storage is writable, a copy of the request is saved under PEDIDOS_ENVIADOS; the
// folder is created on first use.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
this.state = 118;
}if (true) break;

case 118:
this.state = 119;
if (true) break;

case 119:
this.state = 124;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 121;
}if (true) break;

case 121:
this.state = 124;
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS");
 if (true) break;

case 124:
this.state = 125;
// The file name comes from the current date and time with "/" and ":" replaced by "-". Its content
// is the endpoint, "?", and the body without the "&senha=" pair.
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal("")+"/PEDIDOS_ENVIADOS",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).replace("/", "-")+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).replace(":", "-")+".TXT",_vendacesso+"Android.ExportarDados?"+_text.replace("&senha="+_vusuariosenha, ""));
 if (true) break;

case 125:
this.state = 126;
// Runs after the copy is written, so the saved file keeps each % while the posted body carries
// "<perc>" in its place.
_text = _text.replace("%","<perc>");
_j = new alrara.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
// Request timeout of 150000 ms, which is 150 seconds.
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
// resume returns here; the next call enters step 175 when jobdone is raised for this job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 175;
return;
case 175:
this.state = 126;
_j = (alrara.comercial.httpjob) result[0];
if (true) break;

case 126:
this.state = 141;
// On failure nothing is marked or deleted, so every row stays pending for the next run; the job is
// released on both branches.
if (_j._success) { 
this.state = 128;
}else {
this.state = 140;
}if (true) break;

case 128:
this.state = 129;
// The order, visit and survey updates share one transaction, so the pending markers change
// together.
mostCurrent._starter._vsql.BeginTransaction();
if (true) break;

case 129:
this.state = 132;
if (_vlistexportacao.getSize()>0) { 
this.state = 131;
}if (true) break;

case 131:
this.state = 132;
// Only orders flagged 'S' in this run are reset; orders held back by the age check or by a caught
// error stay at onAndroid = 1.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 and envioAutomatico = 'S'");
 if (true) break;

case 132:
this.state = 135;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 134;
}if (true) break;

case 134:
this.state = 135;
// Marks as sent only the visits read before the upload.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE visitas set enviado = 'E' WHERE rowid <= ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vultimavisita}));
 if (true) break;

case 135:
this.state = 138;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 137;
}if (true) break;

case 137:
this.state = 138;
// Deletes the survey rows read before the upload once it succeeds; the survey data is not kept
// locally afterwards.
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM pesquisa_mercado WHERE rowid <= ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vultimapesquisa}));
 if (true) break;

case 138:
this.state = 141;
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
_j._release();
 if (true) break;

case 140:
this.state = 141;
_j._release();
 if (true) break;

case 141:
this.state = 142;
 if (true) break;

case 142:
this.state = 164;
 if (true) break;

// The approval path re-queries pending approvals with the same status rule and starts with an
// empty pair string.
case 144:
this.state = 145;
_updatepedidos = "";
_vcursorpedidosaprovacao = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status = 'N' or status = 'L'"));
if (true) break;

case 145:
this.state = 154;
if (_vcursorpedidosaprovacao.getRowCount()>0) { 
this.state = 147;
}else {
this.state = 153;
}if (true) break;

case 147:
this.state = 148;
if (true) break;

case 148:
this.state = 151;
step248 = 1;
limit248 = (int) (_vcursorpedidosaprovacao.getRowCount()-1);
_n = (int) (0) ;
this.state = 176;
if (true) break;

case 150:
this.state = 177;
_vcursorpedidosaprovacao.setPosition(_n);
// For example, order 12 with status L and order 15 with status N give "12,L;15,N;".
_updatepedidos = _updatepedidos+_vcursorpedidosaprovacao.GetString("pedidoLocal")+","+_vcursorpedidosaprovacao.GetString("status")+";";
 if (true) break;

case 151:
this.state = 154;
 if (true) break;

case 153:
this.state = 154;
// Reached when other sources had rows but no approval is pending; no request is then sent.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 154:
this.state = 163;
if (_updatepedidos.length()>0) { 
this.state = 156;
}if (true) break;

case 156:
this.state = 157;
_text = "";
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&versao="+mostCurrent._starter._vappversao;
_text = _text+"&quantidadepedidos=0";
// Here dados is the raw pair string, not JSON, and aprovacao=true is sent with it.
_text = _text+"&senha="+_vusuariosenha+"&aprovacao=true&dados=";
_text = _text+_updatepedidos;
_j = new alrara.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 178;
return;
case 178:
this.state = 157;
_j = (alrara.comercial.httpjob) result[0];
if (true) break;

case 157:
this.state = 162;
if (_j._success) { 
this.state = 159;
}else {
this.state = 161;
}if (true) break;

case 159:
this.state = 162;
mostCurrent._starter._vsql.BeginTransaction();
// Deletes exactly the "pedidoLocal,status;" pairs that were sent; a status recorded during the upload
// stays for the next run.
mostCurrent._starter._vsql.ExecNonQuery2("DELETE FROM pedido_aprovacao WHERE instr(?, ';' || pedidoLocal || ',' || status || ';') > 0",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{";"+_updatepedidos}));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
_j._release();
 if (true) break;

case 161:
this.state = 162;
// On failure the job's error message is logged and the approval rows stay pending.
anywheresoftware.b4a.keywords.Common.LogImpl("042795338","Exportando dados: "+_j._errormessage,0);
_j._release();
 if (true) break;

case 162:
this.state = 163;
 if (true) break;

case 163:
this.state = 164;
 if (true) break;

case 164:
// State -1 ends the sub; any later resume returns immediately.
this.state = -1;
if (true) break;

case 165:
this.state = 73;
// Order loop test. With step 1 it runs while _n <= limit: with 3 rows the limit is 2, so step 34
// runs for 0, 1 and 2, and then control goes to 73.
if (step56 > 0 && _n <= limit56 || step56 < 0 && _n >= limit56) this.state = 34;
if (true) break;

case 166:
this.state = 165;
// Advances the order index and goes back to the loop test.
_n = _n + 0 + step56;
if (true) break;

case 167:
this.state = 68;
// Item loop test; on exit, step 68 attaches the item list to the order.
if (step100 > 0 && _i <= limit100 || step100 < 0 && _i >= limit100) this.state = 51;
if (true) break;

case 168:
this.state = 167;
_i = _i + 0 + step100;
if (true) break;

case 169:
this.state = 86;
// Visit loop test; on exit, step 86 moves on to the surveys.
if (step145 > 0 && _n <= limit145 || step145 < 0 && _n >= limit145) this.state = 79;
if (true) break;

case 170:
this.state = 169;
_n = _n + 0 + step145;
if (true) break;

case 171:
this.state = 103;
// Survey loop test; on exit, step 103 moves on to building the request.
if (step164 > 0 && _n <= limit164 || step164 < 0 && _n >= limit164) this.state = 92;
if (true) break;

case 172:
this.state = 171;
_n = _n + 0 + step164;
if (true) break;

case 173:
this.state = 99;
// Survey entry loop test; on exit, step 99 stores the entries in the survey map.
if (step180 > 0 && _y <= limit180 || step180 < 0 && _y >= limit180) this.state = 98;
if (true) break;

case 174:
this.state = 173;
_y = _y + 0 + step180;
if (true) break;

case 176:
this.state = 151;
// Approval loop test; on exit, step 151 moves on to the length check on the pair string.
if (step248 > 0 && _n <= limit248 || step248 < 0 && _n >= limit248) this.state = 150;
if (true) break;

case 177:
this.state = 176;
_n = _n + 0 + step248;
if (true) break;
}
     } catch (Exception e) {
        // Outside a try region the exception propagates out of resume and the export stops where
        // it is.
        if (this.catchState == 0) {
            throw e;
        }
        // A step inside a try region resumes at its catch step. A bad order row is logged and
        // skipped; a bad visit or survey row returns and ends the whole export, so the rows
        // collected so far are not sent.
        this.state = this.catchState;
        processBA.setLastException(e);
     }
}
}
}
/**
 * Creates the timer object once per process; the timer is not initialized until service_start
 * runs.
 */
public static String  _process_globals() throws Exception{
_vintervalo = 0L;
_vtimer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
_vtimer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The timer period is 1000*60*5 ms, which is 5 minutes. The timer is a process global, so a
// later start sets the same timer again instead of adding another.
_vtimer1.Initialize(processBA,"vTimer1",(long) (1000*60*5));
// The first tick comes one full period after the timer is enabled.
_vtimer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each tick starts a separate validation and export sequence.
 */
public static void  _vtimer1_tick() throws Exception{
ResumableSub_vTimer1_Tick rsub = new ResumableSub_vTimer1_Tick(null);
rsub.resume(processBA, null);
}
/**
 * An empty USUARIO_ACESSO ends the tick at once. Otherwise the user is posted to ENDERECO_ACESSO
 * plus "EXT.ValidarHorario", and only a successful reply that is exactly "true" can lead to an
 * export.
 */
public static class ResumableSub_vTimer1_Tick extends BA.ResumableSub {
public ResumableSub_vTimer1_Tick(alrara.comercial.utilscomunicacaoservico parent) {
this.parent = parent;
}
alrara.comercial.utilscomunicacaoservico parent;
alrara.comercial.httpjob _j = null;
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
this.state = 6;
if ((mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO").equals(""))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return ;

case 6:
this.state = 7;
_j = new alrara.comercial.httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
// The address and user come from parameters read through utils, while the export itself reads them
// from CONFIGURACOES.
_j._poststring(mostCurrent._utils._get_parametro(processBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 7;
_j = (alrara.comercial.httpjob) result[0];
if (true) break;

case 7:
this.state = 18;
if (_j._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_vresposta = _j._getstring();
// Any progress dialog is hidden on every successful reply, whatever its text.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 10:
this.state = 17;
if ((_vresposta.equals("true"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_j._release();
if (true) break;

case 13:
this.state = 16;
// The export is skipped while FORM_PEDIDO_CARREGADO is "S"; any other value allows it.
if ((mostCurrent._utils._get_parametro(processBA,"FORM_PEDIDO_CARREGADO").equals("S") == false)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// The export runs until its own WaitFor and then returns here, so this tick ends while the upload
// is still in flight.
_exportar();
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
// Every path after the request ends at this step, so the job is released on failure and on any
// reply other than "true".
_j._release();
if (true) break;
}
}
}
}
/**
 * Starts the service through the starter helper with an intent aimed at it. A non-null received
 * intent goes along as the extra "b4a_internal_intent"; a null one starts it without the extra.
 */
public static class utilscomunicacaoservico_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (utilscomunicacaoservico) OnReceive **");
        Intent serviceIntent = new Intent(context, utilscomunicacaoservico.class);
        if (intent != null)
            serviceIntent.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
    }
}
}
