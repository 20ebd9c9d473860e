/*
 * Parses the column index. Each rcList element becomes an RcBean with its title and list link, in
 * order. filterUrl is read beside them. A missing array leaves the list empty, and a missing
 * filterUrl gives null.
 */
package cn.ixtato.bean.lanmu;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The column index: the columns and the link of the filter keys. */
public class LanmuBean {

	private List<RcBean> rcList = new ArrayList<RcBean>();
	private String filterUrl;

	public LanmuBean(JSONObject json) {
		JSONArray list = json.optJSONArray("rcList");
		for (int i = 0; list != null && i < list.length(); i++) {
			rcList.add(new RcBean(list.optJSONObject(i)));
		}
		filterUrl = json.optString("filterUrl", null);
	}

	public List<RcBean> getRcList() {
		return rcList;
	}

	public String getFilterUrl() {
		return filterUrl;
	}

	/** One column. */
	public static class RcBean {
		private String title;
		private String listUrl;

		/**
		 * A field the object lacks is null, not empty text.
		 */
		public RcBean(JSONObject json) {
			title = json.optString("title", null);
			listUrl = json.optString("listUrl", null);
		}

		public String getTitle() {
			return title;
		}

		public String getListUrl() {
			return listUrl;
		}
	}
}
