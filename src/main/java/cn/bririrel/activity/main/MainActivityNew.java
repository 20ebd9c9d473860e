package cn.bririrel.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import cn.bririrel.MainApplication;
import cn.bririrel.fragment.FilterYSFragment;
import cn.bririrel.fragment.MainFragment;
import cn.bririrel.fragment.WeishiFragment;
import cn.bririrel.services.MainService;
import cn.bririrel.utils.DialogUtils;
import cn.fd.dslm.R;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.constants.Constants;

/**
 * The launcher. It loads the config at Constants.BASE_PATH into the application's paths, then
 * shows the home page; the tabs below switch between the home, the documentary page, the filter
 * page and the micro-video page, each made when its tab is first chosen.
 */
public class MainActivityNew extends FragmentActivity {

	/** Whether ad slots are shown; the ad service has no ad. */
	public static boolean isShowAd = false;

	private static final int[] TABS = { R.id.tab_home, R.id.tab_jilupian, R.id.tab_filter, R.id.tab_weishi };
	private final Fragment[] mFragments = new Fragment[TABS.length];
	private int mCurrent = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		for (int i = 0; i < TABS.length; i++) {
			final int tab = i;
			findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(tab);
				}
			});
		}
		loadConfig();
	}

	/** The config URL: BASE_PATH, with its scheme and host replaced by the dslm.server setting when set. */
	static String configUrl() {
		String server = System.getProperty("dslm.server");
		if (server == null || server.length() == 0) {
			return Constants.BASE_PATH;
		}
		return server + Constants.BASE_PATH.substring(Constants.BASE_PATH.indexOf('/', "http://".length()));
	}

	private void loadConfig() {
		AbstractCommand<HashMap<String, String>> command = new AbstractCommand<HashMap<String, String>>(configUrl()) {
			@Override
			protected HashMap<String, String> parse(String json) throws Exception {
				JSONObject config = new JSONObject(json);
				HashMap<String, String> paths = new HashMap<String, String>();
				for (Iterator<String> keys = config.keys(); keys.hasNext();) {
					String key = keys.next();
					paths.put(key, config.getString(key));
				}
				return paths;
			}
		};
		command.addCallBack("configCallBack", new ICallBack<HashMap<String, String>>() {
			@Override
			public void callBack(AbstractCommand<HashMap<String, String>> cmd, HashMap<String, String> result,
					Exception e) {
				if (isFinishing()) {
					return;
				}
				if (result == null) {
					DialogUtils.getInstance().showToast(MainActivityNew.this, R.string.network_link_timeout);
					return;
				}
				((MainApplication) getApplication()).setPaths(result);
				showTab(0);
			}
		});
		MainService.addTaskAtFirst(command);
	}

	/** Shows the fragment of the given tab, making it on first use. */
	void showTab(int tab) {
		if (((MainApplication) getApplication()).getPaths().isEmpty() || tab == mCurrent) {
			return;
		}
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (mCurrent >= 0) {
			transaction.hide(mFragments[mCurrent]);
		}
		if (mFragments[tab] == null) {
			mFragments[tab] = newFragment(tab);
			transaction.add(R.id.main_content, mFragments[tab]);
		} else {
			transaction.show(mFragments[tab]);
		}
		transaction.commit();
		// MainFragment reads the static isLanmu while its view is made, so that is done now.
		manager.executePendingTransactions();
		for (int i = 0; i < TABS.length; i++) {
			findViewById(TABS[i]).setSelected(i == tab);
		}
		mCurrent = tab;
	}

	private Fragment newFragment(int tab) {
		switch (tab) {
		case 0:
		case 1:
			MainFragment.isLanmu = tab == 0;
			return new MainFragment();
		case 2:
			return new FilterYSFragment();
		default:
			return new WeishiFragment();
		}
	}
}
