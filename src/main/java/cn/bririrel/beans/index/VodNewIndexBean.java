/*
 * Turns the categoryList array into category beans, in order. Without the array the list is empty.
 */
package cn.bririrel.beans.index;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The recommend index: its categories. */
public class VodNewIndexBean {

	private List<CategoryListBean> mCategoryListBeans = new ArrayList<CategoryListBean>();

	public VodNewIndexBean(JSONObject json) {
		JSONArray list = json.optJSONArray("categoryList");
		for (int i = 0; list != null && i < list.length(); i++) {
			mCategoryListBeans.add(new CategoryListBean(list.optJSONObject(i)));
		}
	}

	/**
	 * Returns the held list itself, so a change to it changes this bean.
	 */
	public List<CategoryListBean> getmCategoryListBeans() {
		return mCategoryListBeans;
	}
}
