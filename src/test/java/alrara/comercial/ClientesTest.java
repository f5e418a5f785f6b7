/*
 * Exercises the client list and the selected client's screen end to end under Robolectric.
 * openList launches the app as seller 101, syncs, applies any SQL fixtures, pauses and resumes,
 * then opens Clientes from the main menu. Helpers read what the user would see, such as row texts,
 * coloured badge spans and every TextView under a view, and act by clicking the first touchable
 * view whose text matches. Outcomes are checked through the next started activity, the latest
 * dialog or toast, the parameters utils stores and the HTML given to the map's WebView; fixes come
 * from the shadow LocationManager, spaced by a static counter.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ListViewWrapper;

/** The client list, its searches and route map, the selected client's screen and the gates before an order or visit. */
@RunWith(RobolectricTestRunner.class)
public class ClientesTest {
	@Before
	public void setUp() throws Exception {
		// Only reset runs here and launching waits for openList, so a test can grant permissions
		// and set a last known location before the app starts, as the GPS test does.
		AppDriver.reset();
	}

	/** Seller 101 configures the app, loads the server's data and opens Clientes. */
	private static menuclienteslista openList(String... fixtures) {
		AppDriver.launch();
		AppDriver.configure("101", "1234");
		AppDriver.sync();
		// Fixtures run after the sync and before the list opens, so the list is built from the
		// synced data as they change it.
		for (String sql : fixtures)
			starter._vsql.ExecNonQuery(sql);
		AppDriver.pauseAndResume();
		AppDriver.tapRow((ListView) main.mostCurrent._listmenu.getObject(), "Clientes");
		return AppDriver.open(menuclienteslista.class);
	}

	private static List<String> rows(ListViewWrapper lv) {
		return AppDriver.rows(lv.getObject());
	}

	/** The texts of a row's first line drawn on a colour (not grey, not white), with that colour. */
	private static List<String> badges(ListViewWrapper lv, int row) {
		// Asks the adapter for the row view directly with no view to reuse, so the row need not be
		// on screen.
		ViewGroup v = (ViewGroup) lv.getObject().getAdapter().getView(row, null, lv.getObject());
		Spanned s = (Spanned) ((TextView) v.getChildAt(0)).getText();
		List<String> out = new ArrayList<>();
		// Each background span other than light grey and white becomes its trimmed text plus the
		// colour as six hex digits with the alpha masked off: a span over " C " coloured
		// 0xffbc9242 gives "C#bc9242".
		for (BackgroundColorSpan b : s.getSpans(0, s.length(), BackgroundColorSpan.class))
			if (b.getBackgroundColor() != Colors.LightGray && b.getBackgroundColor() != Colors.White)
				out.add(s.subSequence(s.getSpanStart(b), s.getSpanEnd(b)).toString().trim() + String.format("#%06x", b.getBackgroundColor() & 0xffffff));
		return out;
	}

	private static void setting(String key, String value) throws Exception {
		utils._set_parametro(null, key, value);
	}

	private static List<String> texts(View v, List<String> out) {
		// Collects texts depth-first in child order into the given list and returns that same
		// list.
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/** The user taps the tile (or header) that shows this text. */
	private static void tap(Activity a, String text) {
		View root = a.getWindow().getDecorView();
		// The first touchable view whose own text, or any descendant's text, starts with the given
		// text is clicked, so when two tiles share a prefix the one earlier in getTouchables order
		// wins.
		for (View v : root.getTouchables())
			if (texts(v, new ArrayList<>()).stream().anyMatch(t -> t.startsWith(text))) {
				v.performClick();
				AppDriver.settle(300);
				return;
			}
		throw new AssertionError(text + " not on screen");
	}

	private static String nextStarted() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Gives the started activity's class name without its package, or the intent's action when
		// it has no component, and null when nothing was started; each call consumes one intent.
		return i == null ? null : i.getComponent() != null ? i.getComponent().getShortClassName().replaceAll(".*\\.", "") : i.getAction();
	}

