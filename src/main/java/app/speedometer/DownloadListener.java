package app.speedometer;

/**
 * Told on the main thread when an AudioDownloadTask has ended, whether or not it succeeded.
 */
public interface DownloadListener {

	void onDownloadFinished();
}
