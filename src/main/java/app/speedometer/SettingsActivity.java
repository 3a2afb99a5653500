/*
 * Shows the preference screen from a resource and wires two entries: one opens the about screen,
 * and the other asks for confirmation before resetting the stored total distance. The reset writes
 * to the private preferences file named PREF_SpeedoMeter_HD. Other screens must read that same
 * name to see it. A handler also receives an empty message eight seconds after creation, and its
 * handleMessage only defers to the base class.
 */
package app.speedometer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceActivity;

// create the settings view
public class SettingsActivity extends PreferenceActivity {
	
	public static boolean enabled = false;
	
	private SharedPreferences prefs;
	
	SharedPreferences.Editor editor;

	/** @see Activity#onCreate(Bundle) */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		addPreferencesFromResource(AppResources.Xml.preference);
		
		// The name and mode must match wherever TotalDistance is read, or the reset lands in a
		// different file.
		prefs = getSharedPreferences("PREF_SpeedoMeter_HD", Context.MODE_PRIVATE);
		
		// Posts an empty message after 8 seconds
		final TimeoutHandler mTimeoutHandler = new TimeoutHandler();
		final Message timeoutMsg = new Message();
		timeoutMsg.what = 0;
		mTimeoutHandler.sendMessageDelayed(timeoutMsg, 8000);

		Preference about = findPreference("aboutus");
		about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				Intent myIntent = new Intent(SettingsActivity.this, AboutActivity.class);
				SettingsActivity.this.startActivity(myIntent);
				
				// Returning true marks the click as handled.
				return true;
			}
		});
		
		Preference reset = findPreference("reset");
		reset.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
		    	
		        // Setting Dialog Title
		        alertDialog.setTitle(getString(AppResources.Strings.ResetDistance));
	 
		        // Setting Dialog Message
		        alertDialog.setMessage(getString(AppResources.Strings.ResetConfirmation));
		        
		        // On pressing Yes button
		        alertDialog.setPositiveButton(getString(AppResources.Strings.Yes), new DialogInterface.OnClickListener() {            
		            public void onClick(DialogInterface dialog, int which) {
		                editor = prefs.edit();
		    			
		    			// Distance is stored as a string, so the reset writes the text 0 rather
		    			// than a number.
		    			editor.putString("TotalDistance", "0");
		    			
		    			//Commits edits
		    			editor.commit();
		            }
		        });
		 
		        // on pressing No button
		        alertDialog.setNeutralButton(getString(AppResources.Strings.No), new DialogInterface.OnClickListener() {            
		            // Choosing No only closes the dialog and leaves the distance unchanged.
		            public void onClick(DialogInterface dialog, int which) {
		            }
		        });
		 
		        // Showing Alert Message
		        alertDialog.create().show();
				return true;
			}
			
		});
	}
	
	final class TimeoutHandler extends Handler {
		
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

}
