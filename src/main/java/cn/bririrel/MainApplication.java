/*
 * Keeps process-wide state for the app's screens and answers feature switches from Umeng online
 * parameters. The constructor builds a connectivity receiver and onCreate registers it, because an
 * Application has no base context until after construction. Each broadcast then updates
 * networkMode, exNetworkMode and name, which getNetworkMode and getNetName read. Most other
 * methods are plain accessors that store and hand back the caller's objects by reference.
 * timerClock starts a one-second counter on a Timer thread; it shares curTime with getCurTime and
 * setCurTime, and it stops on the first tick after timerStatus becomes true.
 */
package cn.bririrel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ixtato.bean.lanmu.LanmuBean;
import cn.ixtato.bean.lanmu.LanmuKeyBean;
import cn.ixtato.bitmap.FinalBitmap;
import cn.ixtato.constants.Constans;
import cn.ixtato.constants.Constants;
import cn.bririrel.beans.index.CategoryListBean;
import cn.bririrel.beans.player.VodPlayVideoItem;
import cn.bririrel.log.Logs;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide holder. It registers a connectivity receiver, keeps state shared between screens,
 * and reads Umeng online parameters. Most switch keys end in the Index suffix; searchParmes,
 * haopingDialog, downadbackground and downadbackgroundcount have none.
 */
@SuppressWarnings("unused")
public class MainApplication extends Application {

	/**
	 * 在线参数key的后缀
	 */
	private static final String Index = "2.7rdxiaomi";

	private static final String TAG = "MainApplication";
	/**
	 * Volatile so that a true written on another thread is seen by the timer thread. MyTimerTask
	 * checks it after each increment, and timerClock sets it back to false.
	 */
	public volatile boolean timerStatus = false; //定时器状态
	/**
	 * Holds the Timer that MyTimerTask cancels; timerClock assigns a new one on each call.
	 */
	private Timer timer;

	/**
	 * 下载接口开关
	 */
	private static final String isDownloadAtOnce = "isDownloadAtOnce" + Index;
	/**
	 * 全部横向大图广告开关
	 */
	private static final String hdAd1 = "hdAd1" + Index;
	/**
	 * 插屏广告开关
	 */
	private static final String cpAd = "cpAd" + Index;
	/**
	 * 芝麻推开关
	 */
	private static final String miniAd = "miniAd" + Index;
	/**
	 * 传到cntv的开关
	 */
	private static final String playtocntv = "playtocntv" + Index;
	/**
	 * 传到cntv的时长配置
	 */
	private static final String playtoCntvTime = "playtoCntvTime" + Index;
	/**
	 * 是否每次回到程序都要弹出
	 */
	private static final String cpOnresumeRandom = "cpOnresumeRandom" + Index;
	/**
	 * 推荐跳转方式
	 */
	private static final String recStats = "recStats" + Index;
	/**
	 * 搜索页跳转
	 */
	private static final String searchPoint = "searchPoint" + Index;
	/**
	 * 首页广告框位置
	 */
	private static final String shouyeAdPosition = "shouyeAdPosition" + Index;
	/**
	 * 默认已经不弹
	 */
	private boolean isShowMiniAd = false;
	/**
	 * 默认已经不弹
	 */
	private boolean isShowCpAd = false;
	/**
	 * 默认已经不弹
	 */
	private boolean isShowHpAd = false;

	public boolean isShowHpAd() {
		String hdAddialog = MobclickAgent
				.getConfigParams(getApplicationContext(), hdAd1);
		// Checking for null before equals keeps a missing parameter from throwing here.
		if (hdAddialog != null && hdAddialog.equals("1")) {
			isShowHpAd = true ;
		}else {
			isShowHpAd = true ;
		}
		return isShowHpAd;
	}

	/**
	 * Writes the same field that isShowHpAd rewrites on every call, so a stored value lasts only
	 * until the next read.
	 */
	public void setShowHpAd(boolean isShowHpAd) {
		this.isShowHpAd = isShowHpAd;
	}

