/*
 * A product picker overlay that _initialize builds onto a given activity: a search field, a
 * segment spinner and a two-line list of products read from the shared database in _starter.
 * _initialize opens _xcursor with the products of one price table and branch and leaves it open.
 * The search and segment handlers each rebuild a map of product codes that have a positive base
 * price, then refill the list by scanning _xcursor again. _show and _hide toggle the panel and
 * copy its visibility into _xvisivel. Tapping a product hides the panel and passes its code to the
 * "<evento>_Click" sub of _xmodulo, if that sub exists; _initialize must run before any other sub,
 * since they all use the views and cursor it creates.
 */
package alrara.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Runs as a B4A class instance: the event names given to the views ("xListProdutos", "xSegmento",
 * "xEditProdutos") route their events to the matching lower-case subs below through the BA
 * context.
 */
public class xpesquisaproduto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods, filled by the first instance's loadHtSubs and reused by later
     * instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, but runs class_globals on every call, so each
     * _initialize starts from freshly created field wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "alrara.comercial.xpesquisaproduto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals by reflection; otherwise it is raised as an event
        // through the BA context.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xpesquisaproduto.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Product rows for the current table and branch, with columns 0 code, 1 description, 2 commercial
 * unit, 3 package quantity and idSegmento; it stays open after _initialize so the handlers can
 * rescan it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursor = null;
/**
 * Holds distinct segment rows only while _initialize fills the spinner, then is closed.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _xcursorsegmento = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditprodutos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _xlistprodutos = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelprodutos = null;
/**
 * Prefix of the sub called on _xmodulo when a product is picked, e.g. "Prod" calls "Prod_Click".
 */
public String _xevento = "";
/**
 * Search text placed in the field when _initialize finishes, if it is not empty.
 */
public String _xcondicao = "";
public Object _xmodulo = null;
public String _xtabela = "";
public String _xfilial = "";
/**
 * Spinner item text to reselect, in the same "<id>-<description>" form as the spinner items; it
 * must match an item exactly.
 */
public String _xsegmentoant = "";
/**
 * Mirrors the panel's visibility after each _initialize, _show and _hide.
 */
public boolean _xvisivel = false;
public anywheresoftware.b4a.objects.SpinnerWrapper _xsegmento = null;
public anywheresoftware.b4a.sql.SQL _vsqlpesq = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Of these module references, the code here reads only _starter (database and border colour),
 * _utils (field styling and border) and _digitacaopedido (receives the chosen segment).
 */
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
/**
 * Replaces every field with a new wrapper or empty value; innerInitialize runs it at the start of
 * each _initialize.
 */
