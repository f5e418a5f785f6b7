/*
 * Builds an on-screen keypad panel at the bottom of an activity and reports what was typed back to
 * a caller module. _initialize must run first: it sets up ba and creates the read-only value
 * field, a caption label and 14 tagged keys, then hides the panel. _show reveals the panel with a
 * caption and a starting value. Every key click goes to _xbutton_click, which edits the field's
 * text according to _xtipo ("P" or "N") and _xdecimal. A finishing key hides the panel and passes
 * its tag and the text to vTeclado_Retorno on the module given to _initialize.
 */
package alrara.comercial;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class xteclado extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub table shared by every instance; the first instance to initialize fills it by reflection,
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _xeditvalor = null;
    public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
    /**
     * Object whose vTeclado_Retorno sub receives the finishing key's tag and the typed text; it is
     * set by _initialize.
     */
    public Object _xmodulo = null;
    /**
     * The caller's field; only its text is read, to seed the keypad, and the result is never
     * written back to it.
     */
    public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
    /**
     * Copy of the panel's visibility, read back after each _initialize, _show and _hide call.
     */
    public boolean _xvisivel = false;
    /**
     * "P" or "N": selects the labels, tags and icons of keys 10 and 13, and which input rules
     * _xbutton_click applies.
     */
    public String _xtipo = "";
    /**
     * Maximum digits allowed after the comma in "N" mode; 0 makes the comma key do nothing.
     */
    public int _xdecimal = 0;
    public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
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
    public utils _utils = null;
    public utilsatualizaversao _utilsatualizaversao = null;
    public utilscomunicacaoservico _utilscomunicacaoservico = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public verdados _verdados = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA context only once per instance and then runs _class_globals, which resets the
     * fields; _initialize calls this before assigning anything, so its assignments are not wiped.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "alrara.comercial.xteclado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", xteclado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Replaces every view wrapper with a fresh, uninitialized one; the views only become usable
     * once _initialize initializes them.
     */
    public String _class_globals() throws Exception{
        _xeditvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
        _xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
        _xmodulo = new Object();
        _xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
        _xvisivel = false;
        _xtipo = "";
        _xdecimal = 0;
        _xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
        return "";
    }
    /**
     * Sending the panel to the back as well as hiding it keeps it from covering other views.
     */
    public String  _hide() throws Exception{
        _xpanelteclado.SendToBack();
        _xpanelteclado.setVisible(__c.False);
        _xvisivel = _xpanelteclado.getVisible();
        return "";
    }
    /**
     * _editvalor must wrap an android EditText, or the cast below throws. _mlabel becomes the
     * field's hint, and _decimal limits the decimal places in "N" mode.
     */
    public String  _initialize(anywheresoftware.b4a.BA _ref,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _mmodulo,anywheresoftware.b4a.objects.ConcreteViewWrapper _editvalor,String _tipo,String _mlabel,int _decimal) throws Exception{
innerInitialize(_ref);
int _iw = 0;
int _ih = 0;
int _ii = 0;
anywheresoftware.b4a.objects.ButtonWrapper _xb = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ximg = null;
_xmodulo = _mmodulo;
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_editvalor.getObject()));
_xtipo = _tipo;
_xdecimal = _decimal;
_xpanelteclado.Initialize(ba,"");
_xpanelteclado.setColor(__c.Colors.RGB(233,233,233));
_xeditvalor.Initialize(ba,"xEditValor");
utils._inicializar(ba,(anywheresoftware.b4a.objects.EditTextWrapper)(_xeditvalor),"",24,"D","C",(long)(__c.Colors.White),(long)(__c.Colors.Black),__c.True);
_xeditvalor.setHint(_mlabel);
_xeditvalor.setTypeface(__c.Typeface.DEFAULT_BOLD);
// INPUT_TYPE_NONE keeps the system keyboard from opening, so text only changes through the keypad
// buttons.
_xeditvalor.setInputType(_xeditvalor.INPUT_TYPE_NONE);
// Seeds the keypad with the caller's current text; _show later overwrites it.
_xeditvalor.setText(BA.ObjectToCharSequence(_xedit.getText()));
_xeditvalor.setColor(__c.Colors.RGB(233,233,233));
_xeditvalor.setGravity((int)(__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
// The value field fills a 60dip strip across the top of the panel, at almost full width.
_xpanelteclado.AddView((android.view.View)(_xeditvalor.getObject()),__c.DipToCurrent((int)(1)),__c.DipToCurrent((int)(2)),__c.PerXToCurrent((float)(99),ba),__c.DipToCurrent((int)(60)));
_xlabel.Initialize(ba,"");
_xlabel.setTextSize((float)(10));
_xlabel.setColor(__c.Colors.RGB(233,233,233));
_xlabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xlabel.setGravity((int)(__c.Gravity.CENTER_VERTICAL+__c.Gravity.LEFT));
_xlabel.setPadding(new int[]{__c.DipToCurrent((int)(10)),__c.DipToCurrent((int)(10)),__c.DipToCurrent((int)(10)),__c.DipToCurrent((int)(10))});
// The caption label sits over the left half of that same strip, inset 5dip.
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),__c.DipToCurrent((int)(5)),__c.DipToCurrent((int)(5)),__c.PerXToCurrent((float)(50),ba),(int)(__c.DipToCurrent((int)(60))-__c.DipToCurrent((int)(5))));
_iw = 0;
_ih = 0;
// Key rows start 70dip down, just below the 60dip top strip; _iw is the x position of the next
// key.
_ih = __c.DipToCurrent((int)(70));
_iw = __c.DipToCurrent((int)(1));
// 14 keys laid out three per row; the last row holds cancel and a double-width action key
{
final int step = 1;
final int limit = (int)(13);
// _ii runs from 0 to 13, and each key starts with text and tag _ii+1, so keys 0..8 are digits
// 1..9. At _ii 3, 6, 9 and 12, x resets to 1dip and y moves down 70dip. For example, _ii=3 gives
// y=140dip, so "4" starts row two. Row four holds 0, comma or ABC, and backspace. Row five holds
// cancel and the action key.
for (_ii = (int)(0) ; (step > 0 && _ii <= limit) || (step < 0 && _ii >= limit); _ii = ((int)(0 + _ii + step)) ) {
_xb = new anywheresoftware.b4a.objects.ButtonWrapper();
_xb.Initialize(ba,"xButton");
_xb.setText(BA.ObjectToCharSequence(_ii+1));
_xb.setTextColor(__c.Colors.Black);
_xb.setTag((Object)(_ii+1));
_xb.setTextSize((float)(20));
_xb.setGravity(__c.Gravity.CENTER);
_xb.setTypeface(__c.Typeface.DEFAULT_BOLD);
_ximg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ximg.Initialize(ba,"");
if (_ii==3) {
_iw = __c.DipToCurrent((int)(1));
_ih = (int)(_ih+__c.DipToCurrent((int)(70)));
 }else if(_ii==6) {
_iw = __c.DipToCurrent((int)(1));
_ih = (int)(_ih+__c.DipToCurrent((int)(70)));
 }else if(_ii==9) {
_iw = __c.DipToCurrent((int)(1));
_ih = (int)(_ih+__c.DipToCurrent((int)(70)));
// The tenth key is relabelled 0, so the digits read 1-9 then 0.
_xb.setText(BA.ObjectToCharSequence(0));
_xb.setTag((Object)(0));
 }else if(_ii==10) {
// In "P" mode the key shows only an icon and returns "ABC"; in "N" mode it types a comma.
if ((_tipo).equals("P")) {
_xb.setText(BA.ObjectToCharSequence(""));
_xb.setTag((Object)("ABC"));
 };
if ((_tipo).equals("N")) {
_xb.setText(BA.ObjectToCharSequence(","));
_xb.setTag((Object)(","));
 };
 }else if(_ii==11) {
_xb.setText(BA.ObjectToCharSequence(""));
_xb.setTag((Object)("BSP"));
 }else if(_ii==12) {
_iw = __c.DipToCurrent((int)(1));
_ih = (int)(_ih+__c.DipToCurrent((int)(70)));
_xb.setText(BA.ObjectToCharSequence(""));
_xb.setTag((Object)("CANCEL"));
 }else if(_ii==13) {
if ((_tipo).equals("P")) {
_xb.setText(BA.ObjectToCharSequence(""));
_xb.setTag((Object)("PESQUISAR"));
 };
if ((_tipo).equals("N")) {
_xb.setText(BA.ObjectToCharSequence(""));
_xb.setTag((Object)("SALVAR"));
 };
 };
// Width is 66%X for the last key and 33%X for all others, so the action key covers two columns.
// Height is 69dip within a 70dip row, leaving a 1dip gap.
_xpanelteclado.AddView((android.view.View)(_xb.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
// Icons are added after their buttons with the same bounds, so they draw on top of keys whose text
// is empty. "N" mode has no ABC icon because that key shows a comma.
if ((_tipo).equals("P")) {
if (_ii==10) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 }else if(_ii==11) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 }else if(_ii==12) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 }else if(_ii==13) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 }
;
 }else if((_tipo).equals("N")) {
if (_ii==11) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 }else if(_ii==12) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 }else if(_ii==13) {
_ximg.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject()));
_xpanelteclado.AddView((android.view.View)(_ximg.getObject()),_iw,_ih,(int)(Double.parseDouble(utils._se(ba,(_ii==13),BA.NumberToString(__c.PerXToCurrent((float)(66),ba)),BA.NumberToString(__c.PerXToCurrent((float)(33),ba))))),__c.DipToCurrent((int)(69)));
 };
 };
