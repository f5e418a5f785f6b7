package alrara.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Date helpers. PeriodBetween splits the time between two instants into days, hours, minutes and seconds.
 */
public class dateutils {
	private static dateutils mostCurrent = new dateutils();
	public Common __c = null;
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
	 * This is a static code module, so it has no instance object to hand out.
	 */
	public static Object getObject() {
		// Any call to getObject always throws.
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * A span of time split into parts. PeriodBetween fills Days to Seconds; every filled part has the sign of
 * the span (negative when the start is after the end).
 */
public static class _period{
/**
 * IsInitialized is false on a new _period until Initialize runs.
 */
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public int Hours;
public int Minutes;
public int Seconds;
/**
 * Resets every part to 0. PeriodBetween relies on this to leave Years and Months at 0.
 */
public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
Hours = 0;
Minutes = 0;
Seconds = 0;
}
@Override
		public String toString() {
			// Lists all six parts, including Years and Months, which PeriodBetween never fills.
			return "[Years=" + Years + ", Months=" + Months + ", Days=" + Days + ", Hours=" + Hours + ", Minutes=" + Minutes + ", Seconds=" + Seconds + "]";
		}}
/**
 * The span from Start to End (ticks, ms) as whole days, then the hours, minutes and seconds left over.
 * Years and Months stay 0. For a start after the end every part is negative: from 18:00 to 17:30 gives
 * Hours 0 and Minutes -30; from 10:00 to 08:30 gives Hours -1 and Minutes -30.
 */
public static alrara.comercial.dateutils._period  _periodbetween(anywheresoftware.b4a.BA _ba,long _start,long _end) throws Exception{
// Example: End - Start = 90,061,000 ms, that is 86,400,000 + 3,600,000 + 60,000 + 1,000. This
// gives Days 1, Hours 1, Minutes 1 and Seconds 1. Leftover milliseconds below one second are
// dropped.
alrara.comercial.dateutils._period _p = null;
// The split works on the absolute difference, so each division and Mod sees a non-negative number.
// The sign is then put back on each part, which keeps every part with the same sign.
long _diff = 0L;
// Days is cast to int, so spans of more than 2,147,483,647 days, about 5.8 million years,
// overflow.
int _sign = 0;
 //BA.debugLine="Dim p As Period";
_p = new alrara.comercial.dateutils._period();
 //BA.debugLine="p.Initialize";
_p.Initialize();
 //BA.debugLine="Dim diff As Long = End - Start";
_diff = (long) (_end-_start);
 //BA.debugLine="Dim sign As Int = 1";
_sign = (int) (1);
 //BA.debugLine="If diff < 0 Then";
if (_diff<0) { 
 //BA.debugLine="sign = -1";
_sign = (int) (-1);
 //BA.debugLine="diff = -diff";
_diff = (long) (-_diff);
 };
 //BA.debugLine="p.Days = sign * (diff / DateTime.TicksPerDay)";
_p.Days = (int) (_sign*(_diff/86400000L));
 //BA.debugLine="diff = diff Mod DateTime.TicksPerDay";
_diff = (long) (_diff%86400000L);
 //BA.debugLine="p.Hours = sign * (diff / DateTime.TicksPerHour)";
_p.Hours = (int) (_sign*(_diff/3600000L));
 //BA.debugLine="diff = diff Mod DateTime.TicksPerHour";
_diff = (long) (_diff%3600000L);
 //BA.debugLine="p.Minutes = sign * (diff / DateTime.TicksPerMinute)";
_p.Minutes = (int) (_sign*(_diff/60000L));
 //BA.debugLine="diff = diff Mod DateTime.TicksPerMinute";
_diff = (long) (_diff%60000L);
 //BA.debugLine="p.Seconds = sign * (diff / DateTime.TicksPerSecond)";
_p.Seconds = (int) (_sign*(_diff/1000L));
 //BA.debugLine="Return p";
if (true) return _p;
 //BA.debugLine="End Sub";
return null;
}
/**
 * The module keeps no process state to set up.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
}
