// Stand-in for the B4A runtime's EditTextWrapper: an EditText that raises <event>_TextChanged(Old, New).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
	public static final int INPUT_TYPE_NONE = InputType.TYPE_NULL;
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
	public static final int INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER
			| InputType.TYPE_NUMBER_FLAG_DECIMAL;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
		// B4A's EditText also raises <event>_EnterPressed when the action key is pressed; this
		// stub never does.
		if (ba.subExists(eventName + "_textchanged")) {
			final EditText edit = getObject();
			edit.addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					String now = s.toString();
					if (!now.equals(old))
						ba.raiseEvent(edit, eventName + "_textchanged", old, now);
				}
			});
		}
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setInputType(int inputType) {
		getObject().setInputType(inputType);
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}
}
