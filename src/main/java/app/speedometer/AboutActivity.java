/*
 * Shows a five-row menu and turns each tapped row into an outgoing intent: opening a web page,
 * searching the app market, writing an email, sharing an editable message, or opening this app's
 * store page. onCreate sets the tablet flag and text size, fills menuItems from string resources
 * and builds appUrl from the package name, all before it attaches AboutAdapter. That order matters
 * because the adapter reads those fields whenever it draws a row. The click listener picks its
 * branch by row position, so the order of menuItems must match the order of the branches.
 */
package app.speedometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * About screen with links for more apps, contact, sharing and rating the app.
 */
public class AboutActivity extends Activity {

	/**
	 * Set once in onCreate from the screen size; AboutAdapter reads it to choose the tablet row
	 * layout.
	 */
	private boolean isTablet = false;
	private String appUrl = "";
	/**
	 * One slot per row; the adapter's row count is this array's length, and indices 0 to 4 line up
	 * with the click branches.
	 */
	private String[] menuItems = { "", "", "", "", "" };
	/**
	 * Size in scaled pixels given to every row title.
	 */
	private int textSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.Layouts.aboutus);
		// Large and xlarge screens are both treated as tablets below.
		boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		// The size bits are masked out of screenLayout; small and normal screens leave isTablet
		// false.
		boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);

		if (xlarge || large) {
			isTablet = true;
		}

		ListView lstAbout = (ListView) findViewById(AppResources.Ids.lstAbout);
		// Only a screen wider than 480 pixels that is also large or xlarge gets 20; for example,
		// width 800 on a tablet gives 20, while 320x480 keeps 15.
		textSize = 15;

		if (ScreenSize.width == 320 && ScreenSize.height == 480) {
			textSize = 15;
		} else if (ScreenSize.width > 480) {
			textSize = 15;
			if (isTablet) {
				textSize = 20;
			}
		}

		menuItems[0] = getResources().getString(AppResources.Strings.AboutUS);
		menuItems[1] = getResources().getString(AppResources.Strings.More_Apps);
		menuItems[2] = getResources().getString(AppResources.Strings.ContactUS);
		menuItems[3] = getResources().getString(AppResources.Strings.Share_App);
		menuItems[4] = getResources().getString(AppResources.Strings.Rate_This_App);

		// The store page for this app's own package, reused by the share text and the rate row.
		appUrl = "https://play.google.com/store/apps/details?id="
				+ getPackageName();

		AboutAdapter aboutAdapter = new AboutAdapter();
		// The adapter is set only after menuItems and textSize are filled, since getView reads
		// both.
		lstAbout.setAdapter(aboutAdapter);

		lstAbout.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is the index into menuItems: 0 about, 1 more apps, 2 contact, 3
				// share, 4 rate.
				if (position == 0) {
					Intent webIntent = new Intent(Intent.ACTION_VIEW);
					webIntent.setData(Uri.parse("http://www.google.com"));
					startActivity(webIntent);
				} else if (position == 1) {
					// Market URL
					Intent webIntent = new Intent(Intent.ACTION_VIEW);
					webIntent.setData(Uri
							.parse("market://search?q=ExampleStudio"));
					// With no app to handle the market scheme, startActivity throws
					// ActivityNotFoundException; catching it means the tap is ignored instead of
					// ending the activity.
					try {
						startActivity(webIntent);
					} catch (ActivityNotFoundException ex) {

					}
				} else if (position == 2) {

					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/html");
					sendIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "info@google.com" });
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact from - "
							+ getString(AppResources.Strings.app_name));
					sendIntent.putExtra(Intent.EXTRA_TEXT, "");
					// The chooser lets the user pick which app sends the email.
					startActivity(Intent.createChooser(sendIntent,
							"Send email..."));

				} else if (position == 3) {
					// The dialog holds an editable field prefilled with the share text, so the
					// user can change it before sending.
					LayoutInflater li = LayoutInflater.from(AboutActivity.this);
					View promptsView = li
							.inflate(AppResources.Layouts.edit, null);
					AlertDialog.Builder aBuilder = new AlertDialog.Builder(AboutActivity.this);

					aBuilder.setTitle(getString(AppResources.Strings.app_name));
					aBuilder.setView(promptsView);

					// Declared final so the Send listener can read the field when it is clicked.
					final EditText edtName = (EditText) promptsView
							.findViewById(AppResources.Ids.edtName);

					// Five parts joined with single spaces: the top text, app name, middle text,
					// appUrl and bottom text.
					edtName.setText(getString(AppResources.Strings.Share_App_Body_top) + " "
							+ getString(AppResources.Strings.app_name) + " "
							+ getString(AppResources.Strings.Share_App_Body_middle) + " "
							+ appUrl + " "
							+ getString(AppResources.Strings.Share_App_Body_bottom));

					// set dialog buttons
					aBuilder.setCancelable(false)
							.setPositiveButton(getString(AppResources.Strings.Send),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											// The text is read when Send is clicked, so any edits
											// the user made are what gets sent.
											String emailBody = edtName.getText()
													.toString();
											Intent intent = new Intent(
													android.content.Intent.ACTION_SEND);
											intent.setType("text/plain");
											intent.putExtra(Intent.EXTRA_EMAIL,
													"");
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											intent.putExtra(
													Intent.EXTRA_SUBJECT,
													" "
															+ getString(AppResources.Strings.app_name)
															+ " "
															+ getString(AppResources.Strings.Share_App_Sub));
											intent.putExtra(Intent.EXTRA_TEXT,
													emailBody);

											try {
												startActivity(Intent
														.createChooser(intent,
																"Send Message..."));
											} catch (ActivityNotFoundException ex) {

											}
										}
									})
							.setNegativeButton(getString(AppResources.Strings.Cancel),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					// Since setCancelable(false) was set, the back key does not dismiss the
					// dialog; only Send or Cancel closes it.
					aBuilder.create().show();

				} else if (position == 4) {
					Intent webIntent = new Intent(Intent.ACTION_VIEW);
					webIntent.setData(Uri.parse(appUrl));
					startActivity(webIntent);
				}
			}
		});
	}

	/**
	 * Draws one row per menuItems entry; getItem and getItemId return placeholders because the
	 * click listener works from position alone.
	 */
	public final class AboutAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public AboutAdapter() {
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Kept in each row's tag so that a reused row skips findViewById.
		 */
		public final class RowHolder {
			TextView title;
		}

		@Override
		public int getCount() {
			return menuItems.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = null;
			RowHolder holder = null;

			// A new row is inflated only when there is no view to recycle. isTablet does not
			// change while the activity runs, so a recycled row always has the right layout.
			if (convertView == null) {

				holder = new RowHolder();
				if (isTablet) {
					rowView = inflater.inflate(
							AppResources.Layouts.row_about_tab, null);
				} else {
					rowView = inflater.inflate(
							AppResources.Layouts.row_about, null);
				}
				holder.title = (TextView) rowView.findViewById(AppResources.Ids.txtTitle);
				rowView.setTag(holder);

			} else {
				rowView = convertView;
				holder = (RowHolder) rowView.getTag();
			}

			// Title and size are set on every call because a recycled row still shows the text of
			// the position it last held.
			holder.title.setText(menuItems[position]);
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

			return rowView;
		}
	}
}
