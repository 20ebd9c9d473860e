/*
 * Lists saved search history terms and lets each one be deleted with a collapse animation.
 * setDelVisible switches rows between plain and delete mode, showing or hiding the dot and delete
 * icons on the next bind. A delete click shrinks the row away, then removes the term from the
 * SearchHisDao store and from the list and refreshes. A row used for that animation is flagged, so
 * getView inflates a fresh layout instead of reusing the collapsed one.
 */
package cn.ixtato.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fd.dslm.R;
import cn.bririrel.adapter.MyBaseAdapter;
import cn.bririrel.db.SearchHisDao;
import cn.bririrel.log.Logs;

public class SearchHisAdapter extends MyBaseAdapter {
	private final static int ANIMATION_DURATION = 200;
    private Context mContext;
    /**
     * Read on every bind, so rows already on screen change only after notifyDataSetChanged follows
     * setDelVisible.
     */
    private Boolean mIsDelVisable = false;
	
	public SearchHisAdapter(Context context) {
		mContext = context;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if ( convertView == null ) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.search_history_item, null);
			setViewHolder(convertView);
		} else { 
        // A row that ran the delete animation ends GONE with a shrunk height, so it is replaced by
        // a newly inflated row instead of being rebound.
        if (((ViewHolder) convertView.getTag()).mNeedInflate) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.search_history_item, null);
                setViewHolder(convertView);
        } 
		}
		
		ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.tvTitle.setText((String)items.get(position));
		if (mIsDelVisable) {
		    holder.ivHisDot.setVisibility(View.VISIBLE);
            holder.ivImageView.setVisibility(View.VISIBLE);
		} else {
		    holder.ivHisDot.setVisibility(View.GONE);
            holder.ivImageView.setVisibility(View.GONE);
		}
		final View viewItem = convertView;
		// The listener is replaced on each bind, so it holds the position this row shows now
		// rather than one from an earlier use.
		holder.ivImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.e("jsx==his+del=position", position+"");
				deleteViewListItem(position, viewItem);
			}
		});

		return convertView;
	}
	
	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivHisDot = (ImageView)convertView.findViewById(R.id.ivHisDot);
        viewHolder.ivImageView = (ImageView)convertView.findViewById(R.id.ivHisDel);
        viewHolder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
        // New rows start reusable; only the end of a delete animation sets this flag.
        viewHolder.mNeedInflate = false;

        convertView.setTag(viewHolder);
	}
	
	/**
     * 删除动画
     */
    private void deleteViewListItem(final int position, final View viewItem) {
    	// The entry is taken now: another delete may shift the positions before the animation ends.
    	final String key = (String) items.get(position);
    	Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
            	Logs.e("jsx=temp", "onAnimationEnd items = " + items);
                ViewHolder viewHolder = (ViewHolder) viewItem.getTag();
                viewHolder.mNeedInflate = true;
                
                SearchHisDao db = new SearchHisDao(mContext);
				db.deleteByKey(key,"2");
				
				// Removes by value (the first equal string), so a position shifted by another
				// delete does not remove the wrong entry.
				items.remove(key);
				
				db.close();
                notifyDataSetChanged();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {}
        };
        
        //执行隐藏动画，收缩自身高度
        final int itemHeight = viewItem.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the row is hidden outright instead of being left at height 0.
                if (interpolatedTime == 1) {
                	viewItem.setVisibility(View.GONE);
                } else {
                	viewItem.getLayoutParams().height = itemHeight - (int)(itemHeight * interpolatedTime);
                	Logs.e("jsx=height", viewItem.getLayoutParams().height+"");
                	viewItem.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework that the view's bounds change on every frame, so
                // layout follows the shrinking height.
                return true;
            }
        };
        anim.setAnimationListener(al);
        anim.setDuration(ANIMATION_DURATION);
        viewItem.startAnimation(anim);
    }
    
    public void setDelVisible(boolean b) {
    	mIsDelVisable = b;
    }
    
    public void setSearchType(String type) {
    	
    }
    
    class ViewHolder {
    	ImageView ivHisDot;
        ImageView ivImageView;
        TextView tvTitle;
    	boolean mNeedInflate;
    }
}
