/*
 * Describes a request for one misc configuration entry, chosen by a group name and a key, that can
 * be cached. Callers set groupName and key, and the cache key joins the API name, version, group
 * and key. The constants list the group and key pairs and the switch values that other code uses
 * with this request.
 */
package com.taobao.ju.android.common.model.miscdata.get;

import com.taobao.ju.android.common.base.mtopWrapper.CachableRequest;
import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

/** 
 * @ClassName: Request 
 */
public class Request extends BaseNetRequest implements CachableRequest {
	
	public static final String SWITCH_ON = "on";
	public static final String SWITCH_OFF = "of";
	
	
	/**
	 * Several groups share the value "Global_UI", so within that group the key alone tells the
	 * entries apart.
	 */
	public static final String MISC_SWITCH_GROUP = "Global_UI";
	public static final String MISC_SWITCH_KEY = "Switch_Android";
	public static final String MISC_SWITCH_KEY_AUTOLOGIN = "autoLogin";
	public static final String MISC_SWITCH_KEY_ONTIME = "onTime";
	public static final String MISC_SWITCH_KEY_SPDY = "useSpdy";
	public static final String MISC_SWITCH_KEY_URLSUFFIX = "urlSuffix";
	public static final String TODAY_FLOAT_VIEW_GROUP = "Global_UI";
	public static final String TODAY_FLOAT_VIEW_KEY = "Floating_Sprite";
	public static final String TODAY_FLOAT_LAYER_GROUP = "Global_UI";
	public static final String TODAY_FLOAT_LAYER_KEY = "Floating_Layer";
	
	public static final String MISC_ZDJ_GROUP = "ontime_misc";
	public static final String MISC_ZDJ_BANNER_SIWTCH = "ontime_android_banner_switch";
	public static final String MISC_ZDJ_BANNER_URL = "ontime_android_banner_url";
	
	public static final String SWITCH_TODAY_RETUI = "TodayRetui";

	
	
	public static final String CATEGORY_IMG_GROUP = "CategoryImage";
	public static final String CATEGORY_IMG_KEY = "android";
	public static final String ONE_CLOCK_OPEN = "1";
	
	
	public static final String MISC_LIEF_SORT = "LifeItemSorting";
	public static final String MISC_LIEF_SORT_KEY = "android";
	public static final String MISC_LIEF_KEY_ENTRY = "LifeKeyEntry";
	public static final String MISC_LIEF_KEY_ENTRY_KEY = "android";
	
	public static final String AUTO_LOGIN_OPEN = "1";
	public static final String MISC_AUTO_LOGIN_GROUP = "JUWebView";
    public static final String MISC_AUTO_LOGIN_SIWTCH_KEY = "CloseLoginAndroid";
	
	//除去头尾之外的区块大小配置
	public static final String MISC_BOXSYS_GROUP = "BoxSys";
	public static final String MISC_BOXSYS_KEY_MODEL = "Model";
	public static final String MISC_BOXSYS_KEY_DATA_LIFE = "DataLife";
	public static final String MISC_BOXSYS_KEY_DATA_TODAY = "DataToday";
	public static final String MISC_BOXSYS_KEY_DATA_BRAND = "DataBrand";
	
    /**
     * The caller sets groupName and key before the request is used, because both are read when the
     * cache key is built.
     */
    public String groupName;
    public String key;

    private String API_NAME = "mtop.juwliserver.miscdata.get";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public Request() {
        // Boolean.FALSE unboxes to false, so this body never runs; it only refers to the Verifier
        // class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    public String getCacheKey() {
    	// The parts are joined with no separator. For example, group "Global_UI" and key
    	// "Floating_Sprite" give "mtop.juwliserver.miscdata.get1.0Global_UIFloating_Sprite". A
    	// null field appears as "null".
    	return API_NAME+VERSION+groupName+key;
    }
}
