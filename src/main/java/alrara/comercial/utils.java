/*
 * Static helpers that the app's screens share, plus the rule that decides whether an order may be
 * entered for a client. Settings are key/value rows in the PARAMETRO table of the SQLite database
 * held by starter, and almost every routine reaches that database through
 * mostCurrent._starter._vsql. _get_parametro and _set_parametro open the database themselves if it
 * is not yet open. The order check starts in _permite_digitar_pedido, whose state machine calls
 * _cliente_roteiro for the route, order, visit and GPS checks and then counts the client's overdue
 * titles. _cliente_roteiro writes the shared static _vdistanciacliente, which the state machine
 * reads when it builds its distance warning, so the two must run in that order. The remaining
 * helpers handle strings, dates, files, drawables and canvas drawing.
 */
package alrara.comercial;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class utils {
	/**
	 * Single instance through which the static methods reach other modules, mainly _starter for
	 * the database, GPS state and colours, and _dateutils. These references start null here, so
	 * _starter must be assigned before any method below runs.
	 */
	private static utils mostCurrent = new utils();
	/**
	 * Text such as " (730 metros) ", set by _cliente_roteiro only when the client is beyond the
	 * allowed GPS distance and used in the distance warning. It is not cleared at the start of
	 * each check, so it keeps the last value written until _process_globals resets it.
	 */
	public static String _vdistanciacliente = "";
	public Common __c = null;
	public main _main = null;
	public digitacaopedido _digitacaopedido = null;
	public utilscomunicacao2 _utilscomunicacao2 = null;
	public consultasaldoflex _consultasaldoflex = null;
	public menuconsultas _menuconsultas = null;
	public digitacaopedidolistagem _digitacaopedidolistagem = null;
	public starter _starter = null;
	public consultaaprovacao _consultaaprovacao = null;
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
	public utilsatualizaversao _utilsatualizaversao = null;
	public utilscomunicacaoservico _utilscomunicacaoservico = null;
	public utilsconfiguracao _utilsconfiguracao = null;
	public verdados _verdados = null;
	public httputils2service _httputils2service = null;
	/**
	 * Always throws, because this module is only used through its static methods.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 /**
	  * State machine behind _permite_digitar_pedido. Each resume call loops over the inherited
	  * state field. Every case sets the next state and then either continues the loop or ends
	  * through ReturnFromResumableSub, returning 1 when the order is blocked and 0 when it is
	  * allowed. No case waits for an event, so one resume call runs the whole check.
	  */
	 public static class ResumableSub_Permite_Digitar_Pedido extends BA.ResumableSub {
		public ResumableSub_Permite_Digitar_Pedido(alrara.comercial.utils parent,BA _ba) {
			this.parent = parent;
			this._ba = _ba;
		}
		alrara.comercial.utils parent;
		BA _ba;

	 @Override
	 public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
			switch (state) {
			case -1:
				Common.ReturnFromResumableSub(this,null);
				return;
			case 0:
				state = 1;
				// Checks the client whose code is stored in the CODIGO_CLIENTE setting. The result
				// codes are listed in _cliente_roteiro: 0 passes, 1 is too far, 2 is off today's
				// route and 4 is already visited today.
				this._vvalida = _cliente_roteiro(_ba,_get_parametro(_ba,"CODIGO_CLIENTE"));
				continue;
			case 1:
				// Defaults to the overdue-titles check. That default holds when the code is 0, or
				// when ROTEIRO_OBRIGATORIO is neither S nor N.
				state = 18;
				// A client already visited today (code 4) passes the route rules when
				// ROTEIRO_OBRIGATORIO is S or N, and goes on to the overdue-titles check in state 18.
				if ((_get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("S") || _get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("N")) && _vvalida == 4) { 
					state = 3;
				}
				else if (_get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("S") && _vvalida != 0) { 
					// Mandatory route with a failed check. Code 1 goes to the distance message
					// (state 8), and any other nonzero code goes to the off-route message (state
					// 10). Both then reach state 11, which returns 1.
					state = 5;
				}
				else if (_get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("N") && _vvalida != 0) { 
					// Optional route. Here _cliente_roteiro only returns 0, 1 or 4, so the code is
					// 1. State 14 shows the distance message and state 17 returns 1 without
					// checking titles.
					state = 13;
				}
				continue;
			case 3:
				state = 18;
				continue;
			case 5:
				state = 6;
				continue;
			case 6:
				state = 11;
				// Worked case: setting S with code 2 goes 5, 6, 10, 11, so the user sees "not on
				// the daily route" and the sub returns 1.
				if (_vvalida == 1) { 
					state = 8;
					continue;
				}
				state = 10;
				continue;
			case 8:
				state = 11;

				// MsgboxAsync does not wait for the user. The loop goes straight on and returns 1
				// while the dialog is still showing.
				Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+ _get_parametro(_ba,"DISTANCIA_GPS") +" metros do cliente "+ _vdistanciacliente +", impossivel digitar pedido."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), (_ba.processBA == null ? _ba : _ba.processBA));
				continue;
			case 10:
				state = 11;
					Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente n\u00e3o esta no roteiro diario, impossivel digitar pedido."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), (_ba.processBA == null ? _ba : _ba.processBA));
				continue;
			case 11:
				state = 18;
				// Blocked result. The titles check in state 18 is skipped.
				Common.ReturnFromResumableSub(this,(Object)(1));
				return;
			case 13:
				state = 14;
				continue;
			case 14:
				state = 17;
				// Only code 1 leads to a message. Any other nonzero code reaches state 17 and
				// returns 1 silently.
				if (_vvalida == 1) { 
					state = 16;
				}
				continue;
			case 16:
				state = 17;

				Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+ _get_parametro(_ba,"DISTANCIA_GPS") +" metros do cliente "+ _vdistanciacliente +", impossivel digitar pedido."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), (_ba.processBA == null ? _ba : _ba.processBA));
				continue;
			case 17:
				state = 18;
				Common.ReturnFromResumableSub(this,(Object)(1));
				return;
			case 18:
				state = 19;
				_vres = 0;
				// Counts this client's titles with atraso above 0. The single result comes back as
				// text and is parsed as a double before being cast to int. SmartStringFormatter
				// with an empty format turns the setting value into the query argument.
				_vres = (int)(Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM titulos WHERE cliente = CAST(? AS NUMERIC) AND atraso > 0",new String[]{Common.SmartStringFormatter("",(Object)(utils._get_parametro(_ba,"CODIGO_CLIENTE")))})));
				continue;
			case 19:
				state = 22;
				// Any overdue title blocks the order, even for a client who passed every route
				// rule.
				if (_vres>0) { 
					state = 21;
				}
				continue;
			case 21:
				state = 22;

				Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente com titulos atrasados , impossivel digitar pedido."), BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), (_ba.processBA == null ? _ba : _ba.processBA));
				Common.ReturnFromResumableSub(this,(Object)(1));
				return;
			case 22:
				// Reached only when the route rules passed and the client has no overdue titles.
				state = -1;

				Common.ReturnFromResumableSub(this,(Object)(0));
				return;
			default:
				continue;
			}
			}
		}
		/**
		 * Variables kept as fields so their values survive between passes of the resume loop.
		 */
		int _vvalida = 0;
		int _vres = 0;
	}
