package cn.bririrel.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

/** Clears the given image views of a row when the list recycles it, so no old picture shows. */
public class ImageRecycleListener implements AbsListView.RecyclerListener {

	private final int[] ids;

	public ImageRecycleListener(int[] ids) {
		this.ids = ids;
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		for (int id : ids) {
			View child = view.findViewById(id);
			if (child instanceof ImageView) {
				((ImageView) child).setImageDrawable(null);
				child.setBackgroundDrawable(null);
			}
		}
	}
}
