/*
 * Shared constants for the app's modules: separator strings, MIME types, URL schemes,
 * String.format templates, date patterns, broadcast action names, intent and request parameter
 * keys, and small integer codes for load types, file kinds, dialog outcomes and order types. Every
 * field is implicitly public static final; all but LISTENER_UPDATE are compile-time constants, so
 * their values are copied into each class that uses them when that class is compiled, and changing
 * one needs those users rebuilt. Several int groups reuse numbers, such as 0 in load, download and
 * dialog codes, so a value only means something within its group.
 */
package com.tmall.wireless.common.core;

/**
 * 顶层通用常量接口
 *
 */
public interface ITMBaseConstants {
    // 分隔符
    /** # */
    String STRING_HASH = "#";
    /** ? */
    String STRING_QUESTION = "?";
    /** & */
    String STRING_AND = "&";
    /** = */
    String STRING_EQUAL = "=";
    /** * */
    String STRING_STAR = "*";
    /** $ */
    String STRING_DOLLAR = "$";
    /** . */
    String STRING_DOT = ".";
    /** / */
    String STRING_SLASH = "/";
    /** , */
    String STRING_COMMA = ",";
    /** ： */
    String STRING_CHINESE_COLON = "：";
    /** ， */
    String STRING_CHINESE_COMMA = "，";
    /** ; */
    String STRING_SEMICOLON = ";";
    /** : */
    String STRING_COLON = ":";
    /** _ */
    String STRING_UNDERLINE = "_";

    // 内容格式
    /** 文本内容 */
    String STRING_TEXT_CONTENT = "text/plain";
    /** 图片内容 */
    String STRING_IMAGE_CONTENT = "image/*";

    /** 消息中的内容 */
    String INTENT_EXTRA_SMS_BODY = "sms_body";

    /** 短信内容 */
    String STRING_SMS_BODY = "sms_body";
    /**
     * Chinese prompt text for a press-back-again-to-exit message; unlike the neighbouring keys, it
     * is user-visible wording.
     */
    String APP_QUIT_INFO = "再按一次返回键退出手机天猫";
    String PLATFORM = "android";
    String TMALL_URL_SCHEME = "tmall";
    String TMALL_URL_HOST = "tmallclient";
    /**
     * Request codes: 0 as the default, 10 as a base, and ACTIVITY_REQUEST_CODE_LOGIN at 11, one
     * above that base.
     */
    int ACTIVITY_REQUEST_CODE_DEFAULT = 0;
    int ACTIVITY_REQUEST_CODE_SYS_BASE = 10;
    /** 登录请求标识码 */
    int ACTIVITY_REQUEST_CODE_LOGIN = 11;
    int EVENT_SILENTDOWNLOAD = 23650;
    /**
     * Action string written in the form of a fully qualified class name; intent actions match only
     * on the exact string.
     */
    String DOWNLOAD_ACTION = "com.tmall.wireless.service.TMDownloadService";
    String PREFS_FILE_NAME = "com.tmall.wireless_preference";
    String CLIENT_CONFIG_VERSION_KEY = "tmall-config";
    String CLIENT_UPDATE_CONFIG_MOD_KEY = "tmall-slow-start";

    String STRING_ELLIPSIS = "...";
    String STRING_EMPTY = "";

