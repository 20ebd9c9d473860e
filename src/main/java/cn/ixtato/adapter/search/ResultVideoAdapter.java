/*
 * Binds search result videos to rows that show a title, an image and, when one is given, a
 * formatted duration. Rows are recycled through a holder stored in the view tag. Nothing is bound
 * while the item list is null.
 */
package cn.ixtato.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtato.beans.search.SearchVideoListBean;
import cn.ixtato.bitmap.FinalBitmap;
import cn.fd.dslm.R;
import cn.bririrel.MainApplication;
import cn.bririrel.adapter.MyBaseAdapter;
import cn.bririrel.utils.StringTools;

import java.util.List;

public class ResultVideoAdapter extends MyBaseAdapter {

	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private FinalBitmap fb;
	private MainApplication application;
	
	private int mType = -1;

	public ResultVideoAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		fb = FinalBitmap.create(mContext);
	}
	
	@Override
	public void setItems(List items){
		// Keeps the given list reference; rows read from it on their next bind.
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.search_vod_item, null);
			holder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
			holder.ivPic = (ImageView)convertView.findViewById(R.id.ivPic);
			holder.tvTime = (TextView)convertView.findViewById(R.id.tvDuration);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (items != null) {
			SearchVideoListBean bean = (SearchVideoListBean) items.get(position);
			holder.tvTitle.setText(bean.getDretitle());
			fb.display(holder.ivPic,bean.getIMAGELINK());
			// DURATION is parsed and multiplied by 1000 before formatting, so "90" becomes 90000;
			// text that Integer.parseInt cannot read throws NumberFormatException.
			if ( null != bean.getDURATION() && !"".equals(bean.getDURATION()) ) {
			    holder.tvTime.setText(StringTools.fromTimeToString2(Integer.parseInt(bean.getDURATION()) * 1000));
			    holder.tvTime.setVisibility(View.VISIBLE);
			} else {
			    // INVISIBLE rather than GONE keeps the row layout the same whether or not a
			    // duration is shown.
			    holder.tvTime.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	public void setType(int i) {
		mType = i;
	}
	
	static class ViewHolder {
		TextView tvTitle;
		ImageView ivPic;
		TextView tvTime;
	}
}
