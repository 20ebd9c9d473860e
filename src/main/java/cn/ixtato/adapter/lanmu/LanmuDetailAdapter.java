/*
 * Draws a column's programme sets as rows with a picture, a title and a brief, and loads the
 * picture through the shared FinalBitmap. An ad bean gets a layout filled by the ad service
 * instead. The two view types keep ad rows and set rows from being recycled into each other.
 */
package cn.ixtato.adapter.lanmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.lib.JarLib;

import cn.bririrel.adapter.MyBaseAdapter;
import cn.fd.dslm.R;
import cn.ixtato.bean.lanmu.LanmuDetailBean;
import cn.ixtato.bitmap.FinalBitmap;
import cn.ixtato.cache.RecyclingImageView;

/** A column's programme sets: picture, title and brief; an ad bean gets the ad slot. */
public class LanmuDetailAdapter extends MyBaseAdapter {

	/**
	 * getItemViewType returns these values, so they must stay below getViewTypeCount's 2.
	 */
	private static final int TYPE_SET = 0;
	private static final int TYPE_AD = 1;

	private final Context mContext;
	private final String mType;
	private final LayoutInflater mLayoutInflater;
	private final FinalBitmap mFinalBitmap;

	public LanmuDetailAdapter(Context context, String type) {
		mContext = context;
		mType = type;
		mLayoutInflater = LayoutInflater.from(context);
		mFinalBitmap = FinalBitmap.create(context);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Each item must be a LanmuDetailNormalPartBean; any other type fails this cast.
		return ((LanmuDetailBean.LanmuDetailNormalPartBean) items.get(position)).isAd() ? TYPE_AD : TYPE_SET;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LanmuDetailBean.LanmuDetailNormalPartBean bean = (LanmuDetailBean.LanmuDetailNormalPartBean) items.get(position);
		if (bean.isAd()) {
			// The ad view is filled only when it is made; later calls get it back untouched.
			if (convertView == null) {
				LinearLayout adLayout = new LinearLayout(mContext);
				JarLib.showADView(mContext, adLayout);
				convertView = adLayout;
			}
			return convertView;
		}
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.lanmu_detail_item_layout, null);
		}
		RecyclingImageView picture = (RecyclingImageView) convertView.findViewById(R.id.video_picture_imageview);
		// Cleared first so a recycled row doesn't show the last set's picture until the new one
		// arrives.
		picture.setImageBitmap(null);
		mFinalBitmap.display(picture, bean.getImg());
		((TextView) convertView.findViewById(R.id.video_title_textview)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.video_desc_textview)).setText(bean.getBrief());
		// The row layout has a collection icon, and every set row hides it.
		convertView.findViewById(R.id.video_collection_imageview).setVisibility(View.GONE);
		return convertView;
	}
}
