/*
 * Request for one configuration value, addressed by a group name plus a key, with ecode and
 * session off. It also holds the group and key constants that go into groupName and key. As a
 * CachableRequest it gives getCacheKey, which joins the API name, version, group and key into one
 * string.
 */
package api.mtop.ju.model.miscdata.get;

import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.base.mtopWrapper.CachableRequest;

public class Request extends BaseNetRequest implements CachableRequest{
	private String API_NAME = "mtop.juwliserver.miscdata.get";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	/**
	 * The constants below come in group and key pairs, such as MISC_SWITCH_GROUP with
	 * MISC_SWITCH_KEY; both fields feed getCacheKey, where a null value becomes the text "null".
	 */
	public String groupName;
	public String key;

	/**
	 * 分类页
	 */
	public static final String ONE_CLOCK_OPEN = "1";
    /**
     * CATEGORY_IMG_KEY has the same value, "android", as MISC_LIEF_KEY_ENTRY_KEY and
     * MISC_LIEF_SORT_KEY, so the group is what tells these entries apart.
     */
    public static final String CATEGORY_IMG_GROUP = "CategoryImage";
    public static final String CATEGORY_IMG_KEY = "android";
	
	/**
	 * 首页浮层团列表
	 */
    public static final String TODAY_FLOAT_LAYER_GROUP = "Global_UI";
    public static final String TODAY_FLOAT_LAYER_KEY = "Floating_Layer";
	
	/**
	 * 首页浮层图标
	 */
    public static final String TODAY_FLOAT_VIEW_GROUP = "Global_UI";
    public static final String TODAY_FLOAT_VIEW_KEY = "Floating_Sprite";
	
	/**
	 * misc app switch
	 */
	public static final String MISC_SWITCH_GROUP = "Global_UI";
	public static final String MISC_SWITCH_KEY = "Switch_Android";
	public static final String SWITCH_ON = "on";
	public static final String SWITCH_OFF = "of";
    public static final String MISC_SWITCH_KEY_ONTIME = "onTime";
    public static final String MISC_SWITCH_KEY_URLSUFFIX = "urlSuffix";
	
	/**
	 * misc ontime
	 */
	public static final String MISC_ZDJ_GROUP = "ontime_misc";
	public static final String MISC_ZDJ_BANNER_URL = "ontime_android_banner_url";
	public static final String MISC_ZDJ_BANNER_SIWTCH = "ontime_android_banner_switch";

    /**
     * 首页天天返
     */
    public static final String SWITCH_TODAY_RETUI = "TodayRetui";

    /**
     * lifekey
     */
    public static final String MISC_LIEF_KEY_ENTRY = "LifeKeyEntry";
    public static final String MISC_LIEF_KEY_ENTRY_KEY =  "android";

    /**
     * 小窗
     */
    public static final String MISC_BOXSYS_GROUP = "BoxSys";
    public static final String MISC_BOXSYS_KEY_MODEL = "Model";
    public static final String MISC_BOXSYS_KEY_DATA_LIFE = "DataLife";
    public static final String MISC_BOXSYS_KEY_DATA_TODAY = "DataToday";
    public static final String MISC_BOXSYS_KEY_DATA_BRAND = "DataBrand";

    /**
     * 运营位排序
     */
    public static final String MISC_LIEF_SORT = "LifeItemSorting";
    public static final String MISC_LIEF_SORT_KEY =  "android";

    /**
     * 自动登录开关
     */
    public static final String MISC_SWITCH_KEY_SPDY = "useSpdy";
    public static final String MISC_SWITCH_KEY_AUTOLOGIN = "autoLogin";

    /**
     * JUWebViewAndroid
     *
     */
    public static final String MISC_AUTO_LOGIN_GROUP = "JUWebView";
    /**
     * Key inside the JUWebView group; AUTO_LOGIN_OPEN holds "1", the same text as ONE_CLOCK_OPEN.
     */
    public static final String MISC_AUTO_LOGIN_SIWTCH_KEY = "CloseLoginAndroid";
    public static final String AUTO_LOGIN_OPEN = "1";

	/**
	 * Plain concatenation with no separator: groupName "Global_UI" and key "Switch_Android" give
	 * "mtop.juwliserver.miscdata.get1.0Global_UISwitch_Android".
	 */
	@Override
	public String getCacheKey() {
		return API_NAME+VERSION+groupName+key;
	}

}
