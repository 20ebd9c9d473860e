package cn.ixtato.bean.lanmu;

import org.json.JSONObject;

/** The first video of a set: its title (t) and picture. */
public class LanmuDetailMoreBean {

	private String t;
	private String img;

	public LanmuDetailMoreBean(JSONObject json) {
		t = json.optString("t", null);
		img = json.optString("img", null);
	}

	public String getT() {
		return t;
	}

	public String getImg() {
		return img;
	}
}