/**
 * Builds the background used for the action bar. Pressed shows a flat ColorDrawable, while enabled
 * and every other state show a top-to-bottom gradient. All three colours come from
 * starter._dcolor, so every state looks alike. The _bw argument is not read.
 */
public static StateListDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _bw) throws Exception{
int _c = 0;
int _c1 = 0;
int _c2 = 0;
int _c3 = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _idc = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _idcs = null;
StateListDrawable _fc = null;
_c = 0;
_c = Colors.RGB(55,(int) (78),(int) (128));
_c = Colors.RGB(55,(int) (78),(int) (128));
_c1 = 0;
_c2 = 0;
_c3 = 0;
_c1 = mostCurrent._starter._dcolor;
_c2 = mostCurrent._starter._dcolor;
_c3 = mostCurrent._starter._dcolor;
_idc = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_idc.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c1,_c2});
_idcs = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_idcs.Initialize(_c3,(int) (0));
_fc = new StateListDrawable();
_fc.Initialize();
// The pressed state is added before the enabled state because a StateListDrawable uses the first
// state that matches. An enabled button being pressed matches both, and would never show the
// pressed look if the order were reversed.
_fc.AddState(_fc.State_Pressed,(android.graphics.drawable.Drawable)(_idcs.getObject()));
_fc.AddState(_fc.State_Enabled,(android.graphics.drawable.Drawable)(_idc.getObject()));
_fc.AddCatchAllState((android.graphics.drawable.Drawable)(_idc.getObject()));
if (true) return _fc;
return null;
}
/**
 * Writes the whole buffer to the file. The false append flag means any existing file is replaced.
 * Always returns an empty string.
 */
public static String  _bytestofile(anywheresoftware.b4a.BA _ba,String _path,String _filename,byte[] _buffer) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_path,_filename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
return "";
}
/**
 * Uses reflection to get the connectivity system service from the process context.
 * getActiveNetworkInfo returns null when there is no active network, which gives false. Otherwise
 * the result is isConnectedOrConnecting, so a connection still being set up also counts as true.
 */
public static boolean  _checkconnection(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = (Object)(_r.RunMethod2("getSystemService","connectivity","java.lang.String"));
_r.Target = _r.RunMethod("getActiveNetworkInfo");
if (_r.Target== null) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
return false;
}
/**
 * Combines three lookups for today (on the route, order already placed, visit already recorded)
 * with an optional GPS distance test, and maps them to the codes listed before the final decision.
 * Cursors are closed after each lookup before the next query runs.
 */
