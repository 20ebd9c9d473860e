/*
 * Shows a tabbed, paged list of video sets. Each tab is one child of the second entry in the
 * application's filter list, and each tab's list is filled page by page from a URL built on the
 * application's vset_url path. onCreateView binds the views, initData checks the filter list, and
 * initViewPage builds one page per child plus per-tab arrays, indexed by tab position, for loaded
 * pages, server total, latest reply, list view and adapter. Selecting a tab runs initContentView,
 * which wires that page's list and requests page 1 when nothing is loaded yet.
 * getSearchDetailData's callback fills or extends that tab's adapter and decides whether more
 * pages can load.
 */
package cn.bririrel.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ixtato.adapter.lanmu.LanmuSearchDetailAdapter;
import cn.ixtato.bean.lanmu.LanmuKeyBean;
import cn.ixtato.beans.vod.VodDetailCatThrBean;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.command.index.ChannelTypeCommand;
import cn.ixtato.command.other.VodDetailNewCommand;
import cn.ixtato.views.XListView;
import cn.ixtato.views.indicator.MyViewPage;
import cn.ixtato.views.indicator.TabPageIndicator;
import cn.fd.dslm.R;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseFragment;
import cn.bririrel.activity.main.MainActivityNew;
import cn.bririrel.activity.play.VodPlayActivity;
import cn.bririrel.beans.index.ChannelTypeBean;
import cn.bririrel.beans.other.VodDetailItemBean;
import cn.bririrel.beans.other.VodDetailNewBean;
import cn.bririrel.log.Logs;
import cn.bririrel.services.MainService;
import cn.bririrel.utils.DialogUtils;
import cn.bririrel.utils.ImageRecycleListener;

import com.a.lib.JarLib;
import com.lemon.android.animation.LemonAnimationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Overrides BaseFragment's initView, initAction and initData hooks, which onCreateView calls in
 * that order.
 */
public class WeishiFragment extends BaseFragment{
	private MyViewPage mViewPager ;
	private TabPageIndicator mTabPageIndicator;
	
	/**
	 * The hosting activity, captured in onCreateView and used as the Context for inflating pages,
	 * toasts, adapters and dialogs.
	 */
	private Context that;
	
	private ChannelTypeBean mChannelTypeBean;
	
	/**
	 * Latest reply per tab; initContentView treats a non-empty item list here as already loaded
	 * and skips the first-page request.
	 */
	private VodDetailNewBean mVodDetailNewBean[];
	private VodDetailCatThrBean[] mVodCatDetailNewBean;
	
	/**
	 * Pages loaded so far per tab: 0 means the next reply is a first page, and load-more asks for
	 * this value plus one.
	 */
	private int mVideoPager[];
	/**
	 * Total item count from each tab's first reply, compared against loaded pages times
	 * mPerVideosCount.
	 */
	private int mVideoTotal[];
	private int mPerVideosCount;
	private String mSearchDetailAddress;
	private LanmuSearchDetailAdapter mSearchDetailXListViewAdapter[];
	
	/**
	 * Fixed at 2, so getFilterListInfo matches an item by title instead of taking the mCat == 3
	 * branch.
	 */
	private int mCat = 2;
	private String mCidFromIntent = "lanmu=1";
	private MyPagerAdapter mMyPagerAdapter;
	private List<View> viewList;
	/**
	 * Tab titles read by MyPagerAdapter.getPageTitle; position i must hold the title of page i.
	 */
	private List<String> sectionTitles = new ArrayList<String>();
	
	/**
	 * exIndex and cuIndex hold the previous and current tab; cuIndex picks the list an item click
	 * reads from.
	 */
	private int exIndex = 0;
	private int cuIndex = 0;
	private XListView[] mListView;
	private int mPageCount;
	private LinearLayout mAdShowLinearLayout;
	private LinearLayout mLoadingLinearLayoutOther;
	private LinearLayout mLoadingLayout;
	private MainApplication mainApplication;
	private View mContainer ;
	/**
	 * Children of filter entry 1; their count fixes mPageCount and the length of every per-tab
	 * array.
	 */
	private List<LanmuKeyBean.LanmuKeyChildBean> mLanmuKeyChildBeans;
	
