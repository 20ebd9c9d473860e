package cn.ixtato.bean.lanmu;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A filter group: the query key (type) and its choices. */
public class LanmuKeyBean {

	private String type;
	private List<LanmuKeyChildBean> items = new ArrayList<LanmuKeyChildBean>();

	public LanmuKeyBean(JSONObject json) {
		type = json.optString("type", null);
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new LanmuKeyChildBean(list.optJSONObject(i)));
		}
	}

	public String getType() {
		return type;
	}

	public List<LanmuKeyChildBean> getItems() {
		return items;
	}

	/** One choice of a filter group: its tab title and the value sent for it. */
	public static class LanmuKeyChildBean {
		private String title;
		private String stype;

		public LanmuKeyChildBean(JSONObject json) {
			title = json.optString("title", null);
			stype = json.optString("stype", null);
		}

		public String getTitle() {
			return title;
		}

		public String getStype() {
			return stype;
		}
	}
}
