/*
 * Holds shared constants for handler message codes, screen and tab tags, URL query fragments,
 * cache paths and ad slot paths. Every member is a compile-time constant except DEBUG, which is a
 * mutable static flag. Some values match entries in Constants with the same names, such as
 * ALARM_ACTION and both cache paths, so either class yields the same strings.
 */
package cn.ixtato.constants;

public class Constans {

	/**
	 * Not final, so it can be changed at run time; it is separate from Constants.DEBUG.
	 */
	public static boolean DEBUG = true;
	/**
	 * 60 * 1000 evaluates to 60000.
	 */
	public static final int LOADING_TIMEOUT = 60 * 1000;
	/**
	 * 首页刷新成功
	 */
	public static final int MSG_HOME_LOAD_SUC = 10001;
	/**
	 * 首页刷新失败
	 */
	public static final int MSG_HOME_LOAD_FAIL = 10002;
	/**
	 * 首页滚条刷新成功
	 */
	public static final int MSG_SCROLL_ACTION = 10000;

	/**
	 * Kept far from the 10000 to 10002 home-page codes, so one handler switch can tell them apart.
	 */
	public static final int MSG_EXIT = 88888;
	public static final String TAG_Setting = "setting";
	public static final String TAG_Collect = "collect";
	public static final String TAG_OFFLINE = "offline";
	public static final String TAG_RECOMMEND = "recommend";
	public static final String TAG_LANMU = "lanmu";
	public static final String TAG_Search = "search";
	public static final String TAG_Weishi = "weishi";
	public static final String TAG_MY = "my";
	/**
	 * TAG_LIVE and TAG_TAB_LIVE are both live, and TAG_Channel and TAG_TAB_CHANNEL are both
	 * channel, so a string comparison cannot tell a tab tag from the matching tag here.
	 */
	public static final String TAG_LIVE = "live";
	public static final String TAG_VOD = "vod";
	public static final String TAG_Channel = "channel";

	public static final String TAG_TAB_HOME = "home";
	public static final String TAG_TAB_NEWS = "news";
	public static final String TAG_TAB_LIVE = "live";
	public static final String TAG_TAB_CHANNEL = "channel";
	public static final String TAG_TAB_MORE = "more";

	/**
	 * Starts with ? and ends with qtext=, so it goes directly after a base path and the search
	 * text is appended to its end.
	 */
	public static final String URL_Search = "?channel=&type=1&highlight=0&sort=relevance&qtext=";

	public static final String URL_Login = "?action=login-checkLogin";

	/**
	 * Starts with &, so it has to follow a query that already has a ?.
	 */
	public static final String HTTP_SERVICEID = "&serviceId=taihai";

	public static final String APP_SR = "http://www.cctv.com/download/liveplayerda/appSR.txt";

	// 以name为key保存数据
	public static final String NAME = "name";
	// 以number为key保存数据
	public static final String NUMBER = "number";
	// 以sort_key为key保存数据
	public static final String SORT_KEY = "sort_key";

	/**
	 * Same string as Constants.ALARM_ACTION, so intents built with either constant match the same
	 * filter.
	 */
	public static final String ALARM_ACTION = "cn.ixtato.alarm.action.ALARM_ACTION";

	/**
	 * MainApplication.onCreate passes this absolute path to FinalBitmap.create; CACHE_DIR_UIMAGE
	 * below is the same path without its /sdcard/ prefix.
	 */
	public static final String CACHE_DIR = "/sdcard/jsx/dslm/cache";
	public static final String CACHE_DIR_UIMAGE = "jsx/dslm/cache";

	// /////预加载广告位
	/**
	 * 启动图
	 */
	public static final String CBox_AD_POS_4001 = "/8962/cntv_cbox/aphone/qidongtu";
	/**
	 * 直播首页页底banner
	 */
	public static final String CBox_AD_POS_4002 = "/8962/cntv_cbox/aphone/zhiboshouye_yedibanner";

	/**
	 * 点播首页icon
	 */
	public static final String CBox_AD_POS_4003 = "/8962/cntv_cbox/aphone/dianboshouye_icon";

	/**
	 * 点播二级页icon
	 */
	public static final String CBox_AD_POS_4004 = "/8962/cntv_cbox/aphone/dianboerjiye_icon";

	/**
	 * 点播二级页筛选下banner
	 */
	public static final String CBox_AD_POS_4005 = "/8962/cntv_cbox/aphone/dianboerjiye_shuaixuanbanner";

	/**
	 * 点播二级页页底banner
	 */
	public static final String CBox_AD_POS_4006 = "/8962/cntv_cbox/aphone/dianboerjiye_yedibanner";

	/**
	 * 点播窗口详情页页底banner
	 */
	public static final String CBox_AD_POS_4007 = "/8962/cntv_cbox/aphone/dianbochuangkouxiangqingye_yedibanner";

	/**
	 * 点播窗口详情页栏目赞助
	 */
	public static final String CBox_AD_POS_4008 = "/8962/cntv_cbox/aphone/dianbochuangkouxiangqingye_lanmuzanzhu";
}
