/*
 * Keeps one shared map of string switch values, which is replaced as a whole and read through
 * typed getters that return a caller default when a value is absent or unusable. putALLSwitch
 * swaps in a new map, records the time and copies the QingQu flag into OptionItemBusiness. That
 * static field reflects the current map only as of the last successful replacement. The static
 * convenience getters all go through getInstance, so they share the same map.
 */
package com.taobao.ju.android.common.config;

import android.text.TextUtils;

import com.taobao.ju.android.common.business.OptionItemBusiness;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SwitchHolder {

    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String BIG_STYLE_NOTIFICATION = "BigStyleNotification";
    public static final String NOTIFICATION_SHORTCUT = "NotificationShortcut";
    public static final String PYQSHARE = "PYQShareDegradeType";
    public static final String WEIXINSHARE = "WeiXinShareDegradeType";
    /**
     * Set to wall-clock milliseconds on each successful replacement; stays 0 until the first one.
     */
    private long lastUpatedTime = 0;
    public static final String TOADY_OPTION_DEFAULT_INDEX = "TodayOptionDefaultIndex_3.0.0";
    public static final String PAGESIZE_WITHOUT_CLICK = "PageSizeWithoutClick";
    public static final String QING_QU_ENABLE = "QingQuEnable";

    public static final String SHOW_MY_PROFILE_EXTRA = "ShowMyProfileExtra";
    public static final String WEIXINSHARESETTINGS = "WeiXinShareSettings";
    public static final String SHAREBACKGROUNDURL = "shareBackgroundUrl";
    public static final String QRWIDTH = "qrWidth";

    public static final String JOIN_US = "joinUs";
    public static final String LEFT = "left";
    public static final String TOP = "top";


    public static final String JLJ_DETAIL_PAUSE_FINISH = "jljDetailPauseFinish";
    public static final String JLJ_BUY_PAUSE_FINISH = "jljBuyPauseFinish";


    /**
     * Filled only by putALLSwitch; every getter reads from here.
     */
    private Map<String, String> switches = new HashMap<String, String>();

    private static SwitchHolder instance;

    private SwitchHolder() {

    }

    /**
     * Created lazily on first call and returned from then on.
     */
    public static SwitchHolder getInstance() {
        if (instance == null) {
            instance = new SwitchHolder();
        }

        return instance;
    }

    /**
     * Null or empty input returns false and keeps the previous switches. Otherwise the map is
     * replaced, not merged, so keys missing from srcSwitch are dropped.
     */
    public boolean putALLSwitch(Map<String, String> srcSwitch) {
        if (srcSwitch == null || srcSwitch.size() == 0) {
            return false;
        } else {
            switches.clear();
            switches.putAll(srcSwitch);
            lastUpatedTime = System.currentTimeMillis();
            // Runs after putAll so that getQingQuEnable reads the new map rather than the old one.
            OptionItemBusiness.QING_QU_ENABLE = getQingQuEnable();
            return true;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // An empty key, or a missing or empty value, falls through and returns defaultValue
        // unchanged.
        if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {

        } else {
            String value = switches.get(key).trim();
            // Only on and off count, ignoring case after trimming. For example " ON " gives true,
            // while "yes" or "1" keeps the default.
            if (ON.equalsIgnoreCase(value)) {
                defaultValue = true;
            } else if (OFF.equalsIgnoreCase(value)) {
                defaultValue = false;
            }
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {

        } else {
            try {
                // " 20 " gives 20. Values such as "abc" or "2.5" throw NumberFormatException,
                // which is caught, so the default is returned.
                defaultValue = Integer.valueOf(switches.get(key).trim());
            } catch (Exception e) {

            }
        }

        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {

        } else {
            try {
                // Emptiness is checked before trimming, so a value of only spaces returns an empty
                // string, not the default.
                defaultValue = switches.get(key).trim();
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }
    
    public JSONObject getJsonObject(String key) {
        JSONObject value = null;
        if (TextUtils.isEmpty(key) || switches == null || TextUtils.isEmpty(switches.get(key))) {

        } else {
            try {
                 // The value is not trimmed and is parsed again on each call. Malformed JSON, like
                 // a missing key, returns null.
                 value = new JSONObject(switches.get(key));
            } catch (Exception e) {

            }
        }
        return value;
    }
    
    
    /**
     * Returns null when json is null or when getString throws, for example because the key is
     * absent.
     */
    public String getString(JSONObject json, String key) {
        String value = null;
        if (json != null) {
            try {
                value = json.getString(key);
            } catch (Exception e) {}
        }
        return value;
    }

    public int getTodayOptionDefaultIndex(int defaultValue) {
        return getInt(TOADY_OPTION_DEFAULT_INDEX, defaultValue);
    }

    public int getPageSizeWithoutClickToLoad(int defaultValue) {
        return getInt(PAGESIZE_WITHOUT_CLICK, defaultValue);
    }

    public static final String SHOULD_REQUEST_ACCURATE_NOTIFY = "ShouldRequestAccurateNotify";

    public static final String SHOW_SELL_POINT_IN_LIST = "ShowSellPointInList";
    public static final String SHOW_SELL_POINT_IN_LIST_DEFAULT_VALUE = "ShowSellPointInListDefaultValue";

    public static boolean getShowSellPointInList() {
        return getInstance().getBoolean(SHOW_SELL_POINT_IN_LIST, false);
    }

    public static boolean getShowSellPointInListDefaultValue() {
        return getInstance().getBoolean(SHOW_SELL_POINT_IN_LIST_DEFAULT_VALUE, false);
    }

    /**
     * Defaults to false when the switch is unset or is neither on nor off.
     */
    public static boolean getQingQuEnable() {
        return getInstance().getBoolean(QING_QU_ENABLE, false);
    }
    public static final String ENABLE_LIVE_GIFT = "EnableLiveGift";

}
