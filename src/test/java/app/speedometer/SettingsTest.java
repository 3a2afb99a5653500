/*
 * Exercises SettingsActivity through its preference list and dialogs as a user would: tap finds a
 * row by preference key and clicks it, choose then picks an entry in the dialog that opens, and
 * press clicks a dialog button. Each step idles the main looper so the click handlers run before
 * the next check. The cases check how list choices are stored and how the analog screen shows them
 * on resume, the reset-distance confirmation, the theme tiles with their toast, and the about row.
 */
package app.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * appPrefs is the PREF_SpeedoMeter_HD file that holds TotalDistance and isBlueTheme; the list
	 * choices go to the default preferences instead.
	 */
	private final SharedPreferences appPrefs = app.getSharedPreferences("PREF_SpeedoMeter_HD", 0);

	private static SettingsActivity open() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	/** Taps the row of the preference with this key, as a user does. */
	private static void tap(SettingsActivity settings, String key) {
		ListView list = settings.getListView();
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Adapter items are Preference objects; a key with no matching row clicks nothing.
			if (key.equals(((Preference) rows.getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void choose(SettingsActivity settings, String key, int item) {
		tap(settings, key);
		// item is the zero-based position in the list of the dialog that tap opened.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listChoicesAreStoredAsStringsAndTheScreensReadThemOnResume() {
		ActivityController<SpeedometerActivity2> analog = Robolectric.buildActivity(SpeedometerActivity2.class).setup();
		// Setting up the analog screen already starts another activity (the splash, as
		// WebAndSplashTest shows); reading it here leaves the settings intent as the next one.
		shadowOf(analog.get()).getNextStartedActivity();
		analog.get().findViewById(AppResources.Ids.imgSettings).performClick();
		Intent opened = shadowOf(analog.get()).getNextStartedActivity();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
		// Pausing the analog screen now lets the later resume read the new choices.
		analog.pause();

		// Position 1 is stored as "2" and position 0 as "1", both as strings, as the assertion
		// below checks.
		choose(settings, "speed", 1);
		choose(settings, "altitude", 1);
		choose(settings, "font", 0);
		choose(settings, "maxSpeed", 1);
		SharedPreferences chosen = PreferenceManager.getDefaultSharedPreferences(app);
		assertEquals("2 2 1 2", chosen.getString("speed", "") + " " + chosen.getString("altitude", "") + " "
				+ chosen.getString("font", "") + " " + chosen.getString("maxSpeed", ""));

		// With speed, altitude and maximum set to their second entries, the screen shows mph, feet
		// and the 300 mph dial.
		analog.resume();
		assertEquals("0.00 mph", AnalogScreenTest.text(analog.get(), AppResources.Ids.txtSpeed));
		assertEquals("0.00 ft", AnalogScreenTest.text(analog.get(), AppResources.Ids.txtAltitude));
		assertEquals(AppResources.Drawables.meter_mph_max_300, AnalogScreenTest.dial(analog.get()));
	}

	@Test
	public void resetAsksAndYesStoresZeroWhileNoKeepsTheDistance() {
		appPrefs.edit().putString("TotalDistance", "42.5").commit();
		SettingsActivity settings = open();
		tap(settings, "reset");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(AppResources.Strings.ResetDistance), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(AppResources.Strings.ResetConfirmation), shadowOf(dialog).getMessage().toString());
		// The neutral button is the answer that leaves 42.5 in place; the positive one writes "0".
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("42.5", appPrefs.getString("TotalDistance", ""));

		tap(settings, "reset");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", appPrefs.getString("TotalDistance", ""));
	}

	@Test
	public void themeTilesStoreTheChoiceWithAToastAndTheDialFollows() {
		ActivityController<SpeedometerActivity2> analog = Robolectric.buildActivity(SpeedometerActivity2.class).setup();
		SettingsActivity settings = open();
		// The theme row's view is built with getView so that its red and blue tiles can be clicked
		// directly.
		View row = settings.getPreferenceScreen().findPreference("theme")
				.getView(null, settings.getListView());

		row.findViewById(AppResources.Ids.linearRedTheme).performClick();
		assertFalse(appPrefs.getBoolean("isBlueTheme", true));
		assertEquals("Theme changed successfully", ShadowToast.getTextOfLatestToast());
		// Pausing and then resuming makes the analog screen read isBlueTheme again; false gives
		// the digital km/h dial.
		analog.pause().resume();
		assertEquals(AppResources.Drawables.meter_kph_digital_, AnalogScreenTest.dial(analog.get()));

		row.findViewById(AppResources.Ids.linearBlueTheme).performClick();
		assertEquals(true, appPrefs.getBoolean("isBlueTheme", false));
		// Each tile tap shows one toast, so two in all.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void aboutRowOpensTheAboutScreen() {
		SettingsActivity settings = open();
		tap(settings, "aboutus");
		assertEquals(AboutActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
