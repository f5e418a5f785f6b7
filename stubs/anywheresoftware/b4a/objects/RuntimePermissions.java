// Stand-in for the B4A RuntimePermissions library: checks/requests Android runtime permissions, safe external dir.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import anywheresoftware.b4a.BA;
import java.io.File;

public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

	/** Granted: raises activity_permissionresult(permission, true) at once (posted). Otherwise asks the user through
	 * the visible activity, whose onRequestPermissionsResult raises the event (false at once when none is shown).
	 * Before Android 6 every permission of the manifest is granted, so the request is never reached there. */
	public void CheckAndRequest(BA ba, String permission) {
		if (check(permission)) {
			raiseResult(ba, permission, true);
			return;
		}
		Activity activity = ba.getActivity();
		if (activity == null) {
			raiseResult(ba, permission, false);
			return;
		}
		activity.requestPermissions(new String[] { permission }, 1);
	}

	private static boolean check(String permission) {
		return BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}

	private static void raiseResult(BA ba, String permission, boolean granted) {
		ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] { permission, granted });
	}

	/** The app's own external files folder (plus sub), created if needed. */
	public String GetSafeDirDefaultExternal(String sub) {
		Context context = BA.applicationContext;
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			dir = context.getFilesDir();
		if (sub.length() > 0)
			dir = new File(dir, sub);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
