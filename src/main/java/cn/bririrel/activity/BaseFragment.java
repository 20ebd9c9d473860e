package cn.bririrel.activity;

import android.support.v4.app.Fragment;

/** The screens' fragments: they look up their views, join their actions and load their data. */
public class BaseFragment extends Fragment {

	protected void initView() {
	}

	protected void initAction() {
	}

	protected void initData() {
	}
}
