/*
 * Draws a grid of text cells with a fixed header row above a vertical scroll area, and reports
 * taps on cells to a chosen callback object. Initialize sizes the per-column arrays, and
 * AddToActivity creates the header panel and scroll view and gives the columns equal widths.
 * SetHeader, SetColumnsWidths and AddRow then fill the grid. Row values live in data and the
 * matching label arrays in rowlabels, both indexed by row number, which each cell's tag also
 * carries. A tap selects the row, repaints the old and new rows, then calls eventname_CellClick or
 * _CellLongClick on the callback when that sub exists.
 */
package alrara.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every table instance: the first instance loads the sub lookup map and later ones
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is made once per instance, so a second Initialize reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "alrara.comercial.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every call, so each Initialize resets all fields to their class_globals values
        // and replaces the view wrappers too.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", alrara.comercial.table.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Object whose subs receive the cell events, named eventname plus "_CellClick" or
 * "_CellLongClick".
 */
public Object _callback = null;
public String _eventname = "";
public int _numcolumns = 0;
public boolean _isinitialized = false;
/**
 * SelectRow sets this and highlightedrow together, and ClearAll resets both to -1.
 */
public int _selectedrow = 0;
public int _highlightedrow = 0;
/**
 * Nonzero switches column 0 to the FontAwesome glyph font in AddRow.
 */
public int _mostrastatus = 0;
public int _fontsize = 0;
public int _rowheight = 0;
public int _headerheight = 0;
public int _vwidth = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltable = null;
/**
 * Entries stay null until SetHeader fills them, which LayoutCells checks before placing them.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _headerlabels = null;
public String[] _aligns = null;
public int[] _columnwidths = null;
/**
 * One String[] per row, indexed by row number; rowlabels holds the matching LabelWrapper[] at the
 * same index, so the two lists grow and clear together.
 */
public anywheresoftware.b4a.objects.collections.List _data = null;
public anywheresoftware.b4a.objects.collections.List _rowlabels = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontawesome = null;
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
_callback = new Object();
_eventname = "";
_numcolumns = 0;
_isinitialized = false;
// -1 means no row is selected.
_selectedrow = (int) (-1);
_highlightedrow = (int) (-1);
_mostrastatus = (int) (0);
_fontsize = (int) (14);
// 30 dip converted to pixels for the current screen density; the header uses the same height.
_rowheight = __c.DipToCurrent((int) (30));
_headerheight = __c.DipToCurrent((int) (30));
_vwidth = 0;
_pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pnltable = new anywheresoftware.b4a.objects.PanelWrapper();
_headerlabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
_aligns = new String[(int) (0)];
java.util.Arrays.fill(_aligns,"");
_columnwidths = new int[(int) (0)];
_data = new anywheresoftware.b4a.objects.collections.List();
_rowlabels = new anywheresoftware.b4a.objects.collections.List();
_fontawesome = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
/**
 * Adds the header panel and the scrolling cell area to the parent (an activity or a panel wrapped as
 * ActivityWrapper; only its AddView is used). The columns start with equal widths.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _parent,int _left,int _top,int _width,int _height) throws Exception{
int _i = 0;
_vwidth = _width;
_pnlheader.Initialize(ba,"");
_pnlheader.setColor(_starter._dcolor);
// The header takes the top headerheight pixels and the scroll view gets the rest, e.g. a height of
// 400 with a 30-pixel header leaves 370.
_parent.AddView((android.view.View)(_pnlheader.getObject()),_left,_top,_width,_headerheight);
_sv.Initialize(ba,(int) (0));
_sv.setColor(__c.Colors.White);
_parent.AddView((android.view.View)(_sv.getObject()),_left,(int) (_top+_headerheight),_width,(int) (_height-_headerheight));
// Cells go into the scroll view's inner panel, whose height AddRow grows so the view can scroll.
_pnltable = _sv.getPanel();
{
final int step5 = 1;
// Depends on Initialize having sized columnwidths to numcolumns.
final int limit5 = (int) (_numcolumns-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Each width is the truncated quotient: width 100 over 3 columns gives 33 each and leaves 1 pixel
// unused on the right.
_columnwidths[_i] = (int) (_width/(double)_numcolumns);
 }
};
return "";
}
/**
 * Adds one row; its index is the number of rows added before it. The literal two characters
 * backslash-n (as the SQL of consultapedidos produces) show as a line break; GetRow returns the
 * values unchanged.
 */
