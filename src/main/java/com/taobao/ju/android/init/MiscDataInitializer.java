/*
 * Builds the MiscType constants that the rest of the app reads, giving each static field a new
 * MiscType made from two strings and a Class. A static flag is checked on entry and set on exit,
 * so the work runs once per process and later calls return at once, leaving the fields as the
 * first complete run set them. Most entries pass Map.class; others pass List, String,
 * CategoryImgMO or null. AppInitializer calls this before OptionTypeInitializer.
 */
package com.taobao.ju.android.init;

import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.CategoryImgMO;

import java.util.List;
import java.util.Map;

public class MiscDataInitializer {

    /**
     * Process-wide guard read by init(); it starts false and becomes true only after every
     * assignment in init() has run.
     */
    private static boolean initialized = false;

    /**
     * Takes no input and returns nothing; its effect is that each static MiscType field assigned
     * below gets a freshly constructed instance on the first run.
     */
    public static void init() {
        // Returning early on repeat calls keeps the objects from the first run, so code holding a
        // reference such as MiscType.SPLASH still sees the same instance afterwards.
        if (initialized) {
            return;
        }

        // The first string is shared by several entries, for example Global_UI, and the second one
        // varies; no two entries here use the same pair of strings. The third argument is the
        // Class handed to MiscType, and TABBAR, TABCONFIG, TRAFFIC and MYPROFILE pass null
        // instead.
        MiscType.CATEGORY_SEARCH = new MiscType("Global_UI", "jhs_search", Map.class);

        // The three Boxsys2 entries share their first string and differ only in the second.
        // java.util.List.class is the same class as the imported List used for URL_PARAM.
        MiscType.SYS_MODEL = new MiscType("Boxsys2", "Model", java.util.List.class);

        MiscType.SYS_TODAY = new MiscType("Boxsys2", "DataToday", java.util.List.class);
        MiscType.SYS_LIFE = new MiscType("Boxsys2", "DataLife", java.util.List.class);

        //彩票公告
        MiscType.LOTTERY = new MiscType("Lottery", "GroupByingNotification", Map.class);


        // 首页快速链接
        MiscType.HOME_POP_MENU = new MiscType("Global_UI", "Home_Quick_Menu",
                Map.class);

        // 首页快速链接
        MiscType.HOME_POP_LINK_NEW = new MiscType("Global_UI", "Home_Quick_Link_New",
                Map.class);

        // 闪屏
        MiscType.SPLASH = new MiscType("Splash_Image", "DEFAULT", Map.class);
        // 分类和主题活动图片配置
        MiscType.CATEGORY_IMG = new MiscType("Global_UI", "TodayHomeOptionInfo", CategoryImgMO.class);
        // 本地一级入口
        MiscType.LIFE_KEY_ENTRY = new MiscType("Global_UI", "Local_Menu", java.util.List.class);

        // switch
        MiscType.SWITCH = new MiscType("Global_UI", "Switch_Android", Map.class);
        // 底部tabbar
        MiscType.TABBAR = new MiscType("Global_UI", "Tabbar_Android", null);
        // 标记tab
        MiscType.TABCONFIG = new MiscType("tab_config", "config", null);
        // 省流量模式用图片url过滤
        MiscType.TRAFFIC = new MiscType("Global", "SaveTraffic", null);
        // 直通车浮层
        MiscType.SMALLFLOATVIEW = new MiscType("Global_UI", "Floating_Sprite", Map.class);
        // 摇他人气购
        MiscType.SHAKEOTHERACTIVE = new MiscType("Global_UI", "Shake_Activity", Map.class);
        // 下拉刷新
        MiscType.PULLTOREFRESH = new MiscType("Global_UI", "PullToRefresh", Map.class);
        // XX件商品加入购物车
        MiscType.CART_OPERATE = new MiscType("Global_UI", "CartOperate", Map.class);
        // 直通车浮层
        MiscType.BIGFLOATVIEW = new MiscType("Global_UI", "Floating_Layer", Map.class);
        // 我的聚划算
        MiscType.MYPROFILE = new MiscType("Global_UI", "MyProfileUI", null);

        // 微信分享配图
        MiscType.WEIXINSHAREURL = new MiscType("Global_UI", "Share_Url", java.util.Map.class);

        // app进入的主题
        MiscType.APPTHEME = new MiscType("App_Theme", "android", java.util.Map.class);

        // app feature
        MiscType.FEATURE = new MiscType("feature", "android", java.util.Map.class);

        // 详情页历史
        MiscType.DETAIL_HISTORY_SWITCH = new MiscType("android_feature_switch", "detail_history",
                java.util.Map.class);

        //消息通知栏快捷访问超链接入口配置
        MiscType.MISCDATA_NOTIFICATION_SHORTCUT_LINK = new MiscType("Global_UI",
                "Notification_Shortcut", java.util.Map.class);

        //桌面快捷方式配置
        MiscType.DESKTOP_SHORTCUT = new MiscType("Global_UI",
                "Desktop_Shortcut", java.util.Map.class);

        // url2acitivty
        MiscType.URL2ACTIVITY = new MiscType("url", "url2Activity", String.class);

        // url2Fragment
        MiscType.URL2FRAGMENT = new MiscType("url", "url2Fragment", String.class);

        // url不吐给客户端
        MiscType.URL2BLANK = new MiscType("Global_UI", "Url_For_Blank", java.util.Map.class);

        //淘口令
        MiscType.TAO_PASSWORD_CONFIG = new MiscType("Global_UI", "Tao_Password_Config", Map.class);

        //会场切换
        MiscType.DOMAIN_SWITCH_CONFIG = new MiscType("myju", "com.taobao.myju.flow.config", Map.class);

        // 小红点
        MiscType.RED_DOT_CONFIG = new MiscType("Global_UI", "Red_Dot_Config", Map.class);

        //push通知中Url携带参数
        MiscType.URL_PARAM = new MiscType("App_Url", "Url_Param", List.class);
        //lua扫码安装
        MiscType.LUAVIEW = new MiscType("LuaView", "Packages", Map.class);
        // h5 Url映射到Native
        MiscType.H5_TO_NATIVE = new MiscType("Url_Map", "h5CodeToNative_Android", Map.class);
        // HOME弹出层
        MiscType.JU_POP_LAYER = new MiscType("Global_UI", "PoplayerAndroid", Map.class);
        // 所有商品-专属导购
        MiscType.SHOPPING_GUIDE = new MiscType("Global_UI", "Shopping_Guide", Map.class);
        // 公用的通告
        MiscType.NOTICES = new MiscType("Global_UI", "Notice_Float", Map.class);
        // 新离线设备渠道
        MiscType.NEW_DEVICE_CHANNEL = new MiscType("Global_UI", "New_Device_Android_Juke", Map.class);
        //热点配置
        MiscType.HOTSSPOT = new MiscType("Global_UI", "HotSpot", Map.class);
        // 语音群口令
        MiscType.VOICE_PASSWORD = new MiscType("Global_UI", "Voice_Password", Map.class);
        // 弹吐司
        MiscType.MESSAGE = new MiscType("Global_UI", "Messages_Android", Map.class);
        // 我的张拉项配置
        MiscType.SWITCH_MY_PROFILE = new MiscType("Global_UI", "Switch_MyProfile", Map.class);
        // 首页导航栏渐变配置
        MiscType.HOME_NAVIGATION_BAR = new MiscType("Global_UI", "Home_NavigationBar", Map.class);

        //ar控制
        MiscType.THUNDERBALL = new MiscType("ar_asset", "android", String.class);

        // Final entry; a new entry added anywhere above the flag assignment also runs only on the
        // first run and is skipped by every later call.
        MiscType.JUCUBE_CONFIG = new MiscType("jucube", "defaultConfig", Map.class);

        // The flag is set last, so if any constructor call above throws, it stays false. The next
        // init() then repeats every assignment, replacing fields that were already set.
        initialized = true;
    }
}
