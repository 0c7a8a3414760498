/*
 * Holds shared string and int values used by the player code as keys, codes and settings: error
 * codes, definition and network names, experiment and remote config keys, and display labels.
 * Nothing here computes anything; these values only matter because other code compares against
 * them or looks things up by these exact strings.
 */
package com.taobao.avplayer.util;

public class DWConstants {
    public static final String SOURCE = "TBVideo";
    public static final String ORIGIN_PAGE = "full_screen";
    public static final String APPKEY = "appKey";
    /**
     * Equals 15 × 1024 × 1024 = 15,728,640.
     */
    public static final int MAX_BUFFER_SIZE_DEFAULT = 15 * 1024 * 1024;
    /**
     * Error codes are kept as strings, so they must be compared with equals rather than as
     * numbers.
     */
    public static final String VIDEO_NOT_AUDIT_CODE = "1003";
    public static final String VIDEO_NOT_EXISTS_CODE = "1001";
    public static final String VIDEO_SENTINEL_CODE = "1004";
    public static final String NON_CHINA_UNICOM_NETFLOW_LASTDATE = "NonChinaUnicomNetFlowLastDate";
    public static final String CHINA_UNICOM_NETFLOW_LASTDATE = "ChinaUnicomNetFlowLastDate";
    public static final String VIDEO_NO_COPYRIGHT_CODE = "1105";
    public static final String VIDEO_URL_ERROR_CODE = "20002";
    public static final String COLLECT_URL = "https://favorite.shop.example/collect_list.htm";
    public static final String PAGE = "default";
    /**
     * Each H.265 definition is its base name plus the suffix "_265"; for example hd becomes hd_265
     * and ud becomes ud_265.
     */
    public static final String DEFINITION_DEFAULT = "default";
    public static final String DEFINITION_HD = "hd";
    public static final String DEFINITION_SD = "sd";
    public static final String DEFINITION_LD = "ld";
    public static final String DEFINITION_UD = "ud";
    public static final String DEFINITION_HD_H265 = "hd_265";
    public static final String DEFINITION_SD_H265 = "sd_265";
    public static final String DEFINITION_LD_H265 = "ld_265";
    public static final String DEFINITION_UD_H265 = "ud_265";

    public static final String DEFINITION_CUSTOM = "custom";
    /**
     * These names are upper case and String equality is case-sensitive, so a lower-case "4g" would
     * not match NET_4G.
     */
    public static final String NET_WIFI = "WIFI";
    public static final String NET_2G = "2G";
    public static final String NET_3G = "3G";
    public static final String NET_4G = "4G";
    public static final String H265 = "h265";
    public static final String H264 = "h264";

    /**
     * The middle level's value is the full word "middle", not "mid".
     */
    public static final String DEVICE_LEVEL_LOW = "low";
    public static final String DEVICE_LEVEL_MID = "middle";
    public static final String DEVICE_LEVEL_HIGHT = "high";

    public static final String VIDEO_DETAIL = "http://h5.shop.example/dwvideo/detail.html";// 视频详情页
    public static final String DW_VIDEO_DETAIL_ACTION = "dw.video.detail.action";

    public static final String ORIGINBIZ = "tbduanshipin";

    /**
     * The rate number rises as quality falls: 1 is HD, 2 is SD, 3 is LD.
     */
    public static final int RATE_ADAPTER_HD = 1;
    public static final int RATE_ADAPTER_SD = 2;
    public static final int RATE_ADAPTER_LD = 3;

    //自定义埋点参数
    public static final String RENDER_START_TIME = "RENDER_START_TIME";
    /**
     * Both timing keys have values identical to their field names.
     */
    public static final String RENDER_END_TIME = "RENDER_END_TIME";

    //SOS平台
    public static final String SOS = "SOS";
    /**
     * Values keep the mixed case shown, e.g. "SNet" and "SRid", which lookups must match exactly.
     */
    public static final String SNET = "SNet";
    public static final String SBIZCODE = "SBizCode";
    public static final String SRID = "SRid";
    public static final String YOUKU_SOURCE = "YKVideo";

    public static final int SDK_INT_FOR_OUTPUTSURFACE_AVAILABLE = 23;

