// Stand-in for the GoogleProgressBar library's wrapper: an indeterminate (spinning) android ProgressBar tinted with
// the first of the given colours.
package de.donmanfred;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class GoogleProgressBarWrapper extends ViewWrapper<ProgressBar> {
	/** type picks the animation style of the original library; one indeterminate style is used for all. */
	public void Initialize(BA ba, String eventName, int type, int[] colors) {
		ProgressBar bar = new ProgressBar(ba.context);
		bar.setIndeterminate(true);
		if (colors.length > 0)
			bar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
		setObject(bar);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}
}
