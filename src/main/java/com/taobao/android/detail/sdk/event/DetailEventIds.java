/*
 * Central table of integer event ids shared by the detail-page event classes, plus a lookup that
 * turns a small set of string action names into those ids. Ids are plain int constants grouped
 * loosely by number range rather than declared in numeric order, so a new id has to be checked by
 * hand against every existing value; nothing in the class enforces uniqueness. parseActionAlias
 * reads a static map filled once when the class loads and falls back to EVENT_ID_ERR for empty or
 * unknown names.
 */
package com.taobao.android.detail.sdk.event;

import android.text.TextUtils;

import java.util.HashMap;

public class DetailEventIds {
    
    /**
     * Sentinel returned by parseActionAlias for empty or unrecognized actions; it is negative, so
     * it cannot collide with any of the positive ids below.
     */
    public static final int EVENT_ID_ERR = -1;
    
    
    /**
     * The general page-level ids occupy 20001 to 20043, except 20003, which is assigned further
     * down to EVENT_ID_OPEN_SETTING_DIALOG.
     */
    public static final int EVENT_ID_COMMON_OPENURL = 20001;
    
    
    public static final int EVENT_ID_GO_BACK = 20002;
    
    
    public static final int EVENT_ID_DO_QUERY_MARKET_BAG_PRICE = 20004;
    
    
    public static final int EVENT_ID_REFRESH_DETAIL = 20005;
    
    
    public static final int EVENT_ID_DO_ABTEST = 20006;
    
    
    public static final int EVENT_ID_NAVI_TO_BUY = 20007;
    
    
    public static final int EVENT_ID_NAVI_TO_BUY_SECKILL = 20008;
    
    public static final int EVENT_ID_REQUEST_ADD_TO_CART = 20009;
    
    public static final int EVENT_ID_REQUEST_ADD_TO_CART_MARKET = 20010;
    
    public static final int EVENT_ID_ADD_TO_CART_SUCCESS = 20011;
    
    public static final int EVENT_ID_ADD_TO_CART_FAILED = 20012;
    
    public static final int EVENT_ID_CHAT_WANGXIN = 20013;
    
    public static final int EVENT_ID_POP_BIG_GALLERY = 20014;
    
    public static final int EVENT_ID_QUERY_SKU_CHOICE = 20015;
    
    public static final int EVENT_ID_NAVI_TO_HOT_SECKILL = 20016;
    
    public static final int EVENT_ID_SHOW_MAIN_PAGE = 20017;
    
    
    public static final int EVENT_ID_HIDE_MAIN_PAGE = 20018;
    
    
    public static final int EVENT_ID_USER_TRACK = 20019;
    
    
    public static final int EVENT_ID_OPEN_COUPON_VIEW = 20020;
    
    
    public static final int EVENT_ID_EXPOSURE_TRACK = 20021;
    
    public static final int EVENT_ID_OPEN_SHOP_PROMOTION = 20022;
    /**
     * 获取公共曝光及点击埋点参数
     */
    public static final int EVENT_ID_GET_COMMON_TRACK_ARGS = 20023;
    /**
     * 保存大图
     */
    public static final int EVENT_ID_SAVE_BIG_IMAGE = 20024;

    /**
     * 打开服务
     */
    public static final int EVENT_ID_OPEN_SERVICE = 20025;

    /**
     * The four activity lifecycle ids are consecutive, 20026 through 20029, in start, resume,
     * pause, stop order.
     */
    public static final int EVENT_ID_ON_ACTIVITY_START = 20026;

    public static final int EVENT_ID_ON_ACTIVITY_RESUME = 20027;

    public static final int EVENT_ID_ON_ACTIVITY_PAUSE = 20028;

    public static final int EVENT_ID_ON_ACTIVITY_STOP = 20029;

    /**
     * 打开优惠券信息
     */
    public static final int EVENT_ID_OPEN_COUPON_INFO = 20030;

    /**
     * 打开税费说明
     */
    public static final int EVENT_ID_OPEN_TAX_DESC = 20031;
    /**
     * 优惠券加载事件
     */
    public static final int EVENT_ID_COUPON_LOAD_EVENT = 20032;
    /**
     * 打开商品参数
     */
    public static final int EVENT_ID_OPEN_PRODUCT_PARAMS = 20033;
    /**
     * 定位事件到对应的容器
     */
    public static final int EVENT_ID_CONTAINER_LOCATOR = 20034;

    /**
     * 展示多媒体
     */
    public static final int EVENT_ID_POP_MULTI_MEDIA = 20035;
    /**
     * 展示多媒体 by 已有实例
     */
    public static final int EVENT_ID_POP_MULTI_MEDIA_BY_GALLERY_INSTANCE = 20036;

    /**
     * 显示Toast
     */
    public static final int EVENT_ID_SHOW_TOAST = 20037;

    /**
     * 授权
     */
    public static final int EVENT_ID_GRANT_PERMISSION = 20038;
    /**
     * Dinamic点击事件
     */
    public static final int EVENT_ID_DINAMIC_TAP = 20039;

