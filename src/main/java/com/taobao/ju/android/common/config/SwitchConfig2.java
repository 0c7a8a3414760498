/*
 * Keeps remote switch settings as a string-to-string map in one shared instance and converts
 * entries to typed values on read. putALLSwitch swaps in a whole new map, stamps the update time
 * and copies the QingQu flag into OptionItemBusiness. The getters then trim and parse a key's
 * entry as a boolean, int, string or JSON object. A missing key, an empty entry or a failed parse
 * yields the caller's default (or null for JSON) rather than an exception.
 */
package com.taobao.ju.android.common.config;

import android.text.TextUtils;

import com.taobao.ju.android.common.business.OptionItemBusiness;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 开关配置，所有开关以字符串键值对保存在内存中
 */
public class SwitchConfig2 {
	public static final String NOTIFICATION_SHORTCUT = "NotificationShortcut";//定义从状态栏点击快捷键值。
	public static final String BIG_STYLE_NOTIFICATION = "BigStyleNotification";//定义是否开启大图样式通知 。
	
	/** 是否需要请求精准消息推送的接口，on：请求 off：不足请求*/
	public static final String SHOULD_REQUEST_ACCURATE_NOTIFY = "ShouldRequestAccurateNotify";
	

	/** 减价提醒的开关*/
	public static final String JLJ_DETAIL_PAUSE_FINISH = "jljDetailPauseFinish";
	public static final String JLJ_BUY_PAUSE_FINISH = "jljBuyPauseFinish";
	
	//【自由玩啊】
	public static final String QING_QU_ENABLE = "QingQuEnable";
	
	//活动开关
	public static final String JOIN_US = "joinUs";
	//分享的底相图
	public static final String SHAREBACKGROUNDURL = "shareBackgroundUrl";
	public static final String QRWIDTH = "qrWidth";
	
	public static final String WEIXINSHARE = "WeiXinShareDegradeType";
	public static final String PYQSHARE = "PYQShareDegradeType";
	public static final String WEIXINSHARESETTINGS = "WeiXinShareSettings";//微信分享关于分享内容的配置
	/** 增量落地页（“会员专享”）开关 */
	public static final String ENABLE_LIVE_GIFT = "EnableLiveGift";
	
	/** 【我的】下我的页签中，突显Feeds 流的逻辑开关，目前支持会员、推荐、微淘的排序逻辑，和区分选中的feed的颜色。 */
	public static final String SHOW_MY_PROFILE_EXTRA = "ShowMyProfileExtra";
	
	/** 是否在首页列表中显示情景文字，默认不显示。 */
	public static final String SHOW_SELL_POINT_IN_LIST = "ShowSellPointInList";
	/** 默认是否显示情景文字，仅在SHOW_SELL_POINT_IN_LIST为off的时候有效，为on的时候表示默认显示 */
	public static final String SHOW_SELL_POINT_IN_LIST_DEFAULT_VALUE = "ShowSellPointInListDefaultValue";
	
	/** 今日必抢选项默认选中的位置，键名带客户端版本后缀 */
	public static final String TOADY_OPTION_DEFAULT_INDEX = "TodayOptionDefaultIndex_3.0.0";
	
	/** 非点击加载更多模式下，多少页后会变成点击加载更多模式 */
	public static final String PAGESIZE_WITHOUT_CLICK = "PageSizeWithoutClick";

	private static SwitchConfig2 instance;

	private long lastUpdateTime = 0;

	/**
	 * Holds the current switches; in the shown code only putALLSwitch writes it, and it replaces
	 * the whole contents rather than merging.
	 */
	private Map<String, String> switches = new HashMap<String, String>();
	
	private SwitchConfig2 (){
		
	}
	
	public static SwitchConfig2 getInstance() {
		if (instance == null) {
			instance = new SwitchConfig2();
		}
		return instance;
	}

