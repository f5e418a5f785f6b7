/*
 * Exercises the order history screen consultapedidos by writing rows straight into historicopedido
 * and opening the screen the way the client's tile does, through three parameters set before the
 * activity starts. The grid is read back from the table's row text and from cells tagged
 * "col,row", and the day filter is set through the date picker, so the checks follow what the user
 * sees. Days are counted back from HOJE in UTC and stored as ISO year-month-day text.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Order history (consultapedidos): the status and date filters, the default last-30-days window, opening an order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoricoPedidosTest {
	/**
	 * The reference day that historico subtracts from; the stored dates are its ISO text.
	 */
	private static final LocalDate HOJE = LocalDate.now(ZoneOffset.UTC);

	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
		AppDriver.launch();
	}

	private static void historico(int pedido, int cliente, int status, int diasAtras) {
		// Binds pedido, cliente, status and the ISO date in that order; empresa, filial, tipo and
		// the total of 100 are fixed. For example, diasAtras 40 stores the day forty days before
		// HOJE.
		starter._vsql.ExecNonQuery2("INSERT INTO historicopedido (empresa, pedido, cliente, filial, tipo, statusPedido, dataPedido, totalPedido)"
				+ " VALUES (1, ?, ?, 1, 1, ?, ?, 100)", Common.ArrayToList(new Object[] { pedido, cliente, status, HOJE.minusDays(diasAtras).toString() }));
	}

	/** Opens the history as the client's tile does: its parameters, then the screen. */
	private static consultapedidos abre(String status, String total) throws Exception {
		utils._set_parametro(null, "CODIGO_CLIENTE", "1001");
		utils._set_parametro(null, "HISTORICO_TOTAL", total);
		utils._set_parametro(null, "FILTRA_STATUS_PED", status);
		Common.StartActivity(main.processBA, consultapedidos.getObject());
		consultapedidos c = AppDriver.open(consultapedidos.class);
		// The 500 ms settle lets the screen load its grid before the helper returns.
		AppDriver.settle(500);
		return c;
	}

	/** The order numbers the grid shows, top to bottom. */
	private static List<String> pedidos(consultapedidos c) throws Exception {
		List<String> l = new ArrayList<>();
		// The second cell starts with "Nº: " and the number; (?s) lets .* cover line breaks, so
		// the whole cell reduces to the digits.
		for (int i = 0; i < c._table1._getnumberrows(); i++)
			l.add(c._table1._getrow(i)[1].replaceAll("(?s)Nº: (\\d+).*", "$1"));
		return l;
	}

	private static View celula(consultapedidos c, int col, int row) {
		ViewGroup rows = c._table1._pnltable.getObject();
		// Cells are children of the table panel tagged "col,row", e.g. "1,0" for the second column
		// of the first row.
		for (int i = 0; i < rows.getChildCount(); i++)
			if ((col + "," + row).equals(rows.getChildAt(i).getTag()))
				return rows.getChildAt(i);
		throw new AssertionError("no cell " + col + "," + row);
	}

	@Test
	public void statusAndDayFiltersNarrowTheClientsHistory() throws Exception {
		AppDriver.configure("101", "1234");
		AppDriver.sync();
		historico(90005, 1001, 6, 40);
		// Order 90005 also has status 6 but is 40 days old, and it stays out of the grid.
		consultapedidos c = abre("6", "N");
		assertEquals("6-Faturado", c._vspstatus.getSelectedItem());
		assertEquals(Arrays.asList("90001"), pedidos(c));

		Spinner status = (Spinner) c._vspstatus.getObject();
		status.setSelection(c._vspstatus.IndexOf("Todos"));
		AppDriver.settle(500);
		assertEquals(Arrays.asList("90002", "90001"), pedidos(c));

		LocalDate dia = HOJE.minusDays(3);
		// Queued before the tap so that it runs once the modal date picker opened by the calendar
		// is showing; DatePicker months count from 0, hence the minus one.
		BA.handler.post(() -> {
			DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
			d.updateDate(dia.getYear(), dia.getMonthValue() - 1, dia.getDayOfMonth());
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		filtro(c, 0).performClick();
		AppDriver.settle(500);
		// The label writes day, month and year with no zero padding, and the expected text is
		// built the same way here.
		assertEquals(dia.getDayOfMonth() + "/" + dia.getMonthValue() + "/" + dia.getYear(), c._vdatafiltro.getText());
		assertEquals(Arrays.asList("90001"), pedidos(c));
		AppDriver.pauseAndResume(); // the day stays when the screen comes back (the tile's status applies again)
		status.setSelection(c._vspstatus.IndexOf("Todos"));
		AppDriver.settle(500);
		assertEquals(Arrays.asList("90001"), pedidos(c));

		// The eraser clears the day, so both synced orders return.
		filtro(c, 2).performClick();
		AppDriver.settle(500);
		assertEquals(Arrays.asList("90002", "90001"), pedidos(c));

		// A long press on an order's cell opens its items at once; the order number and the
		// client's name and city are kept in static fields of consultapedidos.
		celula(c, 1, 0).performLongClick();
		AppDriver.settle(300);
		AppDriver.open(consultapedidositem.class);
		assertEquals("90002", consultapedidos._vcodigopedido);
		assertEquals(Arrays.asList("MERCADO BOM PRECO LTDA", "CAMPINAS/SP"), Arrays.asList(consultapedidos._vnomecliente));

		AppDriver.back(); // back on the history, the tile's status filter applies again
		assertEquals(Arrays.asList("90001"), pedidos(c));
		// A plain click only selects the row, and the consulta action then opens that row's items.
		celula(c, 2, 0).performClick();
		c._acb.GetActionView(starter._id_action_consulta).performClick();
		AppDriver.settle(300);
		AppDriver.open(consultapedidositem.class);
		assertEquals("90001", consultapedidos._vcodigopedido);
		AppDriver.back();
		c._acb.GetActionView(starter._id_action_home).performClick();
		assertTrue("home closes the history", c.isFinishing());
	}

	@Test
	public void withNoDayTheHistoryShowsTheLast30Days() throws Exception {
		historico(90011, 1001, 6, 29);
		historico(90012, 1002, 7, 31);
		historico(90013, 1001, 1, 90);
		// Only 90011, 29 days old, falls inside the last 30 days; 90012 (31 days old, another
		// client) and 90013 (90 days old) stay out. No sync ran here, so these are the only rows.
		consultapedidos c = abre("-1", "S");
		assertEquals("Todos", c._vspstatus.getSelectedItem());
		assertEquals(Arrays.asList("90011"), pedidos(c));
	}

	/** The filter bar: 0 the calendar, 1 the date, 2 the eraser. */
	private static View filtro(consultapedidos c, int i) {
		return ((ViewGroup) c._vdatafiltro.getObject().getParent()).getChildAt(i);
	}
}
