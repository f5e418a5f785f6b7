// Stand-in for the SimpleActionBar library's ActionBarWrapper: wraps an ActionBar; a tap on an action (home included)
// raises <event>_ItemClicked(itemId).
package de.amberhome.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<ActionBar> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ActionBar(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	public void setTitle(CharSequence title) {
		getObject().title.setText(title);
	}

	/** Width in pixels of each action icon. */
	public void setActionWidth(int width) {
		getObject().setActionWidth(width);
	}

	public void AddHomeAction(int id, Drawable icon) {
		listen(getObject().addAction(id, icon, true), id);
	}

	public void AddAction(int id, Drawable icon) {
		listen(getObject().addAction(id, icon, false), id);
	}

	private void listen(ImageView v, final int id) {
		final BA ba = this.ba;
		final String event = eventName + "_itemclicked";
		final ActionBar bar = getObject();
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ba.raiseEvent(bar, event, id);
			}
		});
	}

	public void SetActionVisibility(int id, boolean visible) {
		getObject().actions.get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean GetActionVisibility(int id) {
		return getObject().actions.get(id).getVisibility() == View.VISIBLE;
	}

	public ImageView GetActionView(int id) {
		return getObject().actions.get(id);
	}
}
