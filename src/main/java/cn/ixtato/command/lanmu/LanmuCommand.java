/*
 * Turns its URL's answer, a single JSON object, into a LanmuBean; any JSON error is thrown out of
 * execute.
 */
package cn.ixtato.command.lanmu;

import cn.ixtato.bean.lanmu.LanmuBean;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads the column index. */
public class LanmuCommand extends AbstractCommand<LanmuBean> {

	public LanmuCommand(String url) {
		super(url);
	}

	@Override
	protected LanmuBean parse(String json) throws Exception {
		return new LanmuBean(new JSONObject(json));
	}
}