	/** The message of the dialog the app shows last, which the user then closes. */
	private static String message() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// A missing or already closed dialog gives null, and dismissing here means the same dialog
		// is not read again by a later call.
		if (d == null || !d.isShowing())
			return null;
		d.dismiss();
		return shadowOf(d).getMessage().toString();
	}

	/** A fix here, 10 s after the previous one (the app asks for one every 10 s). */
	private static Location at(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		// Both clocks move on by 10 s times the fixes made so far, and the counter goes up once
		// per call: the first fix is at now, the next 10 s later.
		l.setTime(System.currentTimeMillis() + 10000 * fixes);
		l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos() + 10_000_000_000L * fixes++);
		return l;
	}

	/**
	 * Shared by all tests in the class and not reset in setUp, so it only grows and each fix stays
	 * newer than the last.
	 */
	private static int fixes;

	private static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	@Test
	public void clientListShowsBadgesAndFilters() {
		menuclienteslista l = openList();
		assertTrue("today's route opens by itself", l._svrota.getVisible());
		// The route button leaves the route view for the full list _sv, which holds five clients.
		l._vbotaopesquisarota.getObject().performClick();
		AppDriver.settle(300);
		assertTrue(l._sv.getVisible());
		List<String> names = rows(l._sv);
		assertEquals(5, names.size());
		assertTrue(names.get(0).endsWith("CENTRAL "));
		// In every row checked here the same letter keeps its colour: P is 359776, T ef5350 and R
		// 374767.
		assertEquals(Arrays.asList("C#bc9242", "T#ef5350"), badges(l._sv, 0));
		assertEquals(Arrays.asList("P#359776", "R#374767"), badges(l._sv, 2));
		assertEquals(Arrays.asList("P#359776", "T#ef5350", "R#374767"), badges(l._sv, 4));

		// The filter button toggles the search buttons: one tap shows them, the next hides them,
		// the route button included.
		l._vbotaofiltro.getObject().performClick();
		assertTrue(l._vbotaopesquisaalfa.getVisible() && l._vbotaopesquisatitulo.getVisible());
		l._vbotaofiltro.getObject().performClick();
		assertFalse(l._vbotaopesquisaalfa.getVisible() || l._vbotaopesquisarota.getVisible());

		l._vbotaofiltro.getObject().performClick();
		// Posted before the tap, so it runs on the main looper after the city button has shown its
		// dialog, and picks that dialog's first item.
		BA.handler.post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0));
		l._vbotaopesquisacidade.getObject().performClick();
		AppDriver.settle(300);
		assertEquals(2, rows(l._svcidade).size());
		assertTrue(rows(l._svcidade).get(1).contains("SAO JORGE"));
		l._vbotaopesquisacidade.getObject().performClick();
		assertTrue("a second tap goes back", l._sv.getVisible() && !l._svcidade.getVisible());

		l._vbotaofiltro.getObject().performClick();
		// The title search fills the same _svcidade list, here with CENTRAL first.
		l._vbotaopesquisatitulo.getObject().performClick();
		AppDriver.settle(300);
		assertEquals(2, rows(l._svcidade).size());
		assertTrue(rows(l._svcidade).get(0).contains("CENTRAL"));
	}

	@Test
	public void nameSearchMatchesContainingOrStartingWith() {
		menuclienteslista l = openList();
		// The same search runs twice: containing "mercado" finds two clients, starting with it
		// finds one, and BOM PRECO comes first both times.
		for (boolean startsWith : new boolean[] { false, true }) {
			l._vbotaopesquisaalfa.getObject().performClick();
			AppDriver.settle(300);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Pesquisa Clientes", shadowOf(d).getTitle().toString());
			// The text and checkbox are set while the dialog is open, before its positive button
			// starts the search.
			l._edittext_pesquisa.setText("mercado");
			l._checkbox_pesquisa.getObject().setChecked(startsWith);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			AppDriver.settle(300);
			List<String> found = rows(l._svnome);
			assertEquals("the box picks starts-with (fault 1)", startsWith ? 1 : 2, found.size());
			assertTrue(found.get(0).contains("BOM PRECO"));
			l._vbotaopesquisaalfa.getObject().performClick();
			AppDriver.settle(300);
			assertTrue("a second tap goes back to the full list", l._sv.getVisible() && !l._svnome.getVisible());
		}
	}

	@Test
	public void routeListShowsItsOrderAndTheMap() {
		menuclienteslista l = openList(
				"INSERT INTO visitas (cliente, data, tipo) VALUES (1003, strftime('%d/%m/%Y %H:%M:%S','now'), 'V'), (1005, strftime('%d/%m/%Y %H:%M:%S','now'), 'V')");
		List<String> route = rows(l._svrota);
		assertEquals(5, route.size());
		assertTrue(route.get(0).contains("CENTRAL"));
		// A route row's first badge tells its state: F on ef5350 for a client visited but off the
		// route, its stop number on 374767 for a route stop, and on 359776 once visited today.
		assertEquals("visited, not on the route", "F#ef5350", badges(l._svrota, 0).get(0));
		assertTrue(route.get(3).contains("SAO JORGE"));
		assertEquals("on the route", "2#374767", badges(l._svrota, 3).get(0));
		assertTrue(route.get(4).contains("PAO DOURADO"));
		assertEquals("on the route, visited today", "3#359776", badges(l._svrota, 4).get(0));

		assertTrue(l._vbotaovermapa.getVisible());
		// Posted ahead of the tap so it closes the dialog the map button shows.
		BA.handler.post(() -> ShadowDialog.getLatestDialog().dismiss());
		l._vbotaovermapa.getObject().performClick();
		String html = shadowOf(l._wv.getObject()).getLastLoadDataWithBaseURL().data; // fault 2: the route's points reach the map
		// The first and last route points appear as lat/lng literals and the two between them as
		// waypoints with stopover true.
		assertTrue(html, html.contains("> { lat: -22.8219, lng: -47.2669}<") && html.contains("> { lat: -22.9705, lng: -46.9958}<") && html.contains(
				">[{location: new google.maps.LatLng(-22.9056, -47.0608) ,\tstopover: true } ,{location: new google.maps.LatLng(-22.895, -47.07) ,\tstopover: true } ]<"));

		// Both tables are trimmed, then the route button is tapped twice, leaving the route view
		// and coming back, so the route is rebuilt from the reduced data.
		starter._vsql.ExecNonQuery("DELETE FROM roteiro WHERE cliente <> 1001");
		starter._vsql.ExecNonQuery("DELETE FROM visitas WHERE cliente <> 1005");
		l._vbotaopesquisarota.getObject().performClick();
		l._vbotaopesquisarota.getObject().performClick();
		AppDriver.settle(300);
		assertEquals(2, rows(l._svrota).size());
		BA.handler.post(() -> ShadowDialog.getLatestDialog().dismiss());
		l._vbotaovermapa.getObject().performClick();
		html = shadowOf(l._wv.getObject()).getLastLoadDataWithBaseURL().data;
		// With only two points there is nothing between origin and destination, so the waypoint
		// array is empty.
		assertTrue("two points: no stops (fault 2)", html.contains(">[]<"));
	}

	@Test
	public void aGpsFixJumpsTheListToTheNearestClient() throws Exception {
		((android.app.Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry").getMethod("getInstrumentation").invoke(null))
				.setInTouchMode(false); // out of touch mode, a list shows its selected row
		// Permission and last known fix are in place before openList launches the app, so the app
		// finds both from the start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(-22.9068, -47.0878));
		menuclienteslista l = openList();
		// The starter reports the GPS on and holds the longitude of the fix set above.
		assertTrue(starter._vgpsativado);
		assertEquals(-47.0878, starter._vlongitudeatual, 1e-9);
		// fault 3: MERCADO BOM PRECO (row 2) is 2.8 km away, SUPERMERCADO SAO JORGE (row 4) 2.2 km.
		assertEquals(4, l._sv.getObject().getSelectedItemPosition());
	}

	@Test
	public void pickingAClientNeedsTodaysDataLoad() throws Exception {
		menuclienteslista l = openList();
		// Route row 2 is client 1002; tapping it stores that code and a STATUS_CLIENTE string that
		// ends with it.
		AppDriver.tapRow(l._svrota.getObject(), rows(l._svrota).get(2));
		assertEquals("1002", utils._get_parametro(null, "CODIGO_CLIENTE"));
		assertEquals("1,0,1,1,1002", utils._get_parametro(null, "STATUS_CLIENTE"));
		AppDriver.open(menuclienteselecionado.class);
		AppDriver.back();

		// ULTIMA_DATA 0 is not today, so the same tap is refused with a toast and the app goes
		// back to main.
		starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ULTIMA_DATA = 0");
		AppDriver.tapRow(l._svrota.getObject(), rows(l._svrota).get(2));
		assertEquals("Você ainda não efetuou uma carga de dados hoje!", ShadowToast.getTextOfLatestToast());
		assertTrue(AppDriver.top() instanceof main);
		// main starts the next activity later, so the test waits until one is queued before
		// reading it.
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("main's Valida_Horario asked the server, which allows the sync", "utilscomunicacao2", nextStarted());
	}

	@Test
	public void selectedClientShowsItsFiguresAndOpensItsScreens() throws Exception {
		menuclienteslista l = openList("UPDATE titulos SET saldo = 1320.55 WHERE numeroTitulo = 'NF 44876/2'");
		AppDriver.tapRow(l._svrota.getObject(), rows(l._svrota).get(2));
		menuclienteselecionado c = AppDriver.open(menuclienteselecionado.class);
		List<String> screen = texts(c.getWindow().getDecorView(), new ArrayList<>()); // fault 4: the overdue sum keeps its cents
		// Each string must equal one TextView's whole text, label and value joined by a line
		// break.
		for (String t : new String[] { "SUPERMERCADO SAO JORGE LTDA", "1002 - CAMPINAS/SP", "Titulos em Aberto\nR$ 1960.55", "Titulos em Atraso\nR$ 1320.55",
				"Limite Crédito\nR$ 10000.00", "Limite Disponivel\nR$ 2500.00", "25%" })
			assertTrue(t + " in " + screen, screen.contains(t));

		// Posted before the client's name is tapped, so it runs once the legend dialog is up,
		// checks two of its texts and closes it.
		BA.handler.post(() -> {
			List<String> legend = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
			assertTrue(legend.toString(), legend.contains("Legenda") && legend.contains("Cliente com titulos vencidos"));
			ShadowDialog.getLatestDialog().dismiss();
		});
		tap(c, "SUPERMERCADO SAO JORGE");
		// Each tile must start the named activity; Pedidos Faturados and Pedidos Cancelados both
		// open consultapedidos.
		String[][] tiles = { { "Listar Pedidos", "digitacaopedidolistagem" }, { "Pedidos Faturados", "consultapedidos" }, { "Pedidos Cancelados", "consultapedidos" },
				{ "Listar Visitas", "digitacaovisitanegativa" }, { "Titulos em Aberto", "consultatitulosaberto" }, { "Cadastro Cliente", "consultadadoscadastrais" },
				{ "Pesquisa Mercado", "digitacaopesquisalistagem" } };
		for (String[] t : tiles) {
			tap(c, t[0]);
			assertEquals(t[0], t[1], nextStarted());
		}
		// Checked only after every tile, so it holds the last value written, 7.
		assertEquals("7", utils._get_parametro(null, "FILTRA_STATUS_PED"));
	}

	@Test
	public void ordersAndVisitsPassTheGates() throws Exception {
		menuclienteslista l = openList("INSERT INTO visitas (cliente, data, tipo) VALUES (1004, strftime('%d/%m/%Y %H:%M:%S','now'), 'V'), (1002, strftime('%d/%m/%Y %H:%M:%S','now'), 'V')");
		l._vbotaopesquisarota.getObject().performClick();
		AppDriver.settle(300);
		// 0 CENTRAL (off route, overdue, blocked), 1 SANTA LUZIA (route in a week, visited today), 2 BOM PRECO (route),
		// 3 PAO DOURADO (route), 4 SAO JORGE (route, overdue, visited today)
		Object[][] cases = {
				{ "S", "N", 2, "Digitar Pedido", "digitacaopedido" },
				{ "S", "N", 0, "Digitar Pedido", "Cliente não esta no roteiro diario, impossivel digitar pedido." },
				{ "N", "N", 0, "Digitar Visita", "Cliente com titulos atrasados , impossivel digitar pedido." },
				{ "S", "N", 1, "Digitar Pedido", "digitacaopedido" }, // visited today: the route does not count
				{ "N", "N", 4, "Digitar Pedido", "Cliente com titulos atrasados , impossivel digitar pedido." }, // but overdue titles do
				{ "N", "S", 3, "Digitar Pedido", "GPS" },
		};
		// Each case holds ROTEIRO_OBRIGATORIO, VALIDA_GPS, the row in the full list, the tile, and
		// then the expected activity, a message starting with Cliente, or GPS for the distance
		// check.
		for (Object[] k : cases) {
			setting("ROTEIRO_OBRIGATORIO", (String) k[0]);
			setting("VALIDA_GPS", (String) k[1]);
			AppDriver.tapRow(l._sv.getObject(), rows(l._sv).get((Integer) k[2]));
			menuclienteselecionado c = AppDriver.open(menuclienteselecionado.class);
			if (k[4].equals("GPS")) {
				// The permission came after the starter connected: utils.ConectaGPS connects now.
				shadowOf(locationManager()).simulateLocation(at(-22.9705, -46.9858));
				AppDriver.settle(300);
				assertTrue(starter._vgpsativado);
				tap(c, (String) k[3]);
				// The first fix must be 1000 to 1099 m from client 1003, over the 500 m limit, so
				// the order is refused; the second fix is near enough for a visit to open.
				assertTrue(message().matches("Distancia maior que 500 metros do cliente  \\(10\\d\\d metros\\) , impossivel digitar pedido."));
				shadowOf(locationManager()).simulateLocation(at(-22.9705, -46.9950));
				AppDriver.settle(300);
				tap(c, "Digitar Visita");
				assertEquals("digitacaovisitanegativa", nextStarted());
			} else {
				tap(c, (String) k[3]);
				// Both outcomes are read every time, which consumes any started intent and closes
				// any dialog before the next case; the expected text decides which one is
				// compared.
				String[] result = { nextStarted(), message() };
				assertEquals(Arrays.toString(k), k[4], ((String) k[4]).startsWith("Cliente") ? result[1] : result[0]);
			}
			// Back to the list for the next case.
			AppDriver.back();
		}

		setting("VALIDA_GPS", "N");
		// A liberadoVenda of 0, and below of NULL, each block an order for client 1003, while a
		// visit still opens.
		starter._vsql.ExecNonQuery("UPDATE cliente SET liberadoVenda = 0 WHERE idCliente = 1003");
		AppDriver.tapRow(l._sv.getObject(), rows(l._sv).get(3));
		menuclienteselecionado c = AppDriver.open(menuclienteselecionado.class);
		tap(c, "Digitar Pedido");
		assertEquals("Cliente com restrição, consulte o Financeiro.", message());
		assertNull(nextStarted());
		starter._vsql.ExecNonQuery("UPDATE cliente SET liberadoVenda = NULL WHERE idCliente = 1003");
		tap(c, "Digitar Pedido");
		assertEquals("no value blocks too", "Cliente com restrição, consulte o Financeiro.", message());
		tap(c, "Digitar Visita");
		assertEquals("a visit skips the sale check", "digitacaovisitanegativa", nextStarted());
		// A closing hour of 00:00 puts the current time outside the allowed hours, so each tile
		// shows the message and starts nothing.
		setting("HORARIO_FINAL", "00:00");
		for (String tile : new String[] { "Listar Pedidos", "Digitar Visita", "Listar Visitas" }) {
			tap(c, tile);
			assertEquals(tile, "Fora do horario permitido para utilização do aplicativo!", message());
			assertNull(nextStarted());
		}

		setting("VALIDA_GPS", "S");
		// With GPS validation on and the provider off, resuming shows the warning and starts the
		// location settings, read back as an action because that intent has no component.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		AppDriver.pauseAndResume();
		assertEquals("GPS desligado, impossivel digitar pedidos....", message());
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted());
	}
}