    /**
     * 打开PopLayer
     */
    public static final int EVENT_ID_OPEN_POPLAYER = 20040;

    /**
     * 打开背书页
     */
    public static final int EVENT_ID_OPEN_ENDORSEMENT = 20041;

    /**
     * 打开tmallapp
     */
    public static final int EVENT_ID_OPEN_TMALL_APP = 20042;

    /**
     * 打开品质保证页
     */
    public static final int EVENT_ID_OPEN_GUARANTEE = 20043;

    /**
     * 参数数据到购买页
     */
    public static final int EVENT_ID_PARAMS_TO_PURCHASE = 9999;

    /**
     * 20203 sits beside EVENT_ID_SHARE (20201) and EVENT_ID_TITLE_LONG_CLICK (20202), which are
     * declared further down, so the declaration order here does not follow the numbers.
     */
    public static final int EVENT_ID_MODIFY_PRICE = 20203;
    
    /**
     * Together with the constants below, this forms the 20601 to 20609 cluster: open shop,
     * add-to-cart click, buy click, ISV custom, WangWang tip and animation, and donate. 20602 and
     * 20603 are not assigned in this class.
     */
    public static final int EVENT_ID_ISV_CUSTOM = 20606;
    
    /**
     * 显示旺旺提示
     */
    public static final int EVENT_ID_SHOW_WANGWANG_TIP = 20607;
    
    /**
     * 通知旺旺动画
     */
    public static final int EVENT_ID_WANGWANG_ANIMATION = 20608;
    
    /**
     * 捐赠
     */
    public static final int EVENT_ID_BOTTOM_BAR_DONATE_CLICKED = 20609;
    
    public static final int EVENT_ID_OPEN_SHOP = 20601;
    
    
    public static final int EVENT_ID_VIEW_ITEM_COMMENT = 20501;
    
    
    public static final int EVENT_ID_VIEW_ITEM_COMMENT_TAG = 20502;
    
    
    /**
     * The two favorite ids are declared in reverse numeric order: 20304 first, then 20303.
     */
    public static final int EVENT_ID_DO_FAV = 20304;
    
    
    public static final int EVENT_ID_FAV_STATUS_CHANGE = 20303;
    
    /**
     * The JHS waiting and join ids run consecutively from 20701 to 20703.
     */
    public static final int EVENT_ID_UPDATE_JHS_WAITING_BOTTOM_BAR = 20701;
    
    public static final int EVENT_ID_REMIND_JHS_WAITING = 20702;
    
    public static final int EVENT_ID_REQUEST_JOIN_JHS = 20703;
    
    
    public static final int EVENT_ID_OPEN_SKU = 20401;
    
    public static final int EVENT_ID_SKU_CHANGE = 20402;
    
    /**
     * 分享
     */
    public static final int EVENT_ID_SHARE = 20201;
    
    
    public static final int EVENT_ID_OPEN_SETTING_DIALOG = 20003;
    
    
    /**
     * The bottom-page ids are consecutive, 20901 to 20905. EVENT_ID_SKU_CHECK_PROPVALUE (20906)
     * continues this run, while the other SKU ids use 20401 and 20402.
     */
    public static final int EVENT_ID_LOAD_BOTTOM_PAGE = 20901;
    public static final int EVENT_ID_RESET_BOTTOM_PAGE = 20902;
    public static final int EVENT_ID_TRACK_BOTTOM_PAGE = 20903;
    public static final int EVENT_ID_BOTTOM_PAGE_DRAGGING = 20904;
    public static final int EVENT_ID_BOTTOM_PAGE_IDLE = 20905;
    public static final int EVENT_ID_SKU_CHECK_PROPVALUE = 20906;
    /**
     * The gallery and description ids run from 20102 to 20107; 20101 is not assigned in this
     * class.
     */
    public static final int EVENT_ID_CLOSE_BIG_GALLERY = 20102;
    
    public static final int EVENT_ID_LONG_TOUCH_IMAGE = 20103;
    
    public static final int EVENT_ID_OPEN_FULL_DESC = 20104;
    
    public static final int EVENT_ID_OVER_VIDEO_AREA = 20105;
    
    public static final int EVENT_ID_FRAGMENT_OPEN = 20106;
    
    public static final int EVENT_ID_HAS_CLOSED_BIG_GALLERY = 20107;
    
    public static final int EVENT_ID_TITLE_LONG_CLICK = 20202;
    
    public static final int EVENT_ID_BOTTOM_BAR_BUY_CLICKED = 20605;
    
    public static final int EVENT_ID_BOTTOM_BAR_ADDCART_CLICKED = 20604;



    public static final int EVENT_ID_OPEN_INTER_SIZING_CHART = 20801;
    
    
    /**
     * Per-app base ids are spaced 500 apart: TB 25000, TM 25500, JHS 26000, CT 26500.
     */
    public static final int EVENT_ID_TM_APP_EVENT = 25500;
    
