package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The product search panel and the keypad, run from the order form's screen as the order form does (J24, J25). */
@RunWith(RobolectricTestRunner.class)
public class PesquisaTecladoTest {
	/** The order form's part: its screen (the app started first), and the module the panels call back. */
	public static class Pedido extends B4AClass.ImplB4AClass {
		final List<String> chamadas = new ArrayList<>();
		final ActivityWrapper activity;

		Pedido() {
			AppDriver.launch();
			digitacaopedido form = Robolectric.buildActivity(digitacaopedido.class).setup().get();
			BALayout vg = new BALayout(form);
			form.setContentView(vg);
			BA activityBA = new BA(form, vg, null, "alrara.comercial", "alrara.comercial.digitacaopedido");
			activity = new ActivityWrapper(activityBA, "activity");
			ba = new BA(activityBA, this, null, "pedido");
			ba.loadHtSubs(Pedido.class);
			AppDriver.settle(100);
		}

		public void _produto_click(Object codigo) {
			chamadas.add("Produto_Click " + codigo);
		}

		public void _vteclado_retorno(Object tag, Object texto) {
			chamadas.add(tag + " " + texto);
		}
	}

	private static final List<String> TODOS = Arrays.asList("ESPAGUETE 500G CX 20", "PARAFUSO 500G CX 20", "BISCOITO MAISENA 400G CX 24",
			"BISCOITO RECHEADO CHOCOLATE 140G CX 48", "FARINHA DE TRIGO 1KG FD 10", "FARINHA DE TRIGO 5KG FD 5");

	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
	}

	/** The products, prices and segments of the server's data (Conexão), and a product priced zero in table 1. */
	private static xpesquisaproduto pesquisa(Pedido p) throws Exception {
		AppDriver.configure("101", "1234");
		AppDriver.sync();
		starter._vsql.ExecNonQuery("INSERT INTO produto VALUES ('2007','BISCOITO AMOSTRA','CX',1,'2','1','20')");
		starter._vsql.ExecNonQuery("INSERT INTO preco_base VALUES ('1','2007',0)");
		xpesquisaproduto x = new xpesquisaproduto();
		x._initialize(p.ba, p.activity, p, "Produto", "", "1", "1", "");
		AppDriver.settle(100);
		return x;
	}

	private static List<String> produtos(xpesquisaproduto x) {
		return AppDriver.rows((ListView) x._xlistprodutos.getObject());
	}

	private static void digita(xpesquisaproduto x, String texto) {
		EditText e = x._xeditprodutos.getObject();
		for (char c : texto.toCharArray())
			e.append(String.valueOf(c));
		AppDriver.settle(100);
	}

	private static void escolheSegmento(xpesquisaproduto x, String item) {
		((Spinner) x._xsegmento.getObject()).setSelection(x._xsegmento.IndexOf(item));
		AppDriver.settle(100);
	}

	@Test
	public void escolheUmProdutoPelaPesquisa() throws Exception {
		Pedido p = new Pedido();
		xpesquisaproduto x = pesquisa(p);
		View painel = (View) x._xpanelprodutos.getObject();
		assertEquals(View.GONE, painel.getVisibility());
		List<String> segmentos = new ArrayList<>();
		for (int i = 0; i < x._xsegmento.getSize(); i++)
			segmentos.add(x._xsegmento.GetItem(i));
		assertEquals(Arrays.asList("0-Todos", "1-MASSAS", "2-BISCOITOS", "3-FARINHAS"), segmentos);
		x._show();
		assertEquals(View.VISIBLE, painel.getVisibility());
		digita(x, "BIS");
		assertEquals("3 letters do not filter", TODOS, produtos(x));
		digita(x, "C");
		assertEquals(Arrays.asList("BISCOITO MAISENA 400G CX 24", "BISCOITO RECHEADO CHOCOLATE 140G CX 48"), produtos(x));
		AppDriver.tapRow((ListView) x._xlistprodutos.getObject(), "BISCOITO RECHEADO CHOCOLATE 140G CX 48");
		assertFalse(x._xvisivel);
		assertEquals(Arrays.asList("Produto_Click 2004"), p.chamadas);
	}

	@Test
	public void oSegmentoFiltraAPesquisaEFicaGuardado() throws Exception {
		Pedido p = new Pedido();
		xpesquisaproduto x = pesquisa(p);
		x._show();
		escolheSegmento(x, "3-FARINHAS");
		assertEquals(Arrays.asList("FARINHA DE TRIGO 1KG FD 10", "FARINHA DE TRIGO 5KG FD 5"), produtos(x));
		assertEquals("3-FARINHAS", digitacaopedido._vsegmentoselecionado);
		digita(x, "BISC");
		assertEquals("the chosen segment still filters", Arrays.asList(), produtos(x));
		x._xeditprodutos.setText("2005");
		AppDriver.settle(100);
		assertEquals("by code", Arrays.asList("FARINHA DE TRIGO 1KG FD 10"), produtos(x));
		escolheSegmento(x, "0-Todos");
		assertEquals(TODOS, produtos(x));

		// the order form opens the search again with the kept segment and the text typed before
		xpesquisaproduto y = new xpesquisaproduto();
		y._initialize(p.ba, p.activity, p, "Produto", "BISCOITO M", "1", "1", "2-BISCOITOS");
		AppDriver.settle(100);
		assertEquals("2-BISCOITOS", y._xsegmento.getSelectedItem());
		assertEquals(Arrays.asList("BISCOITO MAISENA 400G CX 24"), produtos(y));
	}

	@Test
	public void aPrimeiraListagemDeixaForaOsProdutosSemPreco() throws Exception {
		xpesquisaproduto x = pesquisa(new Pedido());
		assertEquals(TODOS, produtos(x));
	}

	private static xteclado teclado(Pedido p, String tipo, int decimais) throws Exception {
		EditText campo = new EditText(p.activity.getObject().getContext());
		xteclado t = new xteclado();
		t._initialize(p.ba, p.activity, p, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), campo), tipo, "Quantidade", decimais);
		return t;
	}

	private static String tecla(xteclado t, Object... tags) {
		ViewGroup painel = t._xpanelteclado.getObject();
		for (Object tag : tags)
			for (int i = 0; i < painel.getChildCount(); i++)
				if (painel.getChildAt(i) instanceof Button && tag.equals(painel.getChildAt(i).getTag())) {
					painel.getChildAt(i).performClick();
					break;
				}
		AppDriver.settle(50);
		return t._xeditvalor.getText();
	}

	@Test
	public void oTecladoDevolveOValorDigitado() throws Exception {
		Pedido p = new Pedido();
		xteclado t = teclado(p, "N", 2);
		assertFalse(t._xvisivel);
		t._show("Quantidade", "0");
		assertTrue(t._xvisivel);
		assertEquals("", t._xeditvalor.getText());
		assertEquals("12,5", tecla(t, 1, 2, ",", 5));
		tecla(t, "SALVAR");
		assertFalse(t._xvisivel);
		assertEquals(Arrays.asList("SALVAR 12,5"), p.chamadas);
	}

	@Test
	public void regrasDasCasasDecimais() throws Exception {
		Pedido p = new Pedido();
		xteclado t = teclado(p, "N", 2);
		t._show("Preço", "3");
		assertEquals("a third decimal is refused", "3,25", tecla(t, ",", 2, 5, 9));
		assertEquals("a second comma is ignored", "3,25", tecla(t, ","));
		assertEquals("3,", tecla(t, "BSP", "BSP"));
		assertEquals("a comma right after the comma", "3,", tecla(t, ","));
		assertEquals("", tecla(t, "BSP", "BSP", "BSP"));
		tecla(t, "CANCEL");

		xteclado inteiro = teclado(p, "N", 0);
		inteiro._show("Caixas", "");
		assertEquals("no decimals: the comma does nothing", "10", tecla(inteiro, 1, ",", 0));

		xteclado codigo = teclado(p, "P", 0);
		codigo._show("Código", "");
		assertEquals("P mode: digits with no limit", "2003123456", tecla(codigo, 2, 0, 0, 3, 1, 2, 3, 4, 5, 6));
		tecla(codigo, "ABC");
		assertEquals(Arrays.asList("CANCEL ", "ABC 2003123456"), p.chamadas);
	}
}
