package alrara.comercial;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Database helpers used on starter.vSQL: a check of the open database, and deletes and inserts built from
 * a table name and maps of column values (values always go in as bind parameters).
 */
public class dbutils {
	private static dbutils mostCurrent = new dbutils();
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
	public alrara.comercial.dateutils _dateutils = null;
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

/**
 * Deletes the rows of Table that match every key of WhereFieldEquals (column = value, joined with AND).
 */
public static String  _deleterecord(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception{
// Table and column names are pasted between brackets, and only the values are bound as parameters.
// Names therefore must not contain ']'. An empty map logs a message and returns without running
// any DELETE, so it never deletes every row.
StringBuilder _sb = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
 //BA.debugLine="Dim sb As StringBuilder";
 //BA.debugLine="sb.Initialize";
_sb = new StringBuilder();
 //BA.debugLine="sb.Append(\"DELETE FROM [\").Append(TableName).Append(\"] WHERE \")";
_sb.append("DELETE FROM [").append(_tablename).append("] WHERE ");
 //BA.debugLine="If WhereFieldEquals.Size = 0 Then";
if (_wherefieldequals.getSize()==0) { 
 //BA.debugLine="Log(\"WhereFieldEquals map empty!\")";
anywheresoftware.b4a.keywords.Common.LogImpl("07274497","WhereFieldEquals map empty!",0);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="Dim args As List";
_args = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="args.Initialize";
_args.Initialize();
 //BA.debugLine="For i = 0 To WhereFieldEquals.Size - 1";
{
// Keys and values are read by the same index in the map's order, so each ? lines up with its value
// in args.
final int step9 = 1;
final int limit9 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
 //BA.debugLine="If i > 0 Then sb.Append(\" AND \")";
if (_i>0) { 
// Example: {a: 1, b: 2} on table T gives DELETE FROM [T] WHERE [a] = ? AND [b] = ? with args [1,
// 2].
_sb.append(" AND ");};
 //BA.debugLine="sb.Append(\"[\").Append(WhereFieldEquals.GetKeyAt(i)).Append(\"] = ?\")";
_sb.append("[").append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).append("] = ?");
 //BA.debugLine="args.Add(WhereFieldEquals.GetValueAt(i))";
_args.Add(_wherefieldequals.GetValueAt(_i));
 }
};
 //BA.debugLine="SQL.ExecNonQuery2(sb.ToString, args)";
_sql.ExecNonQuery2(_sb.toString(),_args);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Deletes the rows of Table that match the SQL condition Where; an empty Where deletes every row. It runs
 * in whatever transaction the caller has open.
 */
public static String  _deleterecords(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,String _where) throws Exception{
 //BA.debugLine="If Where = \"\" Then";
if ((_where.trim()).equals("")) { 
 //BA.debugLine="SQL.ExecNonQuery(\"DELETE FROM [\" & TableName & \"]\")";
_sql.ExecNonQuery("DELETE FROM ["+_tablename+"]");
 }else {
 //BA.debugLine="SQL.ExecNonQuery(\"DELETE FROM [\" & TableName & \"] WHERE \" & Where)";
_sql.ExecNonQuery("DELETE FROM ["+_tablename+"] WHERE "+_where);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Inserts one row per map of ListOfMaps (the map's keys are the columns), all in one transaction: either
 * every row goes in or, on an error, none does; the error is logged, not raised.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
// An empty list logs a message and returns before any transaction is opened. Table and column
// names are pasted between brackets unbound, so they must not contain ']'.
StringBuilder _sb = null;
StringBuilder _columns = null;
StringBuilder _values = null;
int _i1 = 0;
anywheresoftware.b4a.objects.collections.List _listofvalues = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i2 = 0;
 //BA.debugLine="If ListOfMaps.Size = 0 Then";
if (_listofmaps.getSize()==0) { 
 //BA.debugLine="Log(\"Lists of maps is empty.\")";
anywheresoftware.b4a.keywords.Common.LogImpl("07340033","Lists of maps is empty.",0);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="SQL.BeginTransaction";
_sql.BeginTransaction();
 //BA.debugLine="Try";
try { 
 //BA.debugLine="For i1 = 0 To ListOfMaps.Size - 1";
{
// A failing row jumps to the catch and skips TransactionSuccessful. EndTransaction then rolls back
// every row already inserted. The error is only logged, so the caller cannot tell that nothing was
// saved.
final int step5 = 1;
final int limit5 = (int) (_listofmaps.getSize()-1);
_i1 = (int) (0) ;
// The statement and its values are rebuilt for each map, so the maps may have different keys. Each
// row sets only its own columns, and the rest take their defaults.
for (;_i1 <= limit5 ;_i1 = _i1 + step5 ) {
 //BA.debugLine="Dim sb, columns, values As StringBuilder";
_sb = new StringBuilder();
// columns and values are fresh for each row, so nothing carries over from the previous map.
_columns = new StringBuilder();
_values = new StringBuilder();
 //BA.debugLine="sb.Append(\"INSERT INTO [\" & TableName & \"] (\")";
_sb.append("INSERT INTO ["+_tablename+"] (");
 //BA.debugLine="Dim listOfValues As List";
_listofvalues = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="listOfValues.Initialize";
_listofvalues.Initialize();
 //BA.debugLine="Dim m As Map = ListOfMaps.Get(i1)";
_m = new anywheresoftware.b4a.objects.collections.Map();
// Wraps the list entry as a Map. An entry that is not a map fails the cast inside the try, which
// rolls back the whole batch.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listofmaps.Get(_i1)));
 //BA.debugLine="For i2 = 0 To m.Size - 1";
{
// A map with no keys yields INSERT INTO [T] () VALUES (), which SQLite does not accept. That fails
// the statement and so the whole batch.
final int step14 = 1;
final int limit14 = (int) (_m.getSize()-1);
_i2 = (int) (0) ;
// Example: {id: 7, name: "x"} on table T gives INSERT INTO [T] ([id], [name]) VALUES (?, ?) with
// values [7, "x"].
for (;_i2 <= limit14 ;_i2 = _i2 + step14 ) {
 //BA.debugLine="If i2 > 0 Then";
if (_i2>0) { 
 //BA.debugLine="columns.Append(\", \")";
_columns.append(", ");
 //BA.debugLine="values.Append(\", \")";
_values.append(", ");
 };
 //BA.debugLine="columns.Append(\"[\").Append(m.GetKeyAt(i2)).Append(\"]\")";
_columns.append("[").append(BA.ObjectToString(_m.GetKeyAt(_i2))).append("]");
 //BA.debugLine="values.Append(\"?\")";
_values.append("?");
 //BA.debugLine="listOfValues.Add(m.GetValueAt(i2))";
_listofvalues.Add(_m.GetValueAt(_i2));
 }
};
 //BA.debugLine="sb.Append(columns.ToString).Append(\") VALUES (\").Append(values.ToString).Append(\")\")";
_sb.append(_columns.toString()).append(") VALUES (").append(_values.toString()).append(")");
 //BA.debugLine="SQL.ExecNonQuery2(sb.ToString, listOfValues)";
_sql.ExecNonQuery2(_sb.toString(),_listofvalues);
 }
};
 //BA.debugLine="SQL.TransactionSuccessful";
_sql.TransactionSuccessful();
 } 
       catch (Exception e27) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e27);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("07340057",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
 //BA.debugLine="SQL.EndTransaction";
_sql.EndTransaction();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The module keeps no process state to set up.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Checks the database main has just opened on starter.vSQL (opening it first if it is not open): SQLite's
 * integrity check must answer "ok". A damaged file is reported in the log; the check changes nothing.
 */
public static String  _verifica_banco(anywheresoftware.b4a.BA _ba) throws Exception{
// integrity_check returns a single row "ok" when the file is sound. Otherwise
// ExecQuerySingleResult keeps only the first row, so only the first problem reaches the log.
String _vresultado = "";
 //BA.debugLine="If Starter.vSQL.IsInitialized = False Then Starter.vSQL.Initialize(Starter.vPathDB, \"Database.db3\", False)";
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The last argument is False, so a missing Database.db3 makes Initialize fail instead of creating
// an empty database that would pass the check.
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
 //BA.debugLine="Dim vResultado As String = Starter.vSQL.ExecQuerySingleResult(\"PRAGMA integrity_check\")";
_vresultado = mostCurrent._starter._vsql.ExecQuerySingleResult("PRAGMA integrity_check");
 //BA.debugLine="If vResultado <> \"ok\" Then Log(\"Verifica_Banco: \" & vResultado)";
if ((_vresultado).equals("ok") == false) { 
// A problem is only logged; nothing is repaired and the caller is not told.
anywheresoftware.b4a.keywords.Common.LogImpl("07208963","Verifica_Banco: "+_vresultado,0);};
 //BA.debugLine="End Sub";
return "";
}
}
