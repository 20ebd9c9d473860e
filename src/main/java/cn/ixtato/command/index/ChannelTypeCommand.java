/*
 * Fetches its URL through AbstractCommand and turns the answer, a top-level JSON array, into a
 * list of ChannelTypeBean with one bean per element in array order.
 */
package cn.ixtato.command.index;

import java.util.ArrayList;
import java.util.List;

import cn.bririrel.beans.index.ChannelTypeBean;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads the channel types, a JSON array. */
public class ChannelTypeCommand extends AbstractCommand<List<ChannelTypeBean>> {

	public ChannelTypeCommand(String url) {
		super(url);
	}

	@Override
	protected List<ChannelTypeBean> parse(String json) throws Exception {
		JSONArray array = new JSONArray(json);
		List<ChannelTypeBean> beans = new ArrayList<ChannelTypeBean>();
		// An empty array gives an empty list, and an element that is not an object makes
		// getJSONObject throw, which fails the whole parse.
		for (int i = 0; i < array.length(); i++) {
			beans.add(new ChannelTypeBean(array.getJSONObject(i)));
		}
		return beans;
	}
}