public static int  _cliente_roteiro(anywheresoftware.b4a.BA _ba,String _codigocliente) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _qnucliente = null;
int _vvalidados = 0;
boolean _exnota = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _qnu = null;
int _nota = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _qvisita = null;
boolean _vvisitado = false;
String[] _vvalores = null;
anywheresoftware.b4a.gps.LocationWrapper _loc1 = null;
anywheresoftware.b4a.gps.LocationWrapper _loc2 = null;
anywheresoftware.b4a.keywords.Regex _vregex = null;
int _vdistancia = 0;
_qnucliente = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vvalidados = 0;
_exnota = anywheresoftware.b4a.keywords.Common.False;
_qnu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_nota = 0;
_qvisita = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vvisitado = anywheresoftware.b4a.keywords.Common.False;
_vvalidados = (int) (0);
// Matches the first 10 characters of data_proxima_visita against date('now'). SQLite gives that
// date as yyyy-mm-dd in UTC, so the column must begin with a date in that form.
_qnucliente = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("	Select c.idCliente,	c.latitude,	c.longitude,r.ordem"+"  FROM cliente c,  roteiro r  WHERE idCliente = r.cliente"+" And  substr(r.data_proxima_visita, 1, 10) = date('now')"+" And  r.cliente = CAST(? AS NUMERIC)"+" GROUP BY idCliente"+"  ORDER BY ordem ASC;",new String[]{_codigocliente})));
if (_qnucliente.getRowCount()>0) { 
_vvalidados = (int) (1);}
else {
_vvalidados = (int) (0);};
_qnucliente.Close();
// Any order whose dataPedidoLocal starts with today's yyyy-mm-dd sets _nota to 1.
_qnu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select 1 From pedido where cliente = CAST(? AS NUMERIC)"+" And  date('now') = substr(dataPedidoLocal,1,10)",new String[]{_codigocliente})));
if (_qnu.getRowCount()>0) { 
_nota = (int) (1);}
else {
_nota = (int) (0);};
_qnu.Close();
// Builds today as dd/mm/yyyy by rearranging date('now') and compares it with the first 10
// characters of visitas.data. A visit therefore only matches if that column stores dates as
// dd/mm/yyyy.
_qvisita = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("Select SUBSTR(data, 1,10) data1, SUBSTR(date('now'),9,2)||'/'||SUBSTR(date('now'),6,"+"2)||'/'||SUBSTR(date('now'),1,4) hoje from visitas where cliente = CAST(? AS NUMERIC)"+" AND hoje = data1",new String[]{_codigocliente})));
if (_qvisita.getRowCount()>0) { 
_qvisita.setPosition((int) (0));
_vvisitado = anywheresoftware.b4a.keywords.Common.True;
 };
_qvisita.Close();
_loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc2 = new anywheresoftware.b4a.gps.LocationWrapper();
_vdistancia = 0;
// The distance test runs only when VALIDA_GPS is S, the client has no visit today, and starter
// reports GPS as active. Otherwise _exnota stays false and distance never blocks.
if ((_get_parametro(_ba,"VALIDA_GPS").equals("S") && _vvisitado==anywheresoftware.b4a.keywords.Common.False) && mostCurrent._starter._vgpsativado) { 
try { 
_vvalores = new String[(int) (0)];
java.util.Arrays.fill(_vvalores,"");
_vregex = anywheresoftware.b4a.keywords.Common.Regex;
// Client coordinates arrive as one "lat,lon" string, with missing values replaced by 0, and are
// split on the comma. Any exception in this block, such as a value Double.parseDouble cannot read,
// is recorded as the last exception and leaves _exnota false, so the distance test passes.
_vvalores = _vregex.Split(",",mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT IFNULL(latitude,0) ||','|| IFNULL(longitude,0) FROM cliente WHERE idCliente=CAST(? AS NUMERIC)",new String[]{_codigocliente}));
_loc1.Initialize2(anywheresoftware.b4a.keywords.Common.NumberToString(mostCurrent._starter._vlatitudeatual),anywheresoftware.b4a.keywords.Common.NumberToString(mostCurrent._starter._vlongitudeatual));
_loc2.Initialize2(anywheresoftware.b4a.keywords.Common.NumberToString((0 + Double.parseDouble(_vvalores[(int) (0)]))),anywheresoftware.b4a.keywords.Common.NumberToString((0 + Double.parseDouble(_vvalores[(int) (1)]))));
// Distance in metres between the device's last known position in starter and the client, truncated
// to an int.
_vdistancia = (int) (_loc1.DistanceTo((android.location.Location)(_loc2.getObject())));
// Worked case: DISTANCIA_GPS "500" and a distance of 730 give " (730 metros) " and mark the client
// as too far. An empty or non-numeric setting makes _val return 0, so any positive distance
// exceeds it.
if (_val(_ba,_get_parametro(_ba,"DISTANCIA_GPS"))<_vdistancia) { 
_vdistanciacliente = " ("+anywheresoftware.b4a.keywords.Common.NumberToString(_vdistancia)+" metros) ";
_exnota = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e62) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e62);};
 };
