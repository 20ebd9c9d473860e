/*
 * Parses a category's page into carousel items, programme sets and the filter link. Both lists go
 * through one helper, and a missing filterUrl gives null.
 */
package cn.bririrel.beans.index;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A category's page: carousel items, programme sets and the filter link. */
public class VodErjiBean {

	private List<VodErjiItemBean> bigItemList;
	private List<VodErjiItemBean> itemList;
	private String filterUrl;

	public VodErjiBean(JSONObject json) {
		bigItemList = items(json.optJSONArray("bigItemList"));
		itemList = items(json.optJSONArray("itemList"));
		filterUrl = json.optString("filterUrl", null);
	}

	/**
	 * Builds the beans in array order; a null array gives an empty list, so neither getter returns
	 * null.
	 */
	private static List<VodErjiItemBean> items(JSONArray list) {
		List<VodErjiItemBean> beans = new ArrayList<VodErjiItemBean>();
		for (int i = 0; list != null && i < list.length(); i++) {
			beans.add(new VodErjiItemBean(list.optJSONObject(i)));
		}
		return beans;
	}

	public List<VodErjiItemBean> getBigItemList() {
		return bigItemList;
	}

	public List<VodErjiItemBean> getItemList() {
		return itemList;
	}

	public String getFilterUrl() {
		return filterUrl;
	}
}
