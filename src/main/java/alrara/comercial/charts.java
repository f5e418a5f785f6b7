package alrara.comercial;

/** A code module of the program with no member that this part uses. */
public class charts {
	/**
	 * This is a code module with no instance, so asking for one always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * The module keeps no process state, so there is nothing to set up.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}
}