// 4 = already visited today, 1 = too far from the client, 2 = not on today's route
if (_vvisitado==anywheresoftware.b4a.keywords.Common.True) { 
// A visit today overrides every other rule, so code 4 is returned before the route setting is
// read.
if (true) return (int) (4);
 }else {
// Mandatory route with no order today. A client who is on the route but too far gets 1, and a
// client off the route gets 2. A client on the route and within range falls through to 0.
if (_get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("S") && _nota==0) { 
if (_exnota==anywheresoftware.b4a.keywords.Common.True && (_vvalidados==1)) { 
if (true) return (int) (1);};
if (_vvalidados==0) { 
if (true) return (int) (2);
 };
 }else if(_get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("S") && _nota==1) { 
// Mandatory route with an order already placed today. Only a client off the route is refused with
// 2, and distance is not considered.
if (_vvalidados==0) { 
if (true) return (int) (2);};
if (_vvisitado==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return (int) (2);};
 }else { 
// Any other setting value, including N. Only distance matters, and only for clients on today's
// route, so a client off the route still gets 0.
if (_exnota==anywheresoftware.b4a.keywords.Common.True && (_vvalidados==1)) { 
if (true) return (int) (1);};
 };};
return 0;
}
/**
 * Returns 1 if the client is on today's route and 0 if not, using the same query as
 * _cliente_roteiro. The cursor is closed on both paths before returning.
 */
public static int  _clientenarota(anywheresoftware.b4a.BA _ba,String _codigocliente) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _qnucliente = null;
_qnucliente = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qnucliente = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("	Select c.idCliente,	c.latitude,	c.longitude,r.ordem"+"  FROM cliente c,  roteiro r  WHERE idCliente = r.cliente"+" And  substr(r.data_proxima_visita, 1, 10) = date('now')"+" And  r.cliente = CAST(? AS NUMERIC)"+" GROUP BY idCliente"+"  ORDER BY ordem ASC;",new String[]{_codigocliente})));
if (_qnucliente.getRowCount()>0) { 
_qnucliente.Close();
if (true) return (int) (1);}
else {
_qnucliente.Close();
if (true) return (int) (0);};
return 0;
}
/**
 * Connects the fused location client only when it is already initialized and not yet connected.
 * Any failure is recorded and logged, and never reaches the caller.
 */
public static String  _conectagps(anywheresoftware.b4a.BA _ba) throws Exception{
try { 
if (mostCurrent._starter._fusedlocation.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._starter._fusedlocation.IsConnected()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._fusedlocation.Connect();
 };
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("041353224","Erro GPS Starter..",0);
 };
return "";
}
/**
 * Reformats a date string, for example from dd/MM/yyyy text into yyyy-MM-dd. DateTime.DateFormat
 * is a single global setting, so after the call it is left at _sformat, not at whatever value it
 * held before. A string that does not fit _sformat makes DateParse throw.
 */
public static String  _convertdate(anywheresoftware.b4a.BA _ba,String _sdate,String _sformat,String _dformat) throws Exception{
long _localdate = 0L;
String _v = "";
_localdate = 0L;
_v = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sformat);
_localdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dformat);
_v = anywheresoftware.b4a.keywords.Common.DateTime.Date(_localdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_sformat);
if (true) return _v;
return "";
}
/**
 * Solid colour drawable with a 50dip corner radius, scaled to the screen density.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _corner(anywheresoftware.b4a.BA _ba,int _colors) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_colors,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
if (true) return _cd;
return null;
}
/**
 * Returns a newly created label styled with the given colours, typeface, text, size and gravity.
 * The caller must add it to a parent view before it appears.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _crialabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _vlbl,int _vcolor,int _vcolortext,int _vtamanho,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _vfont,String _vtext,int _valign) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelind = null;
_labelind = new anywheresoftware.b4a.objects.LabelWrapper();
_labelind.Initialize(_ba,"");
_labelind.setColor(_vcolor);
_labelind.setTextColor(_vcolortext);
_labelind.setTypeface((android.graphics.Typeface)(_vfont.getObject()));
_labelind.setText(BA.ObjectToCharSequence(_vtext));
_labelind.setTextSize((float) (_vtamanho));
_labelind.setGravity(_valign);
if (true) return _labelind;
return null;
}
/**
 * Both strings are parsed with the current global DateTime.DateFormat. The difference is truncated
 * toward zero: 3.5 days gives 3 and -0.5 gives 0, so the result is positive only when date1 is at
 * least one full day after date2.
 */
