package cn.bririrel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bririrel.activity.main.MainActivityNew;

/**
 * A rule that starts the content server of stubs/server on a free port around each test and points the
 * app at it, with helpers that run the main looper.
 */
public class AppHost extends ExternalResource {

	private HttpServer server;
	private ActivityController<MainActivityNew> controller;

	@Override
	protected void before() throws Exception {
		Class<?> type = Class.forName("ContentServer");
		server = (HttpServer) type.getMethod("start", int.class, String.class).invoke(null, 0,
				System.getProperty("dslm.stubs"));
		System.setProperty("dslm.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@Override
	protected void after() {
		stopServer();
	}

	public void stopServer() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public MainActivityNew launch() {
		controller = Robolectric.buildActivity(MainActivityNew.class).setup().visible();
		return controller.get();
	}

	/** The user leaves the app: the activity and its fragments are destroyed. */
	public void leave() {
		controller.pause().stop().destroy();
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

	/** Runs the main looper for the given real time, so that replies under way arrive. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() >= end);
	}

	public static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps a list or grid item, lets the press animation end, and gives the activity it started. */
	public static Intent tap(Activity activity, AdapterView<?> view, int position) {
		view.performItemClick(view, position, 0);
		pass(300);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets the looper's clock run on, for the 200 ms press animation and the carousel. */
	public static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}
}
