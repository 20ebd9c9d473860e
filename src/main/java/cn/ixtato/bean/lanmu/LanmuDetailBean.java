/*
 * Parses a column's page into two lists. The carousel uses the recommend page's item bean; the
 * programme sets use the nested bean. Both lists start empty and stay empty when their arrays are
 * missing. The nested bean can also be made empty and marked as an ad slot.
 */
package cn.ixtato.bean.lanmu;

import com.a.lib.JarLib;
import com.a.lib.LibAdInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.bririrel.beans.index.VodErjiItemBean;

/** A column's page: its carousel (bigImg) and its programme sets (itemList). */
public class LanmuDetailBean {

	private List<VodErjiItemBean> bigImg = new ArrayList<VodErjiItemBean>();
	private List<LanmuDetailNormalPartBean> itemList = new ArrayList<LanmuDetailNormalPartBean>();

	public LanmuDetailBean(JSONObject json) {
		JSONArray big = json.optJSONArray("bigImg");
		for (int i = 0; big != null && i < big.length(); i++) {
			bigImg.add(new VodErjiItemBean(big.optJSONObject(i)));
		}
		JSONArray list = json.optJSONArray("itemList");
		for (int i = 0; list != null && i < list.length(); i++) {
			itemList.add(new LanmuDetailNormalPartBean(list.optJSONObject(i)));
		}
	}

	public List<VodErjiItemBean> getBigImg() {
		return bigImg;
	}

	public List<LanmuDetailNormalPartBean> getItemList() {
		return itemList;
	}

	/** One programme set of a column, or the ad slot. */
	public static class LanmuDetailNormalPartBean {
		private boolean ad;
		private LibAdInfo adInfo;
		private String vsetId;
		private String vsetType;
		private String title;
		private String columnSo;
		private String vsetPageid;
		private String img;
		private String brief;

		/**
		 * Made without JSON for an ad slot; its text fields stay null, and only the ad flag and ad
		 * info get set.
		 */
		public LanmuDetailNormalPartBean() {
		}

		/**
		 * Each field the object lacks reads as null.
		 */
		public LanmuDetailNormalPartBean(JSONObject json) {
			vsetId = json.optString("vsetId", null);
			vsetType = json.optString("vsetType", null);
			title = json.optString("title", null);
			columnSo = json.optString("columnSo", null);
			vsetPageid = json.optString("vsetPageid", null);
			img = json.optString("img", null);
			brief = json.optString("brief", null);
		}

		public boolean isAd() {
			return ad;
		}

		/** An ad slot carries the ad service's current ad. */
		public void setAd(boolean ad) {
			// Turning the flag on fetches the ad service's current ad at that moment; turning it
			// off drops the held ad.
			this.ad = ad;
			adInfo = ad ? JarLib.getAdInfo() : null;
		}

		public LibAdInfo getAdInfo() {
			return adInfo;
		}

		public String getVsetId() {
			return vsetId;
		}

		public String getVsetType() {
			return vsetType;
		}

		public String getTitle() {
			return title;
		}

		public String getColumnSo() {
			return columnSo;
		}

		public String getVsetPageid() {
			return vsetPageid;
		}

		public String getImg() {
			return img;
		}

		public String getBrief() {
			return brief;
		}
	}
}
