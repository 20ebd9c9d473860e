package cn.bririrel.fragment;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bririrel.AppHost;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.main.MainActivityNew;
import cn.bririrel.beans.other.VodDetailItemBean;
import cn.fd.dslm.R;
import cn.ixtato.bean.lanmu.LanmuKeyBean;
import cn.ixtato.views.XListView;

@RunWith(RobolectricTestRunner.class)
public class FilterPagesTest {

	@Rule
	public final AppHost host = new AppHost();
	private MainActivityNew activity;

	@Before
	public void setUp() throws Exception {
		activity = host.launch();
		final MainApplication application = (MainApplication) activity.getApplication();
		AppHost.waitFor(() -> application.getLanmuFiltetBeans() != null);
	}

	private Fragment open(int tab) {
		activity.findViewById(tab).performClick();
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	private static ViewGroup tabs(Fragment fragment) {
		return (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.indicator)).getChildAt(0);
	}

	private static String title(ViewGroup tabs, int i) {
		return ((TextView) tabs.getChildAt(i)).getText().toString();
	}

	/** The list of the given page, waiting until it shows rows. */
	private static XListView page(Fragment fragment, int index) throws Exception {
		final ViewGroup pager = (ViewGroup) fragment.getView().findViewById(R.id.pager);
		AppHost.waitFor(() -> pager.getChildCount() > index);
		final XListView list = (XListView) pager.getChildAt(index).findViewById(R.id.lanmu_detail_xlistview);
		AppHost.waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static int rows(XListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void filterPageHasATabEachChildAndPagesTwentyAtATime() throws Exception {
		Fragment fragment = open(R.id.tab_filter);
		ViewGroup tabs = tabs(fragment);
		assertEquals(4, tabs.getChildCount());
		assertEquals("人文", title(tabs, 0));
		assertEquals("军事", title(tabs, 3));

		final XListView list = page(fragment, 0);
		assertEquals(20, rows(list));
		final ListAdapter adapter = list.getAdapter();
		View footer = adapter.getView(adapter.getCount() - 1, null, list);
		assertEquals(View.VISIBLE, footer.getVisibility());

		final TextView brief = (TextView) adapter.getView(1, null, list).findViewById(R.id.video_desc_textview);
		AppHost.waitFor(() -> "长城纪事 第1集".equals(brief.getText().toString()));

		footer.performClick();
		AppHost.waitFor(() -> rows(list) == 21);
		assertEquals(View.GONE, footer.getVisibility());
		assertEquals("峡谷探秘", ((VodDetailItemBean) adapter.getItem(21)).getName());

		Intent intent = AppHost.tap(activity, list, 2);
		assertEquals("s02", intent.getStringExtra("vsetid"));
		assertEquals("故宫百年", intent.getStringExtra("erjiTitle"));
	}

	@Test
	public void returningToAPageBeforeItsRowsArriveListsThemOnce() throws Exception {
		Fragment fragment = open(R.id.tab_filter);
		tabs(fragment).getChildAt(1).performClick();
		tabs(fragment).getChildAt(0).performClick();
		XListView list = page(fragment, 0);
		page(fragment, 1);
		fragment = open(R.id.tab_weishi);
		tabs(fragment).getChildAt(1).performClick();
		tabs(fragment).getChildAt(0).performClick();
		XListView microList = page(fragment, 0);
		page(fragment, 1);
		AppHost.settle(500);
		assertEquals(20, rows(list));
		assertEquals(12, rows(microList));
	}

	@Test
	public void pagesWithoutTheirFilterGroupToastNoData() throws Exception {
		MainApplication application = (MainApplication) activity.getApplication();
		application.setLanmuFiltetBeans(new ArrayList<LanmuKeyBean>(application.getLanmuFiltetBeans().subList(0, 1)));
		open(R.id.tab_weishi);
		AppHost.waitForToast("暂无数据");
		application.setLanmuFiltetBeans(new ArrayList<LanmuKeyBean>());
		open(R.id.tab_filter);
		AppHost.waitForToast("暂无数据");
	}

	@Test
	public void leavingBeforeThePageArrivesDropsItsReply() throws Exception {
		open(R.id.tab_weishi);
		open(R.id.tab_filter);
		host.leave();
		AppHost.settle(1000);
	}

	@Test
	public void filterWithNoMatchToastsNoDataAndNoAnswerToastsTimeout() throws Exception {
		Fragment fragment = open(R.id.tab_filter);
		page(fragment, 0);
		tabs(fragment).getChildAt(3).performClick();
		AppHost.waitForToast(activity.getString(R.string.vod_filter_nodata));

		host.stopServer();
		tabs(fragment).getChildAt(2).performClick();
		AppHost.waitForToast(activity.getString(R.string.network_link_timeout));
	}

	@Test
	public void microVideoPageUsesTheSecondFilterGroup() throws Exception {
		Fragment fragment = open(R.id.tab_weishi);
		ViewGroup tabs = tabs(fragment);
		assertEquals(2, tabs.getChildCount());
		assertEquals("短片", title(tabs, 0));
		XListView list = page(fragment, 0);
		assertEquals(12, rows(list));
		assertEquals("丝路行", ((VodDetailItemBean) list.getAdapter().getItem(2)).getName());
	}

	@Test
	public void offersDialogForwardOpensTheOffers() throws Exception {
		FilterYSFragment fragment = (FilterYSFragment) open(R.id.tab_filter);
		fragment.showOpenScoreDialog();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.waitForToast("暂无积分墙");
	}
}
