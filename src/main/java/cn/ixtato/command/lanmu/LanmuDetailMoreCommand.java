package cn.ixtato.command.lanmu;

import cn.ixtato.bean.lanmu.LanmuDetailMoreBean;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads the first video of a set. */
public class LanmuDetailMoreCommand extends AbstractCommand<LanmuDetailMoreBean> {

	public LanmuDetailMoreCommand(String url) {
		super(url);
	}

	@Override
	protected LanmuDetailMoreBean parse(String json) throws Exception {
		// The first video of the set's list answer.
		return new LanmuDetailMoreBean(new JSONObject(json).getJSONArray("list").getJSONObject(0));
	}
}
