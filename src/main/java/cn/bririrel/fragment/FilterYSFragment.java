/*
 * Shows a tabbed pager of video lists, one page for each child item of the application's first
 * filter bean, loading each page's list from the server on demand. onCreateView inflates the
 * layout and runs initView, initAction and initData in that order; initData builds the base query
 * and calls initViewPage. initViewPage sizes the per-page arrays and builds the page views.
 * Selecting a tab runs initContentView, which wires that page's list and requests its first page
 * when nothing is cached. getSearchDetailData queues a command whose callback fills or extends the
 * page's adapter; all per-page state lives in parallel arrays indexed by page position.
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
 * Page views, adapters, counters and cached replies are kept per tab in arrays that initViewPage
 * allocates with one slot per filter item, so every index passed around here must be below
 * mPageCount.
 */
public class FilterYSFragment extends BaseFragment {
	
	/**
	 * Query fragment appended after the vset_url path in every list request.
	 */
	private String mCidFromIntent ="lanmu=1";
	/**
	 * Read only by getFilterListInfo: 3 makes it take the first returned bean; any other value
	 * makes it look for the bean whose title matches a string resource.
	 */
	private int mCat = 2;
	private List<View> viewList = null;
	private MyPagerAdapter mMyPagerAdapter = null;
	private TabPageIndicator mTabPageIndicator = null;
	private ChannelTypeBean mChannelTypeBean = null;
	private View mContainer = null;
	private Context that = null;
	private int mPageCount = 0;
	private int exIndex = 0;//用于记录onPageSelected的上一次的位置
	private int cuIndex = 0;//用于记录onPageSelected当前的位置
	private LinearLayout mLoadingLayout = null;
	private LanmuSearchDetailAdapter[] mSearchDetailXListViewAdapter = null;
	private MainApplication mainApplication = null;

