// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView over one panel of settable height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new InnerPanel(ba.context), new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
		super.innerInitialize(ba, "", true);
	}

	/** The inner panel (its setHeight changes the scrollable height). */
	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	/**
	 * A BALayout whose own layout size counts when a scrolling parent leaves that dimension unbounded, so the
	 * size set through the panel's setWidth/setHeight is the scrollable size.
	 */
	public static class InnerPanel extends BALayout {
		public InnerPanel(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			ViewGroup.LayoutParams lp = getLayoutParams();
			if (lp != null) {
				if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED && lp.width >= 0)
					widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
				if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED && lp.height >= 0)
					heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
			}
			super.onMeasure(widthSpec, heightSpec);
		}
	}
}
