/*
 * Builds a home-screen fragment in one of two modes, chosen by the static isLanmu flag: a lanmu
 * detail list or a recommend grid. Each mode chains network commands through MainService. The
 * callbacks store results on the fragment or on MainApplication, then either queue the next
 * command or build the views. The final step fills a list with a banner carousel header and item
 * rows. An optional ad row is placed at adPosition right away when JarLib already has ad info, and
 * otherwise ten seconds later through the handler.
 */
package cn.bririrel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtato.adapter.lanmu.LanmuDetailAdapter;
import cn.ixtato.bean.lanmu.LanmuBean;
import cn.ixtato.bean.lanmu.LanmuDetailBean;
import cn.ixtato.bean.lanmu.LanmuKeyBean;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.command.index.VodErJiCommand;
import cn.ixtato.command.index.VodNewIndexCommand;
import cn.ixtato.command.lanmu.LanmuCommand;
import cn.ixtato.command.lanmu.LanmuDetailCommand;
import cn.ixtato.command.lanmu.LanmuKeyCommand;
import cn.ixtato.views.CircleFlowIndicator;
import cn.ixtato.views.HeaderGridView;
import cn.ixtato.views.ViewFlow;
import cn.ixtato.views.XListView;
import cn.fd.dslm.R;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseFragment;
import cn.bririrel.activity.main.MainActivityNew;
import cn.bririrel.activity.play.VodPlayActivity;
import cn.bririrel.adapter.rec.RecRightSectionAdapter;
import cn.bririrel.adapter.rec.RecViewFlowAdapter;
import cn.bririrel.beans.index.CategoryListBean;
import cn.bririrel.beans.index.ChannelTypeBean;
import cn.bririrel.beans.index.VodErjiBean;
import cn.bririrel.beans.index.VodErjiItemBean;
import cn.bririrel.beans.index.VodNewIndexBean;
import cn.bririrel.log.Logs;
import cn.bririrel.services.MainService;
import cn.bririrel.utils.DialogUtils;

import com.a.lib.JarLib;
import com.a.lib.LibAdInfo;
import com.lemon.android.animation.LemonAnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are filled in stages by asynchronous callbacks, so the view-building methods read lists
 * that earlier replies set.
 */
public class MainFragment extends BaseFragment {

	private View mContainer;
	/**
	 * Read in onCreateView. True inflates the lanmu layout and loads lmindex_url; false inflates
	 * fragment_main and loads tjindex2_url. Being static, it is shared by every instance.
	 */
	public static boolean isLanmu = true;
	private RecRightSectionAdapter recAdapter;
	private TextView mViewFlowTitle;
	private String mNewHeaderUrl;
	/**
	 * Hosting activity, captured in onCreateView. Used as the context for adapters, toasts and
	 * intents, and cast to Activity for transitions.
	 */
	private Context that;
	/**
	 * Set only in onDestroy. The detail, index and list callbacks check it so replies that arrive
	 * after destruction do not touch views.
	 */
	private boolean mIsDestory = false;
	private static final int DFDEALAY = 1003;
	private static final int WSDEALAY = 1002;
	/**
	 * Message code for the delayed ad insert. It is sent ten seconds after a list is built without
	 * ad info, and onDestroy removes it.
	 */
	private static final int YSDEALAY = 1001;
	private static final int MSG_CAL_CACHE_MEMORY_SIZE = 1;
	private static final int MSG_CLEAR_CACHE_MEMORY_SIZE = 2;
	private LanmuDetailAdapter recLanmuAdapter;
	private boolean isDownloadAtOnce = false;