    // scheme常量
    String STRING_SCHEME_HTTP = "http";
    String STRING_SCHEME_HTTPS = "https";
    String STRING_PROTOCOL_LOCAL = "file:///";
    /**
     * String.format template with one %s, filled with body markup; the surrounding document sets
     * margin and padding to 0 and a viewport width of 750.
     */
    String STRING_HTML_STD_FRAME_EXPRESSION = "<html>\n<head>\n<meta "
            + "content=\"width=750\" name=\"viewport\"\n</head>\n<body style=\"margin:0px;padding:0px;\">\n%s\n</body>\n</html>";
    /**
     * String.format of this with "3" gives "(3)".
     */
    String STRING_BRACKETS_EXPRESSION = "(%s)";
    String STRING_TEXT_HTML_CONTENT = "text/html";
    /**
     * Takes a string then an integer: ("Cart", 2) gives "Cart(2)"; a non-integer second argument
     * makes String.format throw IllegalFormatConversionException.
     */
    String STRING_NUMBER_EXPRESSION = "%s(%d)";
    /**
     * Joins a key and value, e.g. ("sid", "abc") gives "sid=abc"; String.format does not
     * URL-encode either part.
     */
    String STRING_EQUAL_EXPRESSION = "%s=%s";
    /**
     * Wraps two values in full-width brackets around a colon: ("A", "B") gives "【A:B】".
     */
    String STRING_TIMELINE_SHARE_EXPRESSION = "【%s:%s】";
    /**
     * Appends a T-UA field after a space to an existing agent string: ("UA", "x") gives "UA
     * T-UA=x".
     */
    String STRING_WEBVIEW_USER_AGENT_PATTERN = "%s T-UA=%s";
    /**
     * Action and result identifiers below are plain strings, so sender and receiver must use
     * exactly the same value.
     */
    String LOAD_NEW_CLIENT_CONFIG_ACTION = "com.tmall.wireless.module.config.action.new";
    String INTENT_FILTER_ATLAS_BUNDLE_INSTALL_SUCCESS = "tm_atlas_bundle_install_success";
    String INTENT_FILTER_EXIT_APP = "tm_exit_app";
    String RESULT_CODE_NEED_REFRESH_H5 = "result_code_need_refresh_h5";

    String TM_SPEED_EXIT_ACTION = "com.tmall.wireless.speed.exit";
    String ACTION_CREATE_NEW_DEVICEID = "com.taobao.create.deviceid";
    String ACTION_CREATE_NEW_DEVICEID_FAIL = "com.taobao.create.deviceid.fail";

    // 日期格式
    String PATTERN_COMMON_DATE = "yyyy-MM-dd";
    /**
     * Date patterns in SimpleDateFormat letters: MM is month, mm minute, HH a 0-23 hour;
     * PATTERN_LOADING drops year and seconds, and PATTERN_TIGHT_COMMON_DATE has no separators,
     * giving eight digits.
     */
    String PATTERN_COMMON_FORMAT = "yyyy-MM-dd HH:mm:ss";
    String PATTERN_LOADING = "MM-dd HH:mm";
    String PATTERN_TIGHT_COMMON_DATE = "yyyyMMdd";

    /**
     * With the file kind codes below (1 to 5), SPLASH_ZIP_FILE at 6 keeps all six kind values
     * distinct.
     */
    int SPLASH_ZIP_FILE = 6; // splash的zip包
    String KEY_FROM_MODEL = "from_model";
    /**
     * Values for KEY_FROM_MODEL: 0 is the invalid case and 1 the shop favorite model.
     */
    int VALUE_MODEL_INVALID = 0;
    int VALUE_MODEL_SHOP_FAVORITE = 1;

    /***
     * <ul>
     * <li>数据加载 0</li>
     * <li>下载新版本 0</li>
     * </ul>
     */
    int VALUE_LOAD_TYPE_DATA = 0;
    int VALUE_DOWNLOAD_TYPE_NEW_VER = 0;


    /***
     * 标示load的加载url是post，而不是get
     */
    int VALUE_LOAD_TYPE_POST_URL = 2;
    /**
     * File kind codes COMMON 1, ALBUM 2, FILES 3, CACHE 4 and MOVIES 5; CACHE_FILE is declared
     * below but fills the gap at 4.
     */
    int COMMON_FILE = 1; // 通用的
    int ALBUM_FILE = 2; // 相册
    int FILES_FILE = 3; // 文件
    int MOVIES_FILE = 5; // 视频

    int CACHE_FILE = 4;
    String TAB_TAG_HOME = "home";
    String TAB_TAG_CATE = "category";