public String  _addrow(String[] _values) throws Exception{
int _row = 0;
int _c = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _ls = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _text = "";
// Read before the Add, so the first row gets index 0.
_row = _data.getSize();
_data.Add((Object)(_values));
// Always numcolumns labels whatever the length of values: extra values are not shown, and missing
// or null ones show as empty.
_ls = new anywheresoftware.b4a.objects.LabelWrapper[_numcolumns];
{
final int step7 = 1;
final int limit7 = (int) (_numcolumns-1);
_c = (int) (0) ;
for (;_c <= limit7 ;_c = _c + step7 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name "cell" routes each label's Click and LongClick to cell_click and cell_longclick.
_l.Initialize(ba,"cell");
if (_c<_values.length) { 
_text = _values[_c];}
else {
_text = "";};
if (_text==null) { 
_text = "";};
_l.setText(BA.ObjectToCharSequence(_text.replace("\\n",__c.CRLF)));
_l.setTextColor(__c.Colors.Black);
_l.setTextSize((float) (_fontsize));
// Alignment is read only here, so cells added before SetHeader keep the default centring.
_l.setGravity(_gravityof(_aligns[_c]));
_l.setPadding(new int[]{__c.DipToCurrent((int) (2)),(int) (0),__c.DipToCurrent((int) (2)),(int) (0)});
// "column,row", read back by the cell's Click and LongClick subs
_l.setTag((Object)(BA.NumberToString(_c)+","+BA.NumberToString(_row)));
// With mostrastatus set, column 0 holds a FontAwesome glyph for the status.
if (_mostrastatus!=0 && _c==0) { 
// The glyph font is loaded from assets once and reused for later rows.
if (_fontawesome.IsInitialized()==__c.False) { 
_fontawesome = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));};
_l.setTypeface(_fontawesome.getObject());
// Glyphs are drawn 4 larger than the text, e.g. 18 with the default 14.
_l.setTextSize((float) (_fontsize+4));
 };
// Row r sits at r*rowheight, e.g. row 2 with 30-pixel rows at y 60.
_pnltable.AddView((android.view.View)(_l.getObject()),_columnleft(_c),(int) (_row*_rowheight),_columnwidths[_c],_rowheight);
_ls[_c] = _l;
 }
};
// Stored before ColorRow, which reads the row's labels back from rowlabels.
_rowlabels.Add((Object)(_ls));
_colorrow(_row);
// Grows the scroll panel to cover all rows: three rows of 30 pixels make it 90.
_pnltable.setHeight((int) ((_row+1)*_rowheight));
return "";
}
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String[] _rc = null;
int _col = 0;
int _row = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped cell label, and its tag gives the column and row.
_l.setObject((android.widget.TextView)(__c.Sender(ba)));
_rc = __c.Regex.Split(",",BA.ObjectToString(_l.getTag()));
// The tag holds the numbers as text, so they are parsed through double and cast back to int.
_col = (int)(Double.parseDouble(_rc[(int) (0)]));
_row = (int)(Double.parseDouble(_rc[(int) (1)]));
// Selection comes before the callback, so the callback already sees the new selectedrow.
_selectrow(_row);
// If the callback has no such sub, the tap only selects the row.
if (__c.SubExists(ba,_callback,_eventname+"_CellClick")) { 
__c.CallSubNew3(ba,_callback,_eventname+"_CellClick",(Object)(_col),(Object)(_row));};
return "";
}
public String  _cell_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String[] _rc = null;
int _col = 0;
int _row = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(__c.Sender(ba)));
_rc = __c.Regex.Split(",",BA.ObjectToString(_l.getTag()));
_col = (int)(Double.parseDouble(_rc[(int) (0)]));
_row = (int)(Double.parseDouble(_rc[(int) (1)]));
// Same tag parsing and selection order as a short tap.
_selectrow(_row);
if (__c.SubExists(ba,_callback,_eventname+"_CellLongClick")) { 
__c.CallSubNew3(ba,_callback,_eventname+"_CellLongClick",(Object)(_col),(Object)(_row));};
return "";
}
/**
 * Removes every row (the header stays). Nothing is selected afterwards.
 */
