/*
 * Parses its URL's answer as one JSON object and wraps it in a VodErjiBean; invalid JSON makes the
 * constructor throw.
 */
package cn.ixtato.command.index;

import cn.bririrel.beans.index.VodErjiBean;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads a category's page. */
public class VodErJiCommand extends AbstractCommand<VodErjiBean> {

	public VodErJiCommand(String url) {
		super(url);
	}

	@Override
	protected VodErjiBean parse(String json) throws Exception {
		return new VodErjiBean(new JSONObject(json));
	}
}
