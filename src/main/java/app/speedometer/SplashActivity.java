/*
 * Shows a full-screen splash that cannot be left with back and ends through proceed, which runs
 * once because of the finished flag. Ad-free users skip it at once. Otherwise, onResume starts a
 * background task that records a screen view when a network exists, and the task's completion
 * calls proceed; without a network, proceed runs directly. A 40-second timer posted in onStart and
 * removed in onStop also calls proceed. proceed either requests an ad and calls the empty onNoAd
 * hook, or calls onReady, then finishes.
 */
package app.speedometer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

@SuppressWarnings("deprecation")
public class SplashActivity extends Activity {
 
	private SplashTask task = new SplashTask();
	
	private static int splashDelay = 40000;
	
	private boolean finished = false;

	Handler handler = new Handler();

	Runnable hideRunnable;
	
	@Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // The window feature is requested first because requestWindowFeature must precede
        // setContentView; ad-free users leave before any layout is set.
        if ( AdFreeChecker.isAdFree(this) ) {
            proceed();
            return;
        }
		setContentView(AppResources.Layouts.splash);
    }
	
	@Override
	protected void onResume() {
		super.onResume();

        if ( AdFreeChecker.isAdFree(this) ) {
		    // skip the splash screen
            proceed();
        }
		else {
            if ( ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null ) {
                // a task can only be executed once
                if (task.getStatus() == AsyncTask.Status.PENDING) {
                    task.execute();
                }
            }
            else {
                // skip the splash screen
                proceed();
            }
		}
	}

    @Override
	public void onBackPressed() {	   /* We dont want the a user to be able to go back */	}

    public final void proceed() {
        if (!finished) {
            finished = true;
            // Whichever branch runs, the activity finishes right after, so the hooks get at most
            // one call per instance.
            if (!AdUtils.isAdReady()) {
                AdUtils.loadAd(this);
                onNoAd();
            }
            else {
                onReady();
            }
            finish();
        }
    }

    public void onReady() {
    }

    public void onNoAd() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                proceed();
            }
        };
        handler.postDelayed(hideRunnable, splashDelay);
    }

    @Override
    protected void onStop() {
        // Removing the timer stops a stopped splash from calling proceed later; onStart posts a
        // fresh one when the activity starts again.
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        super.onStop();
    }

    final class SplashTask extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			return trackSplashScreen();
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
                proceed();
			}
			catch(Exception e) {}
		}

		private Void trackSplashScreen() {
			try {
                AdUtils.trackScreen(SplashActivity.this, "splash_activity");
			}
			catch (Exception e){}
			return null;
		}
	}
}
