/*
 * Robolectric tests of MainApplication that need no content server: the values its switch methods
 * return, the seconds counter that timerClock starts and setting timerStatus stops, and the
 * network mode and name it keeps after connectivity broadcasts.
 */
package cn.bririrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import cn.ixtato.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();

	@Test
	public void switchesReadTheSettingsFile() {
		// Each switch returns its value as a string.
		assertEquals("1", application.playtocntv());
		assertEquals("channel=&type=1", application.searchParmes());
		assertEquals("20", application.notShowAdScroce());
		assertEquals("0", application.isShowRemoveAd());
		assertEquals("1", application.haopingDialog());
		assertEquals("3", application.downadbackgroundcount());
	}

	@Test
	public void timerCountsSecondsUntilStopped() throws Exception {
		application.timerClock();
		Thread.sleep(1500);
		// Reaching 2 after 1.5 s requires a count well before the first full second.
		assertTrue(application.getCurTime() >= 2);
		application.timerStatus = true;
		// This wait lets a count already under way land before the stopped value is read.
		Thread.sleep(1100);
		long stopped = application.getCurTime();
		Thread.sleep(1100);
		assertEquals(stopped, application.getCurTime());
	}

	@Test
	public void connectivityChangesAreFollowedAndOfflineKeepsTheLastName() {
		ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// getNetName is expected to return this field, so it is set by reflection.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(manager).setActiveNetworkInfo(wifi);
		application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Running the main looper delivers the broadcast before the asserts.
		AppHost.pass(0);
		assertEquals(ConnectivityManager.TYPE_WIFI, application.getNetworkMode());
		assertEquals("WIFI", application.getNetName());

		// With no active network, the mode drops to NETWORK_NONE while the name keeps its last
		// value.
		shadowOf(manager).setActiveNetworkInfo(null);
		application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppHost.pass(0);
		assertEquals(Constants.NETWORK_NONE, application.getNetworkMode());
		assertEquals("WIFI", application.getNetName());
	}
}
