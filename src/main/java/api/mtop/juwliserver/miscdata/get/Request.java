/*
 * Requests one misc data entry chosen by a group name and a key. Named constants list the groups,
 * keys and switch values that the client uses with it.
 */
package api.mtop.juwliserver.miscdata.get;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2 {

    public static final String MISC_LIEF_SORT = "LifeItemSorting";

    /**
     * This and MISC_SWITCH_KEY share the value "android" and differ only by the group they are
     * paired with.
     */
    public static final String MISC_LIEF_SORT_KEY = "android";

    public static final String MISC_SWITCH_GROUP = "Switch";

    public static final String MISC_SWITCH_KEY = "android";

    public static final String MISC_SWITCH_KEY_ONTIME = "onTime";

    public static final String MISC_SWITCH_KEY_URLSUFFIX = "urlSuffix";

    public static final String MISC_SWITCH_KEY_AUTOLOGIN = "autoLogin";

    public static final String MISC_AUTO_LOGIN_GROUP = "JUWebView";

    public static final String MISC_AUTO_LOGIN_SIWTCH_KEY = "CloseLoginAndroid";

    public static final String MISC_ZDJ_GROUP = "ontime_misc";

    public static final String MISC_ZDJ_BANNER_SIWTCH = "ontime_android_banner_switch";

    public static final String MISC_ZDJ_BANNER_URL = "ontime_android_banner_url";

    /**
     * Compare switch values against SWITCH_ON and SWITCH_OFF rather than against literals.
     */
    public static final String SWITCH_ON = "on";

    public static final String SWITCH_OFF = "of";

    /**
     * AUTO_LOGIN_OPEN and ONE_CLOCK_OPEN both equal "1".
     */
    public static final String AUTO_LOGIN_OPEN = "1";

    public static final String ONE_CLOCK_OPEN = "1";

    /**
     * Pairs with key to name the single entry requested.
     */
    public String groupName;

    public String key;

    @Override
    public String getApi() {
        return "mtop.juwliserver.miscdata.get";
    }

    @Override
    public String getV() {
        return "1.0";
    }
}
