// Stand-in for the B4A Phone library's Phone (data state, system settings) and PhoneWakeState (wake locks).
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class Phone {
	/** State of the active data network: "CONNECTED", "CONNECTING", "DISCONNECTED", "SUSPENDED"...; "DISCONNECTED" when there is none. */
	@SuppressWarnings("deprecation")
	public static String GetDataState() {
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? "DISCONNECTED" : info.getState().name();
	}

	/** A system setting by name (Settings.Secure, else Settings.Global), "" when it is not set. */
	public static String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = Settings.Secure.getString(cr, name);
		if (v == null)
			v = Settings.Global.getString(cr, name);
		return v == null ? "" : v;
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock keepAlive, partial;

		private static PowerManager power(BA ba) {
			return (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
		}

		/** Keeps the screen on (bright or dim) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			keepAlive = power(ba).newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "b4a:keepalive");
			keepAlive.acquire();
		}

		/** Keeps the CPU running with the screen off until ReleasePartialLock. */
		public void PartialLock(BA ba) {
			ReleasePartialLock();
			partial = power(ba).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "b4a:partial");
			partial.acquire();
		}

		public void ReleaseKeepAlive() {
			if (keepAlive != null && keepAlive.isHeld())
				keepAlive.release();
			keepAlive = null;
		}

		public void ReleasePartialLock() {
			if (partial != null && partial.isHeld())
				partial.release();
			partial = null;
		}
	}
}
