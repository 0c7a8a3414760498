/*
 * Shared constants for the netbus layer: request parameter keys and values, protocol prefixes,
 * format patterns, mtop error codes and the messages shown when a request fails. TMNetUtil reads
 * several of them, for example STRING_EQUAL_EXPRESSION in getKeyValuePair,
 * STRING_RESOLUTION_EXPRESSION in getResolutionString, MTOP_SYS_ERROR_CODE_LISTS in
 * isMtopSysError, and the SUCCESS key and common toast in getMtopErrorMsg.
 */
package com.tmall.wireless.netbus.util;

public class TMNetConstant {
	
	/**
	 * app name
	 */
	public final static String CORENET_APP_NAME 			= "androidTmall";
	
	public final static int	  CORENET_REQ_SUCCESS			= 0;
	
	/**
	 * Takes exactly four arguments joined by underscores; formatting a, b, c and d gives a_b_c_d,
	 * and supplying fewer arguments makes String.format throw.
	 */
	public final static String CORENET_VERSION_PATTERN		= "%s_%s_%s_%s"; 
	
	/**
	 * session timeout notice
	 */
	public final static String BROADCAST_ACTION_NEED_LOGIN = "会话超时了，请重新登录";
	
	public final static String SMS_PROTOCOL 				= "sms://";
	
    public static final String TEL_PROTOCOL 				= "tel:";
 		
    public final static String FILE_PROTOCOL 				= "file://";
    
    public final static String HTTP_PROTOCOL 				= "http://";
    
    public final static String HTTPS_PROTOCOL 				= "https://";

	public final static String STRING_EMPTY					= "";
	
	public final static String STRING_QUESTION				= "?";
	
	public final static String STRING_AND					= "&";
	
	/**
	 * Filled by TMNetUtil.getKeyValuePair; key sid with value abc gives sid=abc, and a null side
	 * becomes empty text, so sid with null gives sid=.
	 */
	public final static String STRING_EQUAL_EXPRESSION		= "%s=%s";
	
	/**
	 * Filled by TMNetUtil.getResolutionString with width then height as ints; %d rejects
	 * non-integer arguments, and 1080 by 1920 gives 1080x1920.
	 */
	public final static String STRING_RESOLUTION_EXPRESSION	= "%dx%d";
	
	public final static String USER_AGENT					= "adclient";
	
	public final static String CHARSET_UTF8					= "UTF-8";
	
	public final static int    FAIL							= -1;
	
	public final static int	   ERROR						= -1000;
	/**
	 * Derived from ERROR, so it equals -1001; changing ERROR moves this code with it.
	 */
	public final static int	   ERROR_RESPONSE_EMPTY			= ERROR - 1;
	public final static int	   RETCODE_CORENET_SESSIOIN_FAILED	= -407;
	public final static String PIC_PATTERN      				= "taobao";
	
	/**
	 * request param key
	 */
	public final static String KEY_SSOTOKEN					= "ssoToken";
	public final static String KEY_API						= "api";
	public final static String KEY_APPKEY					= "appKey";
	public final static String KEY_VERSION					= "v";
	public final static String KEY_T						= "t";
	public final static String KEY_SORT						= "sort";
	public final static String KEY_SIGN						= "sign";
	public final static String KEY_USER_ID					= "userId";
	
	public final static String KEY_SID						= "sid";
	public final static String KEY_WUA						= "wua";
	public final static String KEY_LOGIN_TOKEN				= "loginToken";
	public final static String KEY_TOP_SESSION				= "topSession";
	
	public final static String KEY_DATA						= "data";
	public final static String KEY_RET						= "ret";
	public final static String KEY_RETCOD					= "retCod";
	public final static String KEY_RETMSG					= "retMsg";
	
	public final static String KEY_SUCCESS					= "success";
	
	public final static String KEY_IMSI						= "imsi";
	public final static String KEY_IMEI						= "imei";
	
	public final static String KEY_COOKIES                  = "cookies";
	public final static String KEY_ECODE                    = "ecode";
	
	public final static String KEY_DEGRADATED_CODE			= "degradatedCode";
	/**
	 * Kept as the text -1, not an int, so it must be compared as a string.
	 */
	public final static String KEY_DEGRADATED_CODE_VALUE 	= "-1";
	public final static String KEY_DEGRADATED_MSG			= "degradatedMsg";
	/**
	 * common request value
	 */
	public final static String VALUE_MD5_SIGN_METHOD		= "md5";
	public final static String VALUE_JSON_FORMAT			= "json";
	public final static String VALUE_VERSION_1				= "1.0";
	public final static String VALUE_VERSION_2				= "2.0";
	public final static String VALUE_VERSION_3				= "3.0";
	/**
	 * Differs in case from VALUE_MD5_SIGN_METHOD above, so a case-sensitive equals between the two
	 * is false.
	 */
	public static final String SIGN_METHOD					= "MD5";
	
