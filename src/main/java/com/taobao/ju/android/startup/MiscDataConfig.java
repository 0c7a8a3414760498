/*
 * Builds the shared MiscType descriptors once by assigning a new instance to each static field of
 * MiscType. Each descriptor takes two strings and either a class (Map, List or String) or null. A
 * static flag turns every call after the first into a no-op.
 */
package com.taobao.ju.android.startup;

import java.util.List;
import java.util.Map;

import com.taobao.ju.android.common.miscdata.model.MiscType;

public class MiscDataConfig {
    /**
     * Set only at the end of init; no code shown resets it.
     */
    private static boolean initialized = false;

    @SuppressWarnings("rawtypes")
    public static void init(){
        // Later calls skip all assignments, so fields changed elsewhere after the first call are
        // not put back.
        if (!initialized) {

            // Many descriptors share the same first string, such as Global_UI, and differ only in
            // the second.
            MiscType.LOTTERY = new MiscType("Lottery", "GroupByingNotification", Map.class);
            MiscType.SPLASH = new MiscType("Splash_Image", "DEFAULT", Map.class);
            MiscType.SWITCH = new MiscType("Global_UI", "Switch_Android", Map.class);
            // TABBAR, TABCONFIG, TRAFFIC and MYPROFILE pass null instead of a class.
            MiscType.TABBAR = new MiscType("Global_UI", "Tabbar_Android", null);
            MiscType.TABCONFIG  = new MiscType("tab_config", "config", null);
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
            // URL2ACTIVITY and URL2FRAGMENT share the url group and, with THUNDERBALL, are the
            // String-typed entries.
            MiscType.URL2ACTIVITY = new MiscType("url", "url2Activity", String.class);
            MiscType.URL2FRAGMENT = new MiscType("url", "url2Fragment", String.class);
            MiscType.URL2BLANK = new MiscType("Global_UI", "Url_For_Blank", Map.class);
            MiscType.TAO_PASSWORD_CONFIG = new MiscType("Global_UI", "Tao_Password_Config", Map.class);
            MiscType.DOMAIN_SWITCH_CONFIG = new MiscType("myju", "com.taobao.myju.flow.config", Map.class);
            // URL_PARAM is the only descriptor typed with List.
            MiscType.URL_PARAM = new MiscType("App_Url","Url_Param",List.class);
            MiscType.LUAVIEW = new MiscType("LuaView", "Packages", Map.class);
            MiscType.H5_TO_NATIVE = new MiscType("Url_Map", "h5CodeToNative_Android", Map.class);
            MiscType.JU_POP_LAYER = new MiscType("Global_UI", "PoplayerAndroid", Map.class);
            MiscType.NOTICES = new MiscType("Global_UI", "Notice_Float", Map.class);
            MiscType.NEW_DEVICE_CHANNEL = new MiscType("Global_UI", "New_Device_Android_Juke", Map.class);
            MiscType.HOTSSPOT = new MiscType("Global_UI", "HotSpot", Map.class);
            MiscType.VOICE_PASSWORD = new MiscType("Global_UI", "Voice_Password", Map.class);
            MiscType.MESSAGE = new MiscType("Global_UI", "Messages_Android", Map.class);
            MiscType.SWITCH_MY_PROFILE = new MiscType("Global_UI","Switch_MyProfile",Map.class);

            MiscType.HOME_NAVIGATION_BAR = new MiscType("Global_UI", "Home_NavigationBar", Map.class);

            //雷霆球
            MiscType.THUNDERBALL = new MiscType("ar_asset","android", String.class);

            //juke
            MiscType.JUCUBE_CONFIG = new MiscType("jucube", "defaultConfig", Map.class);

            // Raised only after every field above is assigned.
            initialized = true;
        }
    }
}