public static int  _datenod(anywheresoftware.b4a.BA _ba,String _sdate1,String _sdate2) throws Exception{
long _date1 = 0L;
long _date2 = 0L;
double _vres = 0;
_date1 = 0L;
_date2 = 0L;
_vres = 0;
_date1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sdate1);
_date2 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sdate2);
// milliseconds per day
_vres = (_date1-_date2)/(double)(24*60*60*1000);
if (true) return (int) (_vres);
return 0;
}
/**
 * Replaces the main-thread StrictMode policy with one built by permitAll, so disk and network work
 * on that thread is not flagged. On SDK 9 and below nothing is changed.
 */
public static String  _disablestrictmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _out = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>9) { 
_out = new anywheresoftware.b4j.object.JavaObject();
_out.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_out = _out.RunMethodJO("permitAll",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("build",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_jo.InitializeStatic("android.os.StrictMode");
_jo.RunMethod("setThreadPolicy",new Object[]{(Object)(_out.getObject())});
 };
return "";
}
/**
 * Outlines the view's full bounds in light gray, with a stroke width of _size+1. Width and height
 * are read at call time, so the view must already be laid out. Invalidate makes the view redraw.
 * The _dip argument is not read.
 */
public static String  _drawborder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vlabel,int _dip,int _size) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_vlabel.getObject()));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (0));
_p.LineTo((float) (_vlabel.getWidth()),(float) (0));
_p.LineTo((float) (_vlabel.getWidth()),(float) (_vlabel.getHeight()));
_p.LineTo((float) (0),(float) (_vlabel.getHeight()));
_p.LineTo((float) (0),(float) (0));
_cvs.DrawPath((android.graphics.Path)(_p.getObject()),anywheresoftware.b4a.keywords.constants.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,(float) (_size+1));
_vlabel.Invalidate();
return "";
}
/**
 * Same outline as _drawborder, but in the caller's colour.
 */
public static String  _drawborder2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vlabel,int _color,int _size) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_vlabel.getObject()));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (0));
_p.LineTo((float) (_vlabel.getWidth()),(float) (0));
_p.LineTo((float) (_vlabel.getWidth()),(float) (_vlabel.getHeight()));
_p.LineTo((float) (0),(float) (_vlabel.getHeight()));
_p.LineTo((float) (0),(float) (0));
_cvs.DrawPath((android.graphics.Path)(_p.getObject()),_color,anywheresoftware.b4a.keywords.Common.False,(float) (_size+1));
_vlabel.Invalidate();
return "";
}
/**
 * Draws a 2x2 grid of 25dip squares labelled P, C, T and R, then the client code and name to the
 * right starting at 60dip. _vvalores must hold at least four entries. Entry n equal to "1" gives
 * square n its own colour, and anything else leaves it light gray.
 */
