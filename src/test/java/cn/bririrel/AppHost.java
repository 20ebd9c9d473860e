package cn.bririrel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import cn.bririrel.activity.main.MainActivityNew;

/** Starts the content server of stubs/server on a free port, points the app at it, and runs the looper. */
public class AppHost {

	private HttpServer server;

	public void startServer() throws Exception {
		Class<?> type = Class.forName("ContentServer");
		server = (HttpServer) type.getMethod("start", int.class, String.class).invoke(null, 0,
				System.getProperty("dslm.stubs"));
		System.setProperty("dslm.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	public void stopServer() throws Exception {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public MainActivityNew launch() {
		return Robolectric.buildActivity(MainActivityNew.class).setup().visible().get();
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(20);
		}
	}

	/** Lets the looper's clock run on, for the 200 ms press animation and the carousel. */
	public static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}
}
