/*
 * Reads one category from its JSON object. Each field the object lacks is null rather than empty
 * text, since optString falls back to null.
 */
package cn.bririrel.beans.index;

import org.json.JSONObject;

/** A category of the recommend index. */
public class CategoryListBean {

	private String title;
	private String category;
	private String listUrl;
	private String cid;

	public CategoryListBean(JSONObject json) {
		title = json.optString("title", null);
		category = json.optString("category", null);
		listUrl = json.optString("listUrl", null);
		cid = json.optString("cid", null);
	}

	public String getTitle() {
		return title;
	}

	public String getCategory() {
		return category;
	}

	public String getListUrl() {
		return listUrl;
	}

	public String getCid() {
		return cid;
	}
}
