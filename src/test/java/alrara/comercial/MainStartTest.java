/*
 * Checks what launch and the main menu do: the database file, a menu that depends on the user type
 * that a sync brings, the services running after start, columns added again on a later start and
 * the screen that each menu row opens. setUp resets the app before each test, and logIn leaves
 * main.mostCurrent as the screen to inspect.
 */
package alrara.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The start of the app and its main menu; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainStartTest {
	@Before
	public void setUp() throws Exception {
		AppDriver.reset();
	}

	private static List<String> menu(main m) {
		return AppDriver.rows((ListView) m._listmenu.getObject());
	}

	/** The user's code and password, then a data load, which brings the user's type from the server. */
	private static main logIn(String user, String password) {
		AppDriver.configure(user, password);
		AppDriver.sync();
		// The sync returns to main, so mostCurrent is the menu screen after the load.
		return main.mostCurrent;
	}

	@Test
	public void startShowsTheMenuOfTheUserType() throws Exception {
		main m = AppDriver.launch();
		// Launch creates Database.db3 in the app's files directory.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Database.db3").exists());
		assertTrue("the splash is gone", m._listmenu.getVisible());
		System.out.println("Menu: " + menu(m));
		System.out.println("Screen: " + AppDriver.screenshot(m, "main-menu").getAbsolutePath());
		// Before any load there is no user type, so only the four configuration entries are
		// offered.
		assertEquals(Arrays.asList("Conexão", "Configuração", "Atualiza Versão", "Sair"), menu(m));

		m = logIn("101", "1234");
		assertEquals(Arrays.asList("Clientes", "Consultas", "Mensagens", "Conexão", "Configuração", "Atualiza Versão", "Sair"), menu(m));
		// User 900 gets the approval menu, which shows that the menu follows the type from the
		// latest load and not the first one.
		m = logIn("900", "9999");
		assertEquals(Arrays.asList("Aprovar Bonificação", "Aprovar/Negar Pedidos", "Aprovar/Negar Pedidos PAD", "DashBoard",
				"Consultas", "Encartes", "Mensagens", "Conexão", "Configuração", "Atualiza Versão", "Sair"), menu(m));
		// Each service class holds a static mostCurrent, read here by reflection; the test takes a
		// non-null value as the sign that the start launched the service.
		for (String service : new String[] { "notificationservice", "utilscomunicacaoservico", "locationservice", "validarhorario" })
			assertTrue(service + " runs", Class.forName("alrara.comercial." + service).getDeclaredField("mostCurrent").get(null) != null);
	}

	/** A database that has only some of the columns that a step of the start adds gets the others too. */
	@Test
	public void theStartAddsEachMissingColumn() throws Exception {
		AppDriver.launch();
		starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao_item DROP COLUMN ult_fat");
		starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao DROP COLUMN prazoEntrega");
		AppDriver.reset();
		AppDriver.launch();
		assertEquals("1", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM pragma_table_info('pedido_aprovacao_item') WHERE name = 'ult_fat'"));
		assertEquals("1", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM pragma_table_info('pedido_aprovacao') WHERE name = 'prazoEntrega'"));
	}

	@Test
	public void aTapOnTheMenuOpensItsScreen() {
		AppDriver.launch();
		main m = logIn("900", "9999");
		ListView list = (ListView) m._listmenu.getObject();
		AppDriver.tapRow(list, "Aprovar/Negar Pedidos");
		// Each row sets starter._vtipoaprovacao before it opens consultaaprovacao: PRC for the
		// plain entry and PAD for the PAD one. Home then returns to the menu.
		assertEquals("PRC", starter._vtipoaprovacao);
		AppDriver.open(consultaaprovacao.class);
		consultaaprovacao.mostCurrent._acb.GetActionView(starter._id_action_home).performClick();
		AppDriver.settle(300);
		AppDriver.tapRow(list, "Aprovar/Negar Pedidos PAD");
		assertEquals("PAD", starter._vtipoaprovacao);
		AppDriver.open(consultaaprovacao.class);
		consultaaprovacao.mostCurrent._acb.GetActionView(starter._id_action_home).performClick();
		AppDriver.settle(300);
		AppDriver.tapRow(list, "Configuração");
		AppDriver.open(utilsconfiguracao.class);
		AppDriver.back();
		AppDriver.tapRow(list, "Sair");
		// Sair closes the database and starts no other screen.
		assertTrue("the database is closed", !starter._vsql.IsInitialized());
		assertEquals("the app ends", null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