public static String  _drawborder3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vlabel,int _dip,int _size,boolean _fill,String[] _vvalores,String _vcodcli,String _nomecliente) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_vlabel.getObject()));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// _se returns the chosen colour as text, which is parsed back into an int. Opaque ARGB colours are
// negative ints, and they survive this round trip.
_cvs.DrawPath((android.graphics.Path)(_p.getObject()),(int) (Double.parseDouble(_se(_ba,_vvalores[(int) (0)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (71),(int) (103))),BA.NumberToString(anywheresoftware.b4a.keywords.constants.Colors.LightGray)))),_fill,(float) (_size+1));
_cvs.DrawText(_ba,"P",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.constants.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_cvs.DrawPath((android.graphics.Path)(_p.getObject()),(int) (Double.parseDouble(_se(_ba,_vvalores[(int) (1)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (188),(int) (146),(int) (66))),BA.NumberToString(anywheresoftware.b4a.keywords.constants.Colors.LightGray)))),_fill,(float) (_size+1));
_cvs.DrawText(_ba,"C",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.constants.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_cvs.DrawPath((android.graphics.Path)(_p.getObject()),(int) (Double.parseDouble(_se(_ba,_vvalores[(int) (2)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80))),BA.NumberToString(anywheresoftware.b4a.keywords.constants.Colors.LightGray)))),_fill,(float) (_size+1));
_cvs.DrawText(_ba,"T",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.constants.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_p.LineTo((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))));
_cvs.DrawPath((android.graphics.Path)(_p.getObject()),(int) (Double.parseDouble(_se(_ba,_vvalores[(int) (3)].equals("1"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (53),(int) (151),(int) (118))),BA.NumberToString(anywheresoftware.b4a.keywords.constants.Colors.LightGray)))),_fill,(float) (_size+1));
_cvs.DrawText(_ba,"R",(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (51))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (14),anywheresoftware.b4a.keywords.constants.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_cvs.DrawText(_ba,_vcodcli,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (16),anywheresoftware.b4a.keywords.constants.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_cvs.DrawText(_ba,_nomecliente,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,(float) (16),anywheresoftware.b4a.keywords.constants.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_vlabel.Invalidate();
return "";
}
/**
 * Reads the whole file into memory at once.
 */
public static byte[]  _filetobytes(anywheresoftware.b4a.BA _ba,String _path,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_path,_filename);
if (true) return anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes((java.io.InputStream)(_in.getObject()));
return null;
}
/**
 * Keeps a two-decimal amount while the user types, with _acao as the previous text and _resultado
 * as the new text. When three or more decimals appear, the point moves one place right. When fewer
 * than two remain, it moves one place left. Text with exactly two decimals is returned unchanged.
 * _position is not read.
 */
public static String  _formata_numero(anywheresoftware.b4a.BA _ba,String _acao,String _resultado,int _position) throws Exception{
int _len = 0;
_len = 0;
// Typed digit. "0.00" to "0.005" gives "0.05", "0.05" to "0.053" gives "0.53", "0.53" to "0.537"
// gives "5.37", and "5.37" to "5.372" gives "53.72" by dropping the point and reinserting it
// before the last two digits.
if (_resultado.substring((int) (_resultado.indexOf(".")+1)).length()>2) { 
if (_acao.equals("0.00")) { 
_resultado = "0.0"+BA.ObjectToString(_resultado.charAt((int) (_resultado.length()-1)));
 }else if(_acao.substring((int) (0),(int) (3)).equals("0.0")) { 
_resultado = "0."+_resultado.substring((int) (_resultado.length()-2));
 }else if(_acao.substring((int) (0),(int) (2)).equals("0.")) { 
_resultado = _resultado.replace(".","");
_resultado = _resultado.substring((int) (1),(int) (2))+"."+_resultado.substring((int) (_resultado.length()-2));
 }else {
_resultado = _resultado.replace(".","");
_resultado = _resultado.substring((int) (0),(int) (_resultado.length()-2))+"."+_resultado.substring((int) (_resultado.length()-2));
 };
}else if(_resultado.substring((int) (_resultado.indexOf(".")+1)).length()<2) { 
// Deleted digit. The point is removed and reinserted one place left of where it was in _acao:
// "53.72" to "53.7" gives "5.37", "5.37" to "5.3" gives "0.53", and "0.53" to "0.5" gives "0.05".
_resultado = _resultado.replace(".","");
_len = _acao.indexOf(".");
if (_len>1) { 
_resultado = _resultado.substring((int) (0),(int) (_len-1))+"."+_resultado.substring((int) (_len-1));
 }else if(_len==1) { 
_resultado = "0."+_resultado.substring((int) (0));
 }else if(_acao.equals("0.")) { 
_resultado = "0."+_resultado;
 }else if(_acao.equals("0.0")) { 
_resultado = "0.00";
 };
 };
if (true) return _resultado;
return "";
}
/**
 * Settings are looked up by key after trimming and upper-casing, the same way _set_parametro
 * stores them, so " distancia_gps" finds DISTANCIA_GPS. A missing key or a query error returns an
 * empty string. The value is read from the second column of SELECT *, so PARAMETRO's column order
 * matters.
 */
public static String  _get_parametro(anywheresoftware.b4a.BA _ba,String _vchave) throws Exception{
String _valor = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsparametro = null;
_valor = "";
_rsparametro = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
_vchave = _vchave.trim().toUpperCase();
try { 
_rsparametro = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2("SELECT * FROM PARAMETRO WHERE CHAVE=?",new String[]{_vchave})));
if (_rsparametro.getRowCount()==0) { 
_valor = "";
 }else {
_rsparametro.setPosition((int) (0));
_valor = _rsparametro.GetString2((int) (1));
 };
_rsparametro.Close();
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("040501264",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
if (true) return _valor;
return "";
}
/**
 * Reads the number before the first hyphen, so "123 - Name" gives 123. Text with no hyphen makes
 * substring throw, and text before the hyphen that is not a number makes Double.parseDouble throw.
 */
public static int  _getid(anywheresoftware.b4a.BA _ba,String _v) throws Exception{
_v = _v.substring((int) (0),(int) (_v.indexOf("-"))).trim();
if (true) return (int) ((Double.parseDouble(_v)));
return 0;
}
/**
 * Reads TIPO_USUARIO from the first row of CONFIGURACOES, so that table needs at least one row.
 */
public static int  _gettipousuario(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
int _tipo = 0;
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT TIPO_USUARIO FROM CONFIGURACOES")));
_res.setPosition((int) (0));
_tipo = _res.GetInt2((int) (0));
_res.Close();
if (true) return _tipo;
return 0;
}
/**
 * Alignment codes E, D, C, LC and RC map to left, right, centre, left-centre and right-centre
 * gravity. Input codes N, D, C and X map to numbers, decimals, text and none. Any other code
 * leaves that property as it was. _vmask and _vcorfundo are not read.
 */
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _vedit,String _vmask,int _vtextsize,String _valign,String _vinputtype,long _vcortext,long _vcorfundo,boolean _venable) throws Exception{
_vedit.setTextSize((float) (_vtextsize));
_vedit.setColor((int) (_vcortext));
_vedit.setEnabled(_venable);
if (_valign.equals("E")) { 
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 }else if(_valign.equals("D")) { 
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 }else if(_valign.equals("C")) { 
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else if(_valign.equals("LC")) { 
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else if(_valign.equals("RC")) { 
_vedit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT|anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 };
if (_vinputtype.equals("N")) { 
_vedit.setInputType(_vedit.INPUT_TYPE_NUMBERS);
 }else if(_vinputtype.equals("D")) { 
_vedit.setInputType(_vedit.INPUT_TYPE_DECIMAL_NUMBERS);
 }else if(_vinputtype.equals("C")) { 
_vedit.setInputType(_vedit.INPUT_TYPE_TEXT);
 }else if(_vinputtype.equals("X")) { 
_vedit.setInputType(_vedit.INPUT_TYPE_NONE);
 };
return "";
}
/**
 * Returns the first _qtd characters, capped at the string's length, so "abc" with 5 gives "abc".
 */
public static String  _left(anywheresoftware.b4a.BA _ba,String _string1,long _qtd) throws Exception{
long _qtde = 0L;
_qtde = 0L;
if (_qtd>_len(_ba,_string1)) { 
_qtde = _len(_ba,_string1);}
else {
_qtde = _qtd;};
if (true) return _string1.substring((int) (0),(int) (_qtde));
return "";
}
public static long  _len(anywheresoftware.b4a.BA _ba,String _string1) throws Exception{
if (true) return (long) (_string1.length());
return 0L;
}
/**
 * Only slices when the string is longer than _size. "ABCDEF" with 2 and 3 gives "CDE", and "ABC"
 * with 0 and 5 returns "ABC" whole. A slice past the end, such as "ABCDEF" with 5 and 3, throws
 * and returns an empty string.
 */
public static String  _mid(anywheresoftware.b4a.BA _ba,String _wstr,int _start,int _size) throws Exception{
try { 
if (_wstr.length()>_size) { 
if (true) return _wstr.substring((int) (_start),(int) (_size+_start));
 }else {
if (true) return _wstr;
 };
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8);
if (true) return "";
 };
return "";
}
/**
 * Pressed shows light gray, and every other state shows a white gradient. The states are added in
 * the same order as in _abcolor, for the same reason.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _objetoprecionado(anywheresoftware.b4a.BA _ba) throws Exception{
int _c = 0;
int _c1 = 0;
int _c2 = 0;
int _c3 = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _idc = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _idcs = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _fc = null;
_c = 0;
_c = anywheresoftware.b4a.keywords.constants.Colors.White;
_c1 = 0;
_c2 = 0;
_c3 = 0;
_c1 = _c;
_c2 = _c;
_c3 = anywheresoftware.b4a.keywords.constants.Colors.LightGray;
_idc = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_idc.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c1,_c2});
_idcs = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_idcs.Initialize(_c3,(int) (0));
_fc = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_fc.Initialize();
_fc.AddState(_fc.State_Pressed,(android.graphics.drawable.Drawable)(_idcs.getObject()));
_fc.AddState(_fc.State_Enabled,(android.graphics.drawable.Drawable)(_idc.getObject()));
_fc.AddCatchAllState((android.graphics.drawable.Drawable)(_idc.getObject()));
if (true) return _fc;
return null;
}
/**
 * Prepends the pad text until the length reaches _asize, so "42" with "0" and 5 gives "00042".
 * Text already that long comes back unchanged. The loop runs at most _asize times, so a
 * multi-character pad that overshoots the length is returned after the loop ends.
 */
public static String  _padl(anywheresoftware.b4a.BA _ba,String _value,String _spadlchar,int _asize) throws Exception{
int _tosub = 0;
int _jj = 0;
_tosub = 0;
_jj = 0;
if (_value.length()<_asize) { 
{
final int step4 = 1;
final int limit4 = (int) (_asize-1);
_jj = (int) (0) ;
for (;_jj <= limit4 ;_jj = _jj + step4 ) {
_value = _spadlchar+_value;
if (_value.length()==_asize) { 
if (true) return _value;};
 }
};
 };
if (true) return _value;
return "";
}
/**
 * Runs the permission check with no parent instance. Because the state machine never waits, the
 * result of 0 or 1 is already set when the wrapper is returned.
 */
public static Common.ResumableSubWrapper  _permite_digitar_pedido(anywheresoftware.b4a.BA _ba) throws Exception{
ResumableSub_Permite_Digitar_Pedido rsub = new ResumableSub_Permite_Digitar_Pedido(null,_ba);
rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _process_globals() throws Exception{
_vdistanciacliente = "";
return "";
}
/**
 * Returns the last _qtd characters, capped at the string's length, so "12345" with 2 gives "45".
 */
public static String  _right(anywheresoftware.b4a.BA _ba,String _string1,long _qtd) throws Exception{
long _qtde = 0L;
_qtde = 0L;
if (_qtd>_len(_ba,_string1)) { 
_qtde = _len(_ba,_string1);}
else {
_qtde = _qtd;};
if (true) return _string1.substring((int) (_string1.length()-_qtde));
return "";
}
/**
 * Inserts the key or updates it inside one transaction, using the same key normalisation as
 * _get_parametro. The count returned as text is compared with "0" to choose between INSERT and
 * UPDATE.
 */
public static String  _set_parametro(anywheresoftware.b4a.BA _ba,String _vchave,String _vvalor) throws Exception{
String _existe = "";
_existe = "";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
_vchave = _vchave.trim().toUpperCase();
mostCurrent._starter._vsql.BeginTransaction();
_existe = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM PARAMETRO WHERE CHAVE=?",new String[]{_vchave});
if ((_existe).equals(BA.NumberToString(0))) { 
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO PARAMETRO (CHAVE,VALOR) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vchave,_vvalor}));
 }else {
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE PARAMETRO SET VALOR = ? WHERE CHAVE=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vvalor,_vchave}));
 };
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
return "";
}
/**
 * Trailing non-numeric characters are removed one at a time, so "500m" becomes 500.0 and "" gives
 * 0. Leading text is kept, so "abc5" reaches Double.parseDouble and throws.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _string1) throws Exception{
// strip trailing non-numeric characters
while (!(anywheresoftware.b4a.keywords.Common.IsNumber(_right(_ba,_string1,(long) (1)))) && _len(_ba,_string1)>0) {
_string1 = _left(_ba,_string1,_len(_ba,_string1)-1);
 }
;
if (_len(_ba,_string1)>0) { 
if (true) return (double) (Double.parseDouble(_string1)+0);
 }else {
if (true) return (double) (0);
 };
return 0;
}
/**
 * ULTIMA_DATA holds ticks in milliseconds, with NULL read as 0. Both ticks are formatted and
 * re-parsed with the current date format, so only calendar days count. A last load on any earlier
 * day shows a toast and returns false.
 */
