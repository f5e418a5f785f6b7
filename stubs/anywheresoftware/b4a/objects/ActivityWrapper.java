// Stand-in for the B4A runtime's ActivityWrapper: an activity's BALayout, with the activity's title and Finish.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** The activity that shows this layout. */
	private Activity activity() {
		return ba != null && ba.activity != null ? ba.activity : (Activity) getObject().getContext();
	}

	public void setTitle(CharSequence title) {
		activity().setTitle(title);
	}

	public void setTitleColor(int color) {
		activity().setTitleColor(color);
	}

	public void Finish() {
		activity().finish();
	}
}
