// Stand-in for the B4A runtime's BA: a module's context, which runs its subs by event name and resumes the
// resumable subs that wait for an event.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public Activity activity;
	public Context context;
	public BALayout vg;
	public BA processBA;
	public Service service;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	private final Object instance;
	private final String className;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		public static final Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A resumable sub waiting for an event (Common.WaitFor). */
	static class Waiter {
		String event;
		ResumableSub rsub;
		BA ba;
		Object sender;
	}

	static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		if (applicationContext == null || context.getApplicationContext() != applicationContext)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.instance = null;
		if (context instanceof Activity)
			activity = (Activity) context;
		if (processBA != null) {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		} else
			sharedProcessBA = new SharedProcessBA();
	}

	/** A class module's context: its subs run on the given instance, in the caller's activity. */
	public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.htSubs = htSubs;
		this.instance = instance;
		this.className = className;
		this.sharedProcessBA = parent.root().sharedProcessBA;
	}

	BA root() {
		return processBA != null ? processBA : this;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		HashMap<String, Method> subs = root().htSubs;
		return subs != null && subs.containsKey(sub.toLowerCase(cul));
	}

	/** Events reach a module's subs whether its activity is paused or not. */
	public void setActivityPaused(boolean paused) {
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		root().lastException = e;
		if (e != null)
			Log.w("B4A", e);
	}

	public Exception getLastException() {
		return root().lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Fixed false in this stub; in B4A this check tells whether the app runs under the rapid
		// debugger's shell.
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
			boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	/** Resumes a resumable sub waiting for this event, else runs the module's sub of that name. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		// allowDuringPause is ignored here because this stub tracks no paused state; the B4A
		// runtime does not raise events to a paused activity unless allowDuringPause is set.
		BA target = root();
		String name = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		Waiter w = takeWaiter(target, name, sender, params);
		if (w != null) {
			resume(w.rsub, w.ba, params);
			return null;
		}
		Method m = target.htSubs == null ? null : target.htSubs.get(name);
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (m == null) {
				if (target.instance instanceof SubDelegator) {
					Object r = ((SubDelegator) target.instance).callSub(name, sender, params);
					if (r != SubDelegator.SubNotFound)
						return r;
				}
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + name + " was not found.");
				return null;
			}
			return m.invoke(target.instance, fitArguments(m, params));
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(previous);
		}
	}

	private static Object[] fitArguments(Method m, Object[] params) {
		int n = m.getParameterTypes().length;
		if (params.length == n)
			return params;
		Object[] args = new Object[n];
		System.arraycopy(params, 0, args, 0, Math.min(n, params.length));
		return args;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	static synchronized Waiter takeWaiter(BA target, String event, Object sender, Object[] params) {
		Object s = unwrap(sender);
		Object first = params.length > 0 ? unwrap(params[0]) : null;
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (!w.event.equals(event))
				continue;
			Object ws = unwrap(w.sender);
			boolean match = ws == null ? w.ba.root() == target : (ws == s || ws == first);
			if (match) {
				it.remove();
				return w;
			}
		}
		return null;
	}

	static synchronized void addWaiter(String event, BA ba, ResumableSub rsub, Object sender) {
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();)
			if (it.next().rsub == rsub)
				it.remove();
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.ba = ba;
		w.rsub = rsub;
		w.sender = sender;
		waiters.add(w);
	}

	private static final java.util.WeakHashMap<ResumableSub, Object[]> completed = new java.util.WeakHashMap<ResumableSub, Object[]>();

	/** Common.WaitFor: the resumable sub goes on when the event is raised (for "complete", when the sub returns). */
	public static void waitFor(String event, final BA ba, final ResumableSub rsub, Object sender) {
		final Object[] done;
		synchronized (BA.class) {
			done = "complete".equalsIgnoreCase(event) ? completed.remove(unwrap(sender)) : null;
			if (done == null)
				addWaiter(event, ba, rsub, sender);
		}
		if (done != null)
			handler.post(() -> resume(rsub, ba, done));
	}

	/** Common.ReturnFromResumableSub: hands the value to whoever waits for the sub to complete. */
	public static void returnFrom(final ResumableSub rsub, Object value) {
		final Object[] result = { value };
		handler.post(() -> {
			Waiter w;
			synchronized (BA.class) {
				w = takeWaiter(null, "complete", rsub, result);
				if (w == null)
					completed.put(rsub, result);
			}
			if (w != null)
				resume(w.rsub, w.ba, result);
		});
	}

	public static void resume(ResumableSub rsub, BA ba, Object[] result) {
		try {
			rsub.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The context that runs a module's subs: a module class's processBA, or a class module instance's ba. */
	public static BA getComponentBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		if (component instanceof Class) {
			try {
				return (BA) ((Class<?>) component).getField("processBA").get(null);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/** The activity shown for this context, if any (dialogs need one). */
	public Activity getActivity() {
		if (activity != null)
			return activity;
		WeakReference<BA> ref = sharedProcessBA.activityBA;
		BA a = ref == null ? null : ref.get();
		return a == null ? null : a.activity;
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return BigDecimal.valueOf(d).toPlainString();
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
		return Enum.valueOf(c, name);
	}

	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> c, Object o) {
		Number n = (Number) o;
		if (c == int.class || c == Integer.class)
			return (T) Integer.valueOf(n.intValue());
		if (c == long.class || c == Long.class)
			return (T) Long.valueOf(n.longValue());
		if (c == float.class || c == Float.class)
			return (T) Float.valueOf(n.floatValue());
		if (c == double.class || c == Double.class)
			return (T) Double.valueOf(n.doubleValue());
		if (c == short.class || c == Short.class)
			return (T) Short.valueOf(n.shortValue());
		return (T) Byte.valueOf(n.byteValue());
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	@Override
	public String toString() {
		return "BA:" + className;
	}
}
