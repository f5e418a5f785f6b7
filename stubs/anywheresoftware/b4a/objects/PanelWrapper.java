// Stand-in for the B4A runtime's PanelWrapper: a BALayout of child views; LoadLayout reads a plain-text .bal asset.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	/**
	 * Reads the asset "<layout>.bal": one view per line, "Type Name left top width height [text]", positions in dip,
	 * blank lines and lines starting with '#' skipped. Types: Panel, Label, Button, EditText, CheckBox, ImageView.
	 * Each view is initialized with its name as event name, added to this panel and bound to the field
	 * "_<name lower-cased>" of the module running the sub; then designerscripts.LS_<layout>.LS_general runs.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		String name = layout.toLowerCase(BA.cul);
		if (name.endsWith(".bal"))
			name = name.substring(0, name.length() - 4);
		float density = ba.context.getResources().getDisplayMetrics().density;
		Object module = ba.activity;
		Class<?> moduleClass = ba.activity.getClass();
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		// Real B4A layout files are binary files written by the Designer, but this stub reads only
		// its own plain-text line format, so Designer-made layouts will not load here.
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(ba.context.getAssets().open(name + ".bal"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\s+", 7);
				ViewWrapper<?> vw = newView(f[0]);
				String viewName = f[1];
				vw.Initialize(ba, viewName);
				View v = vw.getObject();
				if (f.length > 6)
					((TextView) v).setText(f[6]);
				AddView(v, Math.round(Integer.parseInt(f[2]) * density), Math.round(Integer.parseInt(f[3]) * density),
						Math.round(Integer.parseInt(f[4]) * density), Math.round(Integer.parseInt(f[5]) * density));
				bind(module, moduleClass, "_" + viewName.toLowerCase(BA.cul), vw);
				views.put(viewName.toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(vw));
			}
		}
		runDesignerScript(moduleClass, name, views, density);
	}

	private static ViewWrapper<?> newView(String type) {
		switch (type) {
		case "Panel":
			return new PanelWrapper();
		case "Label":
			return new LabelWrapper();
		case "Button":
			return new ButtonWrapper();
		case "EditText":
			return new EditTextWrapper();
		case "CheckBox":
			return new CompoundButtonWrapper.CheckBoxWrapper();
		case "ImageView":
			return new ImageViewWrapper();
		default:
			throw new RuntimeException("Unknown view type in layout: " + type);
		}
	}

	/** Sets the module field of that name (if any) to wrap the new view. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void bind(Object module, Class<?> moduleClass, String fieldName, ViewWrapper<?> vw) throws Exception {
		Field field;
		try {
			field = moduleClass.getDeclaredField(fieldName);
		} catch (NoSuchFieldException e) {
			return;
		}
		field.setAccessible(true);
		Object target = Modifier.isStatic(field.getModifiers()) ? null : module;
		AbsObjectWrapper current = (AbsObjectWrapper) field.get(target);
		if (current == null) {
			if (field.getType().isInstance(vw)) {
				field.set(target, vw);
				return;
			}
			current = (AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance();
			field.set(target, current);
		}
		current.setObject(vw.getObject());
	}

	private void runDesignerScript(Class<?> moduleClass, String layout,
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, float density) throws Exception {
		Class<?> script;
		try {
			script = Class.forName(moduleClass.getPackage().getName() + ".designerscripts.LS_" + layout, true,
					moduleClass.getClassLoader());
		} catch (ClassNotFoundException e) {
			return;
		}
		Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		try {
			m.invoke(null, views, getWidth(), getHeight(), density);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
