/*
 * Gives each carousel page an image view that fills its parent and is cropped to fit. A
 * placeholder colour shows behind it until FinalBitmap sets the picture.
 */
package cn.bririrel.adapter.rec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bririrel.adapter.MyBaseAdapter;
import cn.bririrel.beans.index.VodErjiItemBean;
import cn.fd.dslm.R;
import cn.ixtato.bitmap.FinalBitmap;
import cn.ixtato.cache.RecyclingImageView;

/** The carousel's pages: one picture a programme set. */
public class RecViewFlowAdapter extends MyBaseAdapter {

	private final Context mContext;
	private final FinalBitmap mFinalBitmap;

	public RecViewFlowAdapter(Context context) {
		mContext = context;
		mFinalBitmap = FinalBitmap.create(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is a RecyclingImageView; anything else is replaced
		// by a new one.
		RecyclingImageView picture = convertView instanceof RecyclingImageView ? (RecyclingImageView) convertView
				: new RecyclingImageView(mContext);
		picture.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
		picture.setBackgroundResource(R.color.image_placeholder);
		// FinalBitmap records this url for the view, so a late load of the page's previous picture
		// is not set on it.
		mFinalBitmap.display(picture, ((VodErjiItemBean) items.get(position)).getImgUrl());
		return picture;
	}
}
