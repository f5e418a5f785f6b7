// Stand-in for the B4A GPS library's LocationWrapper: wraps an android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;
import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
	public void Initialize() {
		setObject(new Location(""));
	}

	/** A location at the given latitude and longitude, written as decimal degrees. */
	public void Initialize2(String latitude, String longitude) {
		Initialize();
		getObject().setLatitude(Double.parseDouble(latitude));
		getObject().setLongitude(Double.parseDouble(longitude));
	}

	public double getLatitude() {
		return getObject().getLatitude();
	}

	public double getLongitude() {
		return getObject().getLongitude();
	}

	/** Distance in metres. */
	public float DistanceTo(Location target) {
		return getObject().distanceTo(target);
	}
}
