// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before any other module runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	/**
	 * The service is not kept here, while B4A's ServiceHelper holds it for StartForeground and
	 * StopForeground.
	 */
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		/** True once the starter service has been created and started. */
		public static boolean starterReady;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		private static boolean isStarter(BA ba) {
			return ba.toString().endsWith(".starter");
		}

		private static void startStarter(Context context) {
			try {
				context.startService(new Intent(context,
						Class.forName(context.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		/** An activity is created: true when it may go on now, else it goes on once the starter is ready. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean b) {
			if (starterReady)
				return true;
			waiting.add(waitForLayout);
			startStarter(activity);
			return false;
		}

		/** A service is created: true when its Service_Create may run now. */
		public static boolean startFromServiceCreate(BA ba, boolean b) {
			if (starterReady || isStarter(ba))
				return true;
			startStarter(ba.context);
			return false;
		}

		/** A service is started: runs its start now, or returns false to wait for the starter. */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (!starterReady && !isStarter(ba))
				return false;
			handleStart.run();
			if (isStarter(ba) && !starterReady) {
				starterReady = true;
				ArrayList<Runnable> ready = new ArrayList<Runnable>(waiting);
				waiting.clear();
				for (Runnable r : ready)
					BA.handler.post(r);
			}
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