public String  _class_globals() throws Exception{
_xcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xcursorsegmento = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_xeditprodutos = new anywheresoftware.b4a.objects.EditTextWrapper();
_xlistprodutos = new anywheresoftware.b4a.objects.ListViewWrapper();
_xpanelprodutos = new anywheresoftware.b4a.objects.PanelWrapper();
_xevento = "";
_xcondicao = "";
_xmodulo = new Object();
_xtabela = "";
_xfilial = "";
_xsegmentoant = "";
_xvisivel = false;
_xsegmento = new anywheresoftware.b4a.objects.SpinnerWrapper();
_vsqlpesq = new anywheresoftware.b4a.sql.SQL();
_ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Sends the panel behind the other views and hides it, then records the new state in _xvisivel.
 */
public String  _hide() throws Exception{
_xpanelprodutos.SendToBack();
_xpanelprodutos.setVisible(__c.False);
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Parameters are the activity to draw on, the module and event prefix to notify, initial search
 * text, price table, branch and the segment item to restore.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activityatual,Object _modulo,String _evento,String _condicao,String _tabela,String _filial,String _segmentoant) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _mappedido = null;
// Must come first: it resets all fields, so the assignments below would be lost if they ran before
// it.
innerInitialize(_ba);
_xevento = _evento;
_xmodulo = _modulo;
_xcondicao = _condicao;
_xtabela = _tabela;
_xfilial = _filial;
_xsegmentoant = _segmentoant;
_ime.Initialize("");
// products that have a base price in the selected table and branch
if (_xcursor.IsInitialized()==__c.True) { 
_xcursor.Close();};
// Keeps products with a base price row in _xtabela whose own branch equals _xfilial, sorted by
// group and then name.
_xcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT idProduto 'Código', p.nome 'Descrição', unidadeComercial 'Unid.Coml', quantidadeEmbalagem 'Peso', idSegmento FROM PRODUTO p  WHERE EXISTS (SELECT 1 FROM preco_base pre WHERE pre.tabela=? AND pre.produto=p.idProduto AND p.filial=?) ORDER BY grupo, nome",new String[]{String.valueOf(_xtabela),String.valueOf(_xfilial)})));
if (_xlistprodutos.IsInitialized()==__c.True) { 
_xlistprodutos.RemoveView();};
_ime.HideKeyboard(ba);
_xlistprodutos.Initialize(ba,"xListProdutos");
// Moves to the first row only when rows exist; the loops below set each position themselves.
if (_xcursor.getRowCount()>0) { 
_xcursor.setPosition((int) (0));};
if (_xsegmento.IsInitialized()==__c.True) { 
_xsegmento.RemoveView();};
_xsegmento.Initialize(ba,"xSegmento");
// Segments are those with a product priced in _xtabela; this query does not filter by branch.
_xcursorsegmento = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._vsql.ExecQuery2("select   distinct a.idSegmento, a.dsSegmento from segmento a, preco_base b, produto c  where    a.idSegmento = c.idSegmento  And      b.produto = c.idProduto  And      b.tabela = ?",new String[]{String.valueOf(_xtabela)})));
_xsegmento.Add("0-Todos");
// spinner items are "<idSegmento>-<dsSegmento>"
{
final int step16 = 1;
final int limit16 = (int) (_xcursorsegmento.getRowCount()-1);
for (int _i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_xcursorsegmento.setPosition(_i);
_xsegmento.Add(_xcursorsegmento.GetString2((int) (0))+"-"+_xcursorsegmento.GetString2((int) (1)));
 }
};
_xcursorsegmento.Close();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mappedido = new anywheresoftware.b4a.objects.collections.Map();
_mappedido.Initialize();
// Maps product code to price, as text, for prices above zero only; a duplicate code keeps its last
// value, which does not matter since only presence is tested.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",new String[]{String.valueOf(_xtabela)})));
{
final int step18 = 1;
final int limit18 = (int) (_cursor.getRowCount()-1);
for (int _a = (int) (0); (step18 > 0 && _a <= limit18) || (step18 < 0 && _a >= limit18); _a = ((int)(0 + _a + step18)) ) {
_cursor.setPosition(_a);
_mappedido.Put((Object)(_cursor.GetString2((int) (0))),(Object)(_cursor.GetString2((int) (1))));
 }
};
_cursor.Close();
{
// Like the search and segment handlers, the first listing shows only products in the price map.
final int step22 = 1;
// A product is listed only if the map holds its code, because a missing key returns the ""
// default; the row's tag is the product code.
final int limit22 = (int) (_xcursor.getRowCount()-1);
for (int _a = (int) (0); (step22 > 0 && _a <= limit22) || (step22 < 0 && _a >= limit22); _a = ((int)(0 + _a + step22)) ) {
_xcursor.setPosition(_a);
if ((_mappedido.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals("") == false)
_xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (1))),BA.ObjectToCharSequence(("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3)))),(Object)(_xcursor.GetString2((int) (0))));
 }
};
_xlistprodutos.getSingleLineLayout().Label.setColor(__c.Colors.White);
_xlistprodutos.getSingleLineLayout().Label.setTextColor(__c.Colors.RGB((int) (178),(int) (18),(int) (0)));
// Gives each two-line row 70 dip, with the title at the top and the grey detail line centred
// vertically.
_xlistprodutos.getTwoLinesLayout().Label.setHeight(__c.DipToCurrent((int) (70)));
_xlistprodutos.getTwoLinesLayout().Label.setGravity(__c.Gravity.TOP);
_xlistprodutos.getTwoLinesLayout().Label.setTextColor(__c.Colors.Black);
_xlistprodutos.getTwoLinesLayout().Label.setTextSize((float) (16));
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
_xlistprodutos.getTwoLinesLayout().SecondLabel.setTextColor(__c.Colors.Gray);
_xlistprodutos.getTwoLinesLayout().SecondLabel.setGravity(__c.Gravity.CENTER_VERTICAL);
_xlistprodutos.setScrollingBackgroundColor(__c.Colors.White);
_xlistprodutos.setColor(__c.Colors.White);
if (_xeditprodutos.IsInitialized()==__c.True) { 
_xeditprodutos.RemoveView();};
_xeditprodutos.Initialize(ba,"xEditProdutos");
_utils._inicializar(ba,_xeditprodutos,"",(int) (16),"E","C",(long) (__c.Colors.White),(long) (__c.Colors.Black),__c.True);
_xeditprodutos.setHint("Digite a Descrição");
_xeditprodutos.setTypeface(__c.Typeface.DEFAULT_BOLD);
if (_xpanelprodutos.IsInitialized()==__c.True) { 
_xpanelprodutos.RemoveView();};
_xpanelprodutos.Initialize(ba,"");
_xpanelprodutos.setColor(__c.Colors.White);
// Layout inside the panel: the search field at 2 dip and the spinner at 45 dip, both 40 dip tall
// and 99% wide.
_xpanelprodutos.AddView((android.view.View)(_xeditprodutos.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (2)),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent((int) (40)));
_xpanelprodutos.AddView((android.view.View)(_xsegmento.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (45)),__c.PerXToCurrent((float) (99),ba),__c.DipToCurrent((int) (40)));
// The list starts at 100 dip and is 100%y minus 105 dip tall, so on a 640 dip screen it spans 100
// to 635 dip.
_xpanelprodutos.AddView((android.view.View)(_xlistprodutos.getObject()),(int) (0),__c.DipToCurrent((int) (100)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (105)));
// The panel covers the whole activity but starts hidden; the caller must call _show to display it.
_activityatual.AddView((android.view.View)(_xpanelprodutos.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_xpanelprodutos.setVisible(__c.False);
_xeditprodutos.RequestFocus();
// Draws a border on the search field with the colour held in _starter and a value of 7.
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditprodutos.getObject()))),_starter._dcolor,(int) (7));
// restore the previously chosen segment
if ((_xsegmentoant).equals("") == false) { 
// The handler is called directly, so the list is refilled for that segment, the value is copied to
// _digitacaopedido and the search text is cleared.
_xsegmento.setSelectedIndex(_xsegmento.IndexOf(_xsegmentoant));
_xsegmento_itemclick(_xsegmento.IndexOf(_xsegmentoant),(Object)(_xsegmentoant));
 };
