/*
 * Shows one adapter view at a time as this layout's only child. setSelection takes the position
 * modulo the item count, swaps the child, then updates the CircleFlowIndicator and the
 * ViewSwitchListener. Views are cached by index until mSideBuffer entries exist; later indexes are
 * built anew on each visit. startAutoFlowTimer posts mFlow on the main looper, and each run
 * advances one position and reposts itself until stopAutoFlowTimer clears the flag.
 */
package cn.ixtato.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A carousel over an adapter. Positions may grow past the item count and are taken modulo it;
 * while the auto-flow timer runs it moves to the next view every time span.
 */
public class ViewFlow extends FrameLayout {

	private Adapter mAdapter;
	private int mSideBuffer = 3;
	private long mTimeSpan = 3000;
	private int mPosition;
	private CircleFlowIndicator mIndicator;
	private ViewSwitchListener mSwitchListener;
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mAutoFlow;
	private final Runnable mFlow = new Runnable() {
		@Override
		public void run() {
			// The flag ends a run that was already taken off the queue after the timer was
			// stopped.
			if (mAutoFlow) {
				setSelection(mPosition + 1);
				mHandler.postDelayed(this, mTimeSpan);
			}
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		mViews.clear();
		setSelection(0);
	}

	/** How many page views are kept for reuse. */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	public void setTimeSpan(long timeSpan) {
		mTimeSpan = timeSpan;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		mIndicator = indicator;
		updateIndicator();
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		mSwitchListener = listener;
	}

	public void setSelection(int position) {
		mPosition = position;
		// With no adapter or no items, nothing is shown and the listener is not called, though the
		// position is kept.
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		// Example: with 5 items, position 7 shows item 2, and the listener still receives 7.
		int index = position % mAdapter.getCount();
		View view = mViews.get(index);
		if (view == null) {
			view = mAdapter.getView(index, null, this);
			if (mViews.size() < mSideBuffer) {
				mViews.put(index, view);
			}
		}
		removeAllViews();
		addView(view);
		updateIndicator();
		if (mSwitchListener != null) {
			mSwitchListener.onSwitched(view, position);
		}
	}

	private void updateIndicator() {
		if (mIndicator != null && mAdapter != null && mAdapter.getCount() > 0) {
			mIndicator.setPosition(mAdapter.getCount(), mPosition % mAdapter.getCount());
		}
	}

	public void startAutoFlowTimer() {
		mAutoFlow = true;
		// Removing first stops a repeated start from queuing a second chain of runs.
		mHandler.removeCallbacks(mFlow);
		mHandler.postDelayed(mFlow, mTimeSpan);
	}

	public void stopAutoFlowTimer() {
		mAutoFlow = false;
		mHandler.removeCallbacks(mFlow);
	}

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}
}
