package alrara.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request and its answer. Initialize names the job and the module that gets "JobDone"; GetRequest
 * gives the request (for its timeout) before PostString or Download2 send it. The body is kept in a file in
 * File.DirInternalCache until Release. When the job ends (answer read, or failed) the target module gets the
 * JobDone event with the job as sender and argument, so both "Wait For (job) JobDone (j As HttpJob)" and a
 * plain "Sub JobDone (Job As HttpJob)" receive it.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all jobs: the sub table is loaded by the first job to initialize and reused by
     * every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "alrara.comercial.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs Class_Globals on every Initialize. A job initialized again starts with Success
        // false, no error message, a new request and no response.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
/**
 * The module that receives JobDone; Initialize sets it and Complete reads it.
 */
public Object _target = null;
public int _taskid = 0;
/**
 * Named from taskId (httpjob_1, httpjob_2 and so on), one file per Initialize. Release deletes it.
 */
public String _tempfile = "";
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response = null;
/**
 * Static, so one client serves every job. Its events carry the task id of the request that raised
 * them.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * Static and only ever increased, so each Initialize in the process takes the next id. The third
 * job gets 3 and the file httpjob_3.
 */
public static int _taskcounter = 0;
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
public alrara.comercial.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Public JobName As String";
_jobname = "";
 //BA.debugLine="Public Success As Boolean";
_success = false;
 //BA.debugLine="Public ErrorMessage As String";
_errormessage = "";
 //BA.debugLine="Private target As Object";
_target = new Object();
 //BA.debugLine="Private taskId As Int";
_taskid = 0;
 //BA.debugLine="Private tempFile As String";
_tempfile = "";
 //BA.debugLine="Private req As OkHttpRequest";
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
 //BA.debugLine="Private response As OkHttpResponse = Null";
_response = null;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Ends the job: sets Success and ErrorMessage and raises JobDone on the target module (posted to the main
 * thread), with the job as sender and argument.
 */
public String  _complete(boolean _ok,String _message) throws Exception{
 //BA.debugLine="Success = ok";
_success = _ok;
 //BA.debugLine="ErrorMessage = message";
_errormessage = _message;
 //BA.debugLine="CallSubDelayed2(target, \"JobDone\", Me)";
BA.getComponentBA(_target).raiseEventFromUI(this,"jobdone",this);
 //BA.debugLine="End Sub";
return "";
}
/**
 * GET of Link with the parameters (name, value, name, value ...) URL-encoded as its query string.
 */
public String  _download2(String _link,String[] _parameters) throws Exception{
// Parameters come in name, value pairs. With Link "base" and {"q", "a b", "n", "1"} the request
// goes to "base?q=a+b&n=1". An odd count makes the last name read past the array and throw.
StringBuilder _sb = null;
int _i = 0;
 //BA.debugLine="Dim sb As StringBuilder";
 //BA.debugLine="sb.Initialize";
_sb = new StringBuilder();
 //BA.debugLine="sb.Append(Link)";
_sb.append(_link);
 //BA.debugLine="If Parameters.Length > 0 Then sb.Append(\"?\")";
if (_parameters.length>0) { 
// Added only when there are parameters, so an empty array sends Link unchanged.
_sb.append("?");};
 //BA.debugLine="For i = 0 To Parameters.Length - 1 Step 2";
{
final int step5 = 2;
// The loop stops at the last index and steps by two, so i is always a name and i + 1 its value.
final int limit5 = (int) (_parameters.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLine="If i > 0 Then sb.Append(\"&\")";
if (_i>0) { 
// A separator goes before every pair but the first.
_sb.append("&");};
 //BA.debugLine="sb.Append(su.EncodeUrl(Parameters(i), \"UTF8\")).Append(\"=\")";
_sb.append(java.net.URLEncoder.encode(_parameters[_i],"UTF8")).append("=");
 //BA.debugLine="sb.Append(su.EncodeUrl(Parameters(i + 1), \"UTF8\"))";
_sb.append(java.net.URLEncoder.encode(_parameters[(int) (_i+1)],"UTF8"));
 }
};
 //BA.debugLine="req.InitializeGet(sb.ToString)";
_req.InitializeGet(_sb.toString());
 //BA.debugLine="SubmitJob";
_submitjob();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The downloaded body; open only until Release.
 */
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
 //BA.debugLine="Return File.OpenInput(File.DirInternalCache, tempFile)";
if (true) return anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile);
 //BA.debugLine="End Sub";
return null;
}
/**
 * The request, available from Initialize on, so its timeout can be set before the job is sent.
 */
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
 //BA.debugLine="Return req";
if (true) return _req;
 //BA.debugLine="End Sub";
return null;
}
/**
 * The body as UTF-8 text; it can be read any number of times until Release. A failed job has no body: "".
 */
