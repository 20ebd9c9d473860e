/*
 * Reads the fetched answer as one JSON object and hands it to LanmuDetailBean; invalid JSON throws
 * rather than returning null.
 */
package cn.ixtato.command.lanmu;

import cn.ixtato.bean.lanmu.LanmuDetailBean;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads a column's page. */
public class LanmuDetailCommand extends AbstractCommand<LanmuDetailBean> {

	public LanmuDetailCommand(String url) {
		super(url);
	}

	@Override
	protected LanmuDetailBean parse(String json) throws Exception {
		return new LanmuDetailBean(new JSONObject(json));
	}
}
