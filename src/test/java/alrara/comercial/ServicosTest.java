/*
 * Drives the app's two background timers under Robolectric: the automatic export that uploads
 * orders and visits, and the poll that fetches messages and denied-order decisions and posts
 * notifications. Each test launches the app through AppDriver, logs in with entra, and seeds the
 * local SQLite tables through starter._vsql. It then advances the main looper's clock so the
 * timers fire. The replies to their calls are handled afterwards in wall-clock time, so the checks
 * after a tick first wait, by stepping the app or through AppDriver.waitUntil. Results are read
 * from servidor's recorded uploads, the local tables and the notification manager's shadow.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The background services main starts: the automatic export (J15) and the notification and message poll (J16). */
@RunWith(RobolectricTestRunner.class)
public class ServicosTest {
	/**
	 * Records the orders, visits and approval decisions the app uploads; addMessage and setJanela
	 * set what it serves to the poll and the export.
	 */
	private backend.BackendServer servidor;

	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
		servidor = backend.BackendServer.start();
	}

	/**
	 * The credentials are set and then synced, so the login has taken effect before the test goes
	 * on; the last test calls configure alone to clear the user without a sync.
	 */
	private static void entra(String usuario, String senha) {
		AppDriver.configure(usuario, senha);
		AppDriver.sync();
	}

	/** The phone's clock runs 5 minutes; then the answers of the calls the timers made come in. */
	private static void passam5Minutos() {
		// idleFor runs the timers due within 5 minutes of looper time; the replies then get 1.5
		// seconds of wall-clock time, since waitUntil returns once the clock passes fim.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		long fim = System.currentTimeMillis() + 1500;
		AppDriver.waitUntil(() -> System.currentTimeMillis() > fim);
	}

	/** An order typed minutosAtras minutes ago, with one item, waiting to be sent (as the order form saves it). */
	private static void pedido(int id, int minutosAtras) {
		// The long literal keeps the multiply in long arithmetic: pedido(1, 90) stamps
		// dataPedidoLocal 5,400,000 ms (90 minutes) before now, in dd/MM/yyyy HH:mm:ss text, while
		// pedido(2, 0) stamps the current time.
		String data = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - minutosAtras * 60000L));
		// onAndroid = 1 marks the order as waiting on the phone; totalPedido 625 matches its
		// single item, 10 units at 62.5.
		starter._vsql.ExecNonQuery2("INSERT INTO pedido (pedidoLocal, cliente, empresa, filial, operacaoVenda, ies_finalidade, dataPedidoLocal,"
				+ " totalPedido, tabelaPreco, condicaoPagto, tipoPedido, idEndereco, idCondFat, naRota, onAndroid)"
				+ " VALUES (?, 1001, '1', '1', '1', '1', ?, 625, '1', '28', '1', '1', '1', 'S', 1)",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { id, data }));
		starter._vsql.ExecNonQuery2("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, preco, precoBase, quantidade) VALUES (?, 1, '2001', 62.5, 62.5, 10)",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] { id }));
	}

	private static String sql(String consulta) {
		return starter._vsql.ExecQuerySingleResult(consulta);
	}

	/**
	 * Flattens each posted notification to "title: text > activity tag", using the short class
	 * name of the component its content intent opens and its Notification_Tag extra; an empty tag
	 * leaves the line ending in a space.
	 */
	private static List<String> notificacoes() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<String> l = new ArrayList<>();
		for (Notification n : shadowOf(nm).getAllNotifications())
			l.add(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT) + " > "
					+ shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName() + " "
					+ shadowOf(n.contentIntent).getSavedIntent().getStringExtra("Notification_Tag"));
		return l;
	}

	@Test
	public void exportaOsPedidosDoVendedorACada5Minutos() {
		AppDriver.launch();
		entra("101", "1234");
		// Orders 1 and 3 are 90 minutes old and order 2 is new; order 3 then loses its observacao,
		// so only order 1 can go out.
		pedido(1, 90);
		pedido(2, 0);
		pedido(3, 90);
		starter._vsql.ExecNonQuery("UPDATE pedido SET observacao = NULL WHERE pedidoLocal = 3");
		starter._vsql.ExecNonQuery("INSERT INTO visitas (cliente, data, motivo, pedido, enviado) VALUES (1002, '01/01/2026', '1', '', '')");
		// The looper is advanced here instead of through passam5Minutos, so that visit 1003 can be
		// inserted after the export has started but before its reply arrives.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		// order 1 is marked as taken in the same step that posts the upload; its answer comes in later steps
		long fim = System.currentTimeMillis() + 20000;
		while (!"S".equals(sql("SELECT envioAutomatico FROM pedido WHERE pedidoLocal = 1")) && System.currentTimeMillis() < fim)
			AppDriver.step();
		starter._vsql.ExecNonQuery("INSERT INTO visitas (cliente, data, motivo, pedido, enviado) VALUES (1003, '01/01/2026', '1', '', '')");
		AppDriver.waitUntil(() -> "0".equals(sql("SELECT onAndroid FROM pedido WHERE pedidoLocal = 1")));
		assertEquals(1, servidor.pedidos().size());
		assertEquals("1", servidor.pedidos().get(0).get("id_pedido"));
		assertEquals(1, servidor.visitas().size());
		// Each entry reads pedidoLocal:onAndroid:envioAutomatico; order 1 ends sent and flagged,
		// while orders 2 and 3 keep onAndroid 1 and no flag text.
		assertEquals("the young order and the one with a missing field wait", "1:0:S 2:1: 3:1:",
				sql("SELECT group_concat(pedidoLocal || ':' || onAndroid || ':' || envioAutomatico, ' ') FROM pedido"));
		assertEquals("the visit recorded during the upload waits", "1002:E 1003:", sql("SELECT group_concat(cliente || ':' || enviado, ' ') FROM visitas"));
	}

	@Test
	public void avisaPedidoNegadoEMensagensNovas() {
		AppDriver.launch();
		entra("101", "1234");
		passam5Minutos();
		AppDriver.waitUntil(() -> !notificacoes().isEmpty());
		assertEquals(Arrays.asList("Mensagem: Você recebeu 2 nova mensagem. > .consultamensagem "), notificacoes());
		assertEquals("2", sql("SELECT count(*) FROM mensagem WHERE lida = '0'"));

		// the supervisor denies order 90101 of seller 101; his phone sends the decision on its own
		entra("900", "9999");
		starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao SET status = 'N' WHERE pedidoLocal = 90101");
		passam5Minutos();
		AppDriver.waitUntil(() -> servidor.decisoes().size() == 1);
		assertEquals("90101 N", servidor.decisoes().get(0).get("pedido") + " " + servidor.decisoes().get(0).get("status"));
		assertEquals("0", sql("SELECT count(*) FROM pedido_aprovacao WHERE status = 'N'"));

		// Back as seller 101, the next tick fetches the denial; the list then holds only the
		// denial notification, tagged PedidoNegado:90101.
		entra("101", "1234");
		passam5Minutos();
		AppDriver.waitUntil(() -> notificacoes().toString().contains("Pedido Negado"));
		assertEquals(Arrays.asList("Pedido Negado: Você possui Pedido(s) Negado(s) > .notify PedidoNegado:90101"), notificacoes());
	}

	@Test
	public void aBuscaParaComOServicoEVoltaComEle() {
		AppDriver.launch();
		entra("101", "1234");
		AppDriver.stopService(notificationservice.class);
		servidor.addMessage("101", "900", "nova");
		String mensagens = sql("SELECT count(*) FROM mensagem");
		passam5Minutos();
		assertEquals("stopped: no message fetched", mensagens, sql("SELECT count(*) FROM mensagem"));

		// The clock is not advanced here: the relaunch alone leads to a fetch, and the next tick
		// shows the restarted service's timer runs again.
		AppDriver.launch(); // the user opens the app again; main starts its services
		AppDriver.waitUntil(() -> !mensagens.equals(sql("SELECT count(*) FROM mensagem")));
		String buscadas = sql("SELECT count(*) FROM mensagem");
		servidor.addMessage("101", "900", "outra");
		passam5Minutos();
		AppDriver.waitUntil(() -> !buscadas.equals(sql("SELECT count(*) FROM mensagem")));
	}

	@Test
	public void semConexaoSemUsuarioOuForaDoHorarioNadaAcontece() {
		AppDriver.launch();
		entra("101", "1234");
		servidor.addMessage("101", "900", "nova");
		String mensagens = sql("SELECT count(*) FROM mensagem");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo rede = cm.getActiveNetworkInfo();
		// The network is switched off and the export window moved ahead: a LocalTime text such as
		// 10:15:42.123 is cut to 10:15, so the window runs from 12:15 to 13:15.
		shadowOf(cm).setActiveNetworkInfo(null);
		servidor.setJanela(LocalTime.now().plusHours(2).toString().substring(0, 5), LocalTime.now().plusHours(3).toString().substring(0, 5));
		pedido(1, 90);
		passam5Minutos();
		assertEquals("no connection: no message fetched", mensagens, sql("SELECT count(*) FROM mensagem"));
		assertEquals("outside the window: nothing sent", 0, servidor.pedidos().size());

		shadowOf(cm).setActiveNetworkInfo(rede);
		servidor.setJanela("00:00", "23:59");
		// With the network and the window restored, empty credentials without a sync clear the
		// user, so only the missing user can keep the timers idle.
		AppDriver.configure("", "");
		passam5Minutos();
		assertEquals("no user: no message fetched", mensagens, sql("SELECT count(*) FROM mensagem"));
		assertEquals("no user: nothing sent", "1", sql("SELECT onAndroid FROM pedido"));
		assertEquals(0, servidor.pedidos().size());
	}
}