public String  _getstring() throws Exception{
 //BA.debugLine="If Success = False Or File.Exists(File.DirInternalCache, tempFile) = False Then Return \"\"";
if (_success==__c.False || anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile)==__c.False) { 
// A failed job, or one whose file was already released, reads as empty text instead of throwing.
if (true) return "";};
 //BA.debugLine="Return File.GetText(File.DirInternalCache, tempFile)";
if (true) return anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The server could not be reached or answered with an error status: the job fails with the error body
 * when there is one, else with the reason.
 */
public String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _resp,String _reason,int _statuscode,int _task) throws Exception{
// The error body is read before Resp is released. An empty body or a null Resp falls back to
// Reason.
String _body = "";
 //BA.debugLine="Dim body As String = \"\"";
_body = "";
 //BA.debugLine="If Resp <> Null Then";
if (_resp!= null) { 
 //BA.debugLine="body = Resp.ErrorResponse";
_body = _resp.getErrorResponse();
 //BA.debugLine="Resp.Release";
_resp.Release();
 };
 //BA.debugLine="If body <> \"\" Then Complete(False, body) Else Complete(False, Reason)";
if ((_body).equals("") == false) { 
_complete(__c.False,_body);}
else {
_complete(__c.False,_reason);};
 //BA.debugLine="End Sub";
return "";
}
/**
 * The server answered: the body is streamed into the job's file.
 */
public String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _resp,int _task) throws Exception{
 //BA.debugLine="response = Resp";
_response = _resp;
 //BA.debugLine="response.GetAsynchronously(\"response\", File.OpenOutput(File.DirInternalCache, tempFile, False), True, task)";
_response.GetAsynchronously(ba,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile,__c.False).getObject()),__c.True,_task);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Name is returned in JobName; TargetModule (an activity or service) gets the JobDone event.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
// Sets up the job's BA and runs Class_Globals first, so it does not overwrite the assignments
// below.
innerInitialize(_ba);
 //BA.debugLine="JobName = Name";
_jobname = _name;
 //BA.debugLine="target = TargetModule";
_target = _targetmodule;
 //BA.debugLine="taskCounter = taskCounter + 1";
_taskcounter = (int) (_taskcounter+1);
 //BA.debugLine="taskId = taskCounter";
_taskid = _taskcounter;
 //BA.debugLine="tempFile = \"httpjob_\" & taskId";
_tempfile = "httpjob_"+BA.NumberToString(_taskid);
 //BA.debugLine="If hc = Null Then hc.Initialize(\"hc\") 'one client for all jobs";
if (_hc== null) { 
// Only the first job creates the client. Later jobs reuse it, and its events are named with the
// "hc" prefix.
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_hc.Initialize("hc");};
 //BA.debugLine="End Sub";
return "";
}
/**
 * POST of Text (sent as is, UTF-8) as a form body.
 */
public String  _poststring(String _link,String _text) throws Exception{
 //BA.debugLine="req.InitializePost2(Link, Text.GetBytes(\"UTF8\"))";
_req.InitializePost2(_link,_text.getBytes("UTF8"));
 //BA.debugLine="req.SetContentType(\"application/x-www-form-urlencoded\")";
_req.SetContentType("application/x-www-form-urlencoded");
 //BA.debugLine="SubmitJob";
_submitjob();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Deletes the job's file. Safe to call more than once.
 */
public String  _release() throws Exception{
 //BA.debugLine="If File.Exists(File.DirInternalCache, tempFile) Then File.Delete(File.DirInternalCache, tempFile)";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tempfile);};
 //BA.debugLine="End Sub";
return "";
}
/**
 * The body has been written (or writing it failed).
 */
public String  _response_streamfinish(boolean _ok,int _task) throws Exception{
 //BA.debugLine="response.Release";
_response.Release();
 //BA.debugLine="If ok Then Complete(True, \"\") Else Complete(False, \"Falha ao receber a resposta\")";
if (_ok) { 
// The response is released above before Complete, so JobDone handlers read only the file.
_complete(__c.True,"");}
else {
_complete(__c.False,"Falha ao receber a resposta");};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sends the request; the client's events come back to this job.
 */
public String  _submitjob() throws Exception{
 //BA.debugLine="hc.Execute(req, taskId)";
_hc.Execute(ba,_req,_taskid);
 //BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before the call so the called sub can read it.
BA.senderHolder.set(sender);
// Only Initialize is dispatched here; any other name gets SubNotFound.
if (BA.fastSubCompare(sub, "INITIALIZE"))
	return _initialize((anywheresoftware.b4a.BA) args[0], (String) args[1], args[2]);
return BA.SubDelegator.SubNotFound;
}
}