	public boolean isShowCpAd() {
		String cpAddialog = MobclickAgent
				.getConfigParams(getApplicationContext(), cpAd);
		if (cpAddialog != null && cpAddialog.equals("1")) {
			isShowCpAd = true ;
		}else {
			isShowCpAd = true ;
		}
		return isShowCpAd;
	}

	/**
	 * Same pattern as setShowHpAd: isShowCpAd overwrites this field on every call.
	 */
	public void setShowCpAd(boolean isShowCpAd) {
		this.isShowCpAd = isShowCpAd;
	}

	public boolean isShowMiniAd() {
		String miniAddialog = MobclickAgent
				.getConfigParams(getApplicationContext(), miniAd);
		if (miniAddialog != null && miniAddialog.equals("1")) {
			isShowMiniAd = false ;
		}else {
			isShowMiniAd = false ;
		}
		return isShowMiniAd;
	}

	public void setShowMiniAd(boolean isShowMiniAd) {
		this.isShowMiniAd = isShowMiniAd;
	}

	/**
	 * Static and mutable, so one value is shared by all code in the process and is reachable
	 * without an Application reference.
	 */
	public static int cat = 2 ;
	private List<LanmuKeyBean> lanmuFiltetBeans;
	/**
	 * displayWidth
	 */
	public int screenWidth;
	/**
	 * displayHeight
	 */
	public int screenHeight;
	private LanmuBean lanmBeans;// 存放栏目菜单
	private String filterUrl;  // 栏目筛选框的链接存到本地全局变量用于跳转
	public List<VodPlayVideoItem> downloadXjItems; // 栏目等级的3级页面下载缓存
	public List<VodPlayVideoItem> downloadJxItems; // 1级页面下载缓存
	private List<String> sectionTitles;
	private CategoryListBean jiluBean;
	private String mVodHeadTitle;
	private int weekly;
	private String date;
	/**
	 * Starts as an empty map, so getPaths returns a usable map unless setPaths is given null.
	 * setPaths replaces the map rather than merging into it.
	 */
	private HashMap<String, String> paths = new HashMap<String, String>();
	private BroadcastReceiver mReceiver;
	/**
	 * Starts at -1, the same value as Constants.NETWORK_NONE, so getNetworkMode reports no network
	 * until the first connectivity broadcast arrives.
	 */
	private int networkMode = -1;// 网络类型 由于配置文件中凡是带有NETWORK的关键字都设置成为-1的值
	/**
	 * Holds the type seen on the last broadcast that changed the network, and is compared with
	 * networkMode to skip repeats. Losing the network does not reset it, so reconnecting to the
	 * same type as before takes the early return.
	 */
	private int exNetworkMode = -1;// 网络类型 由于配置文件中凡是带有NETWORK的关键字都设置成为-1的值
	private String name;
	/**
	 * Volatile so that getCurTime sees the timer thread's writes. Increments and setCurTime both
	 * lock this object, so a reset cannot fall between the read and the write of an increment.
	 */
	private volatile long curTime = 0; // 计时器
	public MainApplication() {
		// Built here but registered only in onCreate, so no broadcast reaches it before then.
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Matches the single action that onCreate adds to the filter.
				if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					Logs.e("mark", "网络状态已经改变");
					ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.this.getSystemService(Context.CONNECTIVITY_SERVICE);
					// getActiveNetworkInfo returns null when no network is active, and the next
					// check treats that like an unavailable network.
					NetworkInfo info = connectivityManager.getActiveNetworkInfo();
					if (info != null && info.isAvailable()) {
						name = info.getTypeName();
						networkMode = info.getType();
						// With TYPE_MOBILE = 0 and TYPE_WIFI = 1: going from wifi to wifi compares
						// 1 with 1 and returns here with nothing else changed. Going from mobile
						// to wifi compares 0 with 1, passes through the empty branches and reaches
						// the update below, which leaves exNetworkMode at 1.
						if (exNetworkMode == networkMode) {
							Logs.e("jsx==相同网络==name", "当前网络名称：" + name);
							return;
						}else if (exNetworkMode == ConnectivityManager.TYPE_MOBILE && networkMode == ConnectivityManager.TYPE_WIFI) {
							// 移动网络切换到wifi，暂不处理
						}else if (exNetworkMode == ConnectivityManager.TYPE_WIFI && networkMode == ConnectivityManager.TYPE_MOBILE) {
							// wifi切换到移动网络，暂不处理
						}

						// Recorded only after a real change, so the next broadcast compares
						// against this type.
						exNetworkMode = networkMode;
						Logs.e("jsx==mark==name", "当前网络名称：" + name);
						Logs.e("jsx==mark==networkMode", "当前网络名称：" + networkMode);
						Logs.e("mark", "当前网络名称：" + name);
					} else {
						// name keeps the last connected type's name, so getNetName can return an
						// old name while getNetworkMode reports -1.
						networkMode = Constants.NETWORK_NONE;// 当前网络不可用
						Logs.e("mark", "没有可用网络");
					}

					Logs.e("mark", "当前网络类型：" + networkMode);

				}
			}
		};
		Logs.d(TAG, TAG);
	}

	/**
	 * Returns the raw parameter string for the key isShowRemoveAd plus Index; callers decide how
	 * to read it.
	 */
	public String isShowRemoveAd() {
		String isShowRemoveAd = MobclickAgent
				.getConfigParams(getApplicationContext(), "isShowRemoveAd" + Index);
		return isShowRemoveAd;
	}

	public CategoryListBean getJiluBean() {
		return jiluBean;
	}

	public void setJiluBean(CategoryListBean jiluBean) {
		this.jiluBean = jiluBean;
	}

	public int getNetworkMode() {
		return networkMode;
	}

	public long getCurTime() {
		return curTime;
	}

	public void getUmengConfig() {
	}

	/**
	 * Android runs this once per process before any activity, service or receiver is created, so
	 * the receiver is active for everything that follows.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		Logs.e("jsx=MainApplication", "程序启动");
		// 注册网络变化广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mReceiver, filter);
		// Passes the absolute cache path from Constans; Constants holds the same string under the
		// same name.
		FinalBitmap.create(getApplicationContext(), Constans.CACHE_DIR);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Counts on from the current curTime rather than from zero. Delay 0 and period 1000 ms make
	 * the first tick run at once: after setCurTime(0) the counter reads 1 right away and 4 about
	 * three seconds later.
	 */
	public void timerClock() {
		timer = new Timer();
		timer.schedule(new MyTimerTask(), 0, 1000);
		timerStatus = false;
	}

	public int getWeekly() {
		return weekly;
	}

	public void setWeekly(int weekly) {
		this.weekly = weekly;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public HashMap<String, String> getPaths() {
		return paths;
	}

	public void setPaths(HashMap<String, String> paths) {
		this.paths = paths;
	}

	/**
	 * Runs on the Timer's own background thread, not on the main thread.
	 */
	class MyTimerTask extends TimerTask {
		@Override public void run() {
			// Locks the same monitor as setCurTime, because curTime + 1 is a separate read and
			// write that volatile alone does not make atomic.
			synchronized (MainApplication.this) {
				curTime = curTime + 1;
			}
			// Checked after the increment, so the tick that stops the timer still adds one second.
			if (timerStatus) {
				timer.cancel();
			}
		}
	}
	
	private String versionName;
	private String cpu;
	private String ram;

	/**
	 * The lock pairs with MyTimerTask, so a reset cannot be lost to an increment running at the
	 * same moment.
	 */
	public synchronized void setCurTime(long curTime) {
		this.curTime = curTime;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getNetName() {
		return name;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;
	}

	public String getCpu() {
		return this.cpu;
	}

	public void setRam(String ram) {
		this.ram = ram;
	}

	public String getRam() {
		return ram;
	}

	public String cpOnresumeRandom() {
		MobclickAgent.getConfigParams(
				getApplicationContext(), MainApplication.cpOnresumeRandom);
		return "10";
	}

	public String recStats() {
		MobclickAgent.getConfigParams(
				getApplicationContext(), MainApplication.recStats);
		return "1";
	}
	
	public String searchPoint() {
		MobclickAgent.getConfigParams(
				getApplicationContext(), MainApplication.searchPoint);
		return "10";
	}

	public String shouyeAdPosition() {
		MobclickAgent.getConfigParams(
				getApplicationContext(), MainApplication.shouyeAdPosition);
		return "1";
	}
	public String isDownloadAtOnce() {
		MobclickAgent.getConfigParams(
				getApplicationContext(), MainApplication.isDownloadAtOnce);
		return "1";
	}


	/**
	 * Returns the raw parameter value for the key playtocntv plus Index, without parsing.
	 */
	public String playtocntv() {
		String playtocntv = MobclickAgent.getConfigParams(
				getApplicationContext(), MainApplication.playtocntv);
		return playtocntv;
	}
	public String searchParmes() {
		String searchParmes = MobclickAgent.getConfigParams(
				getApplicationContext(), "searchParmes");
		return searchParmes;
	}
	public String playtoCntvTime() {
		return "10";
	}

	/**
	 * The parameter key is adScroce plus Index, which differs from this method's name.
	 */
	public String notShowAdScroce() {
		String adScroce = MobclickAgent.getConfigParams(
				getApplicationContext(), "adScroce" + Index);
		return adScroce;
	}

	public List<String> getSectionTitles() {
		return sectionTitles;
	}

	public void setSectionTitles(List<String> sectionTitles) {
		this.sectionTitles = sectionTitles;
	}

	public List<VodPlayVideoItem> getDownloadXjItems() {
		return downloadXjItems;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getDownloadXjItems.
	 */
	public void setDownloadXjItems(List<VodPlayVideoItem> downloadItems) {
		this.downloadXjItems = downloadItems;
	}



	public List<VodPlayVideoItem> getDownloadJxItems() {
		return downloadJxItems;
	}

	/**
	 * Holds the caller's list by reference, the same way as setDownloadXjItems.
	 */
	public void setDownloadJxItems(List<VodPlayVideoItem> downloadItems) {
		this.downloadJxItems = downloadItems;
	}

	public void setFilterUrl(String  filterUrl){
		this.filterUrl = filterUrl ;
	}

	public String getFilterUrl() {
		return filterUrl;
	}

	public LanmuBean getLanmBeans() {
		return lanmBeans;
	}

	public void setLanmBeans(LanmuBean lanmBeans) {
		this.lanmBeans = lanmBeans;
	}

	public void setLanmuFiltetBeans(List<LanmuKeyBean> lanmuFiltetBeans) {
		this.lanmuFiltetBeans = lanmuFiltetBeans;
	}

	public List<LanmuKeyBean> getLanmuFiltetBeans() {
		return lanmuFiltetBeans;
	}

	public String haopingDialog() {
		String haopingdialog = MobclickAgent
				.getConfigParams(getApplicationContext(), "haopingDialog");
		return haopingdialog;
	}
	public String downadbackground() {
		String downadbackground = MobclickAgent
				.getConfigParams(getApplicationContext(), "downadbackground");
		return downadbackground;
	}

	/**
	 * Returns the parameter as a string, so any count has to be parsed by the caller.
	 */
	public String downadbackgroundcount() {
		String downadbackgroundcount = MobclickAgent
				.getConfigParams(getApplicationContext(), "downadbackgroundcount");
		return downadbackgroundcount;
	}

}
