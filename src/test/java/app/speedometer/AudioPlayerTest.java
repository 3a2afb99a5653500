/*
 * Tests AudioPlayer and AudioDownloadTask against a local HttpServer that serves a short body only
 * at /sounds/tone.mp3 and answers 404 for any other path. The player downloads into the cache
 * folder and then plays through a shadow MediaPlayer that reports every sound as 500 ms long.
 * Advancing the main looper's clock therefore moves playback forward.
 */
package app.speedometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

	private static final byte[] TONE = "ID3 a short tone".getBytes();
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	private String base;

	@Before
	public void serveATone() throws Exception {
		// Port 0 asks for any free port on the loopback address; base is built from the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/sounds/tone.mp3");
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? TONE.length : -1);
			try (OutputStream body = exchange.getResponseBody()) {
				if (found) {
					body.write(TONE);
				}
			}
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
		// the download runs at once on this thread; its result still comes through the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Every source lasts 500 ms and needs no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void playsTheDownloadedFileAndReleasesThePlayerAtTheEnd() throws Exception {
		AudioPlayer audio = new AudioPlayer();
		audio.play(new ContextHolder(app), base + "/sounds/tone.mp3");
		shadowOf(Looper.getMainLooper()).idle();

		assertArrayEquals(TONE, Files.readAllBytes(new File(app.getCacheDir(), "tone.mp3").toPath()));
		MediaPlayer first = audio.player;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

		// a second sound starts while the first still plays; each player releases only itself
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		audio.play(new ContextHolder(app), base + "/sounds/tone.mp3");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(audio.player).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio.player).getState());
	}

	@Test
	public void aLinkThatFailsLeavesSuccessFalseAndPlaysNothing() {
		AudioPlayer audio = new AudioPlayer();
		audio.play(new ContextHolder(app), base + "/sounds/missing.mp3");
		shadowOf(Looper.getMainLooper()).idle();
		// A 404 never reaches the copy, so no player is made and no file is written.
		assertNull(audio.player);
		assertFalse(new File(app.getCacheDir(), "missing.mp3").exists());

		final boolean[] told = {false};
		// Nothing normally listens on local port 1, so the connection fails with an IOException;
		// the listener must still be called, with success false and file unset.
		AudioDownloadTask refused = new AudioDownloadTask(new ContextHolder(app), "http://localhost:1/x.mp3",
				"x.mp3", () -> told[0] = true);
		refused.execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(true, told[0]);
		assertFalse(refused.success);
		assertNull(refused.file);
	}
}
