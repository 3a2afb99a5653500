package app.speedometer;

import android.content.Context;

/**
 * Stand-in for the ad-free purchase check of the app store, which is not part of this project. It
 * answers unpaid; only a test may set adFree.
 */
public final class AdFreeChecker {

	static boolean adFree = false;

	public static boolean isAdFree(Context context) {
		return adFree;
	}
}