public static boolean  _valida_conexao(anywheresoftware.b4a.BA _ba) throws Exception{
long _dataatual = 0L;
long _diarestante = 0L;
_dataatual = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_diarestante = (long) (0+Double.parseDouble(mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(ULTIMA_DATA,0) FROM configuracoes")));
if (_datenod(_ba,anywheresoftware.b4a.keywords.Common.DateTime.Date(_dataatual),anywheresoftware.b4a.keywords.Common.DateTime.Date(_diarestante))>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Voc\u00ea ainda n\u00e3o efetuou uma carga de dados hoje!"),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Times come from HORARIO_INICIAL and HORARIO_FINAL as HH:mm, with seconds appended. Each period
 * is turned into minutes as Hours*60+Minutes, so 1 hour 15 minutes gives 75. Days are not counted.
 * Outside the window the user sees a message and the method returns 1.
 */
public static int  _valida_horario(anywheresoftware.b4a.BA _ba) throws Exception{
dateutils._period _pe = null;
dateutils._period _p1 = null;
int _res1 = 0;
int _res2 = 0;
_pe = new dateutils._period();
_pe = mostCurrent._dateutils._periodbetween(_ba,anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(BA.ObjectToString(_get_parametro(_ba,"HORARIO_FINAL"))+":00"),anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_res1 = 0;
_res2 = 0;
_res1 = (int) (_pe.Minutes+_pe.Hours*60);
_p1 = new dateutils._period();
_p1 = mostCurrent._dateutils._periodbetween(_ba,anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(BA.ObjectToString(_get_parametro(_ba,"HORARIO_INICIAL"))+":00"),anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_res2 = (int) (_p1.Minutes+_p1.Hours*60);
// inside the allowed time window
if (_res2>=0 && _res1<=0) { 
return 0;
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Fora do horario permitido para utiliza\u00e7\u00e3o do aplicativo!"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),(_ba.processBA != null ? _ba.processBA : _ba));
return 1;
 }
}
/**
 * Only the exact text "1" in liberadoVenda allows the sale. A NULL value, a missing client or any
 * other value shows the restriction message and returns false.
 */
public static boolean  _verificaautorizadovenda(anywheresoftware.b4a.BA _ba,String _idcliente) throws Exception{
if (("1").equals(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT liberadoVenda FROM cliente WHERE idCliente = ?",new String[]{_idcliente}))) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente com restri\u00e7\u00e3o, consulte o Financeiro."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),(_ba.processBA != null ? _ba.processBA : _ba));
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns one of two strings depending on the flag. _drawborder3 uses it to choose colours.
 */
public static String  _se(anywheresoftware.b4a.BA _ba,boolean _vvalida,String _vtrue,String _vfalse) throws Exception{
if (_vvalida==anywheresoftware.b4a.keywords.Common.True) { 
return (_vtrue);
 }else {
return (_vfalse);
 }
}
}