// Comes after the segment restore because that handler empties the field; placing _xcondicao here
// keeps the caller's text.
if ((_xcondicao).equals("") == false) { 
_xeditprodutos.setText(BA.ObjectToCharSequence(_xcondicao));};
// Always false here, since the panel was just hidden.
_xvisivel = _xpanelprodutos.getVisible();
return "";
}
/**
 * Brings the panel to the front, shows it and hides the soft keyboard.
 */
public String  _show() throws Exception{
_xpanelprodutos.RequestFocus();
_xpanelprodutos.BringToFront();
_xpanelprodutos.setVisible(__c.True);
_xvisivel = _xpanelprodutos.getVisible();
_ime.HideKeyboard(ba);
return "";
}
/**
 * Refilters the list on every text change against the open _xcursor, honouring the spinner's
 * current segment.
 */
public String  _xeditprodutos_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _mappedido = null;
int _a = 0;
String _codigo = "";
String _descricao = "";
// while typing, wait for at least 4 characters before filtering
if (_new.trim().length()<4 && _old.length()<_new.length()) { 
if (true) return "";
 };
// A non-cancellable dialog stays up until the scan ends below.
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Aguarde...."),__c.False);
_xlistprodutos.Clear();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mappedido = new anywheresoftware.b4a.objects.collections.Map();
_mappedido.Initialize();
// The price map is rebuilt from the database on each call that passes the length check.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",new String[]{String.valueOf(_xtabela)})));
{
final int step14 = 1;
final int limit14 = (int) (_cursor.getRowCount()-1);
for (_a = (int) (0) ; (step14 > 0 && _a <= limit14) || (step14 < 0 && _a >= limit14); _a = ((int)(0 + _a + step14))  ) {
_cursor.setPosition(_a);
_mappedido.Put((Object)(_cursor.GetString2((int) (0))),(Object)(_cursor.GetString2((int) (1))));
 }
};
_cursor.Close();
{
final int step17 = 1;
final int limit17 = (int) (_xcursor.getRowCount()-1);
for (_a = (int) (0) ; (step17 > 0 && _a <= limit17) || (step17 < 0 && _a >= limit17); _a = ((int)(0 + _a + step17))  ) {
_xcursor.setPosition(_a);
_codigo = "";
_descricao = "";
_codigo = _xcursor.GetString2((int) (0));
_descricao = _xcursor.GetString2((int) (1));
// The code is matched as stored, the description after upper-casing, both against the upper-cased,
// trimmed search; an empty search matches every row because indexOf("") is 0.
if (_codigo.indexOf(_new.toUpperCase().trim())>-1 || _descricao.toUpperCase().indexOf(_new.toUpperCase().trim())>-1) { 
// only products with a positive price
if ((_mappedido.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals("") == false) { 
if (_xsegmento.getSelectedItem().startsWith("0-Todos")) { 
_xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (1))),BA.ObjectToCharSequence(("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3)))),(Object)(_xcursor.GetString2((int) (0))));
_xlistprodutos.Invalidate();
// Lets the UI process pending events after each added row, so the list redraws during long scans.
__c.DoEvents();
 }else {
if ((_xcursor.GetString("idSegmento")).equals(_xsegmento.getSelectedItem().substring((int) (0),_xsegmento.getSelectedItem().indexOf("-")))) { 
_xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (1))),BA.ObjectToCharSequence(("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3)))),(Object)(_xcursor.GetString2((int) (0))));
_xlistprodutos.Invalidate();
__c.DoEvents();
 };
 };
 };
 }
 }
};
__c.ProgressDialogHide();
return "";
}
/**
 * _value is the row tag set when the list was filled, which is the product code; a tag of "0" is
 * ignored.
 */