	/**
	 * Number of pages already received for each tab; 0 means no first page has arrived yet, which
	 * both the callback and onLoadMore rely on.
	 */
	private int[] mVideoPager = null;
	/**
	 * Total item count reported by the server in a tab's first reply, compared against pages
	 * received times page size to decide whether load-more stays enabled.
	 */
	private int[] mVideoTotal = null;
	private XListView[] mListView = null;
	private int mPerVideosCount = 20;  //每页显示20个视频
	/**
	 * Last successful reply per tab; initContentView skips a new request when the slot holds a
	 * non-empty item list.
	 */
	private VodDetailNewBean[] mVodDetailNewBean = null;
	private VodDetailCatThrBean[] mVodCatDetailNewBean = null;
	private LinearLayout mAdShowLinearLayout = null;
	/** 搜索详情的接口地址 */
	private String mSearchDetailAddress = null;
	private LinearLayout mLoadingLinearLayoutOther = null;// 内容加载提示
	/**
	 * Source of tab titles; getPageTitle reads the entry at the page's position.
	 */
	private List<String> sectionTitles = new ArrayList<String>();
	private List<LanmuKeyBean.LanmuKeyChildBean> mLanmuKeyChildBeans = null;
	private MyViewPage mViewPager = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating through a wrapper with the indicator style theme makes the tab indicator in
		// fragment_cat pick up that style.
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),R.style.MyTheme_StyledIndicators);
		LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
		mContainer = localInflater.inflate(R.layout.fragment_cat, container,false);
		that = getActivity();
		mainApplication = (MainApplication) getActivity().getApplication();
		// initView must run before initData, because initViewPage uses the pager, indicator and
		// loading layout that initView looks up.
		initView();
		initAction();
		initData();
		return mContainer;
	}
	@Override
	protected void initView() {
		mLoadingLayout = (LinearLayout) mContainer
				.findViewById(R.id.loading_linear_layout);
		mViewPager = (MyViewPage) mContainer.findViewById(R.id.pager);
		mTabPageIndicator = (TabPageIndicator) mContainer
				.findViewById(R.id.indicator);
		mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void initAction() {

	}
	@Override
	protected void initData() {
		super.initData();
		String vsetUrl = mainApplication.getPaths().get("vset_url");
		// Base query for every page request; n is mPerVideosCount, so the more-pages test in the
		// response callback agrees with the server's page size.
		mSearchDetailAddress = vsetUrl + "&" + mCidFromIntent + "&n=" + mPerVideosCount;
		// Any missing level (null or empty bean list, null first bean, null item list) shows a
		// toast and builds no pager, so viewList and the per-page arrays stay null.
		if (null == mainApplication.getLanmuFiltetBeans()
				|| mainApplication.getLanmuFiltetBeans().isEmpty()
				|| null == mainApplication.getLanmuFiltetBeans().get(0)
				|| null == mainApplication.getLanmuFiltetBeans().get(0).getItems()) {
			DialogUtils.getInstance().showToast(that, "暂无数据");
		}else{
			mLanmuKeyChildBeans = mainApplication.getLanmuFiltetBeans().get(0).getItems();
			initViewPage();		
		}
	}
	
	/**
	 * 获取到顶部数据
	 */
	private void getFilterListInfo(String filterUrl) {
		ChannelTypeCommand channelTypeCommand = new ChannelTypeCommand(
				filterUrl);
		// The callback scans the returned beans and stops at the first one chosen; with a null
		// list nothing changes.
		channelTypeCommand.addCallBack("typeCallBack",
				new ICallBack<List<ChannelTypeBean>>() {
					@Override
					public void callBack(
							AbstractCommand<List<ChannelTypeBean>> absCommand,
							List<ChannelTypeBean> bean, Exception e) {
						if (bean != null) {
							for (int i = 0; i < bean.size(); i++) {
							    ChannelTypeBean channelTypeBean = bean.get(i);
								if (mCat == 3) {
									mChannelTypeBean = channelTypeBean;
									if (mChannelTypeBean.getItems() != null) {
										if(MainActivityNew.isShowAd){
											// Both branches of the ad check set the same count,
											// the number of items in the chosen bean.
											mPageCount = mChannelTypeBean.getItems().size();
										}else{
											mPageCount = mChannelTypeBean.getItems().size();
										}
									} else {
										mPageCount = 0;
									}
									// Reply arrays are recreated at the new size, discarding any
									// earlier cached replies.
									mVodDetailNewBean = new VodDetailNewBean[mPageCount];
									mVodCatDetailNewBean = new VodDetailCatThrBean[mPageCount];
									sectionTitles.clear();
									for (int j = 0; j < mChannelTypeBean.getItems().size(); j++) {
										sectionTitles.add(mChannelTypeBean.getItems().get(j));
									}
									initViewPage();
									break;
								} else if (channelTypeBean.getTitle()!= null && channelTypeBean
										.getTitle().equals(getString(R.string.anleixin_title))) {
									mChannelTypeBean = channelTypeBean;
									if (mChannelTypeBean.getItems() != null) {
										if(MainActivityNew.isShowAd){
											mPageCount = mChannelTypeBean.getItems().size();
										}else{
											mPageCount = mChannelTypeBean.getItems().size();
										}
									} else {
										mPageCount = 0;
									}
									mVodDetailNewBean = new VodDetailNewBean[mPageCount];
									sectionTitles.clear();
									for (int j = 0; j < mChannelTypeBean.getItems().size(); j++) {
										sectionTitles.add(mChannelTypeBean.getItems().get(j));
									}
									initViewPage();
									break;
								}
							}
						}
					}
				});
		// The command is handed to MainService; results arrive only through the registered
		// callback.
		MainService.addTaskAtFirst(channelTypeCommand);
	}

	/**
	 * 绘制内容详情
	 */
	protected void initViewPage() {

		// Page count comes from the filter items, and all per-page arrays below are reallocated to
		// that size, so any earlier page state is dropped.
		mPageCount = mLanmuKeyChildBeans.size();
		mVideoPager = new int[mPageCount];
		mVideoTotal = new int[mPageCount];
		mVodDetailNewBean = new VodDetailNewBean[mPageCount];
		mListView = new XListView[mPageCount];
		mSearchDetailXListViewAdapter = new LanmuSearchDetailAdapter[mPageCount];
		// Hides the fragment-level loading view once the pager is about to be populated.
		mLoadingLayout.setVisibility(View.GONE);
		viewList = new ArrayList<View>();
		for (int i = 0; i < mPageCount; i++) {
			mVideoPager[i] = 0;
			mVideoTotal[i] = 0;
			// Each page view is inflated once and kept in viewList; the adapter adds and removes
			// these same instances rather than creating new ones.
			RelativeLayout pageLayout = (RelativeLayout) LayoutInflater
					.from(that).inflate(R.layout.lanmu_pager_yangshi, null);
			viewList.add(pageLayout);
			sectionTitles.add(mLanmuKeyChildBeans.get(i).getTitle());
		}
		mMyPagerAdapter = new MyPagerAdapter(viewList);
		/***************************************************************************/
		mViewPager.setAdapter(mMyPagerAdapter);
		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setVisibility(View.VISIBLE);
		// Keeps one neighbour on each side attached, but lists are only loaded for the page passed
		// to initContentView.
		mViewPager.setOffscreenPageLimit(1);
		/***************************************************************************/
		initContentView(0);
		mTabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int index, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
				// cuIndex is what the item click handler uses to pick the list to read from.
				exIndex = cuIndex;
				cuIndex = index;
				initContentView(index);
			}
		});
	}

	/**
	 * 绘制内容，复用此方法， 注意当前坐标系为:onPageSelected
	 * 
	 * @param index
	 */
	private void initContentView(final int index) {
		// Runs on every selection of the page, so the list lookup and all listeners below are set
		// again each time, replacing the previous ones.
		View mView = viewList.get(index);
		/***************************************************************************/
			mListView[index] = (XListView) mView
					.findViewById(R.id.lanmu_detail_xlistview);
			// Pull-to-refresh is turned off; only load-more fetches further pages.
			mListView[index].setPullRefreshEnable(false);
			mListView[index].setRecyclerListener(new ImageRecycleListener(
					new int[] { R.id.video_collection_imageview,
							R.id.video_picture_imageview }));
		mLoadingLinearLayoutOther = (LinearLayout) mView
					.findViewById(R.id.loading_view_top);
			mLoadingLinearLayoutOther.setVisibility(View.VISIBLE);
			// Filter term for this tab: the first filter bean's type, an equals sign, then this
			// child's stype; for example type "t" and stype "5" give "t=5".
			final String typeString = mainApplication.getLanmuFiltetBeans().get(0).getType()+"="+mLanmuKeyChildBeans.get(index).getStype();
		LinearLayout mAdShowLinearLayout = (LinearLayout)mView.findViewById(R.id.AdLinearLayoutOther);
			if(MainActivityNew.isShowAd){
				JarLib.showADView(that,mAdShowLinearLayout);
			}
			// 已有该页数据时不再请求
			if (mVodDetailNewBean != null && mVodDetailNewBean[index] != null
					&& mVodDetailNewBean[index].getDetaiItems() != null
					&& mVodDetailNewBean[index].getDetaiItems().size() > 0) {
				mLoadingLinearLayoutOther.setVisibility(View.GONE);
			} else {
				mLoadingLinearLayoutOther.setVisibility(View.VISIBLE);
			// A fresh load always asks for p=1 as a first page, not an append: the callback builds a
			// new adapter, and drops the reply when a first page has already arrived.
			getSearchDetailData(mSearchDetailAddress + "&" + typeString + "&p=1", false, index);
		}

		// Bound with this page's index and filter term, so load-more always extends the tab it was
		// set on.
		mListView[index].setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRightSlip() {
			}

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// Next page number is pages received plus one; with 2 pages loaded the request
				// asks for p=3 with isAppend true.
				int pager = mVideoPager[index];
				getSearchDetailData(mSearchDetailAddress + "&" + typeString + "&"
						+ "p=" + (pager + 1), true, index);
			}

			@Override
			public void onLeftSlip() {
			}
		});

		/***************************************************************************/
		mListView[index].setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					final View view,
					final int position,
					long id) {
				// The click animation runs first; the item is looked up and the player opened only
				// when it ends.
				LemonAnimationUtils.doingClickAnimation(view,
						new LemonAnimationUtils.DoingAnimationListener() {
							@Override
							public void onDoingAnimationEnd() {
								VodDetailItemBean vodDetailItemBean = null;
								try {
									// Reads from the list of the currently selected tab; a null
									// item or any exception while fetching it ends the click with
									// no action.
									vodDetailItemBean = (VodDetailItemBean) mListView[cuIndex].getAdapter()
											.getItem(position);
									if (vodDetailItemBean == null) {
										return;
									}
								} catch (Exception e) {
									return;
								}
								Intent intent = new Intent();
								// The player receives the set id, list URL, item name and a fixed
								// section title as extras.
								intent.putExtra("vsetid",
										vodDetailItemBean.getVsid());
								intent.putExtra("listUrl",
										vodDetailItemBean.getUrl());
								// 2代表点播
								intent.putExtra("category", "2");
								intent.putExtra("erjiTitle",
										vodDetailItemBean.getName());
								intent.putExtra("yijiTitle", getResources()
										.getString(R.string.lanmu_title));
								intent.setClass(getActivity(),
										VodPlayActivity.class);
								getActivity().startActivity(intent);
								getActivity().overridePendingTransition(
										R.anim.task_slide_in_right,
										R.anim.task_slide_out_left);
							}
						});
			}
		});

	}

	/**
	 * 获取搜索数据详情列表的接口
	 * 
	 * @param url
	 * @param isAppend
	 * @param index
	 */
	private void getSearchDetailData(String url, final boolean isAppend, final int index) {
        Logs.e("jsx==lanmu==url==",url+"");
		// Each request is a separate command; replies for different tabs or pages can arrive in
		// any order and are routed by the captured index and isAppend.
		VodDetailNewCommand searchDetailCommand = new VodDetailNewCommand(url);
		searchDetailCommand.addCallBack("VodSearchDetailCallBack",
				new ICallBack<VodDetailNewBean>() {
					@Override
					public void callBack(
							AbstractCommand<VodDetailNewBean> absCommand,
							VodDetailNewBean bean, Exception e) {
						Logs.e("jsx==lanmu==url==","1111");
						// A reply to a fragment that has left, or a second first page asked for
						// when the user came back to the page before the first one arrived, is
						// dropped.
						if (!isAdded() || (!isAppend && mVideoPager[index] > 0)) {
							return;
						}
						// Hides the loading view of the page this reply belongs to.
						viewList.get(index).findViewById(R.id.loading_view_top).setVisibility(View.GONE);
						// A reply counts as success only when it carries a non-null item list; an
						// empty list still succeeds and advances the page counter.
						if (bean != null && bean.getDetaiItems() != null) {//成功获取
							mVodDetailNewBean[index] = bean;
							// The first page creates a new adapter and attaches it; later pages
							// append to the existing adapter and notify it.
							if (mVideoPager[index] == 0) {
								Logs.e("jsx==lanmu==url==","2222");
								// getTotal must hold a decimal integer string, since parseInt
								// throws otherwise.
								mVideoTotal[index] = Integer.parseInt(bean.getTotal());
								mSearchDetailXListViewAdapter[index] = new LanmuSearchDetailAdapter(that);
								mSearchDetailXListViewAdapter[index].setItems(bean.getDetaiItems());
								mListView[index].setAdapter(mSearchDetailXListViewAdapter[index]);
							} else {
								mSearchDetailXListViewAdapter[index].addItems(bean.getDetaiItems());
								mSearchDetailXListViewAdapter[index].notifyDataSetChanged();
							}
							mVideoPager[index] += 1;
							// Load-more stays on while items remain: with total 45 and 20 per
							// page, after 2 pages 45 > 40 keeps it on, and after 3 pages 45 > 60
							// fails and turns it off.
							if (mVideoTotal[index] > mVideoPager[index] * mPerVideosCount) {
								mListView[index].setPullLoadEnable(true);
							} else {
								mListView[index].setPullLoadEnable(false);
							}
							// Every reply, success or failure, stops the list's refresh indicator
							// and stamps the current time in MM/dd/yyyy HH:mm format.
							mListView[index].stopRefresh();
							SimpleDateFormat dateFormat = new SimpleDateFormat(
									"MM/dd/yyyy HH:mm");
							Date d1 = new Date(System.currentTimeMillis());
							mListView[index].setRefreshTime(getString(
									R.string.xlistview_header_last_time,
									dateFormat.format(d1)));
						} else {
							// A bean carrying an error code shows a no-data toast; a null bean
							// shows a timeout toast. In both cases the page counter is unchanged,
							// so a failed first page is requested again the next time the tab is
							// selected.
							if (bean != null && bean.getErrcode() != null) {
							mListView[index].stopRefresh();
							SimpleDateFormat dateFormat = new SimpleDateFormat(
									"MM/dd/yyyy HH:mm");
							Date d1 = new Date(System.currentTimeMillis());
							mListView[index].setRefreshTime(getString(
									R.string.xlistview_header_last_time,
									dateFormat.format(d1)));
								DialogUtils.getInstance().showToast(that,
									R.string.vod_filter_nodata);
						} else {
							mListView[index].stopRefresh();
							SimpleDateFormat dateFormat = new SimpleDateFormat(
									"MM/dd/yyyy HH:mm");
							Date d1 = new Date(System.currentTimeMillis());
							mListView[index].setRefreshTime(getString(
									R.string.xlistview_header_last_time,
									dateFormat.format(d1)));
								DialogUtils.getInstance().showToast(that,
									R.string.network_link_timeout);
						}
						}
					}
				});
		MainService.addTaskAtFirst(searchDetailCommand);
	}

	/**
	 * Not cancelable by back or outside touch; the positive button only closes the dialog, while
	 * the negative button also calls JarLib.showOffers.
	 */
	protected void showOpenScoreDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
		builder.setTitle("使用确认")
				.setMessage("只需20积分即可永久解锁  搜索功能\n赶紧去看看？")
				.setPositiveButton("后退",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
							}
						})
				.setNegativeButton("前进",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								JarLib.showOffers(that);
							}
						}).show();
	}

	/***************************************************************************************/
	private class MyPagerAdapter extends PagerAdapter {

		private List<View> mViews = null;

		public MyPagerAdapter(List<View> views) {
			super();
			this.mViews = views;
		}

		public int getCount() {
			return mViews.size();
		}

		public CharSequence getPageTitle(int position) {
			return sectionTitles.get(position);
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as the key object, so identity
			// comparison is enough.
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
			Logs.e("jsx===destroyItem==",position+"");
		}

		public Object instantiateItem(View container, int position) {
			Logs.e("jsx===instantiateItem==",position+"");
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returns no saved state, so nothing about the pages is kept across pager state
			// saving.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}
}
