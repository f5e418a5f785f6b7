/*
 * Wraps the Android date picker as a reusable object. initialize binds it to an activity and a
 * starting date in ticks; each show call then opens the picker modally and, on OK, stores the
 * picked day in dateselected. innerInitialize builds the per-object runtime state and resets the
 * fields through class_globals, so it must run before initialize assigns them. callSub lets the
 * runtime reach initialize by name. Repeated show calls all start the picker from the original
 * ticks, not from the last picked date, because show never changes vticks.
 */
package alrara.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class datedialogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of callable subs is loaded once per process and shared by every
     * instance after the first.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds this object's BA; later calls skip straight to running
        // class_globals again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "alrara.comercial.datedialogs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Either way the fields are reset to their defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", alrara.comercial.datedialogs.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The activity whose context hosts the picker dialog; show fails if initialize has not set it.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _vactivity = null;
/**
 * Initial date shown by the picker on every show call.
 */
public long _vticks = 0L;
/**
 * Result of the last confirmed pick; it starts equal to the ticks given to initialize, so a cancel
 * leaves that date in place.
 */
public long _dateselected = 0L;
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
_vactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_vticks = 0L;
_dateselected = 0L;
return "";
}
/**
 * The dialog will open on the date of ticks.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,long _ticks) throws Exception{
// Must come first: it runs class_globals, which would wipe the three assignments below if they
// came before it.
innerInitialize(_ba);
_vactivity = _activity;
_vticks = _ticks;
_dateselected = _ticks;
return "";
}
/**
 * Shows a date picker with the title and waits until it closes. OK stores the picked day, at 00:00
 * local time, in dateselected and returns DialogResponse.POSITIVE; anything else returns
 * DialogResponse.CANCEL and leaves dateselected as it was.
 */
public int  _show(String _title) throws Exception{
// A one-element array, because the anonymous listener can only capture effectively final locals
// but must still change the result; it stays CANCEL unless the listener runs.
final int[] _result = new int[]{anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
android.app.DatePickerDialog _dialog = null;
_dialog = new android.app.DatePickerDialog(_vactivity.getObject().getContext(),new android.app.DatePickerDialog.OnDateSetListener() {
public void onDateSet(android.widget.DatePicker _view,int _year,int _month,int _day) {
java.util.Calendar _cal = java.util.Calendar.getInstance();
// Without clear, the current time's milliseconds would remain in the result, so clear is what
// makes it exactly 00:00:00.000.
_cal.clear();
_cal.set(_year,_month,_day,(int) (0),(int) (0),(int) (0));
_dateselected = _cal.getTimeInMillis();
_result[(int) (0)] = anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE;
}
},__c.DateTime.GetYear(_vticks),(int) (__c.DateTime.GetMonth(_vticks)-1),__c.DateTime.GetDayOfMonth(_vticks));
_dialog.setTitle(BA.ObjectToCharSequence(_title));
// Blocks until the dialog is dismissed, so by the next line the listener has already set the
// result if OK was pressed.
anywheresoftware.b4a.Msgbox.runModal(_dialog);
return _result[(int) (0)];
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it.
BA.senderHolder.set(sender);
// Only INITIALIZE is dispatched; args[2] may be any Number and is narrowed to long. Any other name
// returns SubNotFound.
if (BA.fastSubCompare(sub, "INITIALIZE"))
	return _initialize((anywheresoftware.b4a.BA) args[0], (anywheresoftware.b4a.objects.ActivityWrapper) args[1], ((Number) args[2]).longValue());
return BA.SubDelegator.SubNotFound;
}
}
