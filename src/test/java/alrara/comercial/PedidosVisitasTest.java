/*
 * Covers two lists reached from the client's screen. The first lists typed orders, and its actions
 * open the order form through parameters or delete an order together with its items and visit. The
 * second lists visits and has an inline form for negative visits. openClient prepares each test by
 * signing in seller 101, syncing and opening a client by name, and its static helpers are shared
 * with the order-form tests. Grids are read from the table's row labels, each click is followed by
 * a short settle, and answers to confirmation dialogs are set beforehand with
 * AppDriver.willAnswer.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Typed orders (digitacaopedidolistagem) and visits (digitacaovisitanegativa), opened from the client's screen. */
@RunWith(RobolectricTestRunner.class)
public class PedidosVisitasTest {
	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
	}

	/** Seller 101 signs in, imports the server's data and opens the client whose list row shows this name. */
	static menuclienteselecionado openClient(String name) {
		AppDriver.launch();
		AppDriver.configure("101", "1234");
		AppDriver.sync();
		AppDriver.tapRow((ListView) main.mostCurrent._listmenu.getObject(), "Clientes");
		ListView list = (ListView) AppDriver.open(menuclienteslista.class)._sv.getObject();
		// findFirst().get() throws when no row contains the name, which fails the test at once.
		AppDriver.tapRow(list, AppDriver.rows(list).stream().filter(r -> r.contains(name)).findFirst().get());
		return AppDriver.open(menuclienteselecionado.class);
	}

	private static TextView find(View v, String text) {
		// Depth-first: returns the view itself when it is a TextView with exactly this text,
		// otherwise the first match among its children in order, or null when there is none.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null)
				return t;
		}
		return null;
	}

	static void tap(View v) {
		v.performClick();
		// The 300 ms settle lets the click's follow-up, such as a reload or an activity start,
		// happen before the next check.
		AppDriver.settle(300);
	}

	/** The user taps the panel of the client's screen that reads this text. */
	static void panel(menuclienteselecionado c, String text) {
		// The matched label's parent is the panel that takes the click; a text that is not found
		// makes find return null and this line throw a NullPointerException.
		tap((View) find(c.getWindow().getDecorView(), text).getParent());
	}

	static void action(de.amberhome.SimpleActionBar.ActionBarWrapper acb, int id) {
		tap(acb.GetActionView(id));
	}

	static TextView cell(table t, int row, int column) {
		// _rowlabels holds one LabelWrapper array per row, indexed by column.
		return ((anywheresoftware.b4a.objects.LabelWrapper[]) t._rowlabels.Get(row))[column].getObject();
	}

	/** The grid's rows as the user reads them, cells joined by "|". */
	static List<String> grid(table t) {
		List<String> rows = new ArrayList<>();
		// Rows come from the labels built for the grid and columns from _numcolumns, giving e.g.
		// date|7|2|R$ 150.50 for an order's date, number, item count and total.
		for (int r = 0; r < t._rowlabels.getSize(); r++) {
			StringBuilder b = new StringBuilder();
			for (int c = 0; c < t._numcolumns; c++)
				b.append(c > 0 ? "|" : "").append(cell(t, r, c).getText());
			rows.add(b.toString());
		}
		return rows;
	}

	/** The activity the app started last (null if none), consumed. */
	private static String started() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The intent is taken off the queue, so each call sees the next start; the short class
		// name begins with a dot, which is removed, so ".digitacaopedido" becomes
		// "digitacaopedido".
		return i == null ? null : i.getComponent().getShortClassName().replace(".", "");
	}

	private static String param(String key) throws Exception {
		return utils._get_parametro(null, key);
	}

	private static String count(String sql) {
		// The argument is the table plus any WHERE clause, appended as is.
		return starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM " + sql);
	}

	@Test
	public void typedOrdersListNewEditDelete() throws Exception {
		menuclienteselecionado c = openClient("BOM PRECO");
		// Orders 7 and 8 belong to client 1001 and order 9 to 1002, so the list shows two rows;
		// order 7 has two items and a visit linked through pedido '7'.
		starter._vsql.ExecNonQuery("INSERT INTO pedido (pedidoLocal, cliente, dataPedidoLocal, totalPedido, onAndroid) VALUES"
				+ " (7, 1001, '05/03/2026 10:00:00', 150.5, 1), (8, 1001, '06/03/2026 11:00:00', 20, 1), (9, 1002, '06/03/2026 12:00:00', 5, 1)");
		starter._vsql.ExecNonQuery("INSERT INTO pedido_item (pedidoLocal, sequencia) VALUES (7, 1), (7, 2), (8, 1), (9, 1)");
		starter._vsql.ExecNonQuery("INSERT INTO visitas (cliente, tipo, pedido) VALUES (1001, 'P', '7')");
		panel(c, "Listar Pedidos");
		digitacaopedidolistagem p = AppDriver.open(digitacaopedidolistagem.class);
		assertEquals(Arrays.asList("05/03/2026 10:00:00|7|2|R$ 150.50", "06/03/2026 11:00:00|8|1|R$ 20.00"), grid(p._table1));

		action(p._acb, starter._id_action_novo);
		assertEquals("digitacaopedido", started());
		// Novo starts the order form with OPERACAO_PEDIDO N; Alterar on the selected second row
		// passes A and that row's order number, 8.
		assertEquals("N", param("OPERACAO_PEDIDO"));

		tap(cell(p._table1, 1, 0));
		action(p._acb, starter._id_action_altera);
		assertEquals("digitacaopedido", started());
		assertEquals(Arrays.asList("A", "8"), Arrays.asList(param("OPERACAO_PEDIDO"), param("PEDIDO_SELECIONADO")));

		// The negative answer leaves both rows; the positive answer then deletes order 7 with its
		// items and its visit, and order 8 keeps its item.
		AppDriver.willAnswer(DialogInterface.BUTTON_NEGATIVE);
		action(p._acb, starter._id_action_exclui);
		assertEquals(2, p._table1._getnumberrows());
		tap(cell(p._table1, 0, 1));
		AppDriver.willAnswer(DialogInterface.BUTTON_POSITIVE);
		action(p._acb, starter._id_action_exclui);
		assertEquals(Arrays.asList("06/03/2026 11:00:00|8|1|R$ 20.00"), grid(p._table1));
		assertEquals(Arrays.asList("0", "0", "1"), Arrays.asList(count("pedido WHERE pedidoLocal = 7"),
				count("pedido_item WHERE pedidoLocal = 7"), count("pedido_item WHERE pedidoLocal = 8")));
		assertEquals("0", count("visitas WHERE pedido = '7'"));
		AppDriver.willAnswer(DialogInterface.BUTTON_POSITIVE);
		action(p._acb, starter._id_action_exclui); // row 0 is selected after each load
		assertEquals(Arrays.asList(), grid(p._table1));
		action(p._acb, starter._id_action_altera);
		// With an empty grid neither Alterar nor Excluir does anything, so no activity start is
		// queued.
		action(p._acb, starter._id_action_exclui); // no rows: no question
		assertNull(started());

		action(p._acb, starter._id_action_home);
		assertEquals(c, AppDriver.top());
		// Home leaves the list for the client's screen and marks the order form as not loaded.
		assertEquals("N", param("FORM_PEDIDO_CARREGADO"));
	}

	private static void gps(boolean on, double latitude) {
		// Turns the GPS provider on or off and then delivers a fix at this latitude, with a fixed
		// longitude, even when the provider is off; the settle lets any listener run.
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(-47.06);
		shadowOf(lm).simulateLocation(fix);
		AppDriver.settle(100);
	}

	private static digitacaovisitanegativa openVisits(String client) {
		menuclienteselecionado c = openClient(client);
		panel(c, "Listar Visitas");
		return AppDriver.open(digitacaovisitanegativa.class);
	}

	private static String visit(String columns) {
		// Reads only rows of type V, the typed visits; a visit that belongs to an order has type
		// P.
		return starter._vsql.ExecQuerySingleResult("SELECT " + columns + " FROM visitas WHERE tipo = 'V'");
	}

	@Test
	public void visitsListNewEditDelete() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); // at an earlier start
		panel(openClient("BOM PRECO"), "Digitar Visita");
		digitacaovisitanegativa v = AppDriver.open(digitacaovisitanegativa.class);
		gps(true, -22.9);
		// The save action is visible only while the form is open, and the tests use it to tell the
		// form's state.
		assertEquals("the form is open", View.VISIBLE, v._acb.GetActionView(starter._id_action_salva).getVisibility());
		// The form opens with the current date and time; the spinner's second reason is
		// 2-COMPRADOR AUSENTE.
		String date = v._veditdata.getText();
		((Spinner) v._vlistmotivo.getObject()).setSelection(1);
		v._veditobs.setText("cliente pediu retorno");
		action(v._acb, starter._id_action_salva);
		assertEquals(Arrays.asList("V|" + date + "|2-COMPRADOR AUSENTE"), grid(v._table1));
		// The observation is stored in capitals, naRota is 1, latitude comes from the last fix
		// (-22.9), and enviado stays empty until a sync.
		assertEquals("CLIENTE PEDIU RETORNO,1,-22.9,", visit("observacao || ',' || naRota || ',' || latitude || ',' || enviado"));

		// A new fix at -23.5 before the edit shows that saving an edit keeps the latitude recorded
		// first.
		gps(true, -23.5);
		action(v._acb, starter._id_action_altera); // no row tapped since the reload: no form
		assertEquals(View.GONE, v._acb.GetActionView(starter._id_action_salva).getVisibility());
		tap(cell(v._table1, 0, 2));
		action(v._acb, starter._id_action_altera);
		// Editing loads the row's date, reason and observation into the form, and saving updates
		// that row, so the count stays at 1.
		assertEquals(Arrays.asList(date, "2-COMPRADOR AUSENTE", "CLIENTE PEDIU RETORNO"),
				Arrays.asList(v._veditdata.getText(), v._vlistmotivo.getSelectedItem(), v._veditobs.getText()));
		v._veditobs.setText("retorno amanha");
		action(v._acb, starter._id_action_salva);
		assertEquals("1", count("visitas"));
		assertEquals("RETORNO AMANHA,-22.9", visit("observacao || ',' || latitude"));

		action(v._acb, starter._id_action_novo);
		// Cancel closes the form without adding a row.
		action(v._acb, starter._id_action_cancela);
		assertEquals(1, grid(v._table1).size());
		assertEquals(View.GONE, v._acb.GetActionView(starter._id_action_salva).getVisibility());

		// The long press selects the row that Excluir deletes after the positive answer.
		cell(v._table1, 0, 1).performLongClick();
		AppDriver.willAnswer(DialogInterface.BUTTON_POSITIVE);
		action(v._acb, starter._id_action_exclui);
		assertEquals(Arrays.asList(), grid(v._table1));
		assertEquals("0", count("visitas"));
		action(v._acb, starter._id_action_home);
		assertEquals(menuclienteselecionado.class, AppDriver.top().getClass());
	}

	@Test
	public void visitErrorPaths() throws Exception {
		digitacaovisitanegativa v = openVisits("BOM PRECO");
		// With GPS off, Novo shows a message and starts the location settings screen, and the form
		// stays closed.
		gps(false, 0);
		action(v._acb, starter._id_action_novo);
		assertEquals("GPS desligado, impossivel digitar a visita....", message());
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		assertEquals("no form", View.GONE, v._acb.GetActionView(starter._id_action_salva).getVisibility());

		gps(true, -22.9);
		// Adds one visit tied to order 7 (type P) and one already sent (enviado E); after the list
		// is left and reopened both rows show, the order's visit as "Pedido: 7".
		starter._vsql.ExecNonQuery("INSERT INTO visitas (cliente, data, tipo, motivo, pedido, enviado) VALUES"
				+ " (1001, '01/03/2026 09:00:00', 'P', '', '7', ''), (1001, '02/03/2026 09:00:00', 'V', '1-CLIENTE FECHADO', '', 'E')");
		action(v._acb, starter._id_action_home);
		panel((menuclienteselecionado) AppDriver.top(), "Listar Visitas");
		v = AppDriver.open(digitacaovisitanegativa.class);
		assertEquals(Arrays.asList("P|01/03/2026 09:00:00|Pedido: 7", "V|02/03/2026 09:00:00|1-CLIENTE FECHADO"), grid(v._table1));
		// Each row refuses editing with the same toast; ShadowToast.reset clears the last toast,
		// so the second row has to raise its own.
		for (int row = 0; row < 2; row++) {
			tap(cell(v._table1, row, 0));
			action(v._acb, starter._id_action_altera);
			assertEquals("Registro já enviado ou vinculado ao pedido, impossivel alterar", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
		tap(cell(v._table1, 0, 0));
		action(v._acb, starter._id_action_exclui); // an order's visit: no question, nothing deleted
		assertEquals("2", count("visitas"));

		action(v._acb, starter._id_action_novo);
		// With the date cleared, saving shows "Selecione a Data" and writes nothing.
		v._veditdata.setText("");
		action(v._acb, starter._id_action_salva);
		assertEquals("Selecione a Data", message());
		assertEquals("2", count("visitas"));
		action(v._acb, starter._id_action_cancela);

		AppDriver.willAnswer(DialogInterface.BUTTON_POSITIVE);
		action(v._acb, starter._id_action_exclui); // rows, but none selected since the reload
		assertEquals("2", count("visitas"));
	}

	/** The user will move the date picker to this day and press the button. */
	private static void pick(int year, int month, int day, int button) {
		// Acts only when the latest dialog is a date picker, so a post made before a click that
		// opens no picker does nothing; the month counts from 0.
		anywheresoftware.b4a.BA.handler.post(() -> {
			if (ShadowDialog.getLatestDialog() instanceof DatePickerDialog) {
				DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
				d.updateDate(year, month, day);
				d.getButton(button).performClick();
			}
		});
	}

	@Test
	public void theCalendarButtonWritesThePickedDay() throws Exception {
		digitacaovisitanegativa v = openVisits("BOM PRECO");
		gps(true, -22.9);
		action(v._acb, starter._id_action_novo);
		String now = v._veditdata.getText();
		// Cancel leaves the date text as it was; OK then replaces its date part with the picked
		// day, zero-padded, where month 0 is the first month.
		pick(2026, 0, 15, DialogInterface.BUTTON_NEGATIVE);
		tap(v._vbtcalen.getObject());
		assertEquals(now, v._veditdata.getText());
		pick(2026, 0, 15, DialogInterface.BUTTON_POSITIVE);
		tap(v._vbtcalen.getObject());
		String picked = v._veditdata.getText();
		// The first 11 characters hold the date and the separator that followed it in the original
		// text, and the equal lengths show that the rest keeps its form; the saved visit stores
		// this text unchanged.
		assertEquals("15/01/2026" + now.substring(10, 11), picked.substring(0, 11));
		assertEquals(now.length(), picked.length());
		action(v._acb, starter._id_action_salva);
		assertEquals(picked, visit("data"));
	}

	@Test
	public void editingAVisitSelectsItsReasonByTheWholeCode() throws Exception {
		digitacaovisitanegativa v = openVisits("BOM PRECO");
		gps(true, -22.9);
		// Reason code 10 also starts with 1, so a selection matching only the code's leading
		// characters could land on 10-RETORNO AGENDADO instead of 1-CLIENTE FECHADO.
		starter._vsql.ExecNonQuery("INSERT INTO motivovisita VALUES ('10', 'RETORNO AGENDADO')");
		action(v._acb, starter._id_action_novo);
		// A visit saved without touching the spinner takes its first reason, 1-CLIENTE FECHADO.
		action(v._acb, starter._id_action_salva);
		assertEquals("1-CLIENTE FECHADO", visit("motivo"));
		tap(cell(v._table1, 0, 0));
		action(v._acb, starter._id_action_altera);
		assertEquals("1-CLIENTE FECHADO", v._vlistmotivo.getSelectedItem());
	}

	private static String message() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		// Assumes the latest dialog is an AlertDialog; it is dismissed and the app settles briefly
		// so that the flow behind it goes on.
		String text = shadowOf((android.app.AlertDialog) d).getMessage().toString();
		d.dismiss();
		AppDriver.settle(100);
		return text;
	}
}
