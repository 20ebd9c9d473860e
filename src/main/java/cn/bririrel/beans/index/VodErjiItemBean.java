package cn.bririrel.beans.index;

import com.a.lib.JarLib;
import com.a.lib.LibAdInfo;

import org.json.JSONObject;

/** A programme set on a recommend page or in a carousel, or the ad slot. */
public class VodErjiItemBean {

	private boolean ad;
	private LibAdInfo adInfo;
	private String vsetId;
	private String listUrl;
	private String imgUrl;
	private String vsetType;
	private String shareUrl;
	private String title;

	public VodErjiItemBean() {
	}

	public VodErjiItemBean(JSONObject json) {
		vsetId = json.optString("vsetId", null);
		listUrl = json.optString("listUrl", null);
		imgUrl = json.optString("imgUrl", null);
		vsetType = json.optString("vsetType", null);
		shareUrl = json.optString("shareUrl", null);
		title = json.optString("title", null);
	}

	public boolean isAd() {
		return ad;
	}

	/** An ad slot carries the ad service's current ad. */
	public void setAd(boolean ad) {
		this.ad = ad;
		adInfo = ad ? JarLib.getAdInfo() : null;
	}

	public LibAdInfo getAdInfo() {
		return adInfo;
	}

	public String getVsetId() {
		return vsetId;
	}

	public String getListUrl() {
		return listUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getVsetType() {
		return vsetType;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getTitle() {
		return title;
	}
}
