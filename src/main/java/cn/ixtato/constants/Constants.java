/*
 * Groups the app's shared constants: handler message codes, intent and preference keys, URL
 * fragments and templates, and integer codes for video, banner, favourite, player and download
 * states. Most members are compile-time constants. The group at the end, such as downUrl,
 * timeSetTs, tsPostion and downTs, is mutable static state that holds the current download and
 * playback position for the whole process. The integer code groups reuse the same small numbers,
 * so a value only has meaning together with its group.
 */
package cn.ixtato.constants;

import java.util.ArrayList;
import java.util.List;

public class Constants {

	/**
	 * Mutable and separate from Constans.DEBUG, so setting one leaves the other unchanged.
	 */
	public static boolean DEBUG = true;

	/**
	 * 首页刷新轮播
	 */
	public static final int MSG_UPDATE_UI = 0;
	/**
	 * 广告跳转到播放界面
	 */
	public static final int MSG_UPDATE_PLAYER = 1;
	/**
	 * 首页刷新播放事件
	 */
	public static final int MSG_UPDATE_EVENT = 2;

	/**
	 * Message codes 0 to 8 form one sequence and each value is used once, so one Handler can
	 * switch over all of them.
	 */
	public static final int MSG_PLAYER_BUFFER = 3;
	/**
	 * 动态改变码流
	 */
	public static final int MSG_SET_BITRAGE = 4;
	/**
	 * 更新广告剩余时间
	 */
	public static final int MSG_UPDATE_ADTIME = 5;
	/**
	 * 更新有广告的均码率按钮的状态
	 */
	public static final int MSG_UPDATE_BTNMODE = 6;
	/**
	 * 缓冲给予提是
	 */
	public static final int MSG_BUFFER_TOAST = 7;

	/**
	 * Last code in the sequence; one more message in this group would need 9 to stay distinct.
	 */
	public static final int MSG_END_OF_STREAM = 8;

	public static final String ALARM_ACTION = "cn.ixtato.alarm.action.ALARM_ACTION";

	public static final String SCREEN_ORIENTATION = "ScreenOrientation";

	/**
	 * These are literal brace tokens, so any search for them has to include the braces.
	 */
	public static final String LIVE_AD_CHANNEL = "{channel}";
	public static final String VOD_AD_VIDEOID = "{videoid}";
	public static final String VOD_AD_SETID = "{videosetid}";
	public static final String VOD_AD_CAT = "{catalog}";
	public static final String VOD_AD_RANDOM = "{random}";
	public static final String VOD_AD_DURATION = "{duration}";
	public static final String SHARE_HEADER = "http://tv.ixtato.cn/video/";

	/**
	 * Ends with channel=, so a URL is built as LIVEURLHEAD + channel id + LIVEURLTAIL, giving
	 * ...channel=<id>&type=iphone.
	 */
	public static final String LIVEURLHEAD = "http://vdn.apps.ixtato.cn/api/getLiveUrlCommonApi.do?channel=";// +L3
	public static final String LIVEURLTAIL = "&type=iphone";

	/**
	 * Begins with ? and ends with channel=, so it follows a base path and the channel id is
	 * appended to it.
	 */
	public static final String EPG_PATH = "?type=ipad&time=0&format=json&channel=";

	/**
	 * Begins with &, so it is appended after a query that already has parameters.
	 */
	public static final String UPDATE_PATH = "&applyName=1369294887";

	public static final String AD_PATH = "http://pubads.g.doubleclick.net/gampad/adx?iu=/8962/PR_CNTV_40/IPHONE_SHIPINYE_QIANTIE"
			+ "&t=pr%3DPR_CNTV_40%26p1%3D3219c72e9086e72dc7f3218755c135f2%26p2%3D%26id%3Da70f4d6348c14faa89682b7324578fc4%26du%3D1594%26dl%3D4&sz=1x1&m=text/plain&c=1369817922.111435";
	public static final String P2PURLHEAD = "pa://cctv_p2p_hd";

	/**
	 * Same strings as Constans.CACHE_DIR and Constans.CACHE_DIR_UIMAGE.
	 */
	public static final String CACHE_DIR = "/sdcard/jsx/dslm/cache";
	public static final String CACHE_DIR_UIMAGE = "jsx/dslm/cache";

