/*
 * Parses one fetched page, a single JSON object, into a VodDetailNewBean; which page is loaded is
 * set only by the URL given to the constructor.
 */
package cn.ixtato.command.other;

import cn.bririrel.beans.other.VodDetailNewBean;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads one page of a filter's programme sets. */
public class VodDetailNewCommand extends AbstractCommand<VodDetailNewBean> {

	public VodDetailNewCommand(String url) {
		super(url);
	}

	@Override
	protected VodDetailNewBean parse(String json) throws Exception {
		return new VodDetailNewBean(new JSONObject(json));
	}
}
