/*
 * Shows a digital speedometer: current, average and maximum speed in km/h or mph, plus a
 * five-digit odometer built from TextSwitchers that slide each changed digit in. onCreate binds
 * the views and sizes the text by screen dimensions. onResume registers a receiver for
 * "RefreshData" broadcasts, holds a full wake lock, reloads the stored distance and the font and
 * unit preferences, then redraws. Each broadcast converts the incoming values into fields and
 * calls updateDisplay, which writes the numbers. onPause undoes the registration and the wake
 * lock, so the two lifecycle methods must stay paired.
 */
package app.speedometer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class SpeedometerActivity extends Activity {
	
	private TextView speedText;
	private TextView maxSpeedText;
	private TextView avgSpeedText;
	private TextView speedUnitText;
	private TextView maxSpeedUnitText;
	private TextView avgSpeedUnitText;
	private TextSwitcher distanceSwitcher1;
	private TextSwitcher distanceSwitcher2;
	private TextSwitcher distanceSwitcher3;
	private TextSwitcher distanceSwitcher4;
	private TextSwitcher distanceSwitcher5;
	/**
	 * Taken in onCreate from avgSpeedText's own typeface, so it is whatever font the layout gave
	 * that view.
	 */
	private Typeface digitalFont;
	/**
	 * Never assigned in this class, so plain mode passes null to setTypeface.
	 */
	private Typeface plainFont;
	private SharedPreferences defaultPrefs;
	private SharedPreferences appPrefs;
	/**
	 * Read from the "speed" preference; 1 shows km/h, and any other value shows mph.
	 */
	private int speedUnitMode = 1; //km
	/**
	 * Read from the "font" preference; 1 selects digitalFont, and any other value selects
	 * plainFont.
	 */
	private int fontMode = 2; //plain
	private float speedKmh = 0.0f; //km
	private float speedMph = 0.0f; //mph
	private float avgKmh = 0.0f; //km
	private float avgMph = 0.0f; //mph
	/**
	 * Kilometres, rounded to two decimals when received; updateDisplay slices its string form into
	 * odometer digits.
	 */
	private double totalDistanceKm = 0.0f; 
	private float maxKmh = 0.0f;
	private float maxMph = 0.0f;
	/**
	 * These hold the digits last pushed to each switcher, so only changed digits animate; the
	 * initial "0" matches the text the factories put in new views.
	 */
	private String lastDigit1 = "0";
	private String lastDigit2 = "0";
	private String lastDigit3 = "0";
	private String lastDigit4 = "0";
	private String lastDigit5 = "0";
	/**
	 * The switcher factories read this when they build their views, so it must be final before
	 * setFactory runs.
	 */
	private int valueTextSize;
	private PowerManager powerManager;
	/**
	 * A new lock is created on every onResume and released in onPause.
	 */
	private PowerManager.WakeLock screenWakeLock;
	/**
	 * Created once and reused across resumes; onResume registers it and onPause unregisters it.
	 */
	private SpeedReceiver speedReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below.
		setContentView(AppResources.Layouts.digital);
		
		powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		
		speedText = (TextView)findViewById(AppResources.Ids.txtSpeed);
		maxSpeedText = (TextView)findViewById(AppResources.Ids.txtMaxSpeed);
		avgSpeedText = (TextView)findViewById(AppResources.Ids.txtAvgSpeed);
		speedUnitText = (TextView)findViewById(AppResources.Ids.txtSpeedUnit);
		maxSpeedUnitText = (TextView)findViewById(AppResources.Ids.txtMaxSpeedUnit);
		avgSpeedUnitText = (TextView)findViewById(AppResources.Ids.txtAvgSpeedUnit);
		distanceSwitcher1 = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance1);
		distanceSwitcher2 = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance2);
		distanceSwitcher3 = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance3);
		distanceSwitcher4 = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance4);
		distanceSwitcher5 = (TextSwitcher) findViewById(AppResources.Ids.switcherDistance5);
		// Captured before any setTypeface call, so it keeps the layout's original typeface.
		digitalFont = avgSpeedText.getTypeface();
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A separate private preferences file that holds "TotalDistance" as a string; the default
		// preferences hold "font" and "speed".
		appPrefs = getSharedPreferences("PREF_SpeedoMeter_HD", Context.MODE_PRIVATE);
		// Every branch below overwrites this with 30 or 55 before the factories read it.
		valueTextSize = 20;
		
		ImageView btnAnalog = (ImageView)findViewById(AppResources.Ids.imgAnalog);
		ImageView btnSettings = (ImageView)findViewById(AppResources.Ids.imgSettings);
		
		// An exact 320x480 screen gets the small analog button, a width above 480 gets the big
		// buttons and larger text, and every other size gets the default button with the same text
		// sizes as the small case.
		if(ScreenSize.width==320 && ScreenSize.height==480)
		{
			btnAnalog.setImageResource(AppResources.Drawables.button_analog_small);
			btnSettings.setImageResource(AppResources.Drawables.button_settings);
			speedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,60);
			valueTextSize = 30;
			maxSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
			avgSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
			speedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
			maxSpeedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
			avgSpeedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		}
		else if(ScreenSize.width>480)
		{
			btnAnalog.setImageResource(AppResources.Drawables.button_analog_big);
			btnSettings.setImageResource(AppResources.Drawables.button_settings_big);
			speedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,120);
			valueTextSize = 55;
			maxSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
			avgSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
			speedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
			maxSpeedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
			avgSpeedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
		}
		else
		{
			btnAnalog.setImageResource(AppResources.Drawables.button_analog);
			btnSettings.setImageResource(AppResources.Drawables.button_settings);
			speedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,60);
			valueTextSize = 30;
			maxSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
			avgSpeedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
			speedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
			maxSpeedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
			avgSpeedUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		}
		
		// All ten digit views share these parameters: content width, full height, centred
		// horizontally.
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.FILL_PARENT);
		
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        
        // ViewSwitcher.setFactory calls makeView twice at once to create its two children, and the
        // font code in onResume relies on exactly those two children at indices 0 and 1.
        distanceSwitcher1.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				// Because makeView runs twice, this field ends up holding only the second child.
				distanceText1 = new TextView(SpeedometerActivity.this);
				distanceText1.setLayoutParams(layoutParams);
				distanceText1.setGravity(Gravity.CENTER);
				distanceText1.setText("0");
				distanceText1.setTextColor(getResources().getColor(AppResources.Colors.black));
				distanceText1.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
				return distanceText1;
			}
		});
        
        distanceSwitcher2.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				distanceText2 = new TextView(SpeedometerActivity.this);
				distanceText2.setLayoutParams(layoutParams);
				distanceText2.setGravity(Gravity.CENTER);
				distanceText2.setText("0");
				distanceText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
				distanceText2.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distanceText2;
			}
		});
        
        distanceSwitcher3.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				distanceText3 = new TextView(SpeedometerActivity.this);
				distanceText3.setLayoutParams(layoutParams);
				distanceText3.setGravity(Gravity.CENTER);
				distanceText3.setText("0");
				distanceText3.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
				distanceText3.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distanceText3;
			}
		});
        
        distanceSwitcher4.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				distanceText4 = new TextView(SpeedometerActivity.this);
				distanceText4.setLayoutParams(layoutParams);
				distanceText4.setGravity(Gravity.CENTER);
				distanceText4.setText("0");
				distanceText4.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
				distanceText4.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distanceText4;
			}
		});
        
        distanceSwitcher5.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				distanceText5 = new TextView(SpeedometerActivity.this);
				distanceText5.setLayoutParams(layoutParams);
				distanceText5.setGravity(Gravity.CENTER);
				distanceText5.setText("0");
				distanceText5.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
				distanceText5.setTextColor(getResources().getColor(AppResources.Colors.black));
				return distanceText5;
			}
		});
        
        // The same two Animation instances are shared by all five switchers: a new digit slides in
        // from the top and the old one slides out.
        Animation in = AnimationUtils.loadAnimation(this, AppResources.Animations.slide_in_top);
        Animation out = AnimationUtils.loadAnimation(this, AppResources.Animations.slide_out_top);
        
        distanceSwitcher1.setInAnimation(in);
        distanceSwitcher1.setOutAnimation(out);
        distanceSwitcher2.setInAnimation(in);
        distanceSwitcher2.setOutAnimation(out);
        distanceSwitcher3.setInAnimation(in);
        distanceSwitcher3.setOutAnimation(out);
        distanceSwitcher4.setInAnimation(in);
        distanceSwitcher4.setOutAnimation(out);
        distanceSwitcher5.setInAnimation(in);
        distanceSwitcher5.setOutAnimation(out);
		
		// Closes this screen instead of starting another, so the back stack returns to whatever
		// opened it.
		btnAnalog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		// Changes to the "font" or "speed" settings take effect when onResume runs on return.
		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(SpeedometerActivity.this, SettingsActivity.class);
				SpeedometerActivity.this.startActivity(myIntent);
			}
		});
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		if(speedReceiver == null)
		{
			speedReceiver = new SpeedReceiver();
		}
		
		// The receiver hears only the "RefreshData" action; onReceive checks the action again.
		IntentFilter intentFilter = new IntentFilter("RefreshData");
		registerReceiver(speedReceiver,intentFilter);
		
        // FULL_WAKE_LOCK keeps the screen at full brightness while this screen is in front, and it
        // is paired with the release in onPause.
        screenWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK , "DoNotDimScreen");
        screenWakeLock.acquire();
        
        // The distance is stored as a string. "NaN" in any case resets it to zero, because
        // parseDouble would accept it and return NaN; other non-numeric text makes parseDouble
        // throw.
        String distance = appPrefs.getString("TotalDistance", "0");
        
		if(distance.equalsIgnoreCase("NaN"))
		{
			totalDistanceKm = 0;
		}
		else
		{
			totalDistanceKm = Double.parseDouble(distance);
		}
		
		// Both preferences are stored as strings and parsed here, so a non-numeric value throws
		// NumberFormatException.
		fontMode = Integer.parseInt(defaultPrefs.getString("font", "2"));
		speedUnitMode = Integer.parseInt(defaultPrefs.getString("speed", "1"));
		
		// Each switcher holds exactly two TextViews from its factory. Setting both keeps the
		// visible digit and the incoming digit in the same bold font.
		if(fontMode == 1)
		{
			avgSpeedText.setTypeface(digitalFont);
			speedText.setTypeface(digitalFont);
			maxSpeedText.setTypeface(digitalFont);
			speedUnitText.setTypeface(digitalFont);
			maxSpeedUnitText.setTypeface(digitalFont);
			avgSpeedUnitText.setTypeface(digitalFont);
					
			((TextView)(distanceSwitcher1.getChildAt(0))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher1.getChildAt(1))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher2.getChildAt(0))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher2.getChildAt(1))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher3.getChildAt(0))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher3.getChildAt(1))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher4.getChildAt(0))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher4.getChildAt(1))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher5.getChildAt(0))).setTypeface(digitalFont,Typeface.BOLD);
			((TextView)(distanceSwitcher5.getChildAt(1))).setTypeface(digitalFont,Typeface.BOLD);
		}
		else
		{
			avgSpeedText.setTypeface(plainFont);
			speedText.setTypeface(plainFont);
			maxSpeedText.setTypeface(plainFont);
			speedUnitText.setTypeface(plainFont);
			maxSpeedUnitText.setTypeface(plainFont);
			avgSpeedUnitText.setTypeface(plainFont);
					
			((TextView)(distanceSwitcher1.getChildAt(0))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher1.getChildAt(1))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher2.getChildAt(0))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher2.getChildAt(1))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher3.getChildAt(0))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher3.getChildAt(1))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher4.getChildAt(0))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher4.getChildAt(1))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher5.getChildAt(0))).setTypeface(plainFont,Typeface.BOLD);
			((TextView)(distanceSwitcher5.getChildAt(1))).setTypeface(plainFont,Typeface.BOLD);
		}
		
		// Redraws with the reloaded distance; the speeds keep their last received values, which
		// start at zero.
		updateDisplay();
	}
	
	/**
	 * Redraws the speeds in the chosen unit, with all three unit labels, and pushes changed odometer
	 * digits.
	 */
	private void updateDisplay()
	{
		String distance = "";
		String newDigit1 = "0";
		String newDigit2 = "0";
		String newDigit3 = "0";
		String newDigit4 = "0";
		String newDigit5 = "0";
		
		// String.format uses the default locale, so 12.5f shows as "12.50" or "12,50".
		if(speedUnitMode == 1)
		{
			speedText.setText(String.format("%.2f", speedKmh));
			avgSpeedText.setText(String.format("%.2f", avgKmh));
			maxSpeedText.setText(String.format("%.2f", maxKmh));
			speedUnitText.setText("kmph");
			avgSpeedUnitText.setText("kmph");
			maxSpeedUnitText.setText("kmph");
		}
		else
		{
			speedText.setText(String.format("%.2f", speedMph));
			avgSpeedText.setText(String.format("%.2f", avgMph));
			maxSpeedText.setText(String.format("%.2f", maxMph));
			speedUnitText.setText("mph");
			avgSpeedUnitText.setText("mph");
			maxSpeedUnitText.setText("mph");
		}
		
		// Split the distance into one digit per switcher, plus the first decimal
		distance = totalDistanceKm + "";
		// Four integer positions plus one decimal are filled from the right. 1234.5 gives 1, 2, 3,
		// 4 and 5, and 256.78 leaves digit 1 at "0" and gives 2, 5, 6 and 7. The fifth digit
		// always comes from the first character after the '.' of the double's string form.
		if(totalDistanceKm >= 1000)
		{
			newDigit1 = distance.substring(0, 1);
			newDigit2 = distance.substring(1, 2);
			newDigit3 = distance.substring(2, 3);
			newDigit4 = distance.substring(3, 4);
			newDigit5 = distance.substring(distance.indexOf('.')+1, distance.indexOf('.')+2);
		}
		else if(totalDistanceKm >= 100)
		{
			newDigit2 = distance.substring(0, 1);
			newDigit3 = distance.substring(1, 2);
			newDigit4 = distance.substring(2, 3);
			newDigit5 = distance.substring(distance.indexOf('.')+1, distance.indexOf('.')+2);
		}
		else if(totalDistanceKm >= 10)
		{
			newDigit3 = distance.substring(0, 1);
			newDigit4 = distance.substring(1, 2);
			newDigit5 = distance.substring(distance.indexOf('.')+1, distance.indexOf('.')+2);
		}
		else
		{
			// Under 10 only digits 4 and 5 are set; 7.25 becomes "7.25", which gives 7 and 2, and
			// 0.0 gives 0 and 0.
			newDigit4 = distance.substring(0, 1);
			newDigit5 = distance.substring(distance.indexOf('.')+1, distance.indexOf('.')+2);
		}
		
		// Calling setText only on changed digits stops unchanged ones from replaying the slide
		// animation.
		if(!lastDigit1.equals(newDigit1))
		{
			distanceSwitcher1.setText(newDigit1);
		}
		if(!lastDigit2.equals(newDigit2))
		{
			distanceSwitcher2.setText(newDigit2);
		}
		if(!lastDigit3.equals(newDigit3))
		{
			distanceSwitcher3.setText(newDigit3);
		}
		if(!lastDigit4.equals(newDigit4))	
		{
			distanceSwitcher4.setText(newDigit4);
		}
		if(!lastDigit5.equals(newDigit5))
		{
			distanceSwitcher5.setText(newDigit5);
		}
		// Recorded only after the comparisons above, so the next call compares against what is now
		// on screen.
		lastDigit1 = newDigit1;
		lastDigit2 = newDigit2;
		lastDigit3 = newDigit3;
		lastDigit4 = newDigit4;
		lastDigit5 = newDigit5;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// The receiver is registered on every onResume, so this call keeps each registration
		// paired.
		if(speedReceiver != null)
		{
			unregisterReceiver(speedReceiver);
		}
		// The isHeld check makes this release run only while the lock is actually held.
		if(screenWakeLock.isHeld())
		{
			screenWakeLock.release();
		}
	}
	
	/**
	 * These are assigned only inside the switcher factories.
	 */
	private TextView distanceText1;
	private TextView distanceText2;
	private TextView distanceText3;
	private TextView distanceText4;
	private TextView distanceText5;
	
	/**
	 * As an inner class, the receiver writes the activity's fields directly and calls
	 * updateDisplay; without a handler argument, registerReceiver delivers on the main thread, so
	 * touching views here is allowed.
	 */
	final class SpeedReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("RefreshData")) {
			// Any exception while reading or drawing is logged, and that update is skipped.
			try{
			float speedInMs = intent.getFloatExtra("SPEED", 0.0f);
			
			// "SPEED" is in metres per second, and 3.6 converts it to km/h: 10 m/s gives 36 km/h,
			// which the 0.62 factor turns into 22.32 mph.
			speedKmh = (float)(speedInMs * 3.6);
			speedMph = (float)(speedKmh * 0.62);
			// The averages arrive already in each unit and are not converted here.
			avgKmh = intent.getFloatExtra("AVERAGE_KM", 0.0f); //km
			avgMph = intent.getFloatExtra("AVERAGE_MPH", 0.0f); //mph
			// "MAXSPEED" is in metres per second, like "SPEED".
			maxKmh = (float)(intent.getFloatExtra("MAXSPEED", 0.0f) * 3.6); //km
			maxMph = (float)(maxKmh * 0.62); //mph
			// getDoubleExtra returns the 0 default if the extra is missing or was sent as a float.
			totalDistanceKm = intent.getDoubleExtra("DISTANCE_KM", 0.0f); //in KM
			// Rounds to two decimals: 12.3456 becomes 1234.56, then 1235, then 12.35.
			totalDistanceKm = Math.round(totalDistanceKm * 100.0) / 100.0;
			updateDisplay();
			}
			
			catch(Exception ex)
			{
				Log.e("Receiver Exception:- ", ex.toString());
			}
		}
	  }
	}
}
