package alrara.comercial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Plays the phone's part for the tests and the start command: it starts the services the app asks for (starter
 * first), answers permission requests as a user who allows them, opens the activities the app starts, returns to
 * the previous one when an activity finishes, and lets the main looper's clock run.
 */
public final class AppDriver {
	/**
	 * A snapshot of every static field of the app, taken on the first reset and put back on each
	 * reset after it.
	 */
	private static final Map<Field, Object> statics = new HashMap<>();
	private static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private static final HashSet<Object> answered = new HashSet<>();

	private AppDriver() {
	}

	/** Puts the app back as before any test ran, and the back-end stand-in's data too. */
	public static void reset() throws Exception {
		newProcess();
		backend.BackendServer.start().reset();
	}

	/** Puts every static field of the app and its stand-ins back as it was before any test ran (a new process). */
	private static void newProcess() throws Exception {
		// Taken only on the first call. Later calls restore the values from that call.
		if (statics.isEmpty()) {
			Path classes = Paths.get(System.getProperty("classes.dir", "target/classes"));
			try (Stream<Path> files = Files.walk(classes)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = classes.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					// backend classes are left out; BackendServer's own reset handles their state.
					if (name.startsWith("backend."))
						continue;
					// Loading with initialization runs the static initializers, so the snapshot
					// holds the values they set.
					for (Field f : Class.forName(name, true, AppDriver.class.getClassLoader()).getDeclaredFields()) {
						// Skips instance fields and final primitives, since those cannot change.
						if (!Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive() && Modifier.isFinal(f.getModifiers()))
							continue;
						f.setAccessible(true);
						Object v = f.get(null);
						// A final field cannot be reassigned, so a copy of its contents is kept
						// and later put back into the same object. Final fields holding anything
						// other than a collection or map are not recorded.
						if (Modifier.isFinal(f.getModifiers()))
							v = v instanceof Collection ? new ArrayList<Object>((Collection<?>) v) : v instanceof Map ? new HashMap<Object, Object>((Map<?, ?>) v) : null;
						if (!Modifier.isFinal(f.getModifiers()) || v != null)
							statics.put(f, v);
					}
				}
			}
		}
		for (Map.Entry<Field, Object> e : statics.entrySet()) {
			Field f = e.getKey();
			if (!Modifier.isFinal(f.getModifiers()))
				f.set(null, e.getValue());
			else if (f.get(null) instanceof Collection) {
				@SuppressWarnings("unchecked")
				Collection<Object> c = (Collection<Object>) f.get(null);
				c.clear();
				c.addAll((Collection<?>) e.getValue());
			} else if (f.get(null) instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<Object, Object> m = (Map<Object, Object>) f.get(null);
				m.clear();
				m.putAll((Map<?, ?>) e.getValue());
			}
		}
		// a new process: none of the old one's timers or posted work
		anywheresoftware.b4a.BA.handler.removeCallbacksAndMessages(null);
		stack.clear();
		services.clear();
		answered.clear();
	}

	/** Starts the app from its launcher as the user does, and lets it run until the splash is gone. */
	public static main launch() {
		// 2500 ms of the phone's clock is 250 steps.
		stack.add(Robolectric.buildActivity(main.class).setup());
		settle(2500);
		return (main) top();
	}

	/** The screen on top goes to the background and comes back (its Activity_Resume runs again). */
	public static void pauseAndResume() {
		stack.get(stack.size() - 1).pause().resume();
		settle(300);
	}

	public static Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Opens the activity the app started last, which must be of the given class. */
	public static <T extends Activity> T open(Class<T> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + intent);
		// The screen underneath is paused and stopped, as when a new screen covers it.
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause().stop();
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		settle(300);
		return c.get();
	}

	/** The user presses the back key. */
	public static void back() {
		top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		settle(300);
	}

	/** One step of the phone: services started, permissions answered, finished screens closed, 10 ms of clock. */
	public static void step() {
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		while ((i = shadowOf(app).getNextStartedService()) != null)
			startService(i);
		for (ActivityController<? extends Activity> c : stack) {
			ShadowActivity.PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
			// Each request is answered only once. The new int array is all zeros, which is
			// PERMISSION_GRANTED for every permission.
			if (r != null && answered.add(r)) {
				shadowOf(app).grantPermissions(r.requestedPermissions);
				int[] granted = new int[r.requestedPermissions.length];
				c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
			}
		}
		// Permission requests stay queued as started intents; dropping them lets open() find the
		// next screen the app started.
		while (shadowOf(app).peekNextStartedActivity() != null
				&& "android.content.pm.action.REQUEST_PERMISSIONS".equals(shadowOf(app).peekNextStartedActivity().getAction()))
			shadowOf(app).getNextStartedActivity();
		// Finished screens are removed from the top, but never the last one. The screen beneath
		// restarts and resumes.
		while (stack.size() > 1 && top().isFinishing()) {
			stack.remove(stack.size() - 1).pause().stop().destroy();
			stack.get(stack.size() - 1).restart().resume();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	@SuppressWarnings("unchecked")
	private static void startService(Intent i) {
		String name = i.getComponent().getClassName();
		ServiceController<? extends Service> c = services.get(name);
		if (c == null) {
			try {
				c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), i).create();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			services.put(name, c);
		}
		// A service already created gets only a new start command; it is not created again.
		c.withIntent(i).startCommand(0, 1);
	}

	/** The system stops a running service (its Service_Destroy runs); the next start creates it anew. */
	public static void stopService(Class<? extends Service> cls) {
		// The service must have been started through step(). The next start builds a new
		// controller.
		services.remove(cls.getName()).destroy();
	}

	/** Lets the app run for the given time of the phone's clock. */
	public static void settle(long ms) {
		// Runs in steps of 10 ms, rounded up: 25 ms runs 3 steps, which is 30 ms of clock.
		for (long t = 0; t < ms; t += 10)
			step();
	}

	/** Lets the app run until the condition holds (answers from the server come on other threads). */
	public static void waitUntil(BooleanSupplier condition) {
		// The limit is 20 s of real time, not of the phone's clock. The 5 ms sleeps give the other
		// threads time to answer.
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("timed out waiting");
			step();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		settle(100);
	}

	/** The user will press this button (DialogInterface.BUTTON_*) of the next dialog the app shows. */
	public static void willAnswer(int which) {
		// Posted, so it runs on a later step once the dialog is up. Call it before the action that
		// shows the dialog.
		anywheresoftware.b4a.BA.handler.post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick());
	}

	/** The first line of each row of a list, as the user reads it. */
	public static java.util.List<String> rows(android.widget.ListView list) {
		java.util.List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			texts.add(firstText(list.getAdapter().getView(i, null, list)));
		return texts;
	}

	/**
	 * Searches depth first and returns the first TextView found, or null when there is none.
	 */
	private static String firstText(View v) {
		if (v instanceof android.widget.TextView)
			return ((android.widget.TextView) v).getText().toString();
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				String t = firstText(((android.view.ViewGroup) v).getChildAt(i));
				if (t != null)
					return t;
			}
		return null;
	}

	/** The user taps the row of a list that reads this text. */
	public static void tapRow(android.widget.ListView list, String text) {
		// Only the first row with this text is tapped.
		int i = rows(list).indexOf(text);
		if (i < 0)
			throw new AssertionError(text + " is not in " + rows(list));
		list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
		settle(300);
	}

	/** From main's menu: Configuração, types the user code and password, Gravar, back to main. */
	public static void configure(String user, String password) {
		tapRow((android.widget.ListView) main.mostCurrent._listmenu.getObject(), "Configuração");
		utilsconfiguracao c = open(utilsconfiguracao.class);
		c._vedtusuario.setText(user);
		c._vedtsenha.setText(password);
		c._vbtgravar.getObject().performClick();
		back();
	}

	/** From main's menu: Conexão, then Conectar on utilscomunicacao2; waits for the end of the sync and goes home. */
	public static void sync() {
		tapRow((android.widget.ListView) main.mostCurrent._listmenu.getObject(), "Conexão");
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		utilscomunicacao2 u = open(utilscomunicacao2.class);
		u._vbtconecta.getObject().performClick();
		waitUntil(() -> u._acb.getEnabled());
		u._acb.GetActionView(starter._id_action_home).performClick();
		settle(300);
	}

	/** Saves what the screen shows as a PNG. */
	public static File screenshot(Activity a, String name) throws Exception {
		View v = a.getWindow().getDecorView();
		// Each side is at least 1, since a bitmap cannot have a zero side, as happens before the
		// view is laid out.
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// Written next to the classes directory, which is under target/ by default.
		File f = new File(new File(System.getProperty("classes.dir", "target/classes")).getParentFile(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
