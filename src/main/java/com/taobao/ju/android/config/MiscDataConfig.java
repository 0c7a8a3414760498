/*
 * Fills the shared MiscType static fields with descriptors, each built from two strings and a
 * class or null, so they exist before other code reads them. The single init() method assigns
 * every field in one pass and then sets a flag, so later calls leave the fields as they are.
 * Callers need init() to have run before they read any of these fields through MiscType.
 */
package com.taobao.ju.android.config;

import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryImgMO;

import java.util.List;
import java.util.Map;

public class MiscDataConfig {

    /**
     * Set to true only after the last assignment in init(), so it marks that every field below has
     * been filled.
     */
    private static boolean sInit = false;

    /**
     * Can be called any number of times: only the first call assigns. For example, two calls in a
     * row give one set of MiscType objects, not two.
     */
    public static void init() {
        if (!sInit) {
            // Each entry passes two strings and a class. Many entries share the first string (such
            // as "Global_UI") or the second (such as "android"), but no two entries here share
            // both, so only the pair tells them apart.
            MiscType.CATEGORY_SEARCH = new MiscType("Global_UI", "jhs_search", Map.class);

            // These three entries share the first string and all pass List.class; the Map.class,
            // List.class and String.class entries differ only in the class they pass.
            MiscType.SYS_MODEL = new MiscType("Boxsys2", "Model", List.class);
            MiscType.SYS_TODAY = new MiscType("Boxsys2", "DataToday", List.class);
            MiscType.SYS_LIFE = new MiscType("Boxsys2", "DataLife", List.class);
            MiscType.LOTTERY = new MiscType("Lottery", "GroupByingNotification", Map.class);

            MiscType.HOME_POP_MENU = new MiscType("Global_UI", "Home_Quick_Menu", Map.class);
            MiscType.HOME_POP_LINK_NEW = new MiscType("Global_UI", "Home_Quick_Link_New", Map.class);

            MiscType.SPLASH = new MiscType("Splash_Image", "DEFAULT", Map.class);

            // This is the only entry that passes a model class (CategoryImgMO) instead of Map,
            // List or String.
            MiscType.CATEGORY_IMG = new MiscType("Global_UI", "TodayHomeOptionInfo", CategoryImgMO.class);

            MiscType.LIFE_KEY_ENTRY = new MiscType("Global_UI", "Local_Menu", List.class);

            MiscType.SWITCH = new MiscType("Global_UI", "Switch_Android", Map.class);

            // TABBAR, TABCONFIG, TRAFFIC and MYPROFILE pass null instead of a class, so a change
            // to these entries must keep null allowed as the third argument.
            MiscType.TABBAR = new MiscType("Global_UI", "Tabbar_Android", null);

            MiscType.TABCONFIG = new MiscType("tab_config", "config", null);

            MiscType.TRAFFIC = new MiscType("Global", "SaveTraffic", null);

            MiscType.SMALLFLOATVIEW = new MiscType("Global_UI", "Floating_Sprite", Map.class);

            MiscType.SHAKEOTHERACTIVE = new MiscType("Global_UI", "Shake_Activity", Map.class);

            MiscType.PULLTOREFRESH = new MiscType("Global_UI", "PullToRefresh", Map.class);

            MiscType.CART_OPERATE = new MiscType("Global_UI", "CartOperate", Map.class);

            MiscType.BIGFLOATVIEW = new MiscType("Global_UI", "Floating_Layer", Map.class);

            MiscType.MYPROFILE = new MiscType("Global_UI", "MyProfileUI", null);

            MiscType.WEIXINSHAREURL = new MiscType("Global_UI", "Share_Url", Map.class);

            MiscType.APPTHEME = new MiscType("App_Theme", "android", Map.class);
            MiscType.FEATURE = new MiscType("feature", "android", Map.class);
            MiscType.DETAIL_HISTORY_SWITCH = new MiscType("android_feature_switch", "detail_history", Map.class);

            MiscType.MISCDATA_NOTIFICATION_SHORTCUT_LINK = new MiscType("Global_UI", "Notification_Shortcut", Map.class);
            MiscType.DESKTOP_SHORTCUT =  new MiscType("Global_UI", "Desktop_Shortcut", Map.class);

            // URL转发至原生页面的配置
            MiscType.URL2ACTIVITY = new MiscType("url", "url2Activity", String.class);
            // URL转发至Fragment页面的配置
            MiscType.URL2FRAGMENT = new MiscType("url", "url2Fragment", String.class);
            // URL跳转至空白页面的配置
            MiscType.URL2BLANK = new MiscType("Global_UI", "Url_For_Blank", Map.class);
            // 淘口令弹出配置
            MiscType.TAO_PASSWORD_CONFIG = new MiscType("Global_UI", "Tao_Password_Config", Map.class);

            // 域名切换配置
            MiscType.DOMAIN_SWITCH_CONFIG = new MiscType("myju", "com.taobao.myju.flow.config", Map.class);
            // 红点配置
            MiscType.RED_DOT_CONFIG = new MiscType("Global_UI", "Red_Dot_Config", Map.class);

            // URL_PARAM passes List.class, unlike most of the later Map.class entries, so its
            // value is expected to be list-shaped.
            MiscType.URL_PARAM = new MiscType("App_Url", "Url_Param", List.class);
            MiscType.LUAVIEW = new MiscType("LuaView", "Packages", Map.class);

            MiscType.H5_TO_NATIVE = new MiscType("Url_Map", "h5CodeToNative_Android", Map.class);
            MiscType.JU_POP_LAYER = new MiscType("Global_UI", "PoplayerAndroid", Map.class);
            MiscType.SHOPPING_GUIDE = new MiscType("Global_UI", "Shopping_Guide", Map.class);
            MiscType.NOTICES = new MiscType("Global_UI", "Notice_Float", Map.class);
            MiscType.NEW_DEVICE_CHANNEL = new MiscType("Global_UI", "New_Device_Android_Juke", Map.class);
            MiscType.HOTSSPOT = new MiscType("Global_UI", "HotSpot", Map.class);
            MiscType.VOICE_PASSWORD = new MiscType("Global_UI", "Voice_Password", Map.class);
            MiscType.MESSAGE = new MiscType("Global_UI", "Messages_Android", Map.class);
            MiscType.SWITCH_MY_PROFILE = new MiscType("Global_UI", "Switch_MyProfile", Map.class);
            MiscType.HOME_NAVIGATION_BAR = new MiscType("Global_UI","Home_NavigationBar", Map.class);


            // Like URL2ACTIVITY and URL2FRAGMENT, this entry passes String.class.
            MiscType.THUNDERBALL = new MiscType("ar_asset", "android", String.class);//扫一扫配置

            MiscType.JUCUBE_CONFIG = new MiscType("jucube", "defaultConfig", Map.class);
            // Setting the flag last means a call that fails partway leaves it false, and the next
            // call runs all the assignments again.
            sInit = true;
        }
    }
}
