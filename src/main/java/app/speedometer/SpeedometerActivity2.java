/*
 * Drives an analog speedometer screen whose needle, speed, average, maximum, altitude and
 * five-digit odometer are redrawn each time a "RefreshData" broadcast arrives. onCreate picks a
 * layout by screen size, wires the odometer TextSwitchers and navigation buttons, starts
 * LocationService and the splash screen, and prompts for location settings when GPS is off.
 * onResume registers SpeedReceiver, holds a full wake lock, reloads the stored distance and
 * settings, and picks the dial image. It then calls updateDisplay, which is also called by
 * SpeedReceiver after it copies each broadcast's values into the shared fields. onPause undoes the
 * registration and the wake lock.
 */
package app.speedometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class SpeedometerActivity2 extends Activity {
	/**
	 * 1 shows kilometres per hour; any other value shows miles per hour. Read from the "speed"
	 * setting in onResume.
	 */
	private int speedUnit = 1;
	/**
	 * 1 shows altitude in metres; any other value converts to feet.
	 */
	private int altitudeUnit = 1;
	/**
	 * 1 selects the plain dial drawables; any other value selects the "digital" variants.
	 */
	private int fontStyle = 2;
	private SpeedReceiver receiver;
	private float speedKph = 0.0f;
	private float speedMph = 0.0f;
	/**
	 * Altitude as received, always in metres; conversion happens only when it is displayed.
	 */
	private double altitude = 0.0f;
	private float avgKph = 0.0f;
	private float avgMph = 0.0f;
	/**
	 * Odometer value as used for the digit split, already rounded to two decimals by
	 * SpeedReceiver.
	 */
	private double totalDistance = 0.0f;
	private float maxKph = 0.0f;
	private float maxMph = 0.0f;
	private TextView avgSpeedView;
	private TextView speedView;
	private TextView altitudeView;
	private TextView maxSpeedView;
	private TextView maxView, avgView;
	private TextView distance1View, distance2View, distance3View,
			distance4View, distance5View;
	private TextSwitcher distance1Switcher, distance2Switcher,
			distance3Switcher, distance4Switcher, distance5Switcher;

	private ImageView needleImage, circleImage;

	/**
	 * Rebuilt on every updateDisplay call, because its start and end angles change each time.
	 */
	private RotateAnimation needleAnimation;

	private float rotationAngle = 0.0f;
	/**
	 * Angle the needle was left at by the previous animation, so the next rotation starts from
	 * there instead of jumping from zero.
	 */
	private float lastKphAngle = 0.0f;
	/**
	 * Tracked separately from the kph angle so switching units in settings still starts from the
	 * angle of the chosen unit.
	 */
	private float lastMphAngle = 0.0f;
	private boolean gpsEnabled = false;

	private PowerManager.WakeLock wakeLock;
	private LocationManager locationManager;

	/**
	 * Digits shown on each odometer wheel last time; updateDisplay compares against these so
	 * unchanged wheels are not re-animated.
	 */
	private String lastDigit1 = "0";
	private String lastDigit2 = "0";
	private String lastDigit3 = "0";
	private String lastDigit4 = "0";
	private String lastDigit5 = "0";
	/**
	 * 2 halves every needle angle (and uses the "max" dial images); 1 maps one speed unit to one
	 * degree.
	 */
	private int maxSpeedMode = 1;

	private SharedPreferences speedoPrefs;

	private PowerManager powerManager;
	private SharedPreferences settingsPrefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Exactly 480x800 uses the standard layout; any wider screen uses the big one; everything
		// else, including 480 wide at another height, uses the small one.
		if(ScreenSize.width==480&&ScreenSize.height==800){
			setContentView(AppResources.Layouts.analog);
		}else if(ScreenSize.width>480){
		  setContentView(AppResources.Layouts.analog_big);
		}else{
			setContentView(AppResources.Layouts.analog_small);
		}

		// Holds the running total distance as a string under "TotalDistance" and the theme flag;
		// separate from the settings screen's default preferences.
		speedoPrefs = getSharedPreferences("PREF_SpeedoMeter_HD", Context.MODE_PRIVATE);

		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		circleImage = (ImageView) findViewById(AppResources.Ids.imgCircle);

		settingsPrefs = PreferenceManager
				.getDefaultSharedPreferences(SpeedometerActivity2.this);

		avgSpeedView = (TextView) findViewById(AppResources.Ids.txtAvgSpeed);
		altitudeView = (TextView) findViewById(AppResources.Ids.txtAltitude);
		speedView = (TextView) findViewById(AppResources.Ids.txtSpeed);
		maxSpeedView = (TextView) findViewById(AppResources.Ids.txtMaxSpeed);
		maxView = (TextView) findViewById(AppResources.Ids.txtMax);
		avgView = (TextView) findViewById(AppResources.Ids.txtAvg);

		distance1Switcher = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance1);
		distance2Switcher = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance2);
		distance3Switcher = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance3);
		distance4Switcher = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance4);
		distance5Switcher = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance5);
		// One LayoutParams instance is shared by every TextView that the five factories create.
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// setFactory calls makeView to build the switcher's child views, so the field is
		// overwritten on each call and ends up holding the last one made. Larger screens get the
		// large text appearance.
		distance1Switcher.setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				distance1View = new TextView(SpeedometerActivity2.this);
				distance1View.setLayoutParams(params);
				distance1View.setGravity(Gravity.CENTER);
				distance1View.setText("0");
				if(ScreenSize.width>480)
				distance1View.setTextAppearance(SpeedometerActivity2.this,android.R.style.TextAppearance_Large);
				distance1View.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distance1View;
			}
		});

		distance2Switcher.setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				distance2View = new TextView(SpeedometerActivity2.this);
				distance2View.setLayoutParams(params);
				distance2View.setGravity(Gravity.CENTER);
				distance2View.setText("0");
				if(ScreenSize.width>480)
				distance2View.setTextAppearance(SpeedometerActivity2.this,android.R.style.TextAppearance_Large);
				distance2View.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distance2View;
			}
		});
		distance3Switcher.setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				distance3View = new TextView(SpeedometerActivity2.this);
				distance3View.setLayoutParams(params);
				distance3View.setGravity(Gravity.CENTER);
				distance3View.setText("0");
				if(ScreenSize.width>480)
				distance3View.setTextAppearance(SpeedometerActivity2.this,android.R.style.TextAppearance_Large);
				distance3View.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distance3View;
			}
		});
		distance4Switcher.setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				distance4View = new TextView(SpeedometerActivity2.this);
				distance4View.setLayoutParams(params);
				distance4View.setGravity(Gravity.CENTER);
				distance4View.setText("0");
				if(ScreenSize.width>480)
				distance4View.setTextAppearance(SpeedometerActivity2.this,android.R.style.TextAppearance_Large);
				distance4View.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distance4View;
			}
		});
		distance5Switcher.setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				distance5View = new TextView(SpeedometerActivity2.this);
				distance5View.setLayoutParams(params);
				distance5View.setGravity(Gravity.CENTER);
				distance5View.setText("0");
				if(ScreenSize.width>480)
				distance5View.setTextAppearance(SpeedometerActivity2.this,android.R.style.TextAppearance_Large);
				distance5View.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distance5View;
			}
		});
		// The same two Animation objects are handed to all five switchers, so a digit rolls up
		// when it changes.
		Animation slide_in_top = AnimationUtils.loadAnimation(this,
				AppResources.Animations.slide_in_top);
		Animation slide_out_top = AnimationUtils.loadAnimation(this,
				AppResources.Animations.slide_out_top);

		distance1Switcher.setInAnimation(slide_in_top);
		distance1Switcher.setOutAnimation(slide_out_top);
		distance2Switcher.setInAnimation(slide_in_top);
		distance2Switcher.setOutAnimation(slide_out_top);
		distance3Switcher.setInAnimation(slide_in_top);
		distance3Switcher.setOutAnimation(slide_out_top);
		distance4Switcher.setInAnimation(slide_in_top);
		distance4Switcher.setOutAnimation(slide_out_top);
		distance5Switcher.setInAnimation(slide_in_top);
		distance5Switcher.setOutAnimation(slide_out_top);

		needleImage = (ImageView) findViewById(AppResources.Ids.imgNiddle);
		ImageView otherImage = (ImageView) findViewById(AppResources.Ids.imgDigital);
		// Opens the digital speedometer screen; this activity stays on the back stack.
		otherImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(SpeedometerActivity2.this,
						SpeedometerActivity.class);
				startActivity(intent);
			}
		});
		otherImage = (ImageView) findViewById(AppResources.Ids.imgSettings);
		otherImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(SpeedometerActivity2.this,
						SettingsActivity.class);
				startActivity(intent);
			}
		});
		// Starts the service before anything listens; broadcasts only reach this screen after
		// onResume registers the receiver.
		this.startService(new Intent(this, LocationService.class));
		// The splash screen is launched on top right away, so this activity is paused until it
		// closes.
		startActivity(new Intent(this, SplashActivity.class));

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Any exception from the provider check is logged and leaves gpsEnabled false, which then
		// shows the prompt below.
		try {
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
			Log.e("GPS Provider Exception", ex.toString());
		}
		if (!gpsEnabled) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Attention!");
			builder.setMessage("Sorry, location is not determined. Please enable location providers");
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						// Only the positive button opens the system location settings; Cancel just
						// dismisses the dialog.
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								startActivity(new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS));
								break;
							}
						}
					});
			builder.setNeutralButton("Cancel",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
						}
					});
			AlertDialog dlg = builder.create();

			dlg.show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The receiver object is made once and reused; it is registered on every resume and
		// unregistered in onPause, so the two calls must stay paired.
		if (receiver == null) {
			receiver = new SpeedReceiver();
		}
		IntentFilter intentFilter = new IntentFilter("RefreshData");
		registerReceiver(receiver, intentFilter);

		// A new wake lock is made and acquired on each resume, keeping the screen fully on while
		// visible; onPause releases it.
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		String totalDistanceValue = speedoPrefs.getString("TotalDistance", "0");

		// A stored "NaN" resets the odometer to zero. Any other text goes to parseDouble, which
		// throws on non-numeric input.
		if (totalDistanceValue.equalsIgnoreCase("NaN")) {
			totalDistance = 0;
		} else {
			totalDistance = Double.parseDouble(totalDistanceValue);
		}
		// Settings are stored as strings, so each is parsed here; defaults are "2" for font and
		// "1" for unit and max mode.
		fontStyle = Integer.parseInt(settingsPrefs.getString("font", "2"));
		speedUnit = Integer.parseInt(settingsPrefs.getString("speed", "1"));
		maxSpeedMode = Integer.parseInt(settingsPrefs.getString("maxSpeed", "1"));
		// Dial image chosen by four tests in order: theme flag (default true), screen width up to
		// 480 or wider, maxSpeedMode 1 or not, speedUnit 1 or not, then fontStyle 1 or not. The
		// non-blue branch uses the same names with a trailing underscore.
		if (speedoPrefs.getBoolean("isBlueTheme", true)) {
			// Wide screens switch to the "550" drawables, matching the big layout picked in
			// onCreate.
			if(ScreenSize.width<=480){
			if(maxSpeedMode==1){
			if (speedUnit == 1) {
				if (fontStyle == 1) {

					circleImage
							.setImageResource(AppResources.Drawables.meter_kph);
				} else {

					circleImage
							.setImageResource(AppResources.Drawables.meter_kph_digital);
				}

			} else {

				if (fontStyle == 1) {

					circleImage
							.setImageResource(AppResources.Drawables.meter_mph);
				} else {

					circleImage
							.setImageResource(AppResources.Drawables.meter_mph_digital);
				}
			}
			}else{
				if (speedUnit == 1) {
					if (fontStyle == 1) {
						circleImage
								.setImageResource(AppResources.Drawables.meter_kph_max_300);
					} else {
						circleImage
								.setImageResource(AppResources.Drawables.meter_kph_max_300_digital);
					}

				} else {

					if (fontStyle == 1) {

						circleImage
								.setImageResource(AppResources.Drawables.meter_mph_max_300);
					} else {

						circleImage
								.setImageResource(AppResources.Drawables.meter_mph_max_300_digital);
					}
				}
			}
			}else{
				if(maxSpeedMode==1){
					if (speedUnit == 1) {
						if (fontStyle == 1) {

							circleImage
									.setImageResource(AppResources.Drawables.meter_kph_550);
						} else {

							circleImage
									.setImageResource(AppResources.Drawables.meter_kph_digital_550);
						}

					} else {

						if (fontStyle == 1) {

							circleImage
									.setImageResource(AppResources.Drawables.meter_mph_550);
						} else {

							circleImage
									.setImageResource(AppResources.Drawables.meter_mph_digital_550);
						}
					}
					}else{
						if (speedUnit == 1) {
							if (fontStyle == 1) {
								circleImage
										.setImageResource(AppResources.Drawables.meter_kph_max_550);
							} else {
								circleImage
										.setImageResource(AppResources.Drawables.meter_kph_max_550_digital);
							}

						} else {

							if (fontStyle == 1) {

								circleImage
										.setImageResource(AppResources.Drawables.meter_mph_max_550);
							} else {

								circleImage
										.setImageResource(AppResources.Drawables.meter_mph_max_550_digital);
							}
						}
					}
			}
		}else{
			// Same decision tree as above, using the underscore-suffixed drawable set.
			if(ScreenSize.width<=480){
				if(maxSpeedMode==1){
				if (speedUnit == 1) {
					if (fontStyle == 1) {

						circleImage
								.setImageResource(AppResources.Drawables.meter_kph_);
					} else {

						circleImage
								.setImageResource(AppResources.Drawables.meter_kph_digital_);
					}

				} else {

					if (fontStyle == 1) {

						circleImage
								.setImageResource(AppResources.Drawables.meter_mph_);
					} else {

						circleImage
								.setImageResource(AppResources.Drawables.meter_mph_digital_);
					}
				}
				}else{
					if (speedUnit == 1) {
						if (fontStyle == 1) {
							circleImage
									.setImageResource(AppResources.Drawables.meter_kph_max_300_);
						} else {
							circleImage
									.setImageResource(AppResources.Drawables.meter_kph_max_300_digital_);
						}

					} else {

						if (fontStyle == 1) {

							circleImage
									.setImageResource(AppResources.Drawables.meter_mph_max_300_);
						} else {

							circleImage
									.setImageResource(AppResources.Drawables.meter_mph_max_300_digital_);
						}
					}
				}
				}else{
					if(maxSpeedMode==1){
						if (speedUnit == 1) {
							if (fontStyle == 1) {

								circleImage
										.setImageResource(AppResources.Drawables.meter_kph_550_);
							} else {

								circleImage
										.setImageResource(AppResources.Drawables.meter_kph_digital_550_);
							}

						} else {

							if (fontStyle == 1) {

								circleImage
										.setImageResource(AppResources.Drawables.meter_mph_550_);
							} else {

								circleImage
										.setImageResource(AppResources.Drawables.meter_mph_digital_550_);
							}
						}
						}else{
							if (speedUnit == 1) {
								if (fontStyle == 1) {
									circleImage
											.setImageResource(AppResources.Drawables.meter_kph_max_550_);
								} else {
									circleImage
											.setImageResource(AppResources.Drawables.meter_kph_max_550_digital_);
								}

							} else {

								if (fontStyle == 1) {

									circleImage
											.setImageResource(AppResources.Drawables.meter_mph_max_550_);
								} else {

									circleImage
											.setImageResource(AppResources.Drawables.meter_mph_max_550_digital_);
								}
							}
						}
				}
		}

		// Read after the dial is chosen but before updateDisplay, which is the only place it is
		// used.
		altitudeUnit = Integer.parseInt(settingsPrefs
				.getString("altitude", "1"));
		// Redraws with the last known values straight away, so the screen is filled before the
		// next broadcast arrives.
		updateDisplay();
	}


	private void updateDisplay() {

		// The needle angle in degrees equals the speed: 80 kph gives 80°, or 40° when maxSpeedMode
		// is 2.
		if (speedUnit == 1) {
			speedView.setText(String.format("%.2f kmph", speedKph));
			avgSpeedView.setText(String.format("%.2f", avgKph));
			maxSpeedView.setText(String.format("%.2f", maxKph));
			rotationAngle = speedKph;
			if(maxSpeedMode==2){
				rotationAngle=rotationAngle/2;
			}
			// Pivots at the image centre (0.5, 0.5 of its own size) and sweeps from the previous
			// angle to the new one.
			needleAnimation = new RotateAnimation(lastKphAngle, rotationAngle,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		} else {
			speedView.setText(String.format("%.2f mph", speedMph));
			avgSpeedView.setText(String.format("%.2f", avgMph));
			maxSpeedView.setText(String.format("%.2f", maxMph));
			rotationAngle = speedMph;
			if(maxSpeedMode==2){
				rotationAngle=rotationAngle/2;
			}
			needleAnimation = new RotateAnimation(lastMphAngle, rotationAngle,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		}
		if (altitudeUnit == 1) {
			altitudeView.setText(String.format("%.2f m", altitude));
		} else {
			// Metres to feet, e.g. 100 m shows as "328.08 ft".
			altitudeView.setText(String.format("%.2f ft", altitude * 3.28084));
		}

		String digit1 = "0";
		String digit2 = "0";
		String digit3 = "0";
		String digit4 = "0";
		String digit5 = "0";

		// Digits are cut from Double's decimal string. For example, 123.46 becomes "123.46":
		// digit2 "1", digit3 "2", digit4 "3", and digit5 is the first character after the dot,
		// "4". Leading wheels stay "0".
		String distanceString = totalDistance + "";

		// Split the odometer reading into four integer digits and one decimal digit
		if (totalDistance >= 1000) {
			digit1 = distanceString.substring(0, 1);
			digit2 = distanceString.substring(1, 2);
			digit3 = distanceString.substring(2, 3);
			digit4 = distanceString.substring(3, 4);
			digit5 = distanceString.substring(distanceString.indexOf('.') + 1,
					distanceString.indexOf('.') + 2);
		} else if (totalDistance >= 100) {
			digit2 = distanceString.substring(0, 1);
			digit3 = distanceString.substring(1, 2);
			digit4 = distanceString.substring(2, 3);
			digit5 = distanceString.substring(distanceString.indexOf('.') + 1,
					distanceString.indexOf('.') + 2);
		} else if (totalDistance >= 10) {
			digit3 = distanceString.substring(0, 1);
			digit4 = distanceString.substring(1, 2);
			digit5 = distanceString.substring(distanceString.indexOf('.') + 1,
					distanceString.indexOf('.') + 2);
		} else {
			digit4 = distanceString.substring(0, 1);
			digit5 = distanceString.substring(distanceString.indexOf('.') + 1,
					distanceString.indexOf('.') + 2);
		}
		// TextSwitcher.setText always plays the slide animation, so only wheels whose digit
		// changed are set.
		if (!lastDigit1.equals(digit1)) {
			distance1Switcher.setText(digit1);
		}
		if (!lastDigit2.equals(digit2)) {
			distance2Switcher.setText(digit2);
		}
		if (!lastDigit3.equals(digit3)) {
			distance3Switcher.setText(digit3);
		}
		if (!lastDigit4.equals(digit4)) {
			distance4Switcher.setText(digit4);
		}
		if (!lastDigit5.equals(digit5)) {
			distance5Switcher.setText(digit5);
		}

		// Saved after the comparisons so the next call compares against what is now on screen.
		lastDigit1 = digit1;
		lastDigit2 = digit2;
		lastDigit3 = digit3;
		lastDigit4 = digit4;
		lastDigit5 = digit5;

		// A one-second linear sweep; fill-after keeps the needle at the end angle instead of
		// snapping back to the layout's orientation.
		needleAnimation.setInterpolator(new LinearInterpolator());
		needleAnimation.setDuration(1000);

		needleAnimation.setFillAfter(true);
		needleAnimation.setFillEnabled(true);
		needleImage.startAnimation(needleAnimation);

		// Both unit angles are stored whatever unit is displayed, and halved in mode 2 to match
		// the angle actually used in the rotation above.
		lastKphAngle = speedKph;
		lastMphAngle = speedMph;
		if(maxSpeedMode==2){
			lastMphAngle=lastMphAngle/2;
			lastKphAngle=lastKphAngle/2;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		// Guards against releasing a lock that is no longer held, since release on an unheld lock
		// throws.
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}

	}

	/**
	 * Inner class so it can write the activity's fields directly; runs on the main thread, where
	 * updateDisplay may touch views.
	 */
	final class SpeedReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("RefreshData")) {
				try {

					altitude = intent.getDoubleExtra("ALTITUDE", 0.0);
					float speedMS = intent.getFloatExtra("SPEED", 0.0f);
					// SPEED arrives in metres per second: 10 m/s gives 36 kph, and 36 × 0.62 gives
					// 22.32 mph.
					speedKph = (float) (speedMS * 3.6);
					speedMph = (float) (speedKph * 0.62);
					// Averages are taken as already computed per unit by the sender; unlike
					// current and max speed, they are not converted here.
					avgKph = intent.getFloatExtra("AVERAGE_KM", 0.0f);
					avgMph = intent.getFloatExtra("AVERAGE_MPH", 0.0f);

					// MAXSPEED is also in metres per second and is converted the same way as the
					// current speed.
					maxKph = (float) (intent.getFloatExtra("MAXSPEED", 0.0f) * 3.6);
					maxMph = (float) (maxKph * 0.62);

					totalDistance = intent.getDoubleExtra("DISTANCE_KM", 0.0f);
					// Rounds to two decimals before the digit split, e.g. 123.456 becomes
					// round(12345.6) = 12346, then 123.46.
					totalDistance = Math.round(totalDistance * 100) / 100.0;
					updateDisplay();
				} catch (Exception e) {
					Log.e("Receiver Exception:- ", e.toString());

				}

			}
		}

	}

}
