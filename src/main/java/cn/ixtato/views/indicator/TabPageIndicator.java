/*
 * Builds one TextView tab per page of the pager's adapter when setViewPager is called, so the
 * pager needs its adapter first. It makes itself the pager's page change listener, replacing any
 * listener set there; outside code that wants page events passes its listener to
 * setOnPageChangeListener, which gets each event after the tabs are updated. A tab tap only moves
 * the pager, and the tab highlight then follows from onPageSelected.
 */
package cn.ixtato.views.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fd.dslm.R;

/**
 * A row of tabs, one a page of its pager, titled by the adapter's page titles. A tap selects the
 * page; page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private final LinearLayout mTabLayout;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabLayout = new LinearLayout(context);
		addView(mTabLayout);
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		// Clears the tabs of an earlier call, so a second setViewPager rebuilds the row rather
		// than appending to it.
		mTabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A final copy per pass gives each click listener its own page index.
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 16, 24, 16);
			tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
			tab.setBackgroundResource(R.drawable.tab_background);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(page);
				}
			});
			mTabLayout.addView(tab);
		}
		// The page already shown gets no onPageSelected call, so it is marked here.
		select(viewPager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	private void select(int page) {
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			// One tab is selected when page is in range, and none otherwise.
			mTabLayout.getChildAt(i).setSelected(i == page);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
