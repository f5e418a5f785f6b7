// Stand-in for the B4A runtime's Msgbox: modal dialogs, shown while the main looper keeps running.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	/** Shows the dialog and runs the main looper's messages until the user closes it. */
	public static void runModal(Dialog dialog) {
		Dialog previous = current;
		current = dialog;
		final boolean[] closed = new boolean[1];
		dialog.setOnDismissListener(d -> closed[0] = true);
		dialog.show();
		try {
			while (!closed[0])
				dispatchNext();
		} finally {
			current = previous;
		}
	}

	/** Runs the messages of the main looper that are due now. */
	public static void runDueMessages() {
		final Runnable marker = () -> {
		};
		Handler h = new Handler(Looper.getMainLooper());
		h.post(marker);
		while (h.hasCallbacks(marker))
			dispatchNext();
	}

	private static void dispatchNext() {
		try {
			MessageQueue q = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(q);
			if (m == null)
				throw new IllegalStateException("The main looper has quit.");
			m.getTarget().dispatchMessage(m);
		} catch (RuntimeException e) {
			throw e;
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The screen is paused: its dialogs go with it, the progress dialog too. */
	public static void dismiss(boolean onPause) {
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
		if (current != null && current.isShowing())
			current.dismiss();
	}
}