// Each key moves x by 33%X, so three keys fill a row.
_iw = (int)(_iw+__c.PerXToCurrent((float)(33),ba));
 }
};
// After the loop _ih is 350dip, and adding one more row gives 420dip. The panel's top goes at
// 100%Y minus 420dip, so the last row ends at the screen's bottom edge.
_ih = (int)(_ih+__c.DipToCurrent((int)(70)));
_activity.AddView((android.view.View)(_xpanelteclado.getObject()),(int)(0),(int)(__c.PerYToCurrent((float)(100),ba)-_ih),__c.PerXToCurrent((float)(100),ba),__c.PerYToCurrent((float)(100),ba));
// The panel stays hidden until _show is called.
_xpanelteclado.setVisible(__c.False);
utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditvalor.getObject())),starter._dcolor,(int)(7));
utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xpanelteclado.getObject())),starter._dcolor,(int)(7));
_xeditvalor.RequestFocus();
_xvisivel = _xpanelteclado.getVisible();
return "";
}
/**
 * A value of "0" is shown as empty, so the first digit pressed replaces it instead of being
 * appended after the zero.
 */
public String  _show(String _mlabel,String _valor) throws Exception{
if ((_valor).equals("0")) { 
_valor = "";};
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
_xvisivel = _xpanelteclado.getVisible();
_xeditvalor.setText(BA.ObjectToCharSequence(_valor));
_xlabel.setText(BA.ObjectToCharSequence(_mlabel));
return "";
}
/**
 * All keys were initialized with the event name "xButton", so every click lands here. Sender
 * identifies the key, and its tag decides the action.
 */
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _xb = null;
String[] _tdecimal = null;
_xb = new anywheresoftware.b4a.objects.ButtonWrapper();
_tdecimal = new String[_xdecimal];
Arrays.fill(_tdecimal,"");
_xb.setObject((android.widget.Button)(__c.Sender(ba)));
// Digit and comma tags are handled first. The other tags fall through to the backspace and
// finishing checks below.
if (__c.IsNumber(BA.ObjectToString(_xb.getTag())) || (_xb.getTag()).equals((Object)(","))) {
// In "P" mode digits are appended with no limits.
if ((_xtipo).equals("P") && (_xb.getTag()).equals((Object)(","))==__c.False) {
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_xb.getTag())));
 }else if((_xtipo).equals("N")) {
// With no decimals allowed, the comma key is ignored.
if ((_xb.getTag()).equals((Object)(",")) && _xdecimal==0) {
if (true) return "";
 };
// reject input that would exceed the allowed number of decimal places
if (_xeditvalor.getText().indexOf(",")!=-1) {
// Example: _xdecimal=2, text "12,34", key 5 gives "12,345"; the part after the comma has 3 digits,
// which is more than 2, so the key is dropped. The check runs only once a comma exists, so the
// integer part has no length limit.
_tdecimal = __c.Regex.Split(",",_xeditvalor.getText()+BA.ObjectToString(_xb.getTag()));
if (_tdecimal.length>1 && _tdecimal[(int)(1)].length()>_xdecimal) { 
if (true) return "";};
 };
// A second comma is ignored, so the text holds at most one.
if ((_xb.getTag()).equals((Object)(","))) {
if (_xeditvalor.getText().indexOf(",")==-1) {
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_xb.getTag())));};
 }else {
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText()+BA.ObjectToString(_xb.getTag())));
 };
 };
 };
