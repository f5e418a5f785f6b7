/*
 * Drives the approval screen through the running app under Robolectric. Each test resets and
 * launches the app, loads data as supervisor 900, opens a queue from the main menu, then taps
 * order panels and detail controls found by their text. Results are read from the screen (the
 * action bar title's count, toasts, panel layout) and from pedido_aprovacao, whose status and
 * utilizaFlex the decisao helper joins into one string. The first test then syncs again and checks
 * what the backend server received, so its order of approve, deny and sync matters.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import anywheresoftware.b4a.BALayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The supervisor's approval queue (consultaaprovacao, PRC and PAD): approve, deny, the alçada checks, the list's scroll height. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AprovacaoTest {
	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
		// main must be running here, because abre reads main.mostCurrent._listmenu.
		AppDriver.launch();
	}

	/** The supervisor 900 loads the server's data, with its approval queue. */
	private static void supervisor() {
		// configure precedes sync, so the sync runs under supervisor code 900 and brings that
		// supervisor's approval queue.
		AppDriver.configure("900", "9999");
		AppDriver.sync();
	}

	private static consultaaprovacao abre(String menu) {
		// The menu row is found by its text, so the two queues are told apart only by their
		// labels; open then returns the activity the tap started.
		AppDriver.tapRow((ListView) main.mostCurrent._listmenu.getObject(), menu);
		return AppDriver.open(consultaaprovacao.class);
	}

	/** The order panels of the list, by their tag pedido_tipo_vendedor. */
	private static List<View> paineis(consultaaprovacao a) {
		// The order panels are children of the first child of the scroll view's panel, not of that
		// panel itself.
		ViewGroup p = (ViewGroup) a._sv.getPanel().getObject().getChildAt(0);
		List<View> l = new ArrayList<>();
		for (int i = 0; i < p.getChildCount(); i++)
			l.add(p.getChildAt(i));
		return l;
	}

	private static void tapPedido(consultaaprovacao a, String pedido) {
		for (View v : paineis(a))
			if (v.getTag().toString().startsWith(pedido + "_")) {
				v.performClick();
				AppDriver.settle(300);
				return;
			}
		throw new AssertionError(pedido + " is not in the list");
	}

	/** The view of the order's detail that reads this text. */
	private static View detalhe(consultaaprovacao a, String texto) {
		ViewGroup p = a._vpanelmostra.getPanel().getObject();
		// Only direct children of the detail panel are searched, and the first TextView whose text
		// starts with the given text is returned; Button and CheckBox are TextView subclasses,
		// which is why callers can cast the result to them.
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i) instanceof android.widget.TextView && ((android.widget.TextView) p.getChildAt(i)).getText().toString().startsWith(texto))
				return p.getChildAt(i);
		throw new AssertionError(texto + " is not in the detail");
	}

	private static String titulo(consultaaprovacao a) {
		// The title is the first TextView among the action bar's direct children, and null when
		// there is none.
		ViewGroup bar = a._acb.getObject();
		for (int i = 0; i < bar.getChildCount(); i++)
			if (bar.getChildAt(i) instanceof android.widget.TextView)
				return ((android.widget.TextView) bar.getChildAt(i)).getText().toString();
		return null;
	}

	private static String decisao(String pedido) {
		// Joins the two columns so one string checks both: "LS" is status L with flex flag S.
		return starter._vsql.ExecQuerySingleResult2("SELECT status || utilizaFlex FROM pedido_aprovacao WHERE pedidoLocal = ?", new String[] { pedido });
	}

	private static void home(consultaaprovacao a) {
		// Leaves through the action bar's home item rather than the back key; the first test
		// expects FORM_PEDIDO_CARREGADO to go from S while the queue is open to N after this.
		a._acb.GetActionView(starter._id_action_home).performClick();
		AppDriver.settle(300);
	}

	@Test
	public void approveOneDenyAnotherThenConectarSendsBoth() throws Exception {
		supervisor();
		consultaaprovacao a = abre("Aprovar/Negar Pedidos");
		// The sync brings one order to each queue: 90101 to the main one and 90102 to the PAD one.
		assertEquals("1 Pedidos", titulo(a));
		assertEquals("S", utils._get_parametro(null, "FORM_PEDIDO_CARREGADO"));
		tapPedido(a, "90101");
		detalhe(a, "Produto: 2001-ESPAGUETE");
		// Ticking the flex box before APROVAR makes the stored flag S, giving LS; the approved
		// order leaves the list, so the title drops to 0 Pedidos.
		CheckBox flex = (CheckBox) detalhe(a, "Utiliza saldo Flex [R$ 1500.00]");
		flex.performClick();
		((Button) detalhe(a, "APROVAR")).performClick();
		AppDriver.settle(300);
		assertEquals("LS", decisao("90101"));
		assertEquals("0 Pedidos", titulo(a));
		home(a);

		assertEquals("N", utils._get_parametro(null, "FORM_PEDIDO_CARREGADO"));
		a = abre("Aprovar/Negar Pedidos PAD");
		assertEquals("1 Pedidos", titulo(a));
		tapPedido(a, "90102");
		detalhe(a, "Preço PAD: 48.00");
		((Button) detalhe(a, "NEGAR")).performClick();
		AppDriver.settle(300);
		// NEGAR stores status N with flag N.
		assertEquals("NN", decisao("90102"));
		assertEquals("0 Pedidos", titulo(a));
		home(a);

		// The second sync sends both decisions in the order they were made, each with supervisor
		// 900, and leaves pedido_aprovacao empty.
		AppDriver.sync();
		List<String> enviadas = new ArrayList<>();
		for (Map<String, String> d : backend.BackendServer.start().decisoes())
			enviadas.add(d.get("pedido") + d.get("status") + d.get("utilizaFlex") + d.get("supervisor"));
		assertEquals(Arrays.asList("90101LS900", "90102NN900"), enviadas);
		assertEquals("0", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM pedido_aprovacao"));
	}

	@Test
	public void approvalNeedsAnAlcadaCoveringEachItemsDiscount() {
		supervisor();
		starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao_item SET observacao = NULL WHERE produto = '2003'"); // an item with no note
		consultaaprovacao a = abre("Aprovar/Negar Pedidos");
		tapPedido(a, "90101");
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // the phone's back key closes the detail only
		AppDriver.settle(300);
		// The detail panel is detached from its parent while the activity keeps running.
		assertTrue(a._vpanelmostra.getObject().getParent() == null && !a.isFinishing());
		// The detail is reopened so that APROVAR is on screen again.
		tapPedido(a, "90101");
		// item 2001 is typed 8% below its base price
		for (String[] c : new String[][] { { null, "Você não tem alçada para liberação!" }, { "", "Você não tem alçada para liberação!" }, { "7.9", "Você não tem alçada suficiente para liberação!" } }) {
			starter._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET ALCADA = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { c[0] }));
			((Button) detalhe(a, "APROVAR")).performClick();
			AppDriver.settle(300);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			assertEquals("Bloqueado por Preço", decisao("90101"));
		}
		// An ALCADA of 8 equals item 2001's 8% discount, and equal coverage is enough; with the
		// flex box left unticked the flag is N, giving LN.
		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ALCADA = '8'");
		((Button) detalhe(a, "APROVAR")).performClick();
		AppDriver.settle(300);
		assertEquals("LN", decisao("90101"));
	}

	@Test
	public void theListScrollsToTheLastOfTallAndShortOrders() {
		// No sync runs in this test, so the queue holds just the seven rows inserted below, which
		// the 7 Pedidos title confirms.
		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET TIPO_USUARIO = 5");
		AppDriver.pauseAndResume();
		// fixtures (the server has no such queue): six tall "Preço" orders with a note, then a short "Fora Rota" one with none
		for (int i = 1; i <= 7; i++)
			starter._vsql.ExecNonQuery("INSERT INTO pedido_aprovacao (pedidoLocal, dataPedidoLocal, cliente, nomeCliente, status, cidade, estado, vendedor,"
					+ " condicaoPagto, dsCondicaoPagto, totalPedido, totalBase, observacao) VALUES (" + (90200 + i) + ", date('now'), 1001, 'CLIENTE " + i
					+ "', '" + (i < 7 ? "Bloqueado por Preço" : "Fora Rota") + "', 'CAMPINAS', 'SP', 101, 28, '28 DIAS', 90, 100, "
					+ (i < 7 ? "'PEDIDO COM OBSERVACAO'" : "NULL") + ")");
		consultaaprovacao a = abre("Aprovar/Negar Pedidos");
		assertEquals("7 Pedidos", titulo(a));
		// The inner panel's declared height is the extent the list can scroll to; every order
		// panel, the short last one included, must end (top plus height) within it.
		ViewGroup lista = (ViewGroup) a._sv.getPanel().getObject().getChildAt(0);
		int altura = ((BALayout.LayoutParams) lista.getLayoutParams()).height;
		for (View v : paineis(a)) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			assertTrue(v.getTag() + " ends at " + (lp.top + lp.height) + " within " + altura, lp.top + lp.height <= altura);
		}
	}
}