	/**
	 * These are not a boolean pair: success is the string success and failure is the string false,
	 * so compare with equals against these exact values.
	 */
	public static final String LOGIN_FAIL = "false";
	public static final String LOGIN_SUCCESS = "success";

	// m3u8和ts的存放目录
	public static final String M3U8_AND_TS_PATH = "/dslmm3u8";

	// 存放播放记录
	public static final String SINGLEVIDEOID = "danshipingid";// 单视频时的VideoID
	/**
	 * These are storage keys, so renaming one stops it from matching entries saved under the old
	 * key.
	 */
	public static final String CHANNEL_TITLE = "channelTitle";
	public static final String CHANNEL_CAT = "ChannelCat";// 分类
	public static final String CHANNEL_ID = "ChannelId";
	public static final String CHANNEL_URL = "ChannelUrl";// 视频流地址
	public static final String LIVE_URL = "liveUrl";// L3 url
	public static final String P2P_URL = "p2pUrl";
	public static final String SHARE_URL = "shareURL";

	// 分类
	public static final int VIDEO_VIDOE = 100;
	/**
	 * 100 and 101 lie outside the -1 to 3 video markers below, so the two groups cannot collide.
	 */
	public static final int VIDEO_ZHIBO = 101;

	// 直播标记1单视频
	public static final int VIDEO_SINGLE = 0;
	// 直播标记2非单视频
	public static final int VIDEO_JUJI = 1;
	public static final int VIDEO_JUJI_2 = 2;
	public static final int VIDEO_ZHUANTI = 3;
	/**
	 * Numerically equal to NETWORK_NONE; the two constants are unrelated and only share the value
	 * -1.
	 */
	public static final int VIDEO_UNKNOWN = -1;

	// 网络状态
	public static final int NETWORK_NONE = -1;
	// 监听广播标示
	public static final String DOWNLOAD_ACTION = "android.intent.action.MY_RECEIVER_xjs";
	// 详情页布局默认显示6个
	public static final int DEFAULT_GRIDVIEW_COUNT = 6;

	/** channel标记 **/
	public final static int TJ_PLAYER_CNTV = 4;// CNTV播放
	/**
	 * Across these five channel codes, each of 1 to 5 is used once, but they are not declared in
	 * numeric order.
	 */
	public final static int TJ_PLAYER_DIANYING = 1;// 单片播放(电影/CNTV ...)
	public final static int TJ_PLAYER_XINWEN = 5;// 新闻播放
	public final static int TJ_PLAYER_ZY = 2;// 综艺直播
	public final static int TJ_PLAYER_LANMU = 3;// 栏目播放

	public final static int VOD_NONJUJI = 2;
	public final static int VOD_JUJI = 1;

	// 已经下载
	public final static int RE_AlREADY_DOWN = 14;

	/**
	 * 记录的是视频是哪个分类界面跳转过来的 1：点播非剧集，2：点播剧集
	 */
	public static final String VOD_FROM_HIS = "fromHis";

	/** 视频类型 标记 用于在分类界面和详情界面中切换时判断当前点击的item是为单视频还是视频集 **/
	public static final String VOD_VSETTYPE = "vsetType";

	/** 单视频ID标记 单视频之间切换时 用于切换页面 **/
	public static final String VOD_VSETID = "vsetid";

	/** 视频集跳Banner详情页面栏目新闻频道对应的关键字 **/
	public static final String DETAIL_XINWEN = "cid=cn02";
	/** 视频集跳Banner详情页面栏目娱乐频道对应的关键字 **/
	public static final String DETAIL_YULE = "cid=cn03";
	/** 视频集跳Banner详情页面栏目生活频道对应的关键字 **/
	public static final String DETAIL_SHENGHUO = "cid=cn04";
	/** 视频集跳Banner详情页面栏目体育频道对应的关键字 **/
	public static final String DETAIL_TIYUE = "cid=cn05";
	/** 视频集跳Banner详情页面栏目电视剧频道对应的关键字 **/
	public static final String DETAIL_DIANSHIJU = "cid=cn06";
	/** 视频集跳Banner详情页面栏目电影频道对应的关键字 **/
	public static final String DETAIL_DIANYING = "cid=cn07";
	/** 视频集跳Banner详情页面栏目纪录片频道对应的关键字 **/
	public static final String DETAIL_JILUPIAN = "cid=cn08";
	/** 视频集跳Banner详情页面栏目动画片频道对应的关键字 **/
	public static final String DETAIL_DONGHUAPIAN = "cid=cn09";
	/** 视频集跳Banner详情页面栏目综艺频道对应的关键字 **/
	public static final String DETAIL_ZONGYI = "cid=cn22";
	/** 视频转跳Banner详情页面栏目微电影对应的关键字 **/
	public static final String DETAIL_WEIDIANYING = "cid=cn53";
	/**
	 * 视频转跳Banner详情页面栏目体育赛事对应的关键字
	 */
	public static final String DETAIL_TIYUESAISHI = "cid=cn61";
	/**
	 * 视频集跳Banner详情页面栏目CNTV对应的值*
	 */
	public static final int DETAIL_CNTV = 5;