// Backspace removes the last character; on empty text it does nothing.
if ((_xb.getTag()).equals((Object)("BSP"))) {
if (_xeditvalor.getText().length()>0) {
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText().substring((int)(0),(int)(_xeditvalor.getText().length()-1))));
 };
 };
// Keeps the caret at the end after every key, because the field never receives system keyboard
// input.
_xeditvalor.setSelectionStart(_xeditvalor.getText().length());
// Finishing keys hide the panel before the callback runs. CANCEL and ABC also send the current
// text, so the caller must tell them apart by the tag. If the module has no vTeclado_Retorno sub,
// the panel just closes.
if ((_xb.getTag()).equals((Object)("SALVAR")) || (_xb.getTag()).equals((Object)("PESQUISAR")) || (_xb.getTag()).equals((Object)("CANCEL")) || (_xb.getTag()).equals((Object)("ABC"))) {
_hide();
if (__c.SubExists(ba,_xmodulo,"vTeclado_Retorno")) {
__c.CallSubNew3(ba,_xmodulo,"vTeclado_Retorno",_xb.getTag(),(Object)(_xeditvalor.getText()));
 };
 };
return "";
}
/**
 * Text changes need no handling; this sub returns immediately.
 */
public String  _xeditvalor_textchanged(String _old,String _new) throws Exception{
return "";
}

/**
 * Dispatch by sub name: only INITIALIZE is handled here, unpacking args in _initialize's order
 * with the last one converted from any Number to int. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Storing the sender first lets Sender(ba) inside the called sub resolve to it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "INITIALIZE"))
	return _initialize((anywheresoftware.b4a.BA) args[0], (anywheresoftware.b4a.objects.ActivityWrapper) args[1], args[2], (anywheresoftware.b4a.objects.ConcreteViewWrapper) args[3], (String) args[4], (String) args[5], ((Number) args[6]).intValue());
return BA.SubDelegator.SubNotFound;
}
}
