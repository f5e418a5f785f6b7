/*
 * An Android screen that sets no layout and ignores menu items; its lifecycle hooks only keep a
 * static pointer to the instance in the foreground.
 */
package alrara.comercial;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;

/** A screen of the program that this part only starts: it opens, empty. */
public class consultaresumobonificacao extends android.app.Activity implements B4AActivity {
	/**
	 * Assigned by onCreate and onResume, reset by onPause; a null value means the screen is not in
	 * the foreground right now.
	 */
	static consultaresumobonificacao mostCurrent;

	public static Class<?> getObject() {
		return consultaresumobonificacao.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}

	public void addMenuItem(B4AMenuItem item) {
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