	/**
	 * 视频集跳Banner详情页面栏目公开课对应的关键字
	 */
	public static final String DETAIL_GONGKAIKE = "cid=cnx1000";

	/**
	 * 视频集跳Banner详情页面栏目动画台对应的关键字
	 */
	public static final String DETAIL_DONGHUATAI = "动画台";
	/**
	 * 视频集跳Banner详情页面栏目国外热剧对应的关键字
	 */
	public static final String DETAIL_WAIYU = "cid=cn10";

	/**
	 * 视频集跳Banner详情页面栏目科教频道对应的关键字 *
	 */
	public static final String DETAIL_KEJIAO = "cid=cn26";
	/**
	 * 视频集跳Banner详情页面栏目亲少频道对应的关键字 *
	 */
	public static final String DETAIL_QINSHAO = "cid=cn27";
	/**
	 * 视频集跳Banner详情页面电视栏目对应的关键字
	 */
	public static final String DETAIL_DIANSHILANMU = "lanmu=1";

	/** 存放地址值 */
	public static final String VOD_CAT = "category";
	public static final String VOD_PAGEID = "vsetPageid";
	public static final String VOD_PID = "pid";

	/** 电影，电视剧等二级页显示标题 */
	public static final String VOD_TAG = "tag";

	/** 二级页电影，电视剧等的Banner访问Url */
	public static final String VOD_LISTURL = "listUrl";

	/** 电影，电视剧的Banner显示高清照片 */
	public static final String VOD_Image = "vsetImage";

	/**
	 * 电影,电视剧的Banner里的列表显示（虽是列表显示，但只有一列） 但如果二级页是动画片，则是三列并存
	 */
	public static final String VOD_COLUMN_SO = "columnSo";

	/** 电影,电视剧的Banner里热点访问Url */
	public static final String VOD_HOT_URL = "hotUrl";

	/**
	 * 直播的分离收藏问题 栏目的分类
	 */
	public static final String VOD_WCH = "wch";
	public static final String VOD_IMG_URL = "imgUrl";

	public static final String VOD_TITLE = "title";
	public static final String VOD_CID = "cid";

	/** 二级页对应的标题存于SharePreference */
	public static final String VOD_ERJI_TITLE = "erjiTitle";

	/** 二三级页面对应的标题存于SharePreference */
	public static final String VOD_YIJI_TITLE = "yijiTitle";

	/**
	 * 该点播视频集只有一个高清视频
	 */
	public static final String VOD_SINGLE_VIDEO = "singleVideo";
	public static final String VOD_SHARE_URL = "shareUrl";
	public static final String VOD_ADID = "adid";
	/**
	 * 直播频道大标题和小标题的标题个数
	 */
	public static final int CHANNEL_TITLE_COUNT = 2;

	/**
	 * A full address, unlike the query fragments in this class that have to be appended to a base.
	 */
	public static final String BASE_PATH = "http://serv.cbox.ixtato.cn/json/qita/yidongzhupeizhi/index.json";// 基本信息地址
	/**
	 * 没有播放记录
	 */
	public static final int HAS_NO_PLAYHIS = -100;

	public static final String ACTION_NETWORK_OK_P2P = "p2p";

	/**
	 * The action value is a Chinese phrase, so receivers have to match this exact text.
	 */
	public static final String ACTION_NETWORK_OK = "网络通啦！";

	public static final String ACTION_NETWORK_OFF = "nonetwork";

	public static final int SHOUYE_HOTTITLE_VIDEO = 0;// 首页点播视频
	public static final int SHOUYE_HOTTITLE_AD = 1;// 首页广告

