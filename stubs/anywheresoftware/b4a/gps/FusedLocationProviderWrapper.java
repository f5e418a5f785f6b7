// Stand-in for a fused location provider library, working on Android's LocationManager (GPS and network providers).
package anywheresoftware.b4a.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import anywheresoftware.b4a.BA;

public class FusedLocationProviderWrapper {
	private BA ba;
	private String eventName;
	private boolean connected;
	private LocationListener listener;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean IsConnected() {
		return connected;
	}

	/** LocationManager needs no connection: connected at once, <event>_connectionsuccess is raised (posted). */
	public void Connect() {
		connected = true;
		ba.raiseEventFromUI(this, eventName + "_connectionsuccess");
	}

	/** Each fix raises <event>_locationchanged(LocationWrapper) on the main looper; the last known fix is delivered
	 * at once (posted). Without a location permission there are no fixes and the provider is left unconnected, so a
	 * later Connect (utils.ConectaGPS, once the user allowed it) asks again. */
	public void RequestLocationUpdates(long intervalMs) {
		Context context = BA.applicationContext;
		connected = context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
		if (!connected)
			return;
		LocationManager lm = locationManager();
		if (listener != null)
			lm.removeUpdates(listener);
		listener = new LocationListener() { // all four methods: they are abstract before Android 11
			@Override
			public void onLocationChanged(Location location) {
				ba.raiseEvent(FusedLocationProviderWrapper.this, eventName + "_locationchanged", wrap(location));
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMs, 0, listener, Looper.getMainLooper());
		boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (network)
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, intervalMs, 0, listener, Looper.getMainLooper());
		Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last == null && network)
			last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (last != null)
			ba.raiseEventFromUI(this, eventName + "_locationchanged", wrap(last));
	}

	private static LocationManager locationManager() {
		return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
	}

	private static LocationWrapper wrap(Location location) {
		LocationWrapper w = new LocationWrapper();
		w.setObject(location);
		return w;
	}
}
