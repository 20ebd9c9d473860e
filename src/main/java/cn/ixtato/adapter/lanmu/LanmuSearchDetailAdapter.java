/*
 * Binds video entries to list rows and fills each row's description lazily. getView shows the
 * image, the title and any brief already stored on the item. For an item not yet marked ready, it
 * queues a request built from the application's configured list URL that fetches one record for
 * the item's vsid. The reply is written back into the item bean, so later binds show it directly.
 * It is written into the row only if that row still shows the same vsid.
 */
package cn.ixtato.adapter.lanmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtato.bean.lanmu.LanmuDetailMoreBean;
import cn.ixtato.bitmap.FinalBitmap;
import cn.ixtato.cache.RecyclingImageView;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.command.lanmu.LanmuDetailMoreCommand;
import cn.fd.dslm.R;
import cn.bririrel.MainApplication;
import cn.bririrel.adapter.MyBaseAdapter;
import cn.bririrel.beans.other.VodDetailItemBean;
import cn.bririrel.services.MainService;

public class LanmuSearchDetailAdapter extends MyBaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private MainApplication mMainApplication;
    private FinalBitmap mFinalBitmap;
    /**
     * Set by setNoNeedToUpdateUI and never cleared; while true, callbacks update neither the item
     * beans nor the rows.
     */
    private boolean mIsNoNeedToUpdateUI = false;
    
    public LanmuSearchDetailAdapter(Context context) {
        mContext = context;
        mMainApplication = (MainApplication) mContext.getApplicationContext();
        mLayoutInflater = LayoutInflater.from(context);
        mFinalBitmap = FinalBitmap.create(mContext);
    }

    

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if(view==null){
            view = mLayoutInflater.inflate(R.layout.lanmu_detail_item_layout,null);
            //初始化holder
            setViewHolder(view);
        }

        viewHolder = (ViewHolder)view.getTag();

        //复用时先清空图片，避免显示旧图
        viewHolder.mVideoPictureImageView.setImageBitmap(null);
        // Clearing the collection icon's background as well means a recycled row keeps no drawable
        // from the item it showed before.
        viewHolder.mVideoCollectionImageView.setBackgroundDrawable(null);


        if(items!=null){
            final VodDetailItemBean vodDetailItemBean = (VodDetailItemBean)items.get(position);

            mFinalBitmap.display(viewHolder.mVideoPictureImageView, vodDetailItemBean.getImg());
            viewHolder.mVideoTitleTextView.setText(vodDetailItemBean.getName());
            viewHolder.mVideoDescTextView.setText("");
            // The vsid tag marks which item this row currently shows; the callback compares
            // against it, so a late reply cannot overwrite the text of a row since recycled for
            // another item.
            viewHolder.mVideoDescTextView.setTag(vodDetailItemBean.getVsid());

            // Ready items were filled by an earlier reply, so no request is sent; otherwise the
            // description stays empty until a reply arrives.
            if (vodDetailItemBean.ismIsAllDataReady()) {
                viewHolder.mVideoDescTextView.setText(vodDetailItemBean.getmModifiedBrief());
            } else {
                getMoreLanmuDetailBeanData(vodDetailItemBean.getVsid(), viewHolder, position, vodDetailItemBean);
            }

            viewHolder.mVideoCollectionImageView.setVisibility(View.GONE);
        }

        return view;
    }
    
    public void setNoNeedToUpdateUI(){
        mIsNoNeedToUpdateUI = true;
    }
    
    private void getMoreLanmuDetailBeanData(final String vsetId, final ViewHolder viewHolder, final int position, final VodDetailItemBean vodDetailItemBean ) {

        // Asks for page 1 with one entry for this vsid; for vsid 42 the suffix after the
        // configured vlist_url is "&vsid=42&p=1&n=1".
        String url = new StringBuilder().append(mMainApplication.getPaths().get("vlist_url")).append("&vsid=").append(vsetId).append("&p=1&n=1").toString();
        LanmuDetailMoreCommand lanmuDetailMoreCommand = new LanmuDetailMoreCommand(url);
        lanmuDetailMoreCommand.addCallBack("LanmuDetailMoreCallback", new ICallBack<LanmuDetailMoreBean>() {

            @Override
            public void callBack(AbstractCommand<LanmuDetailMoreBean> command, LanmuDetailMoreBean lanmuDetailMoreBean, Exception e) {
                // A null bean, such as when the request fails with e set, leaves the item not
                // ready, so the next bind of that row asks again.
                if (null != lanmuDetailMoreBean && !mIsNoNeedToUpdateUI && null!=vodDetailItemBean) {
                    //更新数据模型
                    vodDetailItemBean.setmModifiedBrief(lanmuDetailMoreBean.getT());
                    vodDetailItemBean.setmModiFiedImgUrl(lanmuDetailMoreBean.getImg());
                    vodDetailItemBean.setmIsAllDataReady(true);
                    //更新界面
                    if (null != viewHolder.mVideoDescTextView.getTag()
                            && null != vsetId
                            && viewHolder.mVideoDescTextView.getTag().equals(vsetId)) {
                        // Only written when the row's tag still equals this request's vsid; the
                        // model above is updated either way.
                        viewHolder.mVideoDescTextView.setText(vodDetailItemBean.getmModifiedBrief());
                    }
                }
            }
        });
        MainService.addTaskAtFirst(lanmuDetailMoreCommand);
    }
    
    
    /**
     * Looks up the four row views once per inflated layout and stores them as the view's tag,
     * which getView reads back on every bind.
     */
    private void setViewHolder(View convertView){
        ViewHolder viewHolder = new ViewHolder();
        
        viewHolder.mVideoPictureImageView = (RecyclingImageView)convertView.findViewById(R.id.video_picture_imageview);
        viewHolder.mVideoTitleTextView = (TextView)convertView.findViewById(R.id.video_title_textview);
        viewHolder.mVideoDescTextView = (TextView)convertView.findViewById(R.id.video_desc_textview);
        viewHolder.mVideoCollectionImageView = (RecyclingImageView)convertView.findViewById(R.id.video_collection_imageview);
        
        convertView.setTag(viewHolder);
    }
    
    private static class ViewHolder{
        private RecyclingImageView mVideoPictureImageView;
        private TextView mVideoTitleTextView;
        private TextView mVideoDescTextView;
        private RecyclingImageView mVideoCollectionImageView;
    }
}
