/*
 * Robolectric tests for the digital speed screen, SpeedometerActivity. They cover reaching it from
 * the analog screen and showing readings that come from LocationService fixes or RefreshData
 * broadcasts. They also cover switching units and typeface on resume, filling the odometer from
 * the stored total, and picking button images by screen size. Fix, text and odometer come from
 * AnalogScreenTest.
 */
package app.speedometer;

import static app.speedometer.AnalogScreenTest.fix;
import static app.speedometer.AnalogScreenTest.odometer;
import static app.speedometer.AnalogScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DigitalScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Written with commit so the values are stored before the next resume reads them.
	 */
	private void choose(String speed, String font) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speed", speed)
				.putString("font", font).commit();
	}

	private static String units(SpeedometerActivity screen) {
		return text(screen, AppResources.Ids.txtSpeedUnit) + " " + text(screen, AppResources.Ids.txtAvgSpeedUnit)
				+ " " + text(screen, AppResources.Ids.txtMaxSpeedUnit);
	}

	/**
	 * The resource id the button's image was created from.
	 */
	private static int button(SpeedometerActivity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensFromTheAnalogScreenAndShowsTheServiceReadings() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		SpeedometerActivity2 analog = Robolectric.buildActivity(SpeedometerActivity2.class).setup().get();
		// The service is built from the analog screen's started intent, so its fixes reach every
		// screen that listens.
		Robolectric.buildService(LocationService.class, shadowOf(analog).getNextStartedService())
				.create().startCommand(0, 1);
		// Drops the splash start so the next started activity is the one the digital button opens.
		shadowOf(analog).getNextStartedActivity();
		analog.findViewById(AppResources.Ids.imgDigital).performClick();
		Intent opened = shadowOf(analog).getNextStartedActivity();
		assertEquals(SpeedometerActivity.class.getName(), opened.getComponent().getClassName());
		SpeedometerActivity screen = Robolectric.buildActivity(SpeedometerActivity.class, opened).setup().get();

		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Three fixes 1500 m apart, a second apart: the last speed, 20 m/s, shows as 72 kmph and
		// is also the maximum, and 3000 m gives the odometer 00030.
		shadowOf(locations).simulateLocation(LocationManager.GPS_PROVIDER, fix(0, 0, 0), fix(1500, 10, 0),
				fix(3000, 20, 0));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("72.00", text(screen, AppResources.Ids.txtSpeed));
		assertEquals("36.00", text(screen, AppResources.Ids.txtAvgSpeed));
		assertEquals("72.00", text(screen, AppResources.Ids.txtMaxSpeed));
		assertEquals("kmph kmph kmph", units(screen));
		assertEquals("00030", odometer(screen));

		screen.findViewById(AppResources.Ids.imgSettings).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(AppResources.Ids.imgAnalog).performClick();
		// The analog button finishes this screen rather than starting another.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void unitAndFontFollowTheSettingsOnResume() {
		ActivityController<SpeedometerActivity> controller =
				Robolectric.buildActivity(SpeedometerActivity.class).setup();
		SpeedometerActivity screen = controller.get();
		// SPEED and MAXSPEED are in m/s, while the averages come ready in each unit.
		app.sendBroadcast(new Intent("RefreshData").putExtra("SPEED", 10f).putExtra("MAXSPEED", 20f)
				.putExtra("AVERAGE_KM", 50f).putExtra("AVERAGE_MPH", 31f));
		shadowOf(Looper.getMainLooper()).idle();
		TextView speed = screen.findViewById(AppResources.Ids.txtSpeed);
		assertNotEquals(Typeface.MONOSPACE, speed.getTypeface());

		// mph with font "1": 10 m/s shows as 22.32 and 20 m/s as 44.64, the average is AVERAGE_MPH
		// as sent, and the text turns monospace.
		choose("2", "1");
		controller.pause().resume();
		assertEquals("22.32", speed.getText().toString());
		assertEquals("31.00", text(screen, AppResources.Ids.txtAvgSpeed));
		assertEquals("44.64", text(screen, AppResources.Ids.txtMaxSpeed));
		assertEquals("mph mph mph", units(screen));
		assertEquals(Typeface.MONOSPACE, speed.getTypeface());

		// Back to kmph with font "2": 10 m/s shows as 36.00, and the monospace typeface is
		// dropped.
		choose("1", "2");
		controller.pause().resume();
		assertEquals("36.00", speed.getText().toString());
		assertEquals("kmph kmph kmph", units(screen));
		assertNotEquals(Typeface.MONOSPACE, speed.getTypeface());
	}

	@Test
	public void storedDistanceFillsTheOdometerAndNaNShowsZero() {
		// A stored NaN shows as all zeros; the others show four whole digits and the tenths,
		// truncated, so 345.67 gives 03456.
		String[] stored = {"NaN", "7.25", "345.67", "1234.5"};
		String[] shown = {"00000", "00072", "03456", "12345"};
		for (int i = 0; i < stored.length; i++) {
			app.getSharedPreferences("PREF_SpeedoMeter_HD", 0).edit().putString("TotalDistance", stored[i]).commit();
			SpeedometerActivity screen = Robolectric.buildActivity(SpeedometerActivity.class).setup().get();
			assertEquals(stored[i], shown[i], odometer(screen));
		}
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void theSmallestScreenGetsTheSmallAnalogButton() {
		// The 320dp-wide screen gets the small analog button and the plain settings button.
		SpeedometerActivity screen = Robolectric.buildActivity(SpeedometerActivity.class).setup().get();
		assertEquals(AppResources.Drawables.button_analog_small, button(screen, AppResources.Ids.imgAnalog));
		assertEquals(AppResources.Drawables.button_settings, button(screen, AppResources.Ids.imgSettings));
	}

	@Test
	@Config(qualifiers = "w600dp-h1024dp")
	public void widerScreensGetTheBigButtons() {
		// At 600dp wide, both buttons use their big images.
		SpeedometerActivity screen = Robolectric.buildActivity(SpeedometerActivity.class).setup().get();
		assertEquals(AppResources.Drawables.button_analog_big, button(screen, AppResources.Ids.imgAnalog));
		assertEquals(AppResources.Drawables.button_settings_big, button(screen, AppResources.Ids.imgSettings));
	}
}
