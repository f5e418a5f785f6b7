/*
 * Drives the app's connection screen against a backend.BackendServer, which setUp starts for each
 * test after AppDriver.reset. Each test then checks what the server received and what the local
 * database holds afterwards. The helpers stand for the user's steps: tapConexao taps the main menu
 * row, openSyncScreen waits for the activity start that the tap causes and opens
 * utilscomunicacao2, and dialog waits for an alert, reads it and answers it. Each test launches
 * and configures the app before it reaches the sync, and the error-path test stops and restarts
 * the server partway through, so the field is reassigned there.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Conexão: the configuration screen, the sync with the back-end (export, import, version check) and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class ConexaoTest {
	/**
	 * Reassigned whenever the server is restarted, because the assertions read the received
	 * orders, visits and surveys from whatever start returned last.
	 */
	private backend.BackendServer server;

	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
		server = backend.BackendServer.start();
	}

	private static String one(String sql) {
		// Returns the first column of the first row as text, so counts and joined columns are
		// compared as strings, e.g. "5" rather than 5.
		return starter._vsql.ExecQuerySingleResult(sql);
	}

	/** The message of the dialog on screen (waiting for it), which the user then closes with its first button. */
	private static String dialog() {
		// ProgressDialog is a subclass of AlertDialog, so without the second check the sync's
		// progress dialog would be taken for the message; isShowing skips a dialog that has
		// already been closed.
		AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing());
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		String m = String.valueOf(shadowOf(d).getMessage());
		// Pressing the positive button closes the dialog so that the app's flow goes on past it.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return m;
	}

	private static void tapConexao() {
		AppDriver.tapRow((ListView) main.mostCurrent._listmenu.getObject(), "Conexão");
	}

	private static utilscomunicacao2 openSyncScreen() {
		tapConexao();
		// peek leaves the recorded intent in place, so this wait only confirms that the tap led to
		// an activity start before the screen is opened.
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return AppDriver.open(utilscomunicacao2.class);
	}

	private static List<String> menu() {
		return AppDriver.rows((ListView) main.mostCurrent._listmenu.getObject());
	}

	@Test
	public void sellerSyncSendsThePendingDataAndLoadsTheServers() throws Exception {
		// Marks external storage as available before launch, because the end of the test lists the
		// copies of sent requests that the app keeps in its external directory.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		AppDriver.launch();
		AppDriver.configure("101", "1234");
		// configure stores the code and password in CONFIGURACOES, where the sync later reads
		// them.
		assertEquals("101|1234", one("SELECT CD_USUARIO || '|' || DS_SENHA FROM CONFIGURACOES"));
		AppDriver.sync();
		assertTrue("back on main with the seller's menu: " + menu(), AppDriver.top() instanceof main && menu().contains("Clientes"));
		// The first sync imports the server's five clients and its parameters and stamps
		// ULTIMA_DATA with a positive value; setting it back to 0 below is what makes the app ask
		// for a new load.
		assertEquals("5", one("SELECT COUNT(*) FROM cliente"));
		assertEquals("30", one("SELECT VALOR FROM parametro WHERE CHAVE = 'TEMPO_TRANSMISSAO_PEDIDO'"));
		assertTrue(Long.parseLong(one("SELECT ULTIMA_DATA FROM CONFIGURACOES")) > 0);

		// Pending data of each kind that the export sends: order 7 with onAndroid 1 and one item,
		// an unsent visit (empty enviado) and a market survey whose dados holds two brand entries
		// as JSON.
		starter._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal, cliente, empresa, dataPedidoLocal, totalPedido, condicaoPagto, "
				+ "dataEmbarque, onAndroid, feira, naRota) VALUES (7, 1001, '1', '05/03/2024 14:30:00', 105, '28', '2024-03-07', 1, '', '1')");
		starter._vsql.ExecNonQuery("INSERT INTO pedido_item (pedidoLocal, sequencia, produto, preco, precoBase, quantidade) VALUES (7, 1, '100', 10.5, 10.5, 10)");
		starter._vsql.ExecNonQuery("INSERT INTO visitas (cliente, data, tipo, motivo, observacao, enviado, naRota) "
				+ "VALUES (1003, '05/03/2024 15:00:00', 'V', '3-CLIENTE FECHADO', 'FECHADO 50%', '', '1')");
		starter._vsql.ExecNonQuery("INSERT INTO pesquisa_mercado (data, cliente, produto, dados) VALUES ('2024-03-05', 1001, '2001', "
				+ "'[{\"CD_MARCA\":\"X\",\"VALOR\":\"9.9\",\"DATAFAB\":\"01/03/2024\"},{\"CD_MARCA\":\"Y\",\"VALOR\":\"8.5\",\"DATAFAB\":\"02/03/2024\"}]')");
		// yesterday's load: picking a client leads to the sync screen
		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ULTIMA_DATA = 0");
		// With ULTIMA_DATA at 0, opening a client shows this toast and starts the sync screen.
		AppDriver.tapRow((ListView) main.mostCurrent._listmenu.getObject(), "Clientes");
		ListView clientes = (ListView) AppDriver.open(menuclienteslista.class)._sv.getObject();
		AppDriver.tapRow(clientes, AppDriver.rows(clientes).get(0));
		assertEquals("Você ainda não efetuou uma carga de dados hoje!", ShadowToast.getTextOfLatestToast());
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		utilscomunicacao2 u = AppDriver.open(utilscomunicacao2.class);
		// Order 7 is the only order marked onAndroid 1, so the label counts one order to send.
		assertEquals("1 Pedido(s) a enviar", ((android.widget.TextView) u._vlabelpedido.getObject()).getText().toString());
		u._vbtconecta.getObject().performClick();
		// The wait ends when the screen's action bar is enabled again, after which the closing
		// toast is checked.
		AppDriver.waitUntil(() -> u._acb.getEnabled());
		assertEquals("same version: no question", "Comunicação Encerrada...", ShadowToast.getTextOfLatestToast());
		// The server keeps what it received: one order keyed by the local number 7, with its date
		// as typed and its item's product code.
		List<Map<String, Object>> pedidos = server.pedidos();
		assertEquals(1, pedidos.size());
		assertEquals("7", pedidos.get(0).get("id_pedido"));
		assertEquals("05/03/2024 14:30:00", pedidos.get(0).get("dataPedidoLocal"));
		assertEquals("100", ((Map<?, ?>) ((List<?>) pedidos.get(0).get("itens")).get(0)).get("produto"));
		assertEquals("FECHADO 50%", server.visitas().get(0).get("observacao"));
		// The survey JSON is renamed for the server, CD_MARCA to marca, VALOR to preco and DATAFAB
		// to datafab, and the survey's own date changes from year-month-day to day/month/year.
		assertEquals("[{marca=X, preco=9.9, datafab=01/03/2024}, {marca=Y, preco=8.5, datafab=02/03/2024}]",
				server.pesquisas().get(0).get("dadospesquisa").toString());
		assertEquals("05/03/2024", server.pesquisas().get(0).get("data"));
		// After a successful send the local rows change state: surveys are deleted, the order's
		// onAndroid drops to 0, the visit's enviado becomes E and the order reappears in
		// historicopedido.
		assertEquals("0", one("SELECT COUNT(*) FROM pesquisa_mercado"));
		assertEquals("0", one("SELECT onAndroid FROM pedido"));
		assertEquals("E", one("SELECT enviado FROM visitas"));
		assertEquals("the sent order comes back in the history", "1", one("SELECT COUNT(*) FROM historicopedido WHERE pedidolocal = '7'"));
		// listFiles returns null when the folder was never created, which would fail with an
		// exception rather than pass with no files.
		for (File copia : new File(starter._rp.GetSafeDirDefaultExternal(""), "PEDIDOS_ENVIADOS").listFiles())
			assertTrue("the copy of the request keeps no password", !new String(Files.readAllBytes(copia.toPath()), StandardCharsets.UTF_8).contains("senha"));
	}

	@Test
	public void aNewerVersionOffersTheUpdate() throws Exception {
		AppDriver.launch();
		AppDriver.configure("101", "1234");
		// A server version of 2 makes the sync ask "Nova versão" before it finishes.
		server.setVersao("2");
		utilscomunicacao2 u = openSyncScreen();
		// the question comes after the server's answer: the user's "Sim" is posted until it lands in the modal dialog
		Thread user = new Thread(() -> {
			// Posts a check to the app's main handler every 20 ms until interrupted; the check
			// clicks only when the showing dialog's title is "Nova versão", so the progress dialog
			// and any other dialog are left alone.
			while (!Thread.currentThread().isInterrupted()) {
				anywheresoftware.b4a.BA.handler.post(() -> {
					AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
					if (d != null && d.isShowing() && "Nova versão".equals(String.valueOf(shadowOf(d).getTitle())))
						d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				});
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					// Thread.sleep clears the interrupt flag when it throws, so the loop condition
					// alone would not see the interrupt; returning ends the thread here.
					return;
				}
			}
		});
		// A daemon thread cannot keep the JVM running if the interrupt is never reached, for
		// example when the wait fails.
		user.setDaemon(true);
		user.start();
		u._vbtconecta.getObject().performClick();
		// Accepting the update makes the sync screen finish; only then is the helper thread
		// stopped and the update screen expected.
		AppDriver.waitUntil(u::isFinishing);
		user.interrupt();
		AppDriver.open(utilsatualizaversao.class);
	}

	@Test
	public void errorPathsTellTheUser() {
		AppDriver.launch();
		tapConexao();
		// With no user configured, Conexão shows this message and then opens the configuration
		// screen, which the test leaves with back.
		assertEquals("Usuario não cadastrado....", dialog());
		AppDriver.open(utilsconfiguracao.class);
		AppDriver.back();
		AppDriver.configure("101", "1234");
		AppDriver.sync();

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is saved so that it can be restored; a null active network is how
		// the app sees no internet.
		NetworkInfo rede = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		tapConexao();
		assertEquals("Aparelho sem conexão de internet", dialog());
		shadowOf(cm).setActiveNetworkInfo(rede);

		// The server's allowed window starts two hours from now and ends three hours from now, so
		// the current time falls outside it. Clearing seconds and nanos makes the times print as
		// hours and minutes, and the toast comes only after the server's reply, hence the wait.
		server.setJanela(java.time.LocalTime.now().plusHours(2).withSecond(0).withNano(0).toString(),
				java.time.LocalTime.now().plusHours(3).withSecond(0).withNano(0).toString());
		tapConexao();
		AppDriver.waitUntil(() -> "Fora do horario limite para comunicação".equals(ShadowToast.getTextOfLatestToast()));
		// 00:00 to 23:59 opens the window again for the rest of the test.
		server.setJanela("00:00", "23:59");

		// With the server down the connection fails; the server that start returns replaces the
		// field because the later checks read from it.
		backend.BackendServer.stop();
		tapConexao();
		assertEquals("Problema ao tentar conectar com o servidor, por favor tente novamente.", dialog());
		server = backend.BackendServer.start();

		// a wrong password: the server refuses the export and the import, the visit stays pending
		AppDriver.configure("101", "0000");
		// The load date is saved to show that a refused import does not stamp a new one.
		String carga = one("SELECT ULTIMA_DATA FROM CONFIGURACOES");
		starter._vsql.ExecNonQuery("INSERT INTO visitas (cliente, data, tipo, motivo, enviado, naRota) VALUES (1003, '05/03/2024 15:00:00', 'V', '1-CLIENTE FECHADO', '', '0')");
		AppDriver.sync();
		assertEquals(0, server.visitas().size());
		assertEquals("", one("SELECT enviado FROM visitas"));
		assertEquals(carga, one("SELECT ULTIMA_DATA FROM CONFIGURACOES"));

		// an order that cannot be written into the request: nothing is sent, and it stays pending
		AppDriver.configure("101", "1234");
		// Order 8 is pending (onAndroid 1), with observacao NULL and no empresa or totals.
		starter._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal, cliente, dataPedidoLocal, observacao, onAndroid) VALUES (8, 1001, '05/03/2024 14:30:00', NULL, 1)");
		utilscomunicacao2 s = openSyncScreen();
		s._vbtconecta.getObject().performClick();
		assertEquals("Erro na geração do arquivo de envio de pedidos...", dialog());
		// The two-second wait gives any send that might follow the error time to reach the server
		// before the checks that nothing arrived.
		long fim = System.currentTimeMillis() + 2000;
		AppDriver.waitUntil(() -> System.currentTimeMillis() > fim);
		assertEquals("nothing reached the server", 0, server.visitas().size());
		assertEquals("1", one("SELECT onAndroid FROM pedido WHERE pedidoLocal = 8"));
		assertEquals("", one("SELECT enviado FROM visitas"));

		// With an empty code and password, the connect button shows this message, the
		// configuration screen opens and the sync screen finishes.
		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET CD_USUARIO = '', DS_SENHA = ''");
		utilscomunicacao2 u = openSyncScreen();
		u._vbtconecta.getObject().performClick();
		assertEquals("É necessário efetuar a configuração antes de conectar.", dialog());
		AppDriver.open(utilsconfiguracao.class);
		assertTrue(u.isFinishing());
	}
}
