// Stand-in for the SimpleActionBar library's ActionBar view: a horizontal bar with a home action, a title and action
// icons (ImageViews) identified by the app's ids.
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

public class ActionBar extends LinearLayout {
	final TextView title;
	final LinkedHashMap<Integer, ImageView> actions = new LinkedHashMap<Integer, ImageView>();
	int actionWidth;

	public ActionBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		actionWidth = Math.round(48 * context.getResources().getDisplayMetrics().density);
		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		title.setTextSize(18);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	/** Adds an action icon, before the title when home is true, else at the end of the bar. */
	ImageView addAction(int id, Drawable icon, boolean home) {
		ImageView v = new ImageView(getContext());
		v.setId(id);
		v.setImageDrawable(icon);
		v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		v.setClickable(true);
		actions.put(id, v);
		addView(v, home ? 0 : getChildCount(), new LayoutParams(actionWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		return v;
	}

	void setActionWidth(int width) {
		actionWidth = width;
		for (ImageView v : actions.values())
			v.getLayoutParams().width = width;
		requestLayout();
	}
}
