/*
 * Tests that WebViewActivity loads a page and how the splash screen handles ads. The splash runs
 * background work, so waitForFinish sleeps for real and idles the main looper until the activity
 * finishes or about five seconds pass. Probe records which of the two hooks the splash calls. The
 * static flags in AdUtils and AdFreeChecker outlive each test, so they are reset before every
 * case.
 */
package app.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WebAndSplashTest {

	/** Records which of the splash's hooks ran. */
	public static class Probe extends SplashActivity {
		String hook = "";

		@Override
		public void onReady() {
			hook = "ready";
		}

		@Override
		public void onNoAd() {
			hook = "no ad";
		}
	}

	@Before
	public void noAdAndUnpaid() {
		// Without this reset, the adReady value that AdUtils.loadAd sets to true would carry over
		// from one case into the next.
		AdUtils.adReady = false;
		AdFreeChecker.adFree = false;
	}

	private static void waitForFinish(SplashActivity splash) throws InterruptedException {
		// 500 rounds of 10 ms give about five seconds; the sleep lets the background task finish,
		// and idle runs whatever it posted back to the main looper.
		for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void webPageLoadsTheGivenLinkWithJavaScriptAndZoom() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("UriLink", "https://example.org/help.html");
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView web = page.findViewById(AppResources.Ids.webview);
		assertEquals("https://example.org/help.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().supportZoom());
	}

	@Test
	public void splashOverTheStartScreenRecordsItAsksForAnAdAndGoes() throws Exception {
		SpeedometerActivity2 start = Robolectric.buildActivity(SpeedometerActivity2.class).setup().get();
		Intent intent = shadowOf(start).getNextStartedActivity();
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent);
		SplashActivity splash = controller.create().start().get();
		// Back is pressed before resume and must not close the splash.
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		controller.resume();
		waitForFinish(splash);

		assertTrue(splash.isFinishing());
		assertTrue(AdUtils.isAdReady());
		// trackScreen logs "screen " plus the name, so the first AdUtils log shows that the splash
		// tracked itself as splash_activity.
		assertEquals("screen splash_activity", ShadowLog.getLogsForTag("AdUtils").get(0).msg);
		assertFalse(start.isFinishing());
	}

	@Test
	public void withAnAdReadyItCallsOnReadyAndWithoutOneOnNoAd() throws Exception {
		// The first splash finds no ad and calls onNoAd. It leaves adReady true, since loadAd is
		// the only code that sets it true, so the second splash calls onReady.
		Probe first = Robolectric.buildActivity(Probe.class).setup().get();
		waitForFinish(first);
		assertEquals("no ad", first.hook);

		Probe second = Robolectric.buildActivity(Probe.class).setup().get();
		waitForFinish(second);
		assertEquals("ready", second.hook);
	}

	@Test
	public void withNoNetworkOrAdFreeItGoesAtOnceWithoutRecording() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the splash finish during setup and call onNoAd.
		shadowOf(network).setActiveNetworkInfo(null);
		Probe offline = Robolectric.buildActivity(Probe.class).setup().get();
		assertTrue(offline.isFinishing());
		assertEquals("no ad", offline.hook);

		AdFreeChecker.adFree = true;
		// With adFree set, create alone finishes the splash, and nothing is logged under AdUtils,
		// so no screen was tracked.
		Probe paid = Robolectric.buildActivity(Probe.class).create().get();
		assertTrue(paid.isFinishing());
		assertEquals(0, ShadowLog.getLogsForTag("AdUtils").size());
	}

	@Test
	public void aTaskThatNeverEndsIsCutOffAfter40Seconds() {
		// An executor that drops every task means the background work never completes, so only a
		// 40-second limit on the main looper can end the splash: 39 seconds leave it open and one
		// more closes it.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(39));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(splash.isFinishing());
	}
}