	/**
	 * Bound to the looper of the thread that constructs the fragment. For YSDEALAY it adds an ad
	 * bean to whichever list has loaded and refreshes that list's adapter.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case YSDEALAY:
				// Lanmu data takes precedence. If neither list has loaded yet, the message changes
				// nothing.
				if (mLanmuDetailBean != null) {
					LanmuDetailBean.LanmuDetailNormalPartBean bean = new LanmuDetailBean.LanmuDetailNormalPartBean();
					bean.setAd(true);
					
					// Inserting at index 1 shifts later items down: [A, B, C] becomes [A, ad, B,
					// C].
					mLanmuDetailBean.getItemList().add(adPosition, bean);
					// setItems followed by notifyDataSetChanged redraws the list with the new row.
					recLanmuAdapter.setItems(mLanmuDetailBean.getItemList());
					recLanmuAdapter.notifyDataSetChanged();
				} else if (itemList != null) {
					// 非栏目模式下广告位插入推荐列表
					VodErjiItemBean adBean = new VodErjiItemBean();
					adBean.setAd(true);
					itemList.add(adPosition, adBean);
					recAdapter.setItems(itemList);
					recAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	private MainApplication mMainApplication;
	private LinearLayout mLoadingLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating through a clone bound to this themed wrapper applies MyTheme_StyledIndicators
		// to the fragment's views without changing the activity's theme.
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				R.style.MyTheme_StyledIndicators);
		inflater = inflater.cloneInContext(contextThemeWrapper);
		if (isLanmu) {
			mContainer = inflater.inflate(R.layout.fragment_main_lanmu,
					container, false);
		} else {
			mContainer = inflater.inflate(R.layout.fragment_main, container,
					false);
		}
		that = getActivity();
		mMainApplication = (MainApplication) getActivity().getApplication();

		// initView must run first because later callbacks use the views it finds. initData only
		// queues requests and returns before any data arrives.
		initView();
		initAction();

		initData();
		return mContainer;

	}

	@Override
	protected void initView() {
		super.initView();
		// initLanmuRec later uses both of these lookups.
		mLanmuListView = (XListView) mContainer
				.findViewById(R.id.lanmu_detail_xlistview);
        mLoadingLayout=(LinearLayout) mContainer.findViewById(R.id.detail_loading_linear_layout);
	}


	@Override
	public void initData() {

		// Both adapters are created in either mode, so the handler can refresh whichever list has
		// loaded.
		recAdapter = new RecRightSectionAdapter(that);
		 recLanmuAdapter = new LanmuDetailAdapter(that,"111");
		if (isLanmu) {
			// Lanmu mode starts from the index reply, which triggers the detail and filter
			// requests.
			getLanmuData(mMainApplication.getPaths().get("lmindex_url"));
		} else {
			// Recommend mode starts from the index, which leads to the category's list URL.
			handleBaseUrlDone(mMainApplication.getPaths().get("tjindex2_url"));
		}
	}

	/**
	 * Banner entries for the recommend carousel, set in getVodsInfo.
	 */
	private List<VodErjiItemBean> bigItemList;
	/**
	 * Grid items for recommend mode. They may gain an ad entry at adPosition, and click positions
	 * index into this list.
	 */
	private List<VodErjiItemBean> itemList;
	/**
	 * Category number passed to the player. It falls back to 2 when parsing fails.
	 */
	private int mCat = 2;
	private VodErjiBean mVodErjiBean;
	private List<String> sectionTitles = new ArrayList<String>();
	private ChannelTypeBean mChannelTypeBean;
	private LinearLayout mLoadingLinearLayout;
	/**
	 * Lanmu reply. Its item list is what recLanmuAdapter is given, and ad inserts go directly into
	 * it.
	 */
	private LanmuDetailBean mLanmuDetailBean;
	private XListView mLanmuListView;
	/**
	 * List.add accepts only 0 through the list's size.
	 */
	private int adPosition = 1;// 1为第二位，从头开始

	/**
	 * Fetches the lanmu index. On success it stores the index on MainApplication and queues two
	 * follow-ups: the detail list for the first rc entry and the filter keys. A null result shows
	 * a timeout toast.
	 */
	private void getLanmuData(String url) {
		LanmuCommand cmd = new LanmuCommand(url);
		cmd.addCallBack("LanmuCallback", new ICallBack<LanmuBean>() {

			@Override
			public void callBack(AbstractCommand<LanmuBean> command,
					LanmuBean result, Exception ex) {
				if (result != null) {
					mMainApplication.setLanmBeans(result);
					// Only the first rc entry is loaded, so the rc list must be non-empty.
					getLanmuDetailData(result.getRcList().get(0).getListUrl());
					getFilterData(result.getFilterUrl());
				} else {
					DialogUtils.getInstance().showToast(that,
							R.string.network_link_timeout);
				}
			}
		});
		MainService.addTaskAtFirst(cmd);

	}