	//用传入的数据替换全部的‘switches'
	public boolean putALLSwitch(Map<String, String> data) {
		// A null or empty map is refused with false and leaves the previous switches untouched, so
		// an empty payload cannot wipe the settings.
		if (data == null || data.size() == 0) {
			return false;
		}
		switches.clear();
		switches.putAll(data);
		// The update time is taken only on a successful replace. The QingQu copy that follows must
		// run after putAll so that getQingQuEnable reads the new map.
		lastUpdateTime = System.currentTimeMillis();

		//同步轻趣开关
		OptionItemBusiness.QING_QU_ENABLE = getQingQuEnable();

		return  true;
	}

	

	public int getTodayOptionDefaultIndex(int defaultValue) {
		return getInt(TOADY_OPTION_DEFAULT_INDEX,defaultValue);
	}

	/** 非点击加载更多模式下，多少页后会变成点击加载更多模式 */
	public int getPageSizeWithoutClickToLoad(int defaultValue) {
		return getInt(PAGESIZE_WITHOUT_CLICK,defaultValue);
	}

	/**
	 * 是否在首页列表中显示情景文字，默认不显示。
	 */
	public static boolean getShowSellPointInList() {
		return getInstance().getBoolean(SHOW_SELL_POINT_IN_LIST, false);
	}
	
	/**
	 * 默认是否显示情景文字，仅在SHOW_SELL_POINT_IN_LIST为off的时候有效，为on的时候表示默认显示 
	 */
	public static boolean getShowSellPointInListDefaultValue() {
		return getInstance().getBoolean(SHOW_SELL_POINT_IN_LIST_DEFAULT_VALUE, false);
	}
	
	//[自由玩啊]是否开启
	public static boolean getQingQuEnable() {
		return getInstance().getBoolean(QING_QU_ENABLE, false);
	}

	//获取boolean的switch
	public boolean getBoolean(String key, boolean defaultValue) {
		if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {
			return defaultValue;
		}
		// A value is true only for on and false only for off, compared ignoring case after
		// trimming. For example, " ON " gives true, while "yes" or "1" give defaultValue.
		boolean result = defaultValue;
		String temValue = switches.get(key).trim();
		if (ON.equalsIgnoreCase(temValue)) {
			result = true;
		} else if (OFF.equalsIgnoreCase(temValue)) {
			result = false;
		}
		return result;
	}

	//int型的
	public int getInt(String key, int defaultValue) {
		if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {
			return defaultValue;
		}
		int result = defaultValue;
		try {
			// Integer.valueOf runs on the trimmed value, so " 12 " gives 12. "12.5", "abc" or an
			// all-space entry throw, the exception is swallowed, and defaultValue is kept.
			result = Integer.valueOf(switches.get(key).trim());
		} catch (Exception e) {
		}
		return result;
	}
	
	//String型的
	public String getString(String key, String defaultValue) {
		if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {
			return defaultValue;
		}
		String result = defaultValue;
		try {
			// The emptiness check runs before trimming, so an all-space entry returns an empty
			// string rather than defaultValue.
			result = switches.get(key).trim();
		} catch (Exception e) {
		}
		return result;
	}

	//JSONObject 取值
	public JSONObject getJsonObject(String key) {
		if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {
			return null;
		}
		try {
			// Parses the raw untrimmed entry; malformed JSON is swallowed and gives null, the same
			// as a missing key.
			JSONObject jsonObject = new JSONObject(switches.get(key));
			return jsonObject;
		} catch (Exception e) {
		}
		return null;
	}
	
	//取json 中的值
	public String getString(JSONObject  jsonObject,String key) {
		String result = null;
		if (jsonObject != null) {
			try {
				// JSONObject.getString throws for a missing key, and that is caught, so null means
				// either no object or no such key.
				result = jsonObject.getString(key);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	public static final String ON = "on";
	public static final String OFF = "off";
	public static final String LEFT = "left";
	public static final String TOP = "top";
}
