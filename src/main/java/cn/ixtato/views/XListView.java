/*
 * The refresh header's tap handler sets mPullRefreshing before calling onRefresh and ignores
 * further taps until stopRefresh clears it, while setRefreshTime only changes the header's text.
 * The load-more footer joins the list on the first setPullLoadEnable call and calls onLoadMore on
 * every tap. This class calls neither onLeftSlip nor onRightSlip.
 */
package cn.ixtato.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fd.dslm.R;

/**
 * A ListView with its own refresh header (always header 0, showing the last refresh time while
 * pull refresh is on) and a load-more footer shown while pull load is on.
 */
public class XListView extends ListView {

	private final TextView mHeaderView;
	private final TextView mFooterView;
	private IXListViewListener mListener;
	private boolean mPullRefreshing;
	/**
	 * Whether the footer has joined the list yet.
	 */
	private boolean mFooterAdded;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setVisibility(View.GONE);
		mHeaderView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null && !mPullRefreshing) {
					// Set before calling out, so taps during a refresh start no second one.
					mPullRefreshing = true;
					mListener.onRefresh();
				}
			}
		});
		// Added first, so it is header 0; isSelectable false keeps it out of item clicks.
		addHeaderView(mHeaderView, null, false);
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, 20, 0, 20);
		mFooterView.setText(R.string.xlistview_footer_hint_normal);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onLoadMore();
				}
			}
		});
	}

	public void setPullRefreshEnable(boolean enable) {
		mHeaderView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		// Added once; later calls only change the footer's visibility.
		if (!mFooterAdded) {
			addFooterView(mFooterView, null, false);
			mFooterAdded = true;
		}
		mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		mPullRefreshing = false;
	}

	public void setRefreshTime(String time) {
		mHeaderView.setText(time);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();

		void onLeftSlip();

		void onRightSlip();
	}
}