	/**
	 * Stores the reply in mLanmuDetailBean and builds the list. A null reply shows a timeout toast
	 * instead.
	 */
	protected void getLanmuDetailData(String listUrl) {
		LanmuDetailCommand lanmuDetailCommand = new LanmuDetailCommand(listUrl);
		lanmuDetailCommand.addCallBack("lanmuDetailCallback",
				new ICallBack<LanmuDetailBean>() {

					@Override
					public void callBack(
							AbstractCommand<LanmuDetailBean> command,
							LanmuDetailBean result, Exception ex) {
						if (mIsDestory) {
							return;
						}
						if (result != null) {
							mLanmuDetailBean = result;
							initLanmuRec();
						} else {
							DialogUtils.getInstance().showToast(
									getActivity(), R.string.network_link_timeout);
						}

					}
				});
		MainService.addTaskAtFirst(lanmuDetailCommand);

	}

	/**
	 * Builds the lanmu screen from mLanmuDetailBean. It hides the loading view, adds the banner
	 * header, inserts or schedules the ad, binds the adapter and click handling, and finally
	 * starts the banner carousel.
	 */
	protected void initLanmuRec() {
		mLoadingLayout.setVisibility(View.GONE);
		LinearLayout mAdLinearLayout=(LinearLayout) mContainer.findViewById(R.id.AdLinearLayout);
		
		View mRecommendHeadView = LayoutInflater.from(that).inflate(
				R.layout.recommend_viewflow_header, null);

		mLanmuListView.addHeaderView(mRecommendHeadView);

		// Pull loading and refresh are turned off because the list is filled once from a single
		// reply.
		mLanmuListView.setPullLoadEnable(false);
		mLanmuListView.setPullRefreshEnable(false);

		// If ad info is already available, the ad bean goes in now, before setItems. Otherwise the
		// handler inserts it ten seconds later.
		if(MainActivityNew.isShowAd){
			LibAdInfo adInfo= JarLib.getAdInfo();
			if(adInfo==null){
				handler.sendEmptyMessageDelayed(YSDEALAY, 10 * 1000);// 10秒后再插入广告
				Logs.e("jsx===adPosition2222==", adPosition + "");
			}else{
				LanmuDetailBean.LanmuDetailNormalPartBean bean = new LanmuDetailBean.LanmuDetailNormalPartBean();
				bean.setAd(true);
				
				mLanmuDetailBean.getItemList().add(adPosition, bean);
			}

		}
		recLanmuAdapter.setItems(mLanmuDetailBean.getItemList());
		mLanmuListView.setAdapter(recLanmuAdapter);

		mLanmuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View view, final int position, long id) {
						LemonAnimationUtils.doingClickAnimation(view,
								new LemonAnimationUtils.DoingAnimationListener() {

									@Override
									public void onDoingAnimationEnd() {
										// Positions below 2 are treated as header rows. Position 2
										// maps to item 0, so an ad at adPosition 1 is clicked at
										// position 3.
										if (position >= 2) {
											LanmuDetailBean.LanmuDetailNormalPartBean mLanmuDetailNormalPartBean = mLanmuDetailBean.getItemList()
													.get(position - 2);

											// Ad rows start a download through JarLib. Other rows
											// open VodPlayActivity with the row's fields.
											if (mLanmuDetailNormalPartBean
													.isAd()) {
												JarLib.downloadAd(that,
														mLanmuDetailNormalPartBean
																.getAdInfo().adId);
											} else {
												Intent intent = new Intent();
												intent.putExtra("vsetid",
														mLanmuDetailNormalPartBean
																.getVsetId());
												// Passed here as the String "2", while the recommend
												// path passes the int mCat.
												intent.putExtra("category","2");
												intent.putExtra("vsetType",mLanmuDetailNormalPartBean
																.getVsetType());
												intent.putExtra("erjiTitle",mLanmuDetailNormalPartBean
																.getTitle());
												intent.putExtra("columnSo",mLanmuDetailNormalPartBean.getColumnSo());
												intent.putExtra("vsetPageid",mLanmuDetailNormalPartBean.getVsetPageid());
												intent.putExtra("yijiTitle",getResources().getString(
																R.string.lanmu_title));
												intent.setClass(that,
														VodPlayActivity.class);
												that.startActivity(intent);
												((Activity) that)
														.overridePendingTransition(
																R.anim.task_slide_in_right,
																R.anim.task_slide_out_left);
											}
										}
									}

								});

					}
				});

		ViewFlow mViewFlow = (ViewFlow) mRecommendHeadView
				.findViewById(R.id.vfHomeGallery);
		LinearLayout mViewflowindiclay = (LinearLayout) mRecommendHeadView
				.findViewById(R.id.viewflowindiclay);
		mViewFlowTitle = (TextView) mRecommendHeadView
				.findViewById(R.id.tvBannerTitle);
		// The title starts at banner 0, so getBigImg must not be empty.
		mViewFlowTitle.setText(mLanmuDetailBean.getBigImg().get(0).getTitle());

		mViewflowindiclay.removeAllViews();
		RecViewFlowAdapter picAdapter = new RecViewFlowAdapter(that);
		
		picAdapter.setItems(mLanmuDetailBean.getBigImg());
		mViewFlow.setAdapter(picAdapter);
		mViewFlow.setmSideBuffer(mLanmuDetailBean.getBigImg().size());
		mViewFlow.setTimeSpan(5000);
		// The selection is a multiple of the banner count, so position % size is 0 and the
		// carousel opens on the first banner, matching the title set above. With 4 banners the
		// selection is 4000.
		mViewFlow.setSelection(mLanmuDetailBean.getBigImg().size() * 1000);
		mViewFlow.stopAutoFlowTimer();
		mViewFlow.startAutoFlowTimer();
		// A new indicator is created and added to the container, which was cleared above.
		CircleFlowIndicator viewflowindic = new CircleFlowIndicator(that);
		viewflowindic.setPadding(2, 2, 2, 2);
		viewflowindic.setProperty(
				getResources().getDimension(R.dimen.radius),
				getResources().getDimension(R.dimen.circleSeparation),
				getResources().getDimension(R.dimen.activeRadius),
				Color.TRANSPARENT, false);
		mViewflowindiclay.addView(viewflowindic);

		mViewFlow.setFlowIndicator(viewflowindic);
		mViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				// The carousel position grows past the banner count, so it is reduced with %. For
				// example, position 4001 with 4 banners gives index 1.
				mViewFlowTitle.setText(mLanmuDetailBean.getBigImg().get(
						position % mLanmuDetailBean.getBigImg().size())
						.getTitle());
			}
		});
	}

	
	@Override
	public void initAction() {

	}

	@Override
	public void onDestroy() {
		// Later replies are dropped, and a pending ad insert is cancelled.
		mIsDestory = true;
		handler.removeMessages(YSDEALAY);
		super.onDestroy();
	}

	/**
	 * Fetches the recommend index and finds the first category whose title equals jilupian_title.
	 * It records that category's cat and bean, builds mNewHeaderUrl, and requests the category
	 * list. Entries with a null title are skipped. If nothing matches, or the result is null,
	 * nothing further happens.
	 */
	protected void handleBaseUrlDone(String indexUrl) {
		Logs.e("jsx===jilupianurl==11111=", indexUrl + "");

		VodNewIndexCommand cmd = new VodNewIndexCommand(indexUrl);
		cmd.addCallBack("VodErJiCallBack", new ICallBack<VodNewIndexBean>() {

			@Override
			public void callBack(AbstractCommand<VodNewIndexBean> command,
					VodNewIndexBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}
				if (result != null) {
					// 获取大分类栏目
					List<CategoryListBean> beans = result
							.getmCategoryListBeans();
					for (int i = 0; i < beans.size(); i++) {
						CategoryListBean categoryListBean = beans.get(i);
						if (beans.get(i).getTitle() != null) {
							if (categoryListBean.getTitle().equals(
									getString(R.string.jilupian_title))) {
								// 确定cat
								try {
									// The parsed cat is stored both in mCat and in the static
									// MainApplication.cat.
									mCat = Integer.valueOf(categoryListBean
											.getCategory());
								} catch (Exception e) {
									mCat = 2;// 如果不是数字聚焦于记录片
								}
								MainApplication.cat = mCat;
								Logs.e("jsx===jilupianurl==",
										categoryListBean.getListUrl() + "");
								mMainApplication.setJiluBean(categoryListBean);
								// With cid "c", the URL is vset_url followed by "&c&n=2000&p=1".
								mNewHeaderUrl = mMainApplication.getPaths().get(
										"vset_url")
										+ "&"
										+ categoryListBean.getCid()
										+ "&n="
										+ 2000 + "&p=1";
								getVodsInfo(categoryListBean.getListUrl());
								// Returning at the first match means only one list request is
								// queued.
								return;
							}

						}
					}
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * Stores the banner and item lists and saves the filter URL. It then inserts the ad at
	 * adPosition, schedules the handler to insert it later, or skips it, and builds the grid.
	 */
	private void getVodsInfo(String listUrl) {
		VodErJiCommand cmd = new VodErJiCommand(listUrl);
		cmd.addCallBack("VodErJiCallBack", new ICallBack<VodErjiBean>() {

			@Override
			public void callBack(AbstractCommand<VodErjiBean> command,
					VodErjiBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}
				if (result != null) {
					mVodErjiBean = result;
					bigItemList = mVodErjiBean.getBigItemList();
					itemList = mVodErjiBean.getItemList();

					mMainApplication.setFilterUrl(result.getFilterUrl());
					// Created up front but added only when ad info is present.
					VodErjiItemBean adBean = new VodErjiItemBean();
					// Insertion requires adPosition between 0 and itemList.size() and ads to be
					// enabled. With 3 items, positions 0 to 3 pass the check.
					if (adPosition > -1 && adPosition <= itemList.size()&&MainActivityNew.isShowAd) {
						Logs.e("jsx===adPosition1111==", adPosition + "");
						LibAdInfo adInfo= JarLib.getAdInfo();
						if(adInfo==null){
							handler.sendEmptyMessageDelayed(YSDEALAY, 10 * 1000);// 10秒后再插入广告
							Logs.e("jsx===adPosition2222==", adPosition + "");
						}else{
							adBean.setAd(true);
							itemList.add(adPosition, adBean);
						}
						Logs.e("jsx===adPosition3333==", adPosition + "");
					}

					initRecommendView();
					Logs.e("jsx===adPosition4444==", adPosition + "");
				} else {
					// result error
					DialogUtils.getInstance().showToast(that, R.string.network_link_timeout);
				}
			}
		});
		MainService.addTaskAtFirst(cmd);

	}
	/**
	 * Builds the recommend grid from itemList and bigItemList in the same way as initLanmuRec. It
	 * also shows the JarLib ad view when both the application flag and the activity flag allow it.
	 */
	private void initRecommendView() {
		
		LinearLayout mAdLinearLayout=(LinearLayout) mContainer.findViewById(R.id.AdLinearLayout);
		if(mMainApplication.isShowHpAd()&&MainActivityNew.isShowAd){
			JarLib.showADView(that, mAdLinearLayout);
		}
		mLoadingLinearLayout=(LinearLayout) mContainer.findViewById(R.id.loading_linear_layout);
        mLoadingLinearLayout.setVisibility(View.GONE);
		HeaderGridView recGridView = (HeaderGridView) mContainer
				.findViewById(R.id.gvRecContent);
		View mRecommendHeadView = LayoutInflater.from(that).inflate(
				R.layout.recommend_viewflow_header, null);

		recGridView.addHeaderView(mRecommendHeadView);

		// The handler later calls setItems again with itemList, so a delayed ad appears once it is
		// inserted.
		recAdapter.setItems(itemList);
		recGridView.setAdapter(recAdapter);

		recGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(final AdapterView<?> parent,
							final View view, final int position, long id) {
						LemonAnimationUtils.doingClickAnimation(view,
								new LemonAnimationUtils.DoingAnimationListener() {

									@Override
									public void onDoingAnimationEnd() {
										// Same offset as the lanmu list: position 2 is itemList
										// entry 0.
										if (position >= 2) {
											VodErjiItemBean bean = itemList.get(position - 2);

											if (bean.isAd()) {
												JarLib.downloadAd(that, bean
														.getAdInfo().adId);
											} else {
												Intent intent = new Intent();
												intent.putExtra("vsetid", bean
														.getVsetId());
												intent.putExtra("listUrl", bean
														.getListUrl());
												// mCat is passed as an int, unlike the String
												// category used in lanmu mode.
												intent.putExtra("category",
														mCat);
												intent.putExtra("cid", "cid=CN08");
												intent.putExtra("vsetImage", bean.getImgUrl());
												intent.putExtra("vsetType", bean.getVsetType());
												intent.putExtra("shareUrl", bean.getShareUrl());
												intent.setClass(that,
														VodPlayActivity.class);
												startActivity(intent);
												((Activity) that)
														.overridePendingTransition(
																R.anim.task_slide_in_right,
																R.anim.task_slide_out_left);
											}
										}
									}
            
								});

					}
				});

		ViewFlow mViewFlow = (ViewFlow) mRecommendHeadView
				.findViewById(R.id.vfHomeGallery);
		LinearLayout mViewflowindiclay = (LinearLayout) mRecommendHeadView
				.findViewById(R.id.viewflowindiclay);
		mViewFlowTitle = (TextView) mRecommendHeadView
				.findViewById(R.id.tvBannerTitle);
		// bigItemList must be non-empty, both for this title and for the % in the switch listener.
		mViewFlowTitle.setText(bigItemList.get(0).getTitle());

		mViewflowindiclay.removeAllViews();
		RecViewFlowAdapter picAdapter = new RecViewFlowAdapter(that);
		picAdapter.setItems(bigItemList);
		mViewFlow.setAdapter(picAdapter);
		mViewFlow.setmSideBuffer(bigItemList.size());
		mViewFlow.setTimeSpan(5000);
		mViewFlow.setSelection(bigItemList.size() * 1000);
		mViewFlow.stopAutoFlowTimer();
		mViewFlow.startAutoFlowTimer();
		CircleFlowIndicator viewflowindic = new CircleFlowIndicator(that);
		viewflowindic.setPadding(2, 2, 2, 2);
		viewflowindic.setProperty(
				getResources().getDimension(R.dimen.radius),
				getResources().getDimension(R.dimen.circleSeparation),
				getResources().getDimension(R.dimen.activeRadius),
				Color.TRANSPARENT, false);
		mViewflowindiclay.addView(viewflowindic);

		mViewFlow.setFlowIndicator(viewflowindic);
		mViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				mViewFlowTitle
						.setText(bigItemList.get(position % bigItemList.size())
								.getTitle());
			}
		});
	}

	/**
	 * Loads the filter keys and stores them on MainApplication. Here a reply touches no view; only
	 * a null result shows a toast.
	 */
	private void getFilterData(String url) {
		LanmuKeyCommand c = new LanmuKeyCommand(url);
		c.addCallBack("lanmuKeyCallBack", new ICallBack<List<LanmuKeyBean>>() {

			@Override
			public void callBack(
					AbstractCommand<List<LanmuKeyBean>> command,
					List<LanmuKeyBean> result, Exception ex) {

				if (result != null) {
					mMainApplication.setLanmuFiltetBeans(result);

				} else {
					DialogUtils.getInstance().showToast(that,
							R.string.network_link_timeout);
				}

			}

		});
		MainService.addTaskAtFirst(c);
	}

}
