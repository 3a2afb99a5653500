package app.speedometer;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads link into fileName in the host's cache folder off the main thread, then tells the
 * listener on the main thread. success stays false when the link does not answer 200 or the copy
 * fails.
 */
@SuppressWarnings("deprecation")
public final class AudioDownloadTask extends AsyncTask<Void, Void, Void> {

	public boolean success = false;
	public File file;
	private ContextHolder host;
	private String link;
	private String fileName;
	private DownloadListener listener;

	public AudioDownloadTask (ContextHolder host, String link, String fileName, DownloadListener listener) {
		this.host = host;
		this.link = link;
		this.fileName = fileName;
		this.listener = listener;
	}

	@Override
	protected Void doInBackground(Void... params) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(link).openConnection();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				File target = new File(host.context.getCacheDir(), fileName);
				try (InputStream in = connection.getInputStream();
						OutputStream out = new FileOutputStream(target)) {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				}
				file = target;
				success = true;
			}
		} catch (IOException e) {
			Log.d("AudioDownloadTask", e.toString());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.onDownloadFinished();
	}
}
