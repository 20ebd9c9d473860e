package cn.bririrel;

import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bririrel.activity.main.MainActivityNew;
import cn.fd.dslm.R;
import cn.ixtato.bean.lanmu.LanmuDetailBean;
import cn.ixtato.views.XListView;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the content server of stubs/server,
 * launches the app's launcher activity under Robolectric, lets it load the home page and prints what
 * the screen shows. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void start() throws Exception {
		System.out.println("content server: " + System.getProperty("dslm.server"));
		MainActivityNew activity = host.launch();
		final XListView list = (XListView) activity.findViewById(R.id.lanmu_detail_xlistview);
		AppHost.waitFor(() -> list.getAdapter() != null);
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tab_home).getParent();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			names.append(i == 0 ? "" : " | ").append(((TextView) tabs.getChildAt(i)).getText());
		}
		System.out.println("tabs: " + names);
		System.out.println("carousel: " + ((TextView) activity.findViewById(R.id.tvBannerTitle)).getText());
		ListAdapter adapter = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			System.out.println("row: " + ((LanmuDetailBean.LanmuDetailNormalPartBean) adapter.getItem(i)).getTitle());
		}
	}
}
