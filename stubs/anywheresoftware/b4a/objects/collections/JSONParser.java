// Stand-in for the B4A JSON library: parser and generator on org.json (JSON objects <-> Map.MyMap, arrays <-> java.util.List).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The top-level array: objects become Map.MyMap, arrays java.util.List, JSON null becomes null. */
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toList(new JSONArray(text)));
		return l;
	}

	private static Object fromJson(Object o) throws JSONException {
		if (o instanceof JSONObject)
			return toMap((JSONObject) o);
		if (o instanceof JSONArray)
			return toList((JSONArray) o);
		if (o == JSONObject.NULL)
			return null;
		return o;
	}

	private static Map.MyMap toMap(JSONObject jo) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		Iterator<String> keys = jo.keys();
		while (keys.hasNext()) {
			String k = keys.next();
			m.put(k, fromJson(jo.get(k)));
		}
		return m;
	}

	private static java.util.List<Object> toList(JSONArray ja) throws JSONException {
		java.util.List<Object> l = new ArrayList<Object>(ja.length());
		for (int i = 0; i < ja.length(); i++)
			l.add(fromJson(ja.get(i)));
		return l;
	}

	/** Writes a List (and the maps and lists it holds) as JSON text. */
	public static class JSONGenerator {
		private JSONArray root;

		public void Initialize2(List list) throws JSONException {
			root = (JSONArray) toJson(list.getObject());
		}

		public String ToString() {
			return root.toString();
		}

		private static Object toJson(Object o) throws JSONException {
			if (o == null)
				return JSONObject.NULL;
			if (o instanceof java.util.Map) {
				JSONObject jo = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
					jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return jo;
			}
			if (o instanceof java.util.List) {
				JSONArray ja = new JSONArray();
				for (Object item : (java.util.List<?>) o)
					ja.put(toJson(item));
				return ja;
			}
			return o;
		}
	}
}
