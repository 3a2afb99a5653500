/*
 * Shows the web page whose address arrives in the "UriLink" intent extra, with JavaScript and zoom
 * enabled. It mirrors the page's loading progress in the window's progress bar.
 */
package app.speedometer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
	private String url;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(AppResources.Layouts.web);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				Window.PROGRESS_VISIBILITY_ON);
		url = getIntent().getStringExtra("UriLink");
		WebView webview = (WebView) findViewById(AppResources.Ids.webview);
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {

				// WebChromeClient reports progress from 0 to 100, while the window bar expects 0
				// to 10000, so 50 becomes 5000.
				setProgress(progress * 100);

			}
		});
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setSupportZoom(true);
		webview.loadUrl(url);
	}
}