    public static final int EVENT_ID_TB_APP_EVENT = 25000;
    public static final int EVENT_ID_JHS_APP_EVENT = 26000;
    public static final int EVENT_ID_CT_APP_EVENT = 26500;
    /**
     * EVENT_ID_VIDEO_EVENT (28014) directly follows the mini-video run 28000 to 28013 declared
     * below. 28500, 29000 and 29500 keep the 500 spacing of the app base ids.
     */
    public static final int EVENT_ID_VIDEO_EVENT = 28014;
    public static final int EVENT_ID_YXG_OPEN_SKU = 28500;
    public static final int EVENT_ID_PROMOTION_EVENT = 29000;
    public static final int EVENT_ID_VIEW_LIFECYCLE_EVENT = 29500;

    /**
     * The mini-video and video-playback ids run consecutively from 28000 to 28013.
     */
    public static final int EVENT_ID_SHOW_MIN_VIDEO = 28000;
    public static final int EVENT_ID_CLOSE_MIN_VIDEO = 28001;
    public static final int EVENT_ID_MIN_VIDEO_EXIST = 28002;
    public static final int EVENT_ID_RESTORE_MIN_VIDEO = 28003;
    public static final int EVENT_ID_DESC_VIDEO_ONRESUME = 28004;
    public static final int EVENT_ID_DESC_VIDEO_ONPAUSE = 28005;
    public static final int EVENT_ID_DESC_VIDEO_ONDESTROY = 28006;
    public static final int EVENT_ID_PAUSE_ALL_VIDEOS = 28007;
    public static final int EVENT_ID_RESTART_ALL_VIDEOS = 28008;
    public static final int EVENT_ID_PAUSE_OTHER_VIDEOS = 28009;
    public static final int EVENT_ID_VIDEO_IN_POP_DIALOG = 28010;
    public static final int EVENT_ID_VIDEO_EXIT_POP_DIALOG = 28011;
    public static final int EVENT_ID_POP_GALLERT_FROM_BAR = 28012;
    public static final int EVENT_ID_CLOSE_MIN_VIDEO_COMPLETE = 28013;

    public static final int EVENT_ID_HOT_BUY = 21001;

    /**
     * Every id from 29902 to 29916 is assigned, but out of order: 29905 comes before 29904, 29911
     * before 29910, and 29902 and 29903 appear near the end. 29901 is not assigned.
     */
    public static final int EVENT_ID_CHECK_REMIND = 29905;
    public static final int EVENT_ID_SET_REMIND = 29904;
    public static final int EVENT_ID_CREATE_FULL_DESC = 29906;
    public static final int EVENT_ID_NOTIFY_CHECK_REMIND = 29907;
    public static final int EVENT_ID_UPDATE_RECOMMEND = 29908;
    public static final int EVENT_ID_PLAY_VIDEO = 29909;
    public static final int EVENT_ID_OPEN_SIZING_CHART = 29903;
    public static final int EVENT_ID_OPEN_TB_SIZE_CHART = 29911;
    public static final int EVENT_ID_CLOSE_TB_SIZE_CHART = 29910;
    public static final int EVENT_ID_OPEN_CONTRACT_PHONE = 29912;
    public static final int EVENT_ID_OPEN_PURCHASE_LIMIT = 29913;
    public static final int EVENT_ID_OPEN_JUHUASAN_COUPON = 29914;
    public static final int EVENT_ID_OPEN_PHONE_NUMBER_SALE = 29915;
    public static final int EVENT_ID_GET_PANORAMA_INFO = 29916;
    public static final int EVENT_ID_OPEN_MINI_DETAIL = 29902;
    /**
     * These three are static but not final, so they are not compile-time constants. They cannot be
     * used as switch case labels, and any code can reassign them at runtime.
     */
    public static int EVENT_ID_SHOW_SERVICE_BANNER = 21101;
    public static int EVENT_ID_OPEN_FLOAT_WEEX_FRAGMENT = 21102;
    public static int EVENT_ID_CLOSE_FLOAT_WEEX_FRAGMENT = 21103;

    
    /**
     * The JVM runs the static initializer below before any call to parseActionAlias can execute,
     * so every lookup sees both entries.
     */
    private static HashMap<String, Integer> actionAliases = new HashMap<>();

    static {
        // Only these two action names resolve, to 29912 and 29915; any other string yields
        // EVENT_ID_ERR.
        actionAliases.put("open_contract_phone_page", EVENT_ID_OPEN_CONTRACT_PHONE);
        actionAliases.put("open_phone_number_sale_page", EVENT_ID_OPEN_PHONE_NUMBER_SALE);
    }

    /**
     * 解析Action字符串-->EventId
     */
    public static int parseActionAlias(String action) {
        // TextUtils.isEmpty treats null and zero-length strings alike, so both return EVENT_ID_ERR
        // without touching the map.
        if (TextUtils.isEmpty(action)) {
            return EVENT_ID_ERR;
        } else {
            // The lookup is an exact, case-sensitive match: open_contract_phone_page gives 29912,
            // while Open_Contract_Phone_Page gives -1.
            Integer eventId = actionAliases.get(action);
            // The null check must come before unboxing; returning eventId directly for a missing
            // key would throw NullPointerException.
            return eventId == null ? EVENT_ID_ERR : eventId;
        }
    }
}
