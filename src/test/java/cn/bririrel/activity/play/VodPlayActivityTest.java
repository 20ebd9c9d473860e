package cn.bririrel.activity.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bririrel.AppHost;
import cn.bririrel.activity.main.MainActivityNew;
import cn.fd.dslm.R;
import cn.ixtato.views.XListView;

@RunWith(RobolectricTestRunner.class)
public class VodPlayActivityTest {

	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void playerListsTheChosenSetAndPlaysTheTappedVideo() throws Exception {
		MainActivityNew main = host.launch();
		final XListView home = (XListView) main.findViewById(R.id.lanmu_detail_xlistview);
		AppHost.waitFor(() -> home.getAdapter() != null);
		Intent intent = AppHost.tap(main, home, 3);

		VodPlayActivity player = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
		assertEquals("故宫百年", ((TextView) player.findViewById(R.id.play_title)).getText().toString());
		final ListView list = (ListView) player.findViewById(R.id.play_list);
		AppHost.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("故宫百年 第2集", list.getAdapter().getItem(1));
		VideoView video = (VideoView) player.findViewById(R.id.play_video);
		String first = shadowOf(video).getVideoURIString();
		list.performItemClick(list, 1, 0);
		String second = shadowOf(video).getVideoURIString();
		assertTrue(first.startsWith(System.getProperty("dslm.server")));
		assertTrue(!first.equals(second));
	}

	@Test
	public void unknownListToastsTimeout() throws Exception {
		Intent intent = new Intent().putExtra("listUrl", System.getProperty("dslm.server") + "/vlist/none");
		VodPlayActivity player = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
		AppHost.waitForToast(player.getString(R.string.network_link_timeout));
		assertEquals(null, ((ListView) player.findViewById(R.id.play_list)).getAdapter());
	}
}
