/*
 * Reads a channel type's title and its choices as strings, in array order.
 */
package cn.bririrel.beans.index;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A channel type and its choices. */
public class ChannelTypeBean {

	private String title;
	private List<String> items = new ArrayList<String>();

	public ChannelTypeBean(JSONObject json) {
		title = json.optString("title", null);
		JSONArray list = json.optJSONArray("items");
		// The null check sits in the loop condition, so a missing items array leaves the list
		// empty but never null.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(list.optString(i));
		}
	}

	public String getTitle() {
		return title;
	}

	public List<String> getItems() {
		return items;
	}
}
