/*
 * Tests the order form digitacaopedido, with its product search panel and quantity keypad, opened
 * from the order list of client 1001. listaDePedidos reuses PedidosVisitasTest to sign in and open
 * the client, and adds a product priced zero so that the panel's price filter can be checked. Text
 * is typed into the panel one character at a time, keypad keys are found by their tags, and each
 * action settles briefly. A saved quantity becomes an order line, and a final sync sends the order
 * to the backend.BackendServer started in setUp.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The order form (digitacaopedido) with its product search panel and quantity keypad, opened from the order list (J24, J25). */
@RunWith(RobolectricTestRunner.class)
public class PesquisaTecladoTest {
	/**
	 * The six synced products the panel shows when nothing filters; the zero-priced 2007 never
	 * appears among them.
	 */
	private static final List<String> TODOS = Arrays.asList("ESPAGUETE 500G CX 20", "PARAFUSO 500G CX 20", "BISCOITO MAISENA 400G CX 24",
			"BISCOITO RECHEADO CHOCOLATE 140G CX 48", "FARINHA DE TRIGO 1KG FD 10", "FARINHA DE TRIGO 5KG FD 5");

	private backend.BackendServer server;

	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
		server = backend.BackendServer.start();
	}

	/** Seller 101, synced, on the order list of client BOM PRECO; a product priced zero in table 1 is added to the data. */
	private static digitacaopedidolistagem listaDePedidos() {
		menuclienteselecionado c = PedidosVisitasTest.openClient("BOM PRECO");
		// Product 2007 gets price 0 in price table 1, the table whose id the order's tabelaPreco
		// holds in the check below.
		starter._vsql.ExecNonQuery("INSERT INTO produto VALUES ('2007','BISCOITO AMOSTRA','CX',1,'2','1','20')");
		starter._vsql.ExecNonQuery("INSERT INTO preco_base VALUES ('1','2007',0)");
		PedidosVisitasTest.panel(c, "Listar Pedidos");
		return AppDriver.open(digitacaopedidolistagem.class);
	}

	/** Novo (or Alterar) on the order list opens the order form. */
	private static digitacaopedido abre(digitacaopedidolistagem lista, int acao) {
		PedidosVisitasTest.action(lista._acb, acao);
		return AppDriver.open(digitacaopedido.class);
	}

	private static List<String> produtos(digitacaopedido f) {
		return AppDriver.rows((ListView) f._vpesquisa._xlistprodutos.getObject());
	}

	private static void digita(digitacaopedido f, String texto) {
		EditText e = f._vpesquisa._xeditprodutos.getObject();
		// Appends one character at a time so that the field's change listener sees each keystroke;
		// the text is added to whatever the field already holds.
		for (char c : texto.toCharArray())
			e.append(String.valueOf(c));
		AppDriver.settle(100);
	}

	private static void escolheSegmento(digitacaopedido f, String item) {
		((Spinner) f._vpesquisa._xsegmento.getObject()).setSelection(f._vpesquisa._xsegmento.IndexOf(item));
		AppDriver.settle(100);
	}

	/** The user presses these keys of the keypad; the keypad's value is returned. */
	private static String tecla(digitacaopedido f, Object... tags) {
		ViewGroup painel = f._vteclado._xpanelteclado.getObject();
		// For each tag, clicks the first Button child whose tag equals it. Digits are passed as
		// Integers, so a digit key's tag must be an Integer to match, while names such as SALVAR
		// are Strings; a tag with no key is skipped.
		for (Object tag : tags)
			for (int i = 0; i < painel.getChildCount(); i++)
				if (painel.getChildAt(i) instanceof Button && tag.equals(painel.getChildAt(i).getTag())) {
					painel.getChildAt(i).performClick();
					break;
				}
		AppDriver.settle(50);
		// The keypad's value is read after the settle, e.g. keys 1, "," and 0 give "10".
		return f._vteclado._xeditvalor.getText();
	}

	/** Picks the product in the panel, types the quantity and saves it. */
	private static void item(digitacaopedido f, String produto, Object... quantidade) {
		// Tapping a product hides the panel and opens the keypad for it.
		AppDriver.tapRow((ListView) f._vpesquisa._xlistprodutos.getObject(), produto);
		tecla(f, quantidade);
		tecla(f, "SALVAR");
	}

	private static String sql(String consulta) {
		return starter._vsql.ExecQuerySingleResult(consulta);
	}

	@Test
	public void umPedidoDigitadoChegaAoServidor() throws Exception {
		digitacaopedidolistagem lista = listaDePedidos();
		digitacaopedido f = abre(lista, starter._id_action_novo);
		assertEquals("only priced products", TODOS, produtos(f));
		// Keys 1 and 0 give the spaghetti a quantity of 10; SALVAR with an empty keypad on the
		// biscuit adds no line, so one line remains until the 5 is saved.
		item(f, "ESPAGUETE 500G CX 20", 1, 0);
		AppDriver.tapRow((ListView) f._vpesquisa._xlistprodutos.getObject(), "BISCOITO MAISENA 400G CX 24");
		tecla(f, "SALVAR");
		assertEquals("an empty quantity writes nothing", "1", sql("SELECT COUNT(*) FROM pedido_item"));
		item(f, "BISCOITO MAISENA 400G CX 24", 5);
		AppDriver.back();
		assertEquals(1, PedidosVisitasTest.grid(lista._table1).size());
		// One order, local number 1, with two items; its total of 984.50 includes the spaghetti
		// line, which is stored with quantidadeKG 100.0 and preco 62.5.
		assertTrue(PedidosVisitasTest.grid(lista._table1).get(0), PedidosVisitasTest.grid(lista._table1).get(0).endsWith("|1|2|R$ 984.50"));
		assertEquals("1001|1|1|1|100.0|62.5", sql("SELECT p.cliente || '|' || tabelaPreco || '|' || filial || '|' || onAndroid || '|' || quantidadeKG || '|' || preco"
				+ " FROM pedido p, pedido_item i WHERE p.pedidoLocal = i.pedidoLocal AND sequencia = 1"));
		// Saving the first line also creates the order's visit of type P, linked to order 1.
		assertEquals("the order's visit", "1", sql("SELECT COUNT(*) FROM visitas WHERE tipo = 'P' AND pedido = '1'"));

		// Alterar reopens order 1, since the list selects row 0 after each load, and adds 3 of the
		// 1 kg flour; after leaving by the Up item, the new total minus the old one, 1128.50 −
		// 984.50 = 144, is the flour's share.
		f = abre(lista, starter._id_action_altera);
		item(f, "FARINHA DE TRIGO 1KG FD 10", 3);
		shadowOf(f).clickMenuItem(android.R.id.home);
		AppDriver.settle(300);
		assertTrue(PedidosVisitasTest.grid(lista._table1).get(0).endsWith("|1|3|R$ 1128.50"));

		// Home goes back to the client's screen, and the two backs leave it and the client list
		// before the sync sends the order.
		PedidosVisitasTest.action(lista._acb, starter._id_action_home);
		AppDriver.back();
		AppDriver.back();
		AppDriver.sync();
		assertEquals(1, server.pedidos().size());
		Map<String, Object> pedido = server.pedidos().get(0);
		// The server gets order 1 with a total of 1128.5 and its three items, the visit points at
		// order 1, and locally the order is no longer pending.
		assertEquals(Arrays.asList("1", "1128.5", 3), Arrays.asList(pedido.get("id_pedido"), pedido.get("totalPedido"), ((List<?>) pedido.get("itens")).size()));
		assertEquals("1", server.visitas().get(0).get("id_pedido"));
		assertEquals("0", sql("SELECT onAndroid FROM pedido"));
	}

	@Test
	public void aPesquisaFiltraPorTextoESegmentoQueFicaGuardado() throws Exception {
		digitacaopedidolistagem lista = listaDePedidos();
		digitacaopedido f = abre(lista, starter._id_action_novo);
		List<String> segmentos = new ArrayList<>();
		for (int i = 0; i < f._vpesquisa._xsegmento.getSize(); i++)
			segmentos.add(f._vpesquisa._xsegmento.GetItem(i));
		assertEquals(Arrays.asList("0-Todos", "1-MASSAS", "2-BISCOITOS", "3-FARINHAS"), segmentos);
		digita(f, "BIS");
		// Three letters leave the list whole; the fourth letter starts the name filter.
		assertEquals("3 letters do not filter", TODOS, produtos(f));
		digita(f, "C");
		assertEquals(Arrays.asList("BISCOITO MAISENA 400G CX 24", "BISCOITO RECHEADO CHOCOLATE 140G CX 48"), produtos(f));
		escolheSegmento(f, "3-FARINHAS");
		assertEquals(Arrays.asList("FARINHA DE TRIGO 1KG FD 10", "FARINHA DE TRIGO 5KG FD 5"), produtos(f));
		digita(f, "BISC");
		assertEquals("the chosen segment still filters", Arrays.asList(), produtos(f));
		// setText replaces the text, and a product code matches too: 2005 picks the 1 kg flour
		// within the chosen segment.
		f._vpesquisa._xeditprodutos.setText("2005");
		AppDriver.settle(100);
		assertEquals("by code", Arrays.asList("FARINHA DE TRIGO 1KG FD 10"), produtos(f));

		AppDriver.back();
		f = abre(lista, starter._id_action_novo);
		// The chosen segment carries over to the next form and filters its list from the start.
		assertEquals("the next form keeps the segment", "3-FARINHAS", f._vpesquisa._xsegmento.getSelectedItem());
		assertEquals(Arrays.asList("FARINHA DE TRIGO 1KG FD 10", "FARINHA DE TRIGO 5KG FD 5"), produtos(f));
		AppDriver.tapRow((ListView) f._vpesquisa._xlistprodutos.getObject(), "FARINHA DE TRIGO 5KG FD 5");
		// The _xvisivel flags follow which one of the panel and the keypad is shown.
		assertFalse(f._vpesquisa._xvisivel);
		assertTrue("the keypad asks the quantity", f._vteclado._xvisivel);
	}

	@Test
	public void oTecladoDaQuantidade() throws Exception {
		digitacaopedido f = abre(listaDePedidos(), starter._id_action_novo);
		AppDriver.tapRow((ListView) f._vpesquisa._xlistprodutos.getObject(), "PARAFUSO 500G CX 20");
		assertEquals("", tecla(f));
		assertEquals("no decimals: the comma does nothing", "10", tecla(f, 1, ",", 0));
		// Each BSP removes one character, so two clear the "10" and the third does nothing on the
		// empty field.
		assertEquals("", tecla(f, "BSP", "BSP", "BSP"));
		// CANCEL drops the typed 4, closes the keypad and shows the panel again.
		tecla(f, 4, "CANCEL");
		assertFalse(f._vteclado._xvisivel);
		assertTrue("the panel again", f._vpesquisa._xvisivel);
		AppDriver.tapRow((ListView) f._vpesquisa._xlistprodutos.getObject(), "PARAFUSO 500G CX 20");
		// Saving 0 writes nothing, not even the order header, and the panel stays open for the
		// next product.
		tecla(f, 0, "SALVAR");
		assertEquals("CANCEL and 0 write nothing", "0", sql("SELECT COUNT(*) FROM pedido"));
		assertTrue(f._vpesquisa._xvisivel);
	}
}
