/*
 * Drives LocationService through Robolectric's shadow LocationManager: a started service gets
 * simulated fixes, the main looper is idled so the deliveries run, and the test reads the
 * RefreshData broadcasts sent and the TotalDistance string kept in the PREF_SpeedoMeter_HD
 * preferences. One case checks the per-fix average, maximum and added distance; the other checks
 * that a network fix between GPS fixes adds nothing and that destroying the service unregisters
 * its listeners.
 */
package app.speedometer;

import static app.speedometer.AnalogScreenTest.fix;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

	@Test
	public void averagesEarlierMovingSamplesKeepsTheMaximumAndAddsToTheStoredDistance() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// The stored total of 2 km is the base the later fixes add to, and it is kept as a string.
		app.getSharedPreferences("PREF_SpeedoMeter_HD", 0).edit().putString("TotalDistance", "2").commit();
		Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

		shadowOf(locations).simulateLocation(LocationManager.GPS_PROVIDER, fix(0, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The first fix alone sends no broadcast; each of the three fixes that follow it sends
		// one.
		assertEquals(0, shadowOf(app).getBroadcastIntents().size());

		shadowOf(locations).simulateLocation(LocationManager.GPS_PROVIDER, fix(100, 20, -20),
				fix(100, 30, 0), fix(300, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(3, sent.size());
		// Expected per broadcast: the average is 0 on the first and 72 km/h (20 m/s) afterwards,
		// the maximum stays at 30 once reached although the last fix gives 5, and the distance
		// goes 2 to 2.1 to 2.3 km, so the fixes add 0.1, then nothing, then 0.2 km.
		float[] averageKm = {0, 72, 72};
		float[] maxSpeed = {20, 30, 30};
		double[] km = {2.1, 2.1, 2.3};
		for (int i = 0; i < 3; i++) {
			Intent refresh = sent.get(i);
			assertEquals("RefreshData", refresh.getAction());
			assertEquals(averageKm[i], refresh.getFloatExtra("AVERAGE_KM", -1), 0.001f);
			// The mph extra is expected to be the km/h figure times 0.62, so 72 gives 44.64.
			assertEquals(averageKm[i] * 0.62f, refresh.getFloatExtra("AVERAGE_MPH", -1), 0.001f);
			assertEquals(maxSpeed[i], refresh.getFloatExtra("MAXSPEED", -1), 0.001f);
			assertEquals(km[i], refresh.getDoubleExtra("DISTANCE_KM", -1), 0.001);
		}
		assertEquals(20.0, sent.get(0).getDoubleExtra("ALTITUDE", -1), 0.001);
		// The running total is written back as a string, 2.3 after the three broadcasts.
		assertEquals(2.3, Double.parseDouble(app.getSharedPreferences("PREF_SpeedoMeter_HD", 0)
				.getString("TotalDistance", "")), 0.001);
	}

	@Test
	public void aNetworkFixBetweenGpsFixesAddsNoJumpAndStoppingRemovesBothListeners() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
		service.startCommand(0, 1);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

		// The network fix has 1000 as its first argument, against 0 and 100 for the GPS fixes
		// around it, yet the total ends at 0.1 with nothing stored beforehand, so it adds no jump
		// and does not break the GPS pair.
		Location network = fix(1000, 0, 0);
		network.setProvider(LocationManager.NETWORK_PROVIDER);
		shadowOf(locations).simulateLocation(LocationManager.GPS_PROVIDER, fix(0, 10, 0));
		shadowOf(locations).simulateLocation(LocationManager.NETWORK_PROVIDER, network);
		shadowOf(locations).simulateLocation(LocationManager.GPS_PROVIDER, fix(100, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.1, Double.parseDouble(app.getSharedPreferences("PREF_SpeedoMeter_HD", 0)
				.getString("TotalDistance", "")), 0.001);

		// Two listeners are registered while the service runs, and destroy must unregister both.
		assertEquals(2, shadowOf(locations).getLocationUpdateListeners().size());
		service.destroy();
		assertEquals(0, shadowOf(locations).getLocationUpdateListeners().size());
	}
}
