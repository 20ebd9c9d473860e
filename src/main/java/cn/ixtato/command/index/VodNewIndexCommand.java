/*
 * Parses the fetched answer as one JSON object and builds a VodNewIndexBean from it; malformed
 * JSON throws from parse, so execute fails.
 */
package cn.ixtato.command.index;

import cn.bririrel.beans.index.VodNewIndexBean;
import org.json.JSONObject;

import cn.ixtato.command.AbstractCommand;

/** Loads the recommend index. */
public class VodNewIndexCommand extends AbstractCommand<VodNewIndexBean> {

	public VodNewIndexCommand(String url) {
		super(url);
	}

	@Override
	protected VodNewIndexBean parse(String json) throws Exception {
		return new VodNewIndexBean(new JSONObject(json));
	}
}
