/*
 * Shows header views as full-width rows above a grid's items by wrapping every adapter given to
 * setAdapter in HeaderAdapter. setNumColumns records the column count in mColumns, and
 * HeaderAdapter reserves that many positions per header, putting the header at the first position
 * of its row and invisible placeholders in the rest. Each header is wrapped once in
 * FullWidthLayout so it spans the grid rather than one cell. The wrapped adapter's items follow
 * the reserved positions, which are disabled and have no item.
 */
package cn.ixtato.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header views. Each header fills a whole row, so it takes numColumns positions:
 * the first holds the header, the rest are empty; the adapter's items follow.
 */
public class HeaderGridView extends GridView {

	/**
	 * Headers in display order; header k takes positions k*columns through k*columns+columns-1.
	 */
	private final List<View> mHeaders = new ArrayList<View>();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The columns asked for; the grid knows its own count only after its first layout. */
	private int mColumns;

	@Override
	public void setNumColumns(int numColumns) {
		// The adapter reads this value; if setNumColumns is never called, mColumns stays 0 and is
		// treated as 1.
		mColumns = numColumns;
		super.setNumColumns(numColumns);
	}

	public void addHeaderView(View view) {
		mHeaders.add(view);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new HeaderAdapter(adapter));
	}

	/** Spans the grid's whole width, whatever width its cell is given. */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
					- HeaderGridView.this.getPaddingRight();
			// Measuring EXACTLY at the grid's inner width makes the header ignore the one-cell
			// width its row slot offers.
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	private class HeaderAdapter extends BaseAdapter {
		private final ListAdapter mAdapter;

		HeaderAdapter(ListAdapter adapter) {
			mAdapter = adapter;
			mAdapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}

		private int headerPositions() {
			// Example: 2 headers in a 3-column grid reserve 6 positions.
			return mHeaders.size() * Math.max(1, mColumns);
		}

		@Override
		public int getCount() {
			return headerPositions() + mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			// Example with 6 positions reserved: position 7 maps to wrapped item 1.
			return position < headerPositions() ? null : mAdapter.getItem(position - headerPositions());
		}

		@Override
		public long getItemId(int position) {
			return position < headerPositions() ? -1 : mAdapter.getItemId(position - headerPositions());
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			return position >= headerPositions() && mAdapter.isEnabled(position - headerPositions());
		}

		@Override
		public int getItemViewType(int position) {
			// IGNORE_ITEM_VIEW_TYPE keeps header and placeholder views out of recycling, so the
			// wrapped adapter never receives them as convertView.
			return position < headerPositions() ? IGNORE_ITEM_VIEW_TYPE : mAdapter.getItemViewType(position - headerPositions());
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position >= headerPositions()) {
				return mAdapter.getView(position - headerPositions(), convertView, parent);
			}
			int columns = Math.max(1, mColumns);
			if (position % columns != 0) {
				View placeholder = new View(getContext());
				placeholder.setVisibility(View.INVISIBLE);
				return placeholder;
			}
			View header = mHeaders.get(position / columns);
			// A view can have only one parent, so a header that is already wrapped reuses its
			// existing wrapper.
			if (header.getParent() instanceof FullWidthLayout) {
				return (View) header.getParent();
			}
			FullWidthLayout layout = new FullWidthLayout(getContext());
			layout.addView(header);
			return layout;
		}
	}
}