	public static final String MTOP_SYS_ERROR_CODE_AUTH_REJECT = "ERRCODE_AUTH_REJECT";
	public static final String MTOP_SYS_ERROR_CODE_FAIL_SYS_ILEGEL_SIGN = "FAIL_SYS_ILEGEL_SIGN";
	public static final String MTOP_SYS_ERROR_CODE_FAIL_SYS_SESSION_EXPIRED = "FAIL_SYS_SESSION_EXPIRED";
	/**
	 * Together with MTOP_SYS_ERROR_CODE_FAIL_SYS_SESSION_EXPIRED, this is one of the two codes
	 * getMtopErrorMsgFromErrorCode turns into the session-expired message.
	 */
	public static final String MTOP_SYS_ERROR_CODE_SID_INVALID  =  "ERR_SID_INVALID";
	
    /**
     * mtop返回结果的错误响应码/错误信息.
     */
    //mtop连接异常
	public static String MTOP_SYS_ERROR_CODE_ANDROID_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
	/** 后台返回*信息 */
	public static final String MTOP_RET_KEY_SUCC = "SUCCESS";
	/**
	 * MTOP_RET_KEY_SUCC is compared with the part of a ret entry before the :: separator in
	 * TMNetUtil.isMTopRequestSuccuss.
	 */
	public static final String MTOP_RET_KEY_FAILED = "FAILED";
	
	/**
	 * mtop系统错误码列表
	 */
	protected static final String[] MTOP_SYS_ERROR_CODE_LISTS = {			"FAIL_SYS_API_UNAUTHORIZED",
																			"FAIL_SYS_PROTOPARAM_MISSED",
																			"FAIL_SYS_PROTOVER_MISSED",	
																			"FAIL_SYS_REQUEST_EXPIRED",
																		    MTOP_SYS_ERROR_CODE_FAIL_SYS_ILEGEL_SIGN,
																			"FAIL_SYS_BADARGUMENT_T",
																			"FAIL_SYS_APPKEY_NOT_EXIST",
																			MTOP_SYS_ERROR_CODE_FAIL_SYS_SESSION_EXPIRED,
																			"FAIL_SYS_API_NOT_FOUNDED",
																			"FAIL_SYS_SERVICE_NOT_EXIST",
																			"FAIL_SYS_SERVICE_TIMEOUT",
																			"FAIL_SYS_SERVICE_FAULT",
																			"FAIL_SYS_TRAFFIC_LIMIT",
																			"FAIL_SYS_INTERNAL_FAULT",
																			"FAIL_SYS_INVALID_HTTP_METHOD",	
																			"FAIL_SYS_BIZPARAM_MISSED",
																			"FAIL_SYS_BIZPARAM_TYPE_ERROR",
																			"FAIL_SYS_SERVICE_INNER_FAULT",
																			"FAIL_SYS_TRAFFIC_LIMIT",
																			"ANDROID_SYS_API_FLOW_LIMIT_LOCKED", };
	/**
	 * 错误码的错误显示文案
	 */
	public static final String ERROR_MSG_COMMON_TOAST = "小二很忙，系统很累，请稍后重试";
		
	/**
	 * ERROR_MSG_COMMON_TOAST above is the fallback message TMNetUtil returns for any malformed ret
	 * array or unmapped error code.
	 */
	public static final String ERROR_MSG_COMMON_NETWORK_TOAST = "亲，您的网络好像不给力哦！";
	
	/**
	 * TMNetUtil.getMtopErrorMsgFromErrorCode returns its own literal with the same text instead of
	 * this constant, so editing one does not change the other.
	 */
	public static final String ERROR_MSG_COMMON_SESSION_TOAST="登录信息已过期，请先登录";
	
	public static final String ERROR_MSG_COMMON_SIGN_TOAST = "系统很累，请稍后重试";
	
	public static final String ERROR_MSG_REPONSE_PARSE_ERROR= "数据解析异常";
	
	public static final String ERROR_MSG_NETWORK_ERR= "亲，网络有问题哦，请检查网络设置";
	
	public static final String ERROR_MSG_REPONSE_EMTP= "服务器无响应";
	
	/**
	 * 网络请求的返回消息
	 */
	public static final String RESP_RMPTY = "Response empty";
	public static final String RESP_PARSE_ERROR = "Response parsing error";
	
	/**
	 * Has the same value as TMNetUtil.Tag; TMNetUtil.loge logs under this constant.
	 */
	public static final String TAG = "Tmall.NetBus";
	
	/**
	 * http常量
	 */
	public static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
	/**
	 * Pairs with HTTP_HEADER_CONTENT_TYPE to mark a URL-encoded form body in UTF-8, matching
	 * CHARSET_UTF8.
	 */
	public static final String HTTP_CONTENT_TYPE_VALUE_FORM_UTF8 = "application/x-www-form-urlencoded;charset=utf-8";
	
}
