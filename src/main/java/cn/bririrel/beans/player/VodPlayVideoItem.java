package cn.bririrel.beans.player;

import org.json.JSONObject;

/** One video of a set, as the player lists it. */
public class VodPlayVideoItem {

	private String title;
	private String url;
	private String img;

	public VodPlayVideoItem(JSONObject json) {
		title = json.optString("t", null);
		url = json.optString("url", null);
		img = json.optString("img", null);
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getImg() {
		return img;
	}
}
