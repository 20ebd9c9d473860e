/*
 * Draws each recommend-grid bean in one of two ways. An ad bean gets a layout filled by the ad
 * service. Any other bean gets an inflated cell with a picture and a title, and the shared
 * FinalBitmap loads the picture.
 */
package cn.bririrel.adapter.rec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.lib.JarLib;

import cn.bririrel.adapter.MyBaseAdapter;
import cn.bririrel.beans.index.VodErjiItemBean;
import cn.fd.dslm.R;
import cn.ixtato.bitmap.FinalBitmap;

/** The recommend grid: a category's programme sets, picture and title; an ad bean gets the ad slot. */
public class RecRightSectionAdapter extends MyBaseAdapter {

	private final Context mContext;
	private final FinalBitmap mFinalBitmap;

	public RecRightSectionAdapter(Context context) {
		mContext = context;
		mFinalBitmap = FinalBitmap.create(context);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ((VodErjiItemBean) items.get(position)).isAd() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VodErjiItemBean bean = (VodErjiItemBean) items.get(position);
		if (bean.isAd()) {
			// An ad view is filled only when it is made; a recycled one is returned as it is.
			if (convertView == null) {
				LinearLayout adLayout = new LinearLayout(mContext);
				JarLib.showADView(mContext, adLayout);
				convertView = adLayout;
			}
			return convertView;
		}
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.gridview_recmmend_item, null);
		}
		ImageView picture = (ImageView) convertView.findViewById(R.id.ivVideoImage);
		// Cleared first so a recycled cell doesn't show the previous set's picture while the new
		// one loads.
		picture.setImageBitmap(null);
		mFinalBitmap.display(picture, bean.getImgUrl());
		((TextView) convertView.findViewById(R.id.tvTitle)).setText(bean.getTitle());
		return convertView;
	}
}