    //ABTest相关参数
    public static final String ABTEST_DEVICEMEASURE_MODULE = "dwinstance_devicemeasure_module";
    /**
     * Experiment settings come in triples of module, component and key, and each group below keeps
     * that order; the AVC group, for example, is dwinstance_avc_module, dwinstance_avc_component
     * and useAvcHardware.
     */
    public static final String ABTEST_DEVICEMEASURE_COMOPONENT = "dwinstance_devicemeasure_component";
    public static final String ABTEST_USE_MEASURE = "useMeasure";

    public static final String ABTEST_PROXY_NETWORK_MODULE = "dwinstance_proxynet_module";
    public static final String ABTEST_PROXY_NETWORK_COMOPONENT = "dwinstance_proxynet_component";
    public static final String ABTEST_USE_TBNET = "useTBNet";

    public static final String ABTEST_AVC_MODULE = "dwinstance_avc_module";
    public static final String ABTEST_AVC_COMOPONENT = "dwinstance_avc_component";
    public static final String ABTEST_USE_HARDWAREAVC = "useAvcHardware";

    public static final String ABTEST_HEVC_MODULE = "dwinstance_hevc_module";
    public static final String ABTEST_HEVC_COMOPONENT = "dwinstance_hevc_component";
    public static final String ABTEST_USE_HARDWAREHEVC = "useHevcHardware";

    public static final String ABTEST_NEWPLAY_MODULE = "dwinstance_newplay_module";
    public static final String ABTEST_NEWPLAY_COMOPONENT = "dwinstance_newplay_component";
    public static final String ABTEST_NEWPLAY_MANAGER = "useNewPlayManager";

    /**
     * Unlike the groups above, the cache group uses camelCase values without the dwinstance_
     * prefix.
     */
    public static final String ABTEST_H5_USE_CACHE_MODULE = "h5UseCacheModule";
    public static final String ABTEST_H5_USE_CACHE_COMOPONENT = "h5UseCacheComponent";
    public static final String ABTEST_H5_USE_CACHE_ENABLE = "h5UseCache";

    //orange配置
    public static final String DW_ORANGE_GROUP_NAME = "DWInteractive";                              //OrangeSdk 的namespace
    /**
     * Each hardware decode key names a list; the H.265 keys end in "2", and lookups must use that
     * exact string.
     */
    public static final String ORANGE_HARDWARE_H264_WHITE = "h264HardwareDecodeWhiteList";          //H264硬件解码白名单
    public static final String ORANGE_HARDWARE_H264_BLACK = "h264HardwareDecodeBlackList";          //H264硬件解码黑名单
    public static final String ORANGE_HARDWARE_H264_BIZCODE_BLACK = "h264HardwareDecodeBlackBizCodeList";          // h264硬解解码业务黑名单

    public static final String ORANGE_HARDWARE_HEVC_WHITE = "h265HardwareDecodeWhiteList2";        //H265硬件解码白名单
    public static final String ORANGE_HARDWARE_HEVC_BLACK = "h265HardwareDecodeBlackList2";        //H265硬件解码黑名单
    public static final String ORANGE_HARDWARE_HEVC_BIZCODE_BLACK = "h265HardwareDecodeBlackBizCodeList2";        //h265硬解解码业务黑名单

    /**
     * Like the business code lists above, each of these three keys ends in "BizCodeList".
     */
    public static final String ORANGE_DISABLE_PRELOAD_BIZCODE = "disablePreloadBizCodeList";       //播放前端缓存黑名单
    public static final String ORANGE_LAZY_PICK_URL_BIZCODE = "lazyVideoPlayBizCodeList";          //使用延迟选择流地址最优策略业务列表
    public static final String ORANGE_USE_PIC_MODE_BIZCODE = "usePicModeBizCodeList";              //使用图模式业务列表

    //三端
    public static String WEEX = "WEEX";
    /**
     * These fields, from H5 to CONTENTTAG_NATIVE, are not final, so an assignment anywhere changes
     * the value every reader sees.
     */
    public static String H5 = "H5";
    public static String NATIVE = "NATIVE";

    /**
     * Each label joins a lower-case feature word to one of the endpoint names in lower case, e.g.
     * goodslist plus weex gives goodslist_weex.
     */
    public static String LABEL_WEEX = "label_weex";

    public static String GOODSLIST_WEEX = "goodslist_weex";

    public static String TRACKER_NATIVE = "tracker_native";

    public static String CONTENTTAG_NATIVE = "contenttag_native";

    /**
     * Both show types are final, unlike the endpoint labels above.
     */
    public static final String SHOW_TYPE_FOLLOEW = "follow";
    public static final String SHOW_TYPE_SHOP = "shop";
}