	/**
	 * Page size: the n parameter of every request and the load-more check both use it.
	 */
	public WeishiFragment(){
		super();
		mPerVideosCount = 20;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 先clone一个inflater，用我们自定义的style更换它的原始theme
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.MyTheme_StyledIndicators);
	    LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
	    mContainer =  localInflater.inflate(R.layout.fragment_cat, container, false);
		// that and mainApplication must be set before initData, and initView must bind views
		// before initViewPage uses mLoadingLayout and mViewPager.
		that = getActivity();
		mainApplication = (MainApplication) getActivity().getApplication();
		initView();
		initAction();
		initData();
		return mContainer;
	}
	

	@Override
	protected void initView() {
		mLoadingLayout = (LinearLayout) mContainer.findViewById(R.id.loading_linear_layout);
		mViewPager = (MyViewPage) mContainer.findViewById(R.id.pager);
		mTabPageIndicator = (TabPageIndicator) mContainer.findViewById(R.id.indicator);
		// Turns off the overscroll edge effect when swiping past the first or last tab.
		mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
	}

	@Override
	protected void initAction() {
		
	}

	@Override
	protected void initData() {
		super.initData();
		// Base of every list request; each request later appends the tab's type filter and a page
		// number p.
		String vsetUrl = mainApplication.getPaths().get("vset_url");
		// n is mPerVideosCount, the page size the load-more check assumes.
		mSearchDetailAddress = vsetUrl+"&"+mCidFromIntent + "&n=" + mPerVideosCount;
		
		// Index 1 of the filter list supplies the tab children; without it, or without its items,
		// a toast is shown and no pages are built.
		if(mainApplication.getLanmuFiltetBeans() !=null && mainApplication.getLanmuFiltetBeans().size() > 1 && mainApplication.getLanmuFiltetBeans().get(1) != null
				&& mainApplication.getLanmuFiltetBeans().get(1).getItems() != null){
			mLanmuKeyChildBeans = mainApplication.getLanmuFiltetBeans().get(1).getItems();
			initViewPage();
		}else{
			DialogUtils.getInstance().showToast(that, "暂无数据");
		}
	}
	
	/**
	 * Requests the channel type list and picks one ChannelTypeBean from it: the first item when
	 * mCat is 3, otherwise the first item whose title equals the anleixin_title string. That
	 * item's entries set mPageCount and the tab titles before initViewPage runs; break stops at
	 * the first match, and a null reply is ignored.
	 */
	private void getFilterListInfo(String filterUrl) {
		final ChannelTypeCommand cmd = new ChannelTypeCommand(filterUrl);
		cmd.addCallBack("typeCallBack", new ICallBack<List<ChannelTypeBean>>() {
			@Override
			public void callBack(AbstractCommand<List<ChannelTypeBean>> command, List<ChannelTypeBean> data, Exception error) {
				if (data == null) {
					return;
				}
				for (int itemIndex = 0; itemIndex < data.size(); itemIndex++) {
					ChannelTypeBean itemBean =  data.get(itemIndex);
					if(mCat ==3){
						mChannelTypeBean = itemBean;
						if(mChannelTypeBean.getItems() != null){
							if(MainActivityNew.isShowAd){
								mPageCount = mChannelTypeBean.getItems().size();
							}else{
								mPageCount = mChannelTypeBean.getItems().size();
							}
						}else{
							mPageCount = 0;
						}
						mVodDetailNewBean = new VodDetailNewBean[mPageCount];
						mVodCatDetailNewBean = new VodDetailCatThrBean[mPageCount];
						sectionTitles.clear();
					
						for (int index = 0; index < mChannelTypeBean.getItems().size(); index++) {
							sectionTitles.add(mChannelTypeBean.getItems().get(index));
						}
						initViewPage();
						break;
					}else {
						if(itemBean.getTitle() != null && itemBean.getTitle().equals(getString(R.string.anleixin_title)))
						{
							mChannelTypeBean = itemBean;
							if(mChannelTypeBean.getItems() != null){
								if(MainActivityNew.isShowAd){
									mPageCount = mChannelTypeBean.getItems().size();
								}else{
									mPageCount = mChannelTypeBean.getItems().size();
								}
							}else{
								mPageCount = 0;
							}
							mVodDetailNewBean = new VodDetailNewBean[mPageCount];
							sectionTitles.clear();
							for (int index = 0; index < mChannelTypeBean.getItems().size(); index++) {
								sectionTitles.add(mChannelTypeBean.getItems().get(index));
							}
							initViewPage();
							break;
						}
					}
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}
	
	protected void initViewPage() {
		// Recomputed from mLanmuKeyChildBeans, replacing any count set by getFilterListInfo; every
		// per-tab array is reallocated at this length, which drops previously loaded data.
		mPageCount = mLanmuKeyChildBeans.size();
		mVideoPager = new int[mPageCount];
		mVideoTotal = new int[mPageCount];
		mVodDetailNewBean = new VodDetailNewBean[mPageCount];
		mListView = new XListView[mPageCount];
		mSearchDetailXListViewAdapter = new LanmuSearchDetailAdapter[mPageCount];
		mLoadingLayout.setVisibility(View.GONE);
		viewList = new ArrayList<View>();
		for (int index = 0; index < mPageCount; index++) {
			// Each tab starts with no loaded pages and a zero total, so its first reply is handled
			// as page 1.
			mVideoPager[index] = 0;
			mVideoTotal[index] = 0;
			RelativeLayout pageLayout = (RelativeLayout) LayoutInflater.from(that).inflate(R.layout.lanmu_pager_yangshi, null);
			viewList.add(pageLayout);
			// Titles are appended in page order, keeping sectionTitles aligned with viewList
			// positions.
			sectionTitles.add(mLanmuKeyChildBeans.get(index).getTitle());
		}
		mMyPagerAdapter = new MyPagerAdapter(viewList);
		mViewPager.setAdapter(mMyPagerAdapter);
		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setVisibility(View.VISIBLE);
		// Pages beyond one on each side are removed by destroyItem but stay in viewList, so their
		// lists and adapters keep their content.
		mViewPager.setOffscreenPageLimit(1);
		// The page-change listener is registered after this call, so tab 0 is loaded here
		// directly.
		initContentView(0);
		mTabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				exIndex = cuIndex;
				cuIndex = position;
				// Runs on every selection, including a return to a tab; initContentView then skips
				// the request when that tab already holds items.
				initContentView(position);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	
	/**
	 * Runs on each selection of a tab, so the listeners are set again and the shared
	 * mLoadingLinearLayoutOther field is pointed at this page's loading view.
	 */
	private void initContentView(final int index){
		View view = viewList.get(index);
		mListView[index] = (XListView) view.findViewById(R.id.lanmu_detail_xlistview);
		mListView[index].setPullRefreshEnable(false);
		mListView[index].setRecyclerListener(new ImageRecycleListener(new int[]{R.id.video_collection_imageview, R.id.video_picture_imageview}));
		mLoadingLinearLayoutOther = (LinearLayout) view.findViewById(R.id.loading_view_top);
		mLoadingLinearLayoutOther.setVisibility(View.VISIBLE);
		// Builds "<type of filter 1>=<stype of this child>", the group the tab children come from.
		final String typeString = mainApplication.getLanmuFiltetBeans().get(1).getType()+"="+mLanmuKeyChildBeans.get(index).getStype();
		LinearLayout mAdShowLinearLayout = (LinearLayout) view.findViewById(R.id.AdLinearLayoutOther);
		// The ad view is filled only while MainActivityNew.isShowAd is set.
		if(MainActivityNew.isShowAd){
			JarLib.showADView(that, mAdShowLinearLayout);
		}
		if(mVodDetailNewBean != null && mVodDetailNewBean[index] != null && mVodDetailNewBean[index].getDetaiItems() != null && mVodDetailNewBean[index].getDetaiItems().size() > 0){
			mLoadingLinearLayoutOther.setVisibility(View.GONE);
		}else{
			mLoadingLinearLayoutOther.setVisibility(View.VISIBLE);
			// A first page, not an append: a second reply to it is dropped.
			getSearchDetailData(mSearchDetailAddress+"&"+typeString+"&p=1", false, index);
		}
		
		mListView[index].setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRightSlip() {
			}
			
			@Override
			public void onRefresh() {
			}
			
			@Override
			public void onLoadMore() {
				// Example: after two successful replies mVideoPager[index] is 2, so this asks for
				// p=3. A failed reply leaves the counter unchanged, so the next load-more retries
				// the same page.
				int nextPage = mVideoPager[index] + 1;
				getSearchDetailData(mSearchDetailAddress+"&"+typeString+"&p="+nextPage, true, index);
			}

			@Override
			public void onLeftSlip() {
			}
		});
	
		mListView[index].setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
					// The item is looked up only after the click animation ends.
					LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener() {
						
						@Override
						public void onDoingAnimationEnd() {
							VodDetailItemBean vodDetailItemBean;
							try {
								// Reads from the current tab's list (cuIndex), not the captured
								// index; an exception from the lookup or cast, or a null item,
								// ends the click without action.
								vodDetailItemBean = (VodDetailItemBean) mListView[cuIndex].getAdapter().getItem(position);
								if (vodDetailItemBean == null) {
									return;
								}
							} catch (Exception e) {
								return;
							}
							// VodPlayActivity gets the set id, list URL, a fixed category "2", the
							// item name and the lanmu_title string.
							Intent intent = new Intent();
							intent.putExtra("vsetid", vodDetailItemBean.getVsid());
							intent.putExtra("listUrl", vodDetailItemBean.getUrl());
							intent.putExtra("category", "2");
							intent.putExtra("erjiTitle", vodDetailItemBean.getName());
							intent.putExtra("yijiTitle", getResources().getString(R.string.lanmu_title));
							intent.setClass(getActivity(), VodPlayActivity.class);
							getActivity().startActivity(intent);
							getActivity().overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
						}
					});
				}
			});
	}
	
	/**
	 * Queues one list request for tab index, with isAppend marking a load-more. The callback
	 * changes only that tab's entries in the per-tab arrays and views, found through index rather
	 * than the current selection.
	 */
	private void getSearchDetailData(String url, final boolean isAppend,final int index) {
		Logs.e("jsx==lanmu==url==", url+"");
		final VodDetailNewCommand cmd = new VodDetailNewCommand(url);
		cmd.addCallBack("VodSearchDetailCallBack", new ICallBack<VodDetailNewBean>() {
			@Override
			public void callBack(AbstractCommand<VodDetailNewBean> command, VodDetailNewBean data, Exception error) {
				Logs.e("jsx==lanmu==url==", "1111");
				// Dropped when the fragment has left, or when a first page has already arrived
				// for this page (the user came back to it before the first reply).
				if (!isAdded() || (!isAppend && mVideoPager[index] > 0)) {
					return;
				}
				// Hides the loading view of the page this reply belongs to.
				viewList.get(index).findViewById(R.id.loading_view_top).setVisibility(View.GONE);
				if (data != null && data.getDetaiItems() != null) {
					// Stored for appended pages too, so it holds the latest reply, not the whole
					// list.
					mVodDetailNewBean[index] = data;
					/**
					 * 等于0表示第一页
					 */
					if (mVideoPager[index] == 0) {
						Logs.e("jsx==lanmu==url==", "2222");
						// The total is parsed only from the first reply; later pages keep it.
						mVideoTotal[index] = Integer.parseInt(data.getTotal());
						mSearchDetailXListViewAdapter[index] = new LanmuSearchDetailAdapter(that);
						mSearchDetailXListViewAdapter[index].setItems(data.getDetaiItems());
						mListView[index].setAdapter(mSearchDetailXListViewAdapter[index]);
					} else {
						// Later pages extend the adapter created for page 1 and notify the list to
						// redraw.
						mSearchDetailXListViewAdapter[index].addItems(data.getDetaiItems());
						mSearchDetailXListViewAdapter[index].notifyDataSetChanged();
					}
					mVideoPager[index]++;
					// Example with a total of 45 and 20 per page: after page 1, 45 > 20 keeps
					// load-more on; after page 2, 45 > 40 keeps it on; after page 3, 45 > 60 fails
					// and load-more is turned off.
					if (mVideoTotal[index] > mVideoPager[index] * mPerVideosCount) {
						mListView[index].setPullLoadEnable(true);
					} else {
						mListView[index].setPullLoadEnable(false);
					}
					// Every reply branch stops the header refresh and stamps the current time as
					// the last update, formatted MM/dd/yyyy HH:mm.
					mListView[index].stopRefresh();
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
					mListView[index].setRefreshTime(getString(R.string.xlistview_header_last_time,
							dateFormat.format(new Date(System.currentTimeMillis()))));
				} else if (data != null &&  data.getErrcode() != null) {
					// A reply with no item list but an error code is reported as no data;
					// mVideoPager is not advanced.
					mListView[index].stopRefresh();
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
					mListView[index].setRefreshTime(getString(R.string.xlistview_header_last_time,
							dateFormat.format(new Date(System.currentTimeMillis()))));
					DialogUtils.getInstance().showToast(that,R.string.vod_filter_nodata);
					return;
				} else {
					// A null reply, or one with neither items nor an error code, is reported as a
					// network timeout.
					mListView[index].stopRefresh();
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
					mListView[index].setRefreshTime(getString(R.string.xlistview_header_last_time,
							dateFormat.format(new Date(System.currentTimeMillis()))));
					DialogUtils.getInstance().showToast(that, R.string.network_link_timeout);
					return;
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}
	//弹出积分墙的Dialog并执行积分墙的显示
		protected void showOpenScoreDialog(){
		    AlertDialog.Builder builder = new AlertDialog.Builder(that);
		    // Back and outside touches don't close the dialog; the positive button only closes it,
		    // while the negative one opens the offers screen through JarLib.showOffers.
		    builder.setCancelable(false);
		    builder.setTitle("使用确认").setMessage("只需20积分即可永久解锁  搜索功能\n赶紧去看看？")
		    .setPositiveButton("后退", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            }
		    })
		    .setNegativeButton("前进", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		            	JarLib.showOffers(that);
		            }
		    })
		    .show();  
		}

	/**
	 * Serves the pre-inflated views in viewList as pages, using each view itself as its page key.
	 */
	private class MyPagerAdapter extends PagerAdapter {
		private List<View> mViews = null;
		public MyPagerAdapter(List<View> views){
			mViews = views ;
		}
		@Override
		public int getCount() {
			return mViews.size();
		}
		@Override  
        public CharSequence getPageTitle(int position) {  
            // Titles come from the outer sectionTitles list, indexed like mViews.
            return sectionTitles.get(position);  
        }  
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// An identity check works because instantiateItem returns the page view itself.
			return arg0 == arg1 ;
		}
		@Override  
        public int getItemPosition(Object object) {  
            // Keeps the default, which reports every page as unchanged when the data set changes.
            return super.getItemPosition(object);  
        }  
		/**
		 * Uses the View-based overloads; the container is cast to ViewPager to add and remove page
		 * views.
		 */
		@Override
		public void destroyItem(View view, int position, Object arg2) {
			((ViewPager)view).removeView(mViews.get(position));
			Logs.e("jsx===destroyItem==", position+"");
		}
		@Override  
        public Object instantiateItem(View container, int position) {  
            Logs.e("jsx===instantiateItem==", position+"");
            ((ViewPager)container).addView(mViews.get(position));  
            return mViews.get(position);  
        }
		@Override
		public void finishUpdate(View arg0) {
		}
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}
		@Override
		public Parcelable saveState() {
			// No state is saved, and restoreState ignores its input.
			return null;
		}
		@Override
		public void startUpdate(View arg0) {
		}
	}
}
