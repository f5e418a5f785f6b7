// Stand-in for the ScrollView2D library's wrapper: a view scrolling both ways over one panel of given size.
package flm.b4a.scrollview2d;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int width, int height, String eventName) {
		ScrollView vertical = new ScrollView(ba.context);
		HorizontalScrollView horizontal = new HorizontalScrollView(ba.context);
		horizontal.addView(new ScrollViewWrapper.InnerPanel(ba.context), new HorizontalScrollView.LayoutParams(width, height));
		vertical.addView(horizontal, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setObject(vertical);
		super.innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	/** The inner panel (its setWidth/setHeight change the scrollable size). */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) ((ViewGroup) getObject().getChildAt(0)).getChildAt(0));
		return p;
	}
}
