/*
 * End-to-end Robolectric tests of MainActivityNew against the stub content server that AppHost
 * starts for each test. They check that start-up loads the paths from that server and fills the
 * home list and carousel, and that the recommend tab fills its grid. They also check that tapping
 * an item starts VodPlayActivity with the set's extras while a header position starts nothing,
 * that a stopped server gives the timeout toast, and that leaving before replies arrive throws
 * nothing.
 */
package cn.bririrel.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bririrel.AppHost;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.play.VodPlayActivity;
import cn.fd.dslm.R;
import cn.ixtato.bean.lanmu.LanmuDetailBean;
import cn.ixtato.views.HeaderGridView;
import cn.ixtato.views.XListView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void startLoadsPathsAndHomeListsColumnSets() throws Exception {
		final MainActivityNew activity = host.launch();
		final XListView list = (XListView) activity.findViewById(R.id.lanmu_detail_xlistview);
		AppHost.waitFor(() -> list.getAdapter() != null);
		MainApplication application = (MainApplication) activity.getApplication();
		String server = System.getProperty("dslm.server");
		assertTrue(application.getPaths().get("lmindex_url").startsWith(server));
		assertTrue(application.getPaths().get("vset_url").startsWith(server));
		AppHost.waitFor(() -> application.getLanmuFiltetBeans() != null);
		assertEquals(2, application.getLanmuFiltetBeans().size());

		ListAdapter adapter = list.getAdapter();
		assertEquals(2, list.getHeaderViewsCount());
		// Items are the count less the 2 headers and the footer; positions 0 and 1 are headers, so
		// position 2 is the first set.
		assertEquals(8, adapter.getCount() - 2 - list.getFooterViewsCount());
		assertEquals("长城纪事", ((LanmuDetailBean.LanmuDetailNormalPartBean) adapter.getItem(2)).getTitle());

		TextView bannerTitle = (TextView) activity.findViewById(R.id.tvBannerTitle);
		assertEquals("长城纪事", bannerTitle.getText().toString());
		// Moving the looper clock 5 s lets the carousel timer switch to the next set.
		AppHost.pass(5000);
		assertEquals("故宫百年", bannerTitle.getText().toString());

		// Position 3 is the second set after the two headers.
		Intent intent = AppHost.tap(activity, list, 3);
		assertEquals(VodPlayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("s02", intent.getStringExtra("vsetid"));
		assertEquals("故宫百年", intent.getStringExtra("erjiTitle"));
	}

	@Test
	public void recommendTabListsDocumentarySets() throws Exception {
		MainActivityNew activity = host.launch();
		AppHost.waitFor(() -> !((MainApplication) activity.getApplication()).getPaths().isEmpty());
		activity.findViewById(R.id.tab_jilupian).performClick();
		assertTrue(activity.findViewById(R.id.tab_jilupian).isSelected());
		final HeaderGridView grid = (HeaderGridView) activity.findViewById(R.id.gvRecContent);
		AppHost.waitFor(() -> grid.getAdapter() != null);
		// The header positions HeaderGridView reserves, 2 here, plus six sets.
		assertEquals(2 + 6, grid.getAdapter().getCount());

		// Position 2 is the first set after those header positions.
		Intent intent = AppHost.tap(activity, grid, 2);
		assertEquals(VodPlayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("s09", intent.getStringExtra("vsetid"));
		assertEquals("cid=CN08", intent.getStringExtra("cid"));
	}

	@Test
	public void headerPositionsOpenNothing() throws Exception {
		MainActivityNew activity = host.launch();
		final XListView list = (XListView) activity.findViewById(R.id.lanmu_detail_xlistview);
		AppHost.waitFor(() -> list.getAdapter() != null);
		// tap returns null when no activity was started.
		assertEquals(null, AppHost.tap(activity, list, 1));
	}

	@Test
	public void stoppedServerToastsTimeoutAndShowsNoPage() throws Exception {
		// The server is stopped before launch, so every request fails.
		host.stopServer();
		MainActivityNew activity = host.launch();
		AppHost.waitForToast(activity.getString(R.string.network_link_timeout));
		activity.findViewById(R.id.tab_filter).performClick();
		// With nothing loaded, the filter tab builds no pager.
		assertEquals(null, activity.findViewById(R.id.pager));
	}

	@Test
	public void leavingBeforeTheListsArriveDropsTheirReplies() throws Exception {
		MainActivityNew activity = host.launch();
		AppHost.waitFor(() -> !((MainApplication) activity.getApplication()).getPaths().isEmpty());
		activity.findViewById(R.id.tab_jilupian).performClick();
		// Leaving right after the tab click, then running the looper for 1.5 s, lets late replies
		// arrive after destroy; the test fails only if one of them throws.
		host.leave();
		AppHost.settle(1500);
	}
}
