// Stand-in for the B4A runtime's SpinnerWrapper: an android Spinner of strings; when the user picks an item it raises
// <event>_ItemClick(position, value). Selections made by code (SelectedIndex) raise nothing.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private Integer textColor, dropdownTextColor;
	/** The position last selected by code or already reported, so the listener only reports the user's picks. */
	private int knownPosition = AdapterView.INVALID_POSITION;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context));
		// An AdapterView refuses click listeners, so the base class's Click wiring is not used here.
		this.ba = ba;
		this.eventName = eventName;
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				if (textColor != null)
					((TextView) v).setTextColor(textColor);
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				if (dropdownTextColor != null)
					((TextView) v).setTextColor(dropdownTextColor);
				return v;
			}
		};
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		knownPosition = AdapterView.INVALID_POSITION;
		final Spinner spinner = getObject();
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == knownPosition)
					return;
				knownPosition = position;
				ba.raiseEvent(spinner, eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/** The first item added becomes the selected one. */
	public void Add(String item) {
		adapter.add(item);
		if (adapter.getCount() == 1)
			setSelectedIndex(0);
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public int getSize() {
		return adapter.getCount();
	}

	/** -1 when the item is not in the list. */
	public int IndexOf(String item) {
		return adapter.getPosition(item);
	}

	/** The selected item, or null when none is selected. */
	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}

	public void setSelectedIndex(int index) {
		knownPosition = index;
		getObject().setSelection(index);
	}

	public void setTextColor(int color) {
		textColor = color;
		adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		dropdownTextColor = color;
		adapter.notifyDataSetChanged();
	}
}
