// Stand-in for the B4A runtime's AbsObjectWrapper: the base of every wrapper, holding one raw object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	protected Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return (T) object;
	}

	@SuppressWarnings("unchecked")
	public T getObjectOrNull() {
		return (T) object;
	}

	public void setObject(T o) {
		object = o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper) wrapper).object = o;
		return wrapper;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).object;
		return object == null ? o == null : object.equals(o);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
