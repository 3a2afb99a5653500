/*
 * A preference row whose view holds two clickable areas. Tapping one writes isBlueTheme true or
 * false into the same preferences file the location service uses, then shows a toast. The click
 * handlers use prefs, which is only fetched in onCreateView, so they work only after that method
 * has run.
 */
package app.speedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ThemePreference extends Preference{
	private Context context;
	private LinearLayout blueThemeView;
	private LinearLayout redThemeView;
	private SharedPreferences prefs;

    public ThemePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public ThemePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Runs each time the row's view is built; it looks up both areas and attaches listeners to
     * them. commit writes the flag synchronously before the toast appears.
     */
    @Override
	protected View onCreateView(ViewGroup parent) {
    	View view = super.onCreateView(parent);
    	prefs = context.getSharedPreferences("PREF_SpeedoMeter_HD", Context.MODE_PRIVATE);
    	
    	blueThemeView = (LinearLayout) view.findViewById(AppResources.Ids.linearBlueTheme);
    	blueThemeView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				SharedPreferences.Editor _edit = prefs.edit();
				_edit.putBoolean("isBlueTheme", true);
				_edit.commit();
			
				Toast.makeText(context, context.getString(AppResources.Strings.theme_changed_successfully),
						Toast.LENGTH_SHORT).show();
			}
		});
    	
    	redThemeView = (LinearLayout) view.findViewById(AppResources.Ids.linearRedTheme);
    	redThemeView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				SharedPreferences.Editor _edit = prefs.edit();
				_edit.putBoolean("isBlueTheme", false);
				_edit.commit();
				
				Toast.makeText(context, context.getString(AppResources.Strings.theme_changed_successfully),
						Toast.LENGTH_SHORT).show();
			}
		});
		
		return view;
    } 
}
