package app.speedometer;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

// Simple Audio player will be used to play downloaded sound file
public final class AudioPlayer implements DownloadListener {

	private AudioDownloadTask job;
	MediaPlayer player;
	
	// Method starts download of audio file from given URL. 
	public final void play (ContextHolder host, String link) {
		if (link != null && link.length() > 0) {
			String fileName = link.substring(link.lastIndexOf('/')+1);
			job = new AudioDownloadTask(host, link, fileName, this);
			job.execute();
		}

	};
	
	// Once downloaded, audio file will be played with auto release feature
	@Override
	public final void onDownloadFinished() {
		if (job.success) {
			player = new MediaPlayer();
			final File file = job.file;

			// The player releases itself when playback ends, so each finished download holds one
			// player only until completion.
			MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			};
			
			player.setOnCompletionListener(listener);
			
			try (FileInputStream inputStream = new FileInputStream(file)) {
				FileDescriptor fileDescriptor = inputStream.getFD();
				player.setDataSource(fileDescriptor);
				player.prepare();
				player.start();
			} catch (IOException e) {
				player.release();
				Log.d("[RevMob]", e.toString());
			}
		}
	}

}
