package com.tmall.wireless.core;

import com.tmall.wireless.common.core.ITMBaseConstants;

public interface ITMConstants extends ITMBaseConstants {
	int     COMMON_FILE                    = 1;

	/**
	 * 系统Activity的RequestCode使用范围开始，部分可复写Activity生命周期的onActivityResult使用
	 */
	int     ACTIVITY_REQUEST_CODE_SYS_BASE = 10;
	/**
	 * 登录Activity的RequestCode
	 */
	int     ACTIVITY_REQUEST_CODE_LOGIN    = ACTIVITY_REQUEST_CODE_SYS_BASE + 1;

	/**
	 * 清除顶部
	 */
	String  VALUE_FLAG_CLEAR_TOP           = "clear_top";

	String  TMALL_URL_SCHEME               = "tmall";

	String  TMALL_URL_HOST                 = "tmallclient";
	
	/**
	 * 平台标识
	 */
	String PLATFORM = "android@taobao";
	
	/**
	 * 频道入口跳转action
	 */
	String INTENT_KEY_ACTION = "action";

	/**
	 * Tmall Intent key; Intent数据传输专用Key，用于赋值对象到intent
	 */
	String KEY_INTENT_DATA       = "key_intent_data";

	/**
	 * Tmall Intent key; Intent数据传输专用Key，用于赋值对象列表到intent 
	 */
	String KEY_INTENT_PICS       = "key_intent_pics";

	/** 
	 * Tmall Intent key; Intent数据传输专用Key，用于存储和读取Model数据对象 
	 * */
	String KEY_MODEL_DATA        = "key_model_data";

	/**
	 * Tmall Intent key; Intent数据传输专用Key，用于存储和读取Intent跳转专用的URL
	 */
	String KEY_INTENT_URL_STRING = "key_intent_url_string";

	/** 
	 * Tmall Intent key; Intent数据传输专用Key，用于存储需要传递到对应activity追加的一些参数    
	 */
	String KEY_INTENT_COOKIE     = "key_intent_cookie";
	/** 
	 * Tmall Intent key; Intent数据传输专用Key，需要鉴权时声明
	 */
	String KEY_INTENT_NEED_LOGIN = "key_intent_need_login";

	/**
	 * Tmall Intent key; Intent数据传输专用Key，要跳转到的页面id
	 */
	String KEY_INTENT_ID = "key_intent_id";

	/**
	 * Tmall Intent key; Intent数据传输专用Key，需要返回的数据
	 */
	String KEY_INTENT_REQUESTID = "key_intent_reqeust_id";

	/**
	 * KEY_STA_DATA carries a HashMap and KEY_STA_DATA_V2 a TMStaRecord, as IntentDataUtil and
	 * TMBaseIntent put them, so readers must expect the matching type.
	 */
	String KEY_STA_DATA = "key_intent_sta_data";
	
	String KEY_STA_DATA_V2 = "key_intent_sta_data_v2";
	
	/**
	 * 分辨率计算基准宽度
	 */
	int BENCHMARK_SCREEN_WIDTH = 640;
	

	/**
	 * 请求类型：
	 *<br>       1、Push通知
	 * 
	 */
	int REQUEST_CODE_PUSH          = 1;
	/**
	 * 请求类型：
	 *<br>       2、TimeLine
	 * 
	 */
	int REQUEST_CODE_TIMELINE      = 2;
	
	/**
	 * The REQUEST_CODE_* values are compared as plain ints and must stay distinct from one
	 * another.
	 */
	int REQUEST_CODE_AD		  = 3;
	/**
	 * 请求类型：
	 *<br>       DataManager
	 * 
	 */
	int REQUEST_CODE_DATAMANAGER   = 4;
	/**
	 * 请求类型：
	 *<br>       Banner
	 * 
	 */
	int REQUEST_CODE_BANNER        = 5;
	int REQUEST_CODE_PUSH_BANNER   = 6;
	/**
	 * 请求类型：
	 *<br>       1、Logistics Push通知
	 * 
	 */
	int REQUEST_CODE_PUSH_LOGISTICS = 7;
	/**
	 * 请求类型：
	 *<br>       1、拉去服务器时间
	 * 
	 */
	int REQUEST_CODE_SERVER_TIMESTAMP = 10;
	/**
	 * 请求类型：
	 *<br>       1、Push Update通知
	 * 
	 */
	int REQUEST_CODE_PUSH_UPDATE = 11;

	String TMALL_PACKAGE_NAME = "com.tmall.wireless";
	
	String ACTION_REFRESH_MTOP_USER_INFO = "action_refresh_mtop_user_info";
	String ACTION_REFRESH_MTOP_SHOP_COUNT = "action_refresh_mtop_shop_count";
	String ACTION_REFRESH_YA_USER_TMALL = "action_refresh_ya_user_tmall";
	
	/**
	 * 获取通知使用的权限
	 */
	String PERMISSION_READ_MESSAGE = "com.tmall.wireless.privateinfo.permission.READ_MESSAGE";
	
	/** View. **/
	String REFLECTION_METHOD_View_SetTranslationY = "setTranslationY";
}