	/**
	 * CLIENT_ID, LASTVIDEO_BASE_URL and LASTVIDEO_PARAMS each begin with &, so they go after a URL
	 * that already has a query. LASTVIDEO_BASE_URL ends with vsid= for the id that follows it.
	 */
	public static final String CLIENT_ID = "&client=androidapp";

	public static final String LASTVIDEO_BASE_URL = "&vsid=";

	public static final String LASTVIDEO_PARAMS = "&p=1&n=1";

	/**
	 * 视频集里Banner跳转到详情后显示的标识 *
	 */
	public static final int ZHUANTI_DETIAL_ZHUANTI = 0;
	public static final int ZHUANTI_DETIAL_LANMU = 1;
	public static final int ZHUANTI_DETIAL_JUJI = 2;

	/**
	 * Together with the BANNER_ codes below, each of 0 to 6 is used once, so all banner flags can
	 * share one switch.
	 */
	public static final int BANNER_VIDEO = 0;// 首页视频banner标志
	public static final int BANNER_ZHIBO = 1;// 直播页面banner标志
	/** 皮肤播放器 *****/
	public static final int PLAYER_START = 0;// 播放器非安全状态
	public static final int PLAYER_PLAY = 1;// 播放
	public static final int PLAYER_PAUSE = 2;// 播放暂停
	public static final int PLAYER_STOP = 3;// 播放停止

	/**
	 * 收藏-分类
	 */
	public static final int FAV_SINGLE = 0;// 单视频
	/**
	 * Favourite codes differ from banner codes for the same kind: FAV_LANMU is 2 but BANNER_LANMU
	 * is 3, and FAV_JUJI is 1 but BANNER_JUJI is 4, so one set cannot stand in for the other.
	 */
	public static final int FAV_JUJI = 1;// 集列表
	public static final int FAV_LANMU = 2;// 栏目列表
	public static final int FAV_ZHUANTI = 3;// 专题
	/** 首页推荐banner标志 ****/
	public static final int BANNER_JUJI = 4;// 集列表
	public static final int BANNER_LANMU = 3;// 栏目列表
	public static final int BANNER_ZHUANTI = 2;// 专题
	public static final int BANNER_AD = 5;// 广告
	public static final int BANNER_APP = 6;// 推荐轮播

	/**
	 * 频道页
	 */
	public static final int PINDAO_BANNER_JUJI = 0;// 集列表
	/**
	 * Value 1 is not assigned in this channel-page group.
	 */
	public static final int PINDAO_BANNER_APP = 2;// 专题
	public static final int PINDAO_BANNER_AD = 3;// 广告

	// 英语
	public static final int ENGLISH = 1;
	public static final int SIMPLIFIED_CHINESE = 0;

	/**
	 * A static final boolean is inlined into callers at compile time, so changing it means every
	 * caller has to be recompiled.
	 */
	public static final boolean TSDOWNFLAG = false;

	// m3u8下载失败
	public static final int M3U8FAILURE = 10;
	// m3u8下载成功
	public static final int M3U8SUCCESS = 11;
	// ts下载成功
	public static final int TSSUCCESS = 12;
	// ts下载失败
	public static final int TSFAILURE = 13;

	// 无尽缓存直播页 滚动条的滚动时间,满10分钟更新一次
	public static final long FAILURE_TIME = 600;

	// 推送配置的文件
	public static final String APP_ON = "appon";
	public static final String BAIDU_PUSH = "baidu";

	/**
	 * Inlined into callers the same way as TSDOWNFLAG.
	 */
	public static final boolean M3U8DOWNFLAG = true;
	/**
	 * 全局变量的分集下载获取contentId
	 */
	public static String downUrl;

	/**
	 * ts的对应时间集合
	 */
	public static List<Integer> timeSetTs;
	/**
	 * 当前播放对应的ts的位置
	 */
	public static int tsPostion = 0;
	/**
	 * 正在下载的ts在本地保存的文件夹
	 */
	public static String downCurrentM3u8Dic;

	/**
	 * downUrl, timeSetTs and downCurrentM3u8Dic start null, but this list exists from class load.
	 * It is a single list shared by all code in the process.
	 */
	public static List<String> downTs = new ArrayList<String>();

	/*
	 * 视频的全局时长
	 */
	public static int totalTime = 0;
	/**
	 * 判断是当前下载是否显示失效
	 */
	public static boolean btn_downLoadFalg = true;

}
