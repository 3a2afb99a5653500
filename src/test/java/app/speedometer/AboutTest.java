/*
 * Robolectric tests for AboutActivity's five-row list. Tapping each row must start the right
 * intent, and the share row must open an editable dialog whose text becomes the shared message.
 * Row text size and padding must follow the screen qualifiers. The tap helper clicks a row, drains
 * the main looper and returns the next started activity, or null if none was started. The row
 * helper builds a row view from the adapter so its title can be read.
 */
package app.speedometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	private static final String STORE = "https://play.google.com/store/apps/details?id=app.speedometer";

	private static Intent tap(AboutActivity about, int row) {
		ListView list = about.findViewById(AppResources.Ids.lstAbout);
		list.performItemClick(null, row, row);
		// Runs any work the click posted before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity takes the intent off the shadow's queue, so each tap sees only
		// the start it caused.
		return shadowOf(about).getNextStartedActivity();
	}

	private static TextView row(AboutActivity about, int position) {
		ListView list = about.findViewById(AppResources.Ids.lstAbout);
		// A fresh view with no convertView is built under the current configuration, so its size
		// and padding reflect the qualifiers of the test.
		return list.getAdapter().getView(position, null, list).findViewById(AppResources.Ids.txtTitle);
	}

	@Test
	public void fiveRowsOpenThePageTheStoreMailShareAndRating() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ListView list = about.findViewById(AppResources.Ids.lstAbout);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Rate This App", row(about, 4).getText().toString());

		assertEquals("http://www.google.com", tap(about, 0).getDataString());
		assertEquals("market://search?q=ExampleStudio", tap(about, 1).getDataString());
		// The mail row starts a chooser, and the real send intent sits inside it as EXTRA_INTENT.
		Intent mail = tap(about, 2).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"info@google.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Contact from - Speedometer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(STORE, tap(about, 4).getDataString());

		// The share row starts nothing at once; it only shows the dialog, prefilled with the store
		// link.
		assertNull(tap(about, 3));
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		EditText text = share.findViewById(AppResources.Ids.edtName);
		assertEquals("Try Speedometer , a GPS speedometer for Android: " + STORE + " Have a safe ride!",
				text.getText().toString());
		// Whatever the user types replaces the default message in the sent intent.
		text.setText("Look at this");
		share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent sent = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Look at this", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(" Speedometer for Android", sent.getStringExtra(Intent.EXTRA_SUBJECT));

		// Opened again, the dialog is cancelled this time; the negative button must close it and
		// start nothing.
		tap(about, 3);
		share = ShadowAlertDialog.getLatestAlertDialog();
		share.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(share.isShowing());
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void moreAppsWithNoStoreKeepsTheScreenOpen() {
		// With checkActivities on, a start with no handler fails as it would on a device without a
		// store app; the screen must survive that and not finish.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		tap(about, 1);
		assertFalse(about.isFinishing());
	}

	@Test
	public void phonesGetTheSmallRows() {
		TextView phone = row(Robolectric.buildActivity(AboutActivity.class).setup().get(), 0);
		// Under the default qualifiers the rows get text size 15 and top padding 12.
		assertEquals(15f, phone.getTextSize(), 0.01f);
		assertEquals(12, phone.getPaddingTop());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge")
	public void wideTabletsGetTheTabletRowsWithLargerText() {
		TextView tablet = row(Robolectric.buildActivity(AboutActivity.class).setup().get(), 0);
		assertEquals(20f, tablet.getTextSize(), 0.01f);
		assertEquals(24, tablet.getPaddingTop());
	}
}
