// Stand-in for the B4A runtime's IME: hides the soft keyboard and limits the characters an EditText accepts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
	/**
	 * The event name is ignored here, while B4A's IME uses it to name its events.
	 */
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		View v = ba.activity != null ? ba.activity.getWindow().getDecorView() : ba.vg;
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Sets the input type and drops every typed or pasted character that is not in acceptedChars. */
	public void SetCustomFilter(EditText editText, int inputType, final String acceptedChars) {
		editText.setInputType(inputType);
		editText.setFilters(new InputFilter[] { new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder kept = new StringBuilder();
				for (int i = start; i < end; i++)
					if (acceptedChars.indexOf(source.charAt(i)) >= 0)
						kept.append(source.charAt(i));
				return kept.length() == end - start ? null : kept;
			}
		} });
	}
}
