// Stand-in for the B4A runtime's List: a wrapper around a java.util.List<Object>.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {

	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Makes this wrapper share the other wrapper's list (JSONParser.NextArray returns a List). */
	public void setObject(List other) {
		object = other.getObjectOrNull();
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts numbers by value, anything else by its string form. */
	public void Sort(boolean ascending) {
		Comparator<Object> c = (a, b) -> {
			if (a instanceof Number && b instanceof Number)
				return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
			return String.valueOf(a).compareTo(String.valueOf(b));
		};
		Collections.sort(getObject(), ascending ? c : c.reversed());
	}
}
