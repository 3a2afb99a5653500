/*
 * Robolectric tests for the analog speed screen, SpeedometerActivity2, opened through the
 * package's launch intent. The tests drive it the way the app does: they set GPS provider state on
 * the shadow LocationManager and write preferences before a pause and resume. Fixes are fed
 * through a LocationService built from the intent the screen started, and RefreshData broadcasts
 * are sent straight to the screen. Static helpers read labels, the five odometer digits, the
 * needle's final angle and the dial drawable, and DigitalScreenTest reuses fix, text and odometer.
 */
package app.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AnalogScreenTest {

	private Application app;
	private LocationManager locationManager;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	}

	@SuppressWarnings("unchecked")
	private ActivityController<SpeedometerActivity2> launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<SpeedometerActivity2> launcher =
				(Class<SpeedometerActivity2>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/**
	 * Shared by every fix and never reset, so each new fix is stamped one second after the one
	 * before.
	 */
	private static long fixes = 0;

	/** A GPS fix so many metres north of the equator, moving at speed m/s, a second after the last. */
	static Location fix(double metresNorth, float speed, double altitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		// Dividing by 110574 metres per degree turns metres into latitude; with longitude fixed at
		// 0, fix(100, …) and fix(200, …) lie 100 metres apart.
		location.setLatitude(metresNorth / 110574.0);
		location.setLongitude(0);
		location.setSpeed(speed);
		location.setAltitude(altitude);
		location.setTime(System.currentTimeMillis());
		// Pre-increment: the first fix gets 1 s of elapsed time, the second 2 s, and so on.
		location.setElapsedRealtimeNanos(++fixes * 1000000000L);
		return location;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The five digits last given to the odometer. Robolectric's ViewAnimator shadow keeps its own
	 * displayed index, while ViewSwitcher.getNextView reads the real one, so every setText lands in
	 * the second child.
	 */
	static String odometer(Activity screen) {
		StringBuilder digits = new StringBuilder();
		for (int k = 0; k < 5; k++) {
			// The five switchers are found by adding k to the first id, so their ids must be
			// consecutive.
			TextSwitcher switcher = screen.findViewById(AppResources.Ids.switcherDistance1 + k);
			digits.append(((TextView) switcher.getChildAt(1)).getText());
		}
		return digits.toString();
	}

	private static float needleAngle(Activity screen) {
		Animation needle = ((ImageView) screen.findViewById(AppResources.Ids.imgNiddle)).getAnimation();
		// Any size lets the animation compute; started at 0 and sampled at its own duration, it
		// yields its end state.
		needle.initialize(10, 10, 10, 10);
		needle.setStartTime(0);
		Transformation end = new Transformation();
		needle.getTransformation(needle.getDuration(), end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// For a rotation, MSCALE_X is cos θ and MSKEW_Y is sin θ, so atan2 returns the end angle,
		// for example 36 for a needle turned 36 degrees.
		return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
	}

	static int dial(Activity screen) {
		ImageView circle = screen.findViewById(AppResources.Ids.imgCircle);
		// The resource id the drawable was created from shows which dial image the screen chose.
		return shadowOf(circle.getDrawable()).getCreatedFromResId();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsFromTheLaunchIntent() throws Exception {
		// With GPS off, the screen must show the Attention dialog at start.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		SpeedometerActivity2 screen = launch().get();

		assertEquals(AppResources.Drawables.meter_kph_digital, dial(screen));
		assertEquals("0.00 kmph", text(screen, AppResources.Ids.txtSpeed));
		// Creation starts LocationService and then SplashActivity; each getNext call removes the
		// one it returns.
		assertEquals(LocationService.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertEquals(SplashActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Attention!", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(screen).getNextStartedActivity().getAction());

		screen.findViewById(AppResources.Ids.imgDigital).performClick();
		assertEquals(SpeedometerActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(AppResources.Ids.imgSettings).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gpsDialogCancelOnlyClosesAndIsNotShownWithGpsOn() throws Exception {
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		SpeedometerActivity2 screen = launch().get();
		// Discards the splash start so the null check below sees only starts caused by the dialog.
		shadowOf(screen).getNextStartedActivity();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(false, dialog.isShowing());
		assertNull(shadowOf(screen).getNextStartedActivity());

		// Clears the recorded dialog so the second launch, with GPS on, is judged alone.
		ShadowAlertDialog.reset();
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void showsLiveSpeedDistanceAndAltitudeFromTheService() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		// A stored total of 1234.5 km shows as 12345: four whole digits, then the tenths.
		app.getSharedPreferences("PREF_SpeedoMeter_HD", 0).edit()
				.putString("TotalDistance", "1234.5").commit();
		ActivityController<SpeedometerActivity2> controller = launch();
		SpeedometerActivity2 screen = controller.get();
		assertEquals("12345", odometer(screen));
		Intent started = shadowOf(screen).getNextStartedService();
		// Runs the service's start command so it listens to the shadow LocationManager and reports
		// back to the screen.
		Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

		// The last fix moves at 10 m/s, which is 36 kmph; 20 m/s is the top speed, 72 kmph; 200 m
		// in all raises the total from 1234.5 to 1234.7 km.
		shadowOf(locationManager).simulateLocation(LocationManager.GPS_PROVIDER, fix(0, 5, 90));
		shadowOf(locationManager).simulateLocation(LocationManager.GPS_PROVIDER, fix(100, 20, 100));
		shadowOf(locationManager).simulateLocation(LocationManager.GPS_PROVIDER, fix(200, 10, 100));
		idle();

		assertEquals("36.00 kmph", text(screen, AppResources.Ids.txtSpeed));
		assertEquals("72.00", text(screen, AppResources.Ids.txtAvgSpeed));
		assertEquals("72.00", text(screen, AppResources.Ids.txtMaxSpeed));
		assertEquals("100.00 m", text(screen, AppResources.Ids.txtAltitude));
		// The default dial turns the needle one degree per kmph.
		assertEquals(36f, needleAngle(screen), 0.01f);
		assertEquals("12347", odometer(screen));
		double stored = Double.parseDouble(app.getSharedPreferences("PREF_SpeedoMeter_HD", 0)
				.getString("TotalDistance", ""));
		assertEquals(1234.7, stored, 0.01);

		// Choosing "2" for speed and altitude switches to mph and feet. At 0.62 mph per kmph, 36
		// becomes 22.32 and 72 becomes 44.64, and 100 m becomes 328.08 ft.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speed", "2")
				.putString("altitude", "2").commit();
		controller.pause().resume();
		assertEquals("22.32 mph", text(screen, AppResources.Ids.txtSpeed));
		assertEquals(AppResources.Drawables.meter_mph_digital, dial(screen));
		assertEquals("44.64", text(screen, AppResources.Ids.txtAvgSpeed));
		assertEquals("44.64", text(screen, AppResources.Ids.txtMaxSpeed));
		assertEquals("328.08 ft", text(screen, AppResources.Ids.txtAltitude));
		assertEquals(22.32f, needleAngle(screen), 0.01f);
	}

	/**
	 * The theme flag goes to the app's own preferences and the other choices to the default ones;
	 * the pause and resume make the screen read both again, and the dial chosen is returned.
	 */
	private int dialFor(ActivityController<SpeedometerActivity2> controller, boolean blue,
			String maxSpeed, String speed, String font) {
		app.getSharedPreferences("PREF_SpeedoMeter_HD", 0).edit().putBoolean("isBlueTheme", blue).commit();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("maxSpeed", maxSpeed)
				.putString("speed", speed).putString("font", font).commit();
		controller.pause().resume();
		return dial(controller.get());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void dialFollowsThemeMaxSpeedUnitAndFontUpTo480Wide() throws Exception {
		ActivityController<SpeedometerActivity2> c = launch();
		// On the smaller dials, maxSpeed "2" picks a max_300 dial and font "2" a digital one;
		// without the blue theme the name gains a trailing underscore.
		assertEquals(AppResources.Drawables.meter_kph, dialFor(c, true, "1", "1", "1"));
		assertEquals(AppResources.Drawables.meter_mph_, dialFor(c, false, "1", "2", "1"));
		assertEquals(AppResources.Drawables.meter_kph_max_300_digital, dialFor(c, true, "2", "1", "2"));
		assertEquals(AppResources.Drawables.meter_mph_max_300_, dialFor(c, false, "2", "2", "1"));
	}

	@Test
	@Config(qualifiers = "w600dp-h1024dp")
	public void widerScreensGetThe550DialsAndTheMaxDialHalvesTheNeedle() throws Exception {
		ActivityController<SpeedometerActivity2> c = launch();
		// At 600dp wide, the same choices pick the 550 dials.
		assertEquals(AppResources.Drawables.meter_kph_550_, dialFor(c, false, "1", "1", "1"));
		assertEquals(AppResources.Drawables.meter_mph_digital_550, dialFor(c, true, "1", "2", "2"));
		assertEquals(AppResources.Drawables.meter_kph_max_550_digital_, dialFor(c, false, "2", "1", "2"));
		assertEquals(AppResources.Drawables.meter_mph_max_550, dialFor(c, true, "2", "2", "1"));

		// SPEED is in m/s: 10 m/s is 36 kmph, and the max dial turns the needle half as far, 18
		// degrees.
		Intent refresh = new Intent("RefreshData").putExtra("SPEED", 10f);
		dialFor(c, true, "2", "1", "1");
		app.sendBroadcast(refresh);
		idle();
		assertEquals(18f, needleAngle(c.get()), 0.01f);
	}

	@Test
	public void odometerShowsFourWholeDigitsAndTheTenths() throws Exception {
		SpeedometerActivity2 screen = launch().get();
		// The whole kilometres are padded to four digits and followed by the tenths digit,
		// truncated rather than rounded: 7.25 gives 00072 and 1234.56 gives 12345, while 12345.6
		// shows 12346.
		double[] km = {7.25, 56.78, 123.45, 1234.56, 12345.6};
		String[] shown = {"00072", "00567", "01234", "12345", "12346"};
		for (int i = 0; i < km.length; i++) {
			app.sendBroadcast(new Intent("RefreshData").putExtra("DISTANCE_KM", km[i]));
			idle();
			assertEquals(String.valueOf(km[i]), shown[i], odometer(screen));
		}
	}
}
