// Stand-in for agraham's Reflection library: calls methods by name on the object held in Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	/** The object the Run* methods act on. */
	public Object Target;

	/** The Context behind the given BA. */
	public Object GetContext(BA ba) {
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	/** Calls Target's public no-argument method. */
	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass().getMethod(method));
	}

	/** Calls Target's public one-argument method whose parameter type is argType (e.g. "java.lang.String"). */
	public Object RunMethod2(String method, String arg, String argType) throws Exception {
		return invoke(Target.getClass().getMethod(method, Class.forName(argType)), arg);
	}

	private Object invoke(Method m, Object... args) throws Exception {
		m.setAccessible(true);
		return m.invoke(Target, args);
	}
}
