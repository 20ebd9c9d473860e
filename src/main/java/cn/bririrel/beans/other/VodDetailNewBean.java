/*
 * Reads one page of filter results: the programme sets, the total as text and an errcode, each
 * read on its own.
 */
package cn.bririrel.beans.other;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One page of a filter's programme sets, or the errcode when the filter found none. */
public class VodDetailNewBean {

	private List<VodDetailItemBean> detaiItems;
	private String total;
	private String errcode;

	public VodDetailNewBean(JSONObject json) {
		JSONArray list = json.optJSONArray("list");
		// With no list array, detaiItems stays null rather than empty, so a caller must check for
		// null; an empty array gives an empty list.
		if (list != null) {
			detaiItems = new ArrayList<VodDetailItemBean>();
			for (int i = 0; i < list.length(); i++) {
				detaiItems.add(new VodDetailItemBean(list.optJSONObject(i)));
			}
		}
		// Both are kept as text and are null when absent.
		total = json.optString("total", null);
		errcode = json.optString("errcode", null);
	}

	public List<VodDetailItemBean> getDetaiItems() {
		return detaiItems;
	}

	public String getTotal() {
		return total;
	}

	public String getErrcode() {
		return errcode;
	}
}
