package app.speedometer;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * The display's size in pixels. Set when the application starts, before any screen reads it.
 */
public class ScreenSize extends Application {

	public static int width;
	public static int height;

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}
}
