package app.speedometer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network, which is not part of this project. loadAd makes one ad ready at
 * once, isAdReady tells whether one is, and trackScreen only logs the screen's name.
 */
public final class AdUtils {

	static boolean adReady = false;

	public static boolean isAdReady() {
		return adReady;
	}

	public static void loadAd(Activity activity) {
		adReady = true;
	}

	public static void trackScreen(Context context, String screen) {
		Log.i("AdUtils", "screen " + screen);
	}
}
