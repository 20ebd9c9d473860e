/*
 * Holds a programme set that a filter found, read from JSON. It has three more values that only
 * their setters fill: a ready flag, a brief and a picture url. The flag starts false, and the
 * brief and url start null.
 */
package cn.bririrel.beans.other;

import org.json.JSONObject;

/** A programme set found by a filter, with the brief its first video gives once loaded. */
public class VodDetailItemBean {

	private String vsid;
	private String url;
	private String name;
	private String img;
	/**
	 * Starts false, and only setmIsAllDataReady changes it; until then getmModifiedBrief may still
	 * be null.
	 */
	private boolean mIsAllDataReady;
	private String mModifiedBrief;
	private String mModiFiedImgUrl;

	public VodDetailItemBean(JSONObject json) {
		vsid = json.optString("vsid", null);
		url = json.optString("url", null);
		name = json.optString("name", null);
		img = json.optString("img", null);
	}

	public String getVsid() {
		return vsid;
	}

	public String getUrl() {
		return url;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public boolean ismIsAllDataReady() {
		return mIsAllDataReady;
	}

	public void setmIsAllDataReady(boolean mIsAllDataReady) {
		this.mIsAllDataReady = mIsAllDataReady;
	}

	public String getmModifiedBrief() {
		return mModifiedBrief;
	}

	public void setmModifiedBrief(String mModifiedBrief) {
		this.mModifiedBrief = mModifiedBrief;
	}

	public void setmModiFiedImgUrl(String mModiFiedImgUrl) {
		this.mModiFiedImgUrl = mModiFiedImgUrl;
	}
}
