package alrara.comercial;

/** A service of the program that this part only starts: it runs, doing nothing. */
public class locationservice extends android.app.Service {
	/**
	 * mostCurrent holds the running instance from onCreate until onDestroy and is null at any
	 * other time.
	 */
	static locationservice mostCurrent;

	public static Class<?> getObject() {
		return locationservice.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mostCurrent = null;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