public String  _xlistprodutos_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
String _eventoclick = "";
if ((_value).equals((Object)("0"))) { 
if (true) return "";};
// A local IME shadows the field so the keyboard can be hidden here.
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(ba);
_hide();
// notify the calling module through "<evento>_Click"
_eventoclick = _xevento+"_Click";
// If the module has no such sub, the pick only hides the panel and nothing else happens.
if (__c.SubExists(ba,_xmodulo,_eventoclick)) { 
__c.CallSubNew2(ba,_xmodulo,_eventoclick,_value);
 };
return "";
}
public String  _xpanelprodutos_click() throws Exception{
return "";
}
public String  _xsegmento_itemclick(int _position,Object _value) throws Exception{
String _pesquisa = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _mappedido = null;
int _a = 0;
String _codsegmento = "";
_pesquisa = BA.ObjectToString(_value);
_xlistprodutos.Clear();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mappedido = new anywheresoftware.b4a.objects.collections.Map();
_mappedido.Initialize();
// Builds the same code-to-price map as the other fillers, so only products priced above zero in
// _xtabela appear.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT produto, valor FROM preco_base where valor > 0 AND Tabela=?",new String[]{String.valueOf(_xtabela)})));
{
final int step13 = 1;
final int limit13 = (int) (_cursor.getRowCount()-1);
for (_a = (int) (0) ; (step13 > 0 && _a <= limit13) || (step13 < 0 && _a >= limit13); _a = ((int)(0 + _a + step13))  ) {
_cursor.setPosition(_a);
_mappedido.Put((Object)(_cursor.GetString2((int) (0))),(Object)(_cursor.GetString2((int) (1))));
 }
};
_cursor.Close();
{
final int step16 = 1;
final int limit16 = (int) (_xcursor.getRowCount()-1);
for (_a = (int) (0) ; (step16 > 0 && _a <= limit16) || (step16 < 0 && _a >= limit16); _a = ((int)(0 + _a + step16))  ) {
_xcursor.setPosition(_a);
if (_pesquisa.startsWith("0-Todos")) { 
if ((_mappedido.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals("") == false) { 
_xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (1))),BA.ObjectToCharSequence(("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3)))),(Object)(_xcursor.GetString2((int) (0))));
_xlistprodutos.Invalidate();
__c.DoEvents();
 };
 }else {
_codsegmento = "";
// Items built in _initialize always contain "-", and indexOf takes the first one, so "7-A-B" gives
// "7".
_codsegmento = _pesquisa.substring((int) (0),_pesquisa.indexOf("-"));
if ((_mappedido.GetDefault((Object)(_xcursor.GetString2((int) (0))),(Object)(""))).equals("") == false && (_xcursor.GetString("idSegmento")).equals(_codsegmento)) { 
_xlistprodutos.AddTwoLines2(BA.ObjectToCharSequence(_xcursor.GetString2((int) (1))),BA.ObjectToCharSequence(("Cod: "+_xcursor.GetString2((int) (0))+" - Unid: "+_xcursor.GetString2((int) (2))+" - Peso: "+_xcursor.GetString2((int) (3)))),(Object)(_xcursor.GetString2((int) (0))));
_xlistprodutos.Invalidate();
__c.DoEvents();
 };
 };
 }
};
// Passes the selected item text to _digitacaopedido in the same "<id>-<description>" form that
// _initialize matches when restoring a segment.
_digitacaopedido._vsegmentoselecionado = _pesquisa;
// Clears the search so the segment listing is not narrowed by leftover text.
_xeditprodutos.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Dispatches by name only "INITIALIZE", unpacking its eight arguments in order; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "INITIALIZE"))
	return _initialize((anywheresoftware.b4a.BA) args[0], (anywheresoftware.b4a.objects.ActivityWrapper) args[1], args[2], (String) args[3], (String) args[4], (String) args[5], (String) args[6], (String) args[7]);
return BA.SubDelegator.SubNotFound;
}
}
