// Stand-in for the B4A runtime's ListViewWrapper: an android ListView whose rows (two lines, two lines and bitmap) are
// drawn from template labels the app styles; a tap raises <event>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private static final int TWO_LINES = 0, TWO_LINES_AND_BITMAP = 1;

	private static class Item {
		final int type;
		final CharSequence first, second;
		final Bitmap bitmap;
		final Object value;

		Item(int type, CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
			this.type = type;
			this.first = first;
			this.second = second;
			this.bitmap = bitmap;
			this.value = value;
		}
	}

	private final ArrayList<Item> items = new ArrayList<Item>();
	private Adapter adapter;
	private ItemLayout singleLine, twoLines, twoLinesAndBitmap;

	/** The look of one kind of row: template labels whose style every row copies, and the row height. */
	public class ItemLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		private int itemHeight;

		ItemLayout(BA ba, int itemHeightDip) {
			Label.Initialize(ba, "");
			SecondLabel.Initialize(ba, "");
			Label.setTextSize(18);
			SecondLabel.setTextSize(14);
			itemHeight = Common.DipToCurrent(itemHeightDip);
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		// An AdapterView refuses click listeners, so the base class's Click wiring is not used here.
		this.ba = ba;
		this.eventName = eventName;
		items.clear();
		singleLine = new ItemLayout(ba, 50);
		twoLines = new ItemLayout(ba, 60);
		twoLinesAndBitmap = new ItemLayout(ba, 60);
		adapter = new Adapter();
		final ListView lv = getObject();
		lv.setAdapter(adapter);
		// Only taps are reported here; B4A's ListView also raises <event>_ItemLongClick(Position,
		// Value) on a long press.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(lv, eventName + "_itemclick", position, items.get(position).value);
			}
		});
	}

	/** The app styles this layout, but it never adds single-line items. */
	public ItemLayout getSingleLineLayout() {
		return singleLine;
	}

	public ItemLayout getTwoLinesLayout() {
		return twoLines;
	}

	public ItemLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	private void add(Item item) {
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLines2(CharSequence first, CharSequence second, Object value) {
		add(new Item(TWO_LINES, first, second, null, value));
	}

	/** The value of the item is its first line. */
	public void AddTwoLinesAndBitmap(CharSequence first, CharSequence second, Bitmap bitmap) {
		add(new Item(TWO_LINES_AND_BITMAP, first, second, bitmap, first.toString()));
	}

	public void AddTwoLinesAndBitmap2(CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
		add(new Item(TWO_LINES_AND_BITMAP, first, second, bitmap, value));
	}

	public int getSize() {
		return items.size();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	/** Redraws the rows, picking up changes made to the layouts' template labels. */
	@Override
	public void Invalidate() {
		adapter.notifyDataSetChanged();
		getObject().invalidate();
	}

	private class Adapter extends BaseAdapter {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return items.get(position).type;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = items.get(position);
			BALayout row;
			if (convertView == null) {
				row = new BALayout(parent.getContext());
				row.addView(new TextView(parent.getContext()), new BALayout.LayoutParams(0, 0, 0, 0));
				row.addView(new TextView(parent.getContext()), new BALayout.LayoutParams(0, 0, 0, 0));
				row.addView(new ImageView(parent.getContext()), new BALayout.LayoutParams(0, 0, 0, 0));
			} else {
				row = (BALayout) convertView;
			}
			TextView first = (TextView) row.getChildAt(0), second = (TextView) row.getChildAt(1);
			ImageView image = (ImageView) row.getChildAt(2);
			ItemLayout layout = item.type == TWO_LINES ? twoLines : twoLinesAndBitmap;
			int height = layout.itemHeight;
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			int left = 0;
			if (item.type == TWO_LINES_AND_BITMAP) {
				int pad = Common.DipToCurrent(4);
				image.setVisibility(View.VISIBLE);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setImageBitmap(item.bitmap);
				image.setLayoutParams(new BALayout.LayoutParams(pad, pad, height - 2 * pad, height - 2 * pad));
				left = height;
			} else {
				image.setVisibility(View.GONE);
				image.setImageBitmap(null);
			}
			// The first line sits at the top, the second at the bottom; each takes its template's height if
			// the app set one, else half the row.
			int firstHeight = templateHeight(layout.Label, height / 2);
			int secondHeight = templateHeight(layout.SecondLabel, height / 2);
			style(layout.Label.getObject(), first, item.first);
			first.setLayoutParams(new BALayout.LayoutParams(left, 0, ViewGroup.LayoutParams.MATCH_PARENT, firstHeight));
			style(layout.SecondLabel.getObject(), second, item.second);
			second.setLayoutParams(new BALayout.LayoutParams(left, height - secondHeight,
					ViewGroup.LayoutParams.MATCH_PARENT, secondHeight));
			return row;
		}
	}

	private static int templateHeight(LabelWrapper template, int fallback) {
		ViewGroup.LayoutParams lp = template.getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : fallback;
	}

	/** Copies the template label's look onto a row's label. */
	private static void style(TextView template, TextView to, CharSequence text) {
		to.setTextColor(template.getTextColors());
		to.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		to.setGravity(template.getGravity());
		to.setTypeface(template.getTypeface());
		to.setPadding(template.getPaddingLeft(), template.getPaddingTop(), template.getPaddingRight(),
				template.getPaddingBottom());
		to.setSingleLine(template.isSingleLine());
		Drawable bg = template.getBackground();
		to.setBackground(bg == null || bg.getConstantState() == null ? bg : bg.getConstantState().newDrawable());
		to.setText(text);
	}
}
