package alrara.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module with no member the other modules use.
 */
public class charts {
	private static charts mostCurrent = new charts();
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
	 * This is a static code module, so it has no instance object to hand out.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
}
