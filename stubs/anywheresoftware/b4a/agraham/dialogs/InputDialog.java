// Stand-in for the Dialogs library's InputDialog (a modal text-input dialog) with its nested CustomDialog (a modal
// dialog around views the app adds) and CustomLayoutDialog (a non-modal dialog around a panel the app fills).
// Button results are DialogResponse values: POSITIVE (-1), NEGATIVE (-2), CANCEL (-3, also when the dialog is
// cancelled with Back or a touch outside).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
	private int response = DialogResponse.CANCEL;
	private String input = "";

	/** A button for each non-empty text; the chosen button's DialogResponse value is written to result[0]. */
	static AlertDialog.Builder builder(BA ba, String title, String positive, String cancel, String negative,
			Bitmap icon, final int[] result) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return b;
	}

	/** android.text.InputType flags of the text box. */
	public void setInputType(int type) {
		inputType = type;
	}

	/** Modal: returns when the user closes the dialog. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText edit = new EditText(ba.context);
		edit.setInputType(inputType);
		edit.setText(input);
		int[] result = { DialogResponse.CANCEL };
		AlertDialog d = builder(ba, title, positive, cancel, negative, icon, result).setMessage(message).setView(edit)
				.create();
		Msgbox.runModal(d);
		input = edit.getText().toString();
		response = result[0];
		return response;
	}

	public int getResponse() {
		return response;
	}

	public String getInput() {
		return input;
	}

	public static class CustomDialog {
		private BALayout content;

		/** Places a view in the dialog's content at left, top with that size (pixels). */
		public void AddView(View view, int left, int top, int width, int height) {
			if (content == null)
				content = new BALayout(view.getContext());
			content.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		/** Modal: returns the DialogResponse of the button the user pressed. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			int[] result = { DialogResponse.CANCEL };
			AlertDialog.Builder b = builder(ba, title, positive, cancel, negative, icon, result);
			if (content != null)
				b.setView(content);
			Msgbox.runModal(b.create());
			return result[0];
		}
	}

	public static class CustomLayoutDialog {
		private AlertDialog dialog;

		/**
		 * Shows the dialog and returns it as the sender of its events: dialog_ready(PanelWrapper) once shown, with the
		 * empty panel of its content, then dialog_result(int) when it closes.
		 */
		public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
				boolean cancelable) {
			final PanelWrapper panel = new PanelWrapper();
			panel.Initialize(ba, "");
			final int[] result = { DialogResponse.CANCEL };
			final AlertDialog d = builder(ba, title, positive, cancel, negative, icon, result)
					.setView(panel.getObject()).setCancelable(cancelable).create();
			d.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface di) {
					ba.raiseEvent(d, "dialog_result", result[0]);
				}
			});
			dialog = d;
			d.show();
			ba.raiseEventFromUI(d, "dialog_ready", panel);
			return d;
		}

		/** Size in pixels of the dialog window. */
		public void SetSize(int width, int height) {
			dialog.getWindow().setLayout(width, height);
		}
	}
}
