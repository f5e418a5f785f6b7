// Stand-in for the JavaObject library: calls Java constructors, methods and fields by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Set by InitializeStatic: the wrapped object is then a Class whose static members are used. */
	private boolean isStatic;

	/** Wraps the class itself; nested classes may be written with dots ("a.b.Outer.Inner"). */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
		isStatic = true;
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : findClass(className).getConstructors()) {
			if (matches(c, a)) {
				setObject(c.newInstance(a));
				isStatic = false;
				return;
			}
		}
		throw new NoSuchMethodException("No constructor of " + className + " takes " + a.length + " such arguments");
	}

	public Object GetField(String name) throws Exception {
		return targetClass().getField(name).get(isStatic ? null : getObject());
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : targetClass().getMethods()) {
			if (m.getName().equals(name) && matches(m, a) && (!isStatic || Modifier.isStatic(m.getModifiers()))) {
				m.setAccessible(true);
				return m.invoke(isStatic ? null : getObject(), a);
			}
		}
		throw new NoSuchMethodException(targetClass().getName() + "." + name + " with " + a.length + " such arguments");
	}

	/** Like RunMethod, with the result wrapped for chained calls. */
	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private Class<?> targetClass() {
		return isStatic ? (Class<?>) getObject() : getObject().getClass();
	}

	private static Class<?> findClass(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int dot = n.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, dot) + "$" + n.substring(dot + 1);
			}
		}
	}

	private static boolean matches(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i].isPrimitive() ? boxed(types[i]) : types[i];
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> boxed(Class<?> primitive) {
		if (primitive == int.class) return Integer.class;
		if (primitive == long.class) return Long.class;
		if (primitive == double.class) return Double.class;
		if (primitive == float.class) return Float.class;
		if (primitive == boolean.class) return Boolean.class;
		if (primitive == short.class) return Short.class;
		if (primitive == byte.class) return Byte.class;
		return Character.class;
	}
}