public String  _clearall() throws Exception{
// Skips the view work when ClearAll runs before AddToActivity; the list reset below still happens.
if (_pnltable.IsInitialized()) { 
_pnltable.getObject().removeAllViews();
_pnltable.setHeight((int) (0));
_sv.getObject().scrollTo((int) (0),(int) (0));
 };
// Emptying both lists restarts row numbering at 0 for the next AddRow; column widths and
// alignments are kept.
_data.Initialize();
_rowlabels.Initialize();
_selectedrow = (int) (-1);
_highlightedrow = (int) (-1);
return "";
}
/**
 * Paints a row: the highlighted row stands out, the others alternate white and light grey.
 */
public String  _colorrow(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _ls = null;
int _color = 0;
int _c = 0;
// The row must exist in rowlabels, because an index past the end fails in List.Get.
_ls = (anywheresoftware.b4a.objects.LabelWrapper[])(_rowlabels.Get(_row));
if (_row==_highlightedrow) { 
_color = __c.Colors.RGB((int) (255),(int) (224),(int) (150));}
else if (_row%2==0) { 
_color = __c.Colors.White;}
else {
_color = __c.Colors.RGB((int) (238),(int) (238),(int) (238));};
{
final int step9 = 1;
final int limit9 = (int) (_ls.length-1);
_c = (int) (0) ;
for (;_c <= limit9 ;_c = _c + step9 ) {
_ls[_c].setColor(_color);
 }
};
return "";
}
/**
 * The x of a column: the sum of the widths before it.
 */
public int  _columnleft(int _col) throws Exception{
int _x = 0;
int _i = 0;
// Sums the widths before col, e.g. widths 50, 100 and 80 give column 2 an x of 150; column 0 is at
// 0.
_x = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_col-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_x = (int) (_x+_columnwidths[_i]);
 }
};
return _x;
}
public int  _getnumberrows() throws Exception{
// Counts the rows added since the last Initialize or ClearAll.
return _data.getSize();
}
public String[]  _getrow(int _row) throws Exception{
return (String[])(_data.Get(_row));
}
/**
 * "C" centre, "E" (esquerda) left, "D" (direita) right; anything else centres.
 */
public int  _gravityof(String _align) throws Exception{
// Yields 0 for "E", 1 for "D" and -1 for anything else, which falls to the default case.
switch (BA.switchObjectToInt(_align,"E","D")) {
case 0: {
// The horizontal and vertical gravity flags are separate bits, so adding them combines them.
return (int) (__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL);}
case 1: {
return (int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);}
default: {
return __c.Gravity.CENTER;}
}
}
/**
 * Initialising again on the same instance detaches the old views and starts empty.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mcallback,String _meventname,int _mnumcolumns) throws Exception{
if (_isinitialized) { 
// Detaches the old views before class_globals replaces the wrappers; after that no reference to
// them would remain to remove them.
_remove();};
innerInitialize(_ba);
_callback = _mcallback;
_eventname = _meventname;
_numcolumns = _mnumcolumns;
// Sizes the arrays, so numcolumns fixes how many columns every later call walks; alignments start
// as "C", which centres.
_aligns = new String[_numcolumns];
java.util.Arrays.fill(_aligns,"C");
_columnwidths = new int[_numcolumns];
// After a re-initialise, AddToActivity and SetHeader have to run again because the view wrappers
// are new.
_headerlabels = new anywheresoftware.b4a.objects.LabelWrapper[_numcolumns];
_data.Initialize();
_rowlabels.Initialize();
// Marks the instance so that a later Initialize removes these views first.
_isinitialized = __c.True;
return "";
}
/**
 * Scrolls so the row is at the top; no CellClick is raised. The scroll is repeated once the pending
 * layout has run, because rows just added have no height yet.
 */
public String  _jumptorow(int _row) throws Exception{
final android.widget.ScrollView _v = _sv.getObject();
// Row 10 with 30-pixel rows scrolls to y 300.
final int _y = (int) (_row*_rowheight);
_v.scrollTo((int) (0),_y);
_v.post(new Runnable() {
public void run() {
_v.scrollTo((int) (0),_y);
}
});
return "";
}
/**
 * Re-places the header labels and every cell from the column widths (width 0 hides a column).
 */
