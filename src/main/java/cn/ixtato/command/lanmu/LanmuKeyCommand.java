/*
 * Fetches its URL and turns the answer, a top-level JSON array, into a list holding one
 * LanmuKeyBean per element in array order.
 */
package cn.ixtato.command.lanmu;

import java.util.ArrayList;
import java.util.List;

import cn.ixtato.bean.lanmu.LanmuKeyBean;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads the filter groups, a JSON array. */
public class LanmuKeyCommand extends AbstractCommand<List<LanmuKeyBean>> {

	public LanmuKeyCommand(String url) {
		super(url);
	}

	@Override
	protected List<LanmuKeyBean> parse(String json) throws Exception {
		JSONArray array = new JSONArray(json);
		List<LanmuKeyBean> beans = new ArrayList<LanmuKeyBean>();
		// An empty array yields an empty list, and one element that is not an object makes the
		// whole parse throw.
		for (int i = 0; i < array.length(); i++) {
			beans.add(new LanmuKeyBean(array.getJSONObject(i)));
		}
		return beans;
	}
}