    String TAB_TAG_PROFILE = "profile";
    String TAB_TAG_MORE = "more";

    /**
     * Three-string template: the first argument goes before the @, while the second and third
     * follow a fixed prefix and are joined by an underscore.
     */
    String TTID_PATTERN = "%s@tmall_%s_%s";

    // 自定义动作和广播
    /** 登录成功 */
    String EXPLICIT_BROADCAST_ACTION_ONLOGIN = "com.tmall.wireless.receiver.EXPLICIT_BROADCAST_ACTION_ONLOGIN";
    /** 注销成功 */
    String EXPLICIT_BROADCAST_ACTION_ONLOGOUT = "com.tmall.wireless.receiver.EXPLICIT_BROADCAST_ACTION_ONLOGOUT";
    /** 用户信息刷新 */
    String EXPLICIT_BROADCAST_ACTION_REFRESH_USERINFO = "com.tmall.wireless.receiver.EXPLICIT_BROADCAST_ACTION_REFRESH_USERINFO";

    /** 用户主动注销成功 */
    String EXPLICIT_BROADCAST_ACTION_ONLOGOUT_MANUAL = "com.tmall.wireless.receiver.EXPLICIT_BROADCAST_ACTION_ONLOGOUT_MANUAL";

    // 网络相关常量定义
    String CHARSET_UTF8 = "UTF-8";
    /**
     * Java matches charset names case-insensitively, so the lower-case gbk names the same charset
     * as GBK.
     */
    String CHARSET_GBK = "gbk";
    String CHARSET_UTF16 = "UTF-16";
    String LOG_TAG = "TMALL";
    String KEY_USER_AGENT = "User-Agent";
    /**
     * VALUE_LOAD_TYPE_URL at 1 completes the load types with DATA at 0 and POST_URL at 2.
     */
    int VALUE_LOAD_TYPE_URL = 1;
    String KEY_URL = "url";
    String KEY_TYPE = "type";
    /**
     * Three distinct policy values 0, 1 and 2, one per load behaviour.
     */
    int VALUE_ONLY_LOAD_ONCE = 0;
    int VALUE_ALWAYS_LOAD_INTERNAL = 1;
    int VALUE_ALWAYS_NOT_LOAD = 2;
    /**
     * Dialog outcome codes 0 to 4, distinct within this group; 0 also appears in other groups, so
     * compare only against these.
     */
    int VALUE_FLOAT_DIALOG_DOWNLOAD_NEW_VER = 0;
    int VALUE_FLOAT_DIALOG_CANCEL_NEW_VER = 1;
    int VALUE_FLOAT_DIALOG_OPERATE_FAIL_CHECK_NEW_VER = 2;
    int VALUE_FLOAT_DIALOG_ALARM_TIME_OUT = 3;
    int VALUE_FLOAT_DIALOG_DOWNLOAD_FINISH = 4;
    String KEY_LOAD_TYPE = "load_type";
    String KEY_LOAD_STYLE = "load_style";
    String KEY_UPDATE_TAG = "ver_update";
    int MIN_URL_LEN = 3;
    String KEY_SID = "sid";
    String KEY_TTID = "ttid";
    String KEY_SUB_ACTION = "sa";
    String KEY_DATA_STR = "data_str";
    String KEY_DATA_CHARSET = "data_charset";
    String KEY_INITIAL_SCALE = "initial_scale";
    String KEY_USE_WIDEVIEW = "use_wideview";
    String KEY_HAS_ACTION = "has_action";
    String VALUE_SPM_A = "a1z60";
    String KEY_TRACK_INFO = "trackInfo";
    String KEY_ACTIONBAR_TITLE = "actionbar_title";
    String KEY_ISLIKED = "isLiked";
    String KEY_MODEL_DATA = "key_model_data";
    String KEY_EMTER_FROM_MENU = "ent_fr_menu";
    String KEY_P4P_CLICKID = "clickid";
    String KEY_MESSAGE_FROM_PUSH = "message_from_push";
    String KEY_MESSAGE_CLUSTER = "message_cluster";
    String UC_MESSAGECENTER_CLICK_PUSHMSG = "click-pushmsg";
    String UC_MESSAGECENTER_PUSHMSG_CLUSTER = "cluster";
    String KEY_ITEM_ID = "itemId";
    String KEY_AUTO_LOGIN = "auto_login";
    String KEY_FORM_PUSH_OR_WIDGET = "from_push";
    String KEY_INTENT_DETAILS_ID = "key_intent_item_id";
    String KEY_INTENT_DATA = "key_intent_data";
    /** Tmall Post image data */
    String KEY_INTENT_POST_IMAGE = "key_intent_post_image";
    String KEY_INTENT_ARCHIVE = "key_intent_archive";
    String KEY_INTENT_IMAGE_RESULT = "key_intent_image_result";
    String KEY_INTENT_IMAGE_PATH = "key_intent_image_path";
    String KEY_INTENT_CAMEAR_IMAGE = "key_intent_camear_image";
    String KEY_INTENT_CAMEAR_IMAGE_WIDTH = "key_intent_camear_width";
    String KEY_INTENT_CAMEAR_IMAGE_HEIGHT = "key_intent_camear_height";
    String KEY_INTENT_CAMEAR_NEED_CROP = "key_intent_camera_need_crop";
    /** 请求拍照是用前置摄像头 */
    String KEY_INTENT_CAMEAR_FRONT = "key_intent_camera_front";
    /** 请求拍照是否需要滤镜 */
    String KEY_INTENT_CAMEAR_NEED_FILTER = "key_intent_camera_need_filter";
    String KEY_INTENT_TAOKE_E = "key_intent_taoke_e";
    String KEY_INTENT_TAOKE_UNID = "key_intent_taoke_unid";
    /** 订单号 */
    String KEY_INTENT_ORDER_ID = "key_intent_order_id";
    /** 订单业务类型 */
    String KEY_INTENT_ORDER_ID_BIZ_TYPE = "key_intent_order_id_biz_type";
    String KEY_INTENT_TAOKE_TYPE = "key_intent_taoke_type";
    String KEY_ORDER_TAOKE_UNID = "taoke_unid";
    String KEY_ORDER_TAOKE_SELLER_ID = "taoke_seller_id";
    String KEY_ORDER_SKU_ID = "sku_id";
    String KEY_ORDER_TYPE = "order_type";
    String KEY_ORDER_SERVICES_ID = "services_id";
    /** order_type == 2时表示购物车订单id */
    String KEY_ORDER_CARTS_ID = "carts_id";
    String KEY_ORDER_ITEM_ID = "item_id";
    String KEY_ORDER_ITEM_QUANTITY = "item_quantity";
    String KEY_ORDER_SHOP_NICK = "shop_nick";
    /** 立即购买地址 */
    String KEY_ORDER_BUY_URL = "buyNowUrl";
    /** 订单类型，订单： sku 或 cart */
    int KEY_ORDER_TYPE_SKU = 1; // 立即购买
    int KEY_ORDER_TYPE_CART = 2; // 购物车
    String KEY_ORDER_EXPARAMS = "exParams";
    /** 交付方式 */
    String KEY_ORDER_DELIVERID_ALL = "all";
    String KEY_ORDER_DELIVERID_DEFAULT = "default";
    /** 聚划算订单的tgkey */
    String KEY_ORDER_JHS_TGKEY = "jhs_tgkey";
    String KEY_STA_DATA = "key_intent_sta_data";
    String KEY_STA_STEP = "step";
    String KEY_INTENT_FUN_EVENT = "key_intent_fun_event";
    String KEY_INTENT_POST_POST_ID = "intent_post_post_id";
    String KEY_INTENT_POST_USER_NICK = "intent_post_usernick";
    String KEY_INTENT_POST_LABEL_TOKEN = "key_intent_post_label_token";
    String KEY_INTENT_POST_LABEL_ID = "key_intent_post_label_id";
    String KEY_INTENT_FUN_VIDEO = "key_intent_fun_video";
    String KEY_INTENT_FUN_EXTRA_RECORD_VIDEO = "extra-record_video";
    String KEY_INTENT_FROM_1ST_SIGHT = "key_intent_from_1st_sight";
    /** 跳转购物车H5url参数 */
    String KEY_INTENT_JUMP_CART_H5 = "key_intent_jump_cart_h5";
    /** 跳转到fun主页 */
    String KEY_INTENT_JUMP_FUN_MAINPAGE = "key_intent_jump_fun_mainpage";
    String KEY_INTENT_ORDER_CPVIR_ID = "key_intent_order_cpvir_id";
    String KEY_INTENT_SELLER_ID = "key_intent_seller_id";
    String KEY_STAV3_SPM_URL = "spm-url";
    String KEY_STAV3_ISBK = "isbk";
    String KEY_STAV3_SPM_CNT = "spm-cnt";
    String KEY_STAV3_SPM = "spm";
    String KEY_STAV3_SCM = "scm";
    String KEY_STAV3_META_PARAM = "meta_param";
    String KEY_STA_DATA_V2 = "key_intent_sta_data_v2";
    String KEY_STAV2_LIST_TYPE = "list_type";
    String KEY_STAV2_LIST_PARAM = "list_param";
    String KEY_STAV2_LIST_MIDDLE_PARAM = "middle_param";
    String KEY_STAV2_LIST_OTHER_PARAM = "other_param";
    String KEY_STAV2_EXTPARAM = "extParam";
    /**
     * KEY_STAV2_ITEM_ID and KEY_STAV2_SKU_ID carry the same strings as KEY_ORDER_ITEM_ID and
     * KEY_ORDER_SKU_ID, so in one map they address the same entry.
     */
    String KEY_STAV2_ITEM_ID = "item_id";
    String KEY_STAV2_SKU_ID = "sku_id";
    String KEY_STAV2_OBJECT_ID = "object_id";
    String KEY_STA_DATA_V3 = "key_intent_sta_data_v3";
    String KEY_STAV2_OBJECT_TYPE = "object_type";
    String KEY_STAV2_ACTION = "action";
    /**
     * 对应客户端的itemName
     */
    String KEY_ITEM_NAME = "intent_key_item_name";
    int MAX_LOCAL_LIKE_NUM = 200;
    String ATLAS_IS_BUNDLE_SUCCESS = "tmAtlasBundleInstallSuccess";
    String ATLAS_IS_BUNDLE_DELETE = "tmAtlasBundleIsDelete";

    /** 二维码生成地址 */
    String TMALL_QRCODE_GEN_URL = "http://gqrcode.alicdn.com/img?type=hv&w=200&h=200&text=%s";

    /**
     * Chinese display text stored as a list type value rather than an ASCII key.
     */
    String LISTTYPE_COLLECTED_SHOP = "收藏店铺";

    /**
     * Full-width yuan sign U+FFE5, a different character from the half-width U+00A5, so string
     * matches must use this exact one.
     */
    String STRING_RMB_SIGN = "￥";
    /** "%.2f" */
    String STRING_CURRENCY_EXPRESSION = "%.2f";
    /**
     * Takes two integers: (720, 1280) gives "720x1280"; the x is a literal letter.
     */
    String STRING_RESOLUTION_EXPRESSION = "%dx%d";
    String TMALL_PLUGIN_PACKAGE_NAME = "com.tmall.wireless.plugin";

    String GALLERY_PACKAGE = "com.android.gallery3d";
    /**
     * A boxed Integer, so not a compile-time constant; the cast autoboxes 4 through
     * Integer.valueOf, which caches values in -128 to 127 and returns the same instance, while
     * equals or unboxing compares by value in every case.
     */
    Integer LISTENER_UPDATE = (Integer) 4;

}
