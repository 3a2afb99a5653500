/*
 * Listens to both the GPS and network providers. On each fix after the first, it measures the
 * step, adds it to a running distance stored in preferences in kilometres, records the speed in
 * km/h and broadcasts "RefreshData" with the current, average and maximum speed, the total
 * distance and the altitude. Both listeners share lastLocation, maxSpeed and totalDistance through
 * the service. Listeners are registered in onCreate and removed in onDestroy, and each start
 * command replaces speedList with an empty list, which resets the average.
 */
package app.speedometer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

/**
 * This service runs in background and collect Speed data
 * 
 */
public class LocationService extends Service {

	private LocationManager locationManager;
	/**
	 * In metres per second, as getSpeed returns it; it only ever rises while the service lives.
	 */
	private float maxSpeed = 0;
	private boolean gpsEnabled = false;
	/**
	 * The start point of the next step; null until the first fix arrives.
	 */
	private Location lastLocation = null;
	private long lastUpdateTime = 0;
	private SharedPreferences prefs;
	/**
	 * Reloaded from preferences on every fix, so the stored string is the value that persists.
	 */
	private double totalDistance = 0.0;
	private final LocationHandler gpsHandler = new LocationHandler();
	private final LocationHandler networkHandler = new LocationHandler();

	/**
	 * Speeds in km/h kept as strings; static, and emptied by each onStartCommand.
	 */
	public static ArrayList<String> speedList;

	@Override
	public void onCreate() {
		super.onCreate();

		prefs = getSharedPreferences("PREF_SpeedoMeter_HD", Context.MODE_PRIVATE);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception exp) {
			Log.e("GPS Provider Exception", exp.toString());
		}

		try {
			// 3 is the minimum time in milliseconds and 0 the minimum distance, so almost every
			// GPS update is delivered.
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 3, 0, gpsHandler);
		} catch (IllegalArgumentException ex) {
		} catch (Exception ex) {
		}

		try {
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 3, 0,
					networkHandler);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onDestroy() {
		locationManager.removeUpdates(gpsHandler);
		locationManager.removeUpdates(networkHandler);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		speedList = new ArrayList<String>();
		return super.onStartCommand(intent, flags, startId);
	}

	public final class LocationHandler implements LocationListener {

		@Override
		public void onLocationChanged(Location currentLocation) {

			if (lastLocation != null) {
				float speed = currentLocation.getSpeed();
				float averageKM = 0;
				float averageMPH = 0;
				float totalKM = 0;
				float totalMPH = 0;

				// The average is taken before this fix's speed is added. For example, entries
				// "36.0" and "54.0" give averageKM 45 and averageMPH 27.9.
				if (speedList != null) {
					for (int i = 0; i < speedList.size(); i++) {
						totalKM = totalKM + Float.parseFloat(speedList.get(i));
						totalMPH = (float) (totalMPH + (Float.parseFloat(speedList
								.get(i)) * 0.62));
					}

					if (speedList.size() > 0) {
						averageKM = totalKM / speedList.size();
						averageMPH = totalMPH / speedList.size();
					}
				} else {
					speedList = new ArrayList<String>();
				}

				if (lastLocation.getLatitude() != currentLocation.getLatitude()) {
					lastLocation.getLongitude();
					currentLocation.getLongitude();
				}

				// Calculate Total Distance Travelled
				totalDistance = Double.parseDouble(prefs.getString("TotalDistance",
						"0"));
				// Stored in km and turned into metres here; "1.5" becomes 1500.
				totalDistance = totalDistance * 1000;// In Meter

				// A step between a GPS and a network fix is the gap between the two providers, not
				// travel: it adds nothing, and a network fix does not replace a GPS fix as the start
				// of the next step.
				boolean lastFromNetwork = LocationManager.NETWORK_PROVIDER.equals(lastLocation.getProvider());
				boolean fromNetwork = LocationManager.NETWORK_PROVIDER.equals(currentLocation.getProvider());
				double distance = lastFromNetwork == fromNetwork ? lastLocation.distanceTo(currentLocation) : 0;

				totalDistance = totalDistance + distance;

				// Only steps that moved add a speed, so zero-length and cross-provider steps do
				// not pull the average down; speed*3.6 turns m/s into km/h, so 10 becomes 36.
				if (distance > 0) {
					speedList.add("" + (speed * 3.6));
				}

				try {
					SharedPreferences.Editor _edit = prefs.edit();
					_edit.putString("TotalDistance",
							"" + (totalDistance / 1000));
					_edit.commit();
				} catch (Exception e) {
					Log.e("Error in Store Distance", e.toString());
				}

				Log.e("Total Distance", "" + (totalDistance / 1000));

				// Kept unconverted, so MAXSPEED is broadcast in m/s while the averages are in km/h
				// and mph.
				if (speed > maxSpeed) {
					maxSpeed = speed;
				}

				Intent intent = new Intent("RefreshData");
				intent.putExtra("SPEED", speed);
				intent.putExtra("AVERAGE_KM", averageKM);
				intent.putExtra("AVERAGE_MPH", averageMPH);
				intent.putExtra("MAXSPEED", maxSpeed);
				intent.putExtra("DISTANCE_KM", (totalDistance / 1000));
				intent.putExtra("ALTITUDE", Math.abs(currentLocation.getAltitude()));

				sendBroadcast(intent);

				lastUpdateTime = System.currentTimeMillis();
				// A network fix that follows a GPS fix is not kept, so the GPS fix stays the start
				// of the next step.
				if (!fromNetwork || lastFromNetwork) {
					lastLocation = currentLocation;
				}
			} else {
				// The first fix only seeds lastLocation; nothing is measured or broadcast for it.
				if (currentLocation != null) {
					lastUpdateTime = System.currentTimeMillis();
					lastLocation = currentLocation;
				}
			}

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

	}
}