public String  _layoutcells() throws Exception{
int _c = 0;
int _r = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _ls = null;
{
final int step1 = 1;
final int limit1 = (int) (_numcolumns-1);
_c = (int) (0) ;
for (;_c <= limit1 ;_c = _c + step1 ) {
// Header labels are skipped until SetHeader has created them.
if (_headerlabels[_c]!=null && _headerlabels[_c].IsInitialized()) { 
_headerlabels[_c].SetLayout(_columnleft(_c),(int) (0),_columnwidths[_c],_headerheight);};
 }
};
{
final int step5 = 1;
final int limit5 = (int) (_rowlabels.getSize()-1);
_r = (int) (0) ;
for (;_r <= limit5 ;_r = _r + step5 ) {
_ls = (anywheresoftware.b4a.objects.LabelWrapper[])(_rowlabels.Get(_r));
{
final int step7 = 1;
final int limit7 = (int) (_numcolumns-1);
_c = (int) (0) ;
for (;_c <= limit7 ;_c = _c + step7 ) {
// Each cell moves to its column's current left and width; a width of 0 collapses it.
_ls[_c].SetLayout(_columnleft(_c),(int) (_r*_rowheight),_columnwidths[_c],_rowheight);
 }
};
 }
};
return "";
}
/**
 * Detaches the table's views from their parent.
 */
public String  _remove() throws Exception{
// These checks let Remove run before AddToActivity, and rows stay in data, so GetRow still works
// after removal.
if (_pnlheader.IsInitialized()) { 
_pnlheader.RemoveView();};
if (_sv.IsInitialized()) { 
_sv.RemoveView();};
return "";
}
/**
 * Highlights the row and makes it the selected one; the previous row gets its normal colour back.
 */
public String  _selectrow(int _row) throws Exception{
int _previous = 0;
_previous = _highlightedrow;
_highlightedrow = _row;
_selectedrow = _row;
// Repaints the previous row only if it still exists and differs, e.g. previous 2 and new 5: row 2
// turns white again; after ClearAll the previous row is -1 and is skipped.
if (_previous>=0 && _previous<_rowlabels.getSize() && _previous!=_row) { 
_colorrow(_previous);};
// The new row must exist, or ColorRow fails on it.
_colorrow(_row);
return "";
}
/**
 * Widths in pixels, one per column; may be called after the rows were added.
 */
public String  _setcolumnswidths(int[] _widths) throws Exception{
int _i = 0;
{
final int step1 = 1;
// Copies only as many widths as both lengths allow: with 4 columns and {100, 200}, columns 2 and 3
// keep their earlier widths.
final int limit1 = (int) (java.lang.Math.min(_widths.length,_numcolumns)-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_columnwidths[_i] = _widths[_i];
 }
};
// Moves the existing header labels and cells to the new widths at once.
_layoutcells();
return "";
}
/**
 * One header label per column, with its alignment code; the codes also align the column's cells.
 */
public String  _setheader(String[] _names,String[] _maligns) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
// Relies on the header panel made by AddToActivity; calling again replaces the old labels.
_pnlheader.getObject().removeAllViews();
{
final int step2 = 1;
final int limit2 = (int) (_numcolumns-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// A missing code leaves the column's earlier alignment, which is "C" after Initialize.
if (_i<_maligns.length) { 
_aligns[_i] = _maligns[_i];};
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
// Without a name the label is still created, empty, so the column keeps its header slot.
if (_i<_names.length) { 
_l.setText(BA.ObjectToCharSequence(_names[_i]));};
_l.setTextColor(__c.Colors.White);
_l.setTypeface(__c.Typeface.DEFAULT_BOLD);
_l.setTextSize((float) (_fontsize));
_l.setGravity(_gravityof(_aligns[_i]));
_l.setPadding(new int[]{__c.DipToCurrent((int) (2)),(int) (0),__c.DipToCurrent((int) (2)),(int) (0)});
// Placed from the current column widths; a later SetColumnsWidths moves it through LayoutCells.
_pnlheader.AddView((android.view.View)(_l.getObject()),_columnleft(_i),(int) (0),_columnwidths[_i],_headerheight);
_headerlabels[_i] = _l;
 }
};
return "";
}
public String  _visible(boolean _value) throws Exception{
// Header and cells are hidden or shown together; rows and selection are untouched.
_pnlheader.setVisible(_value);
_sv.setVisible(_value);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stored so that Sender returns the caller inside the sub.
BA.senderHolder.set(sender);
// Only Initialize can be reached by name here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "INITIALIZE"))
	return _initialize((anywheresoftware.b4a.BA) args[0], args[1], (String) args[2], ((Number) args[3]).intValue());
return BA.SubDelegator.SubNotFound;
}
}
