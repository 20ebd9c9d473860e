/*
 * Binds search result video entries to grid cells showing an image and a title. Each cell's views
 * are looked up once when it is inflated and reused through a holder in the view tag. The bean's
 * title goes into the tvUpdateTitle view, and its image link is loaded through FinalBitmap.
 */
package cn.ixtato.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtato.beans.search.SearchVideosListBean;
import cn.ixtato.bitmap.FinalBitmap;
import cn.fd.dslm.R;
import cn.bririrel.adapter.MyBaseAdapter;

public class ResultVideosAdapter extends MyBaseAdapter {
	private Context mContext;
	private FinalBitmap fb;

	public ResultVideosAdapter(Context context) {
		this.mContext = context;
		fb = FinalBitmap.create(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.gridview_recmmend_item, null);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			viewHolder.tvUpdateTitle = (TextView) convertView.findViewById(R.id.tvUpdateTitle);
			viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivVideoImage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// items must be set before any cell is bound, since it is read here without a null check.
		SearchVideosListBean bean = (SearchVideosListBean) items.get(position);
		viewHolder.tvUpdateTitle.setText(bean.getDRETITLE());
		fb.display(viewHolder.ivPic,bean.getIMAGELINK());

		return convertView;
	}
	
	class ViewHolder{
	    private TextView tvTitle;
	    private TextView tvUpdateTitle;
		private ImageView ivPic;
	}
}
