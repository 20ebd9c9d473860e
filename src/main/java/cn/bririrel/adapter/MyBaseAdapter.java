/*
 * Holds the items that subclasses draw. A null list counts as empty for getCount, and getItem
 * returns null for it.
 */
package cn.bririrel.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a plain list of items. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class MyBaseAdapter extends BaseAdapter {

	protected List items;

	public void setItems(List items) {
		this.items = items;
	}

	// Appends to the list given to setItems, which is held by reference, so that caller's list
	// grows too.
	public void addItems(List more) {
		if (items == null) {
			items = new ArrayList();
		}
		items.addAll(more);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
