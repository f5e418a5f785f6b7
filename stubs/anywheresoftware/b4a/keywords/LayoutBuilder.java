// Stand-in for the B4A runtime's LayoutBuilder: what designer scripts (designerscripts.LS_*) call on a layout's views.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of the layout, as the designer script sees it. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view's position and size by 1 + rate * (screen size / reference size - 1), the reference being a
	 * 320 x 480 dip screen: rate 0 keeps the layout as drawn, rate 1 grows it with the screen.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			DisplayMetrics dm = v.vw.getObject().getResources().getDisplayMetrics();
			double screen = (dm.widthPixels + dm.heightPixels) / dm.density;
			double f = 1 + scaleRate * (screen / (320 + 480) - 1);
			v.vw.SetLayout((int) Math.round(v.vw.getLeft() * f), (int) Math.round(v.vw.getTop() * f),
					(int) Math.round(v.vw.getWidth() * f), (int) Math.round(v.vw.getHeight() * f));
		}
	}
}
