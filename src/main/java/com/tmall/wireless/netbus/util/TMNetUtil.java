/*
 * Static helpers for the netbus layer, grouped around mtop responses and device data.
 * handleAntiAttack rewrites retCode and retMsg when a location header appears and hands that
 * location to MtopGateManager, while isMTopRequestSuccuss, getMtopErrorMsg and
 * getMtopErrorMsgFromErrorCode turn a ret array into a success flag or a display message. The
 * string helpers build key=value text with null replaced by empty text, and the device helpers
 * query TelephonyManager, WindowManager and PackageManager through the caller's Context. The only
 * state is the public log switch that gates loge.
 */
package com.tmall.wireless.netbus.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.tmall.wireless.netbus.gate.mtop.MtopGateManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.HeaderHandlerUtil;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Net工具类
 * 
 */
public class TMNetUtil{
	public static final String Tag = "Tmall.NetBus";
	/**
	 * Public and mutable; when set to false, loge writes nothing.
	 */
	public static boolean pirintLogSwtich = true;
	
	/**
	 * 处理被围攻
	 * 
	 * @param context
	 * @param mtopResponse
	 * @return
	 */
	public static MtopResponse handleAntiAttack(Context context, MtopResponse mtopResponse) {
		if (mtopResponse == null) {
			return null;
		}
		Map<String, List<String>> headers = mtopResponse.headerFields;
		// Header lookup goes through the SDK helper rather than the raw map; a missing or empty
		// location leaves the response unchanged.
		String location = HeaderHandlerUtil.getSingleHeaderFieldByKey(headers, "location");
		if (!TextUtils.isEmpty(location)) {
			// The response is changed in place, so the caller's object and the returned one are
			// the same and both carry the rewritten code and message.
			mtopResponse.retCode = "ANDROID_SYS_API_41X_ANTI_ATTACK";
			mtopResponse.retMsg = "哎哟喂,被挤爆啦,请稍后重试(419)!";
			startWebViewIntent(context, location);
		}
		return mtopResponse;
	}

	/**
	 * 跳转网页验证码页面
	 * 
	 * @param context
	 * @param location
	 */
	public static void startWebViewIntent(Context context, String location) {
		// With a null context the location is dropped and MtopGateManager is not updated, though
		// the response fields were already rewritten.
		if (context != null) {
			MtopGateManager.updateAttectCheckCode(location);
		}
	}

	/**
	 * invoke the response object field value
	 */
	public static void invokeResponseField(Object o, String fieldName, Object value) {
		try {
			Class<?> fieldClass = o.getClass();
			// getField finds only public fields, including inherited ones; a failed lookup or set
			// is printed and the object is left unchanged.
			Field field = fieldClass.getField(fieldName);
			field.set(o, value);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	/** 判断是否是mtop的错误类型 */
	public static boolean isMtopSysError(String resultCode){
		if(!TextUtils.isEmpty(resultCode)){
			// Linear scan with exact, case-sensitive matching; null or empty input returns false
			// without scanning.
			for (int i = 0; i < TMNetConstant.MTOP_SYS_ERROR_CODE_LISTS.length; i++) {
				if(resultCode.equals(TMNetConstant.MTOP_SYS_ERROR_CODE_LISTS[i])){
					return true;
				}
			}
		}
		return false;
	}
	
	public static void logd(String debugInfo){
	}
	
	public static void loge(String errInfo){
		if (pirintLogSwtich){
			Log.e(TMNetConstant.TAG,errInfo);
		}
	}
	
	/**
	 * make sting concatenate by the = symbol
	 * 
	 * @param key
	 * 				concatenate the key
	 * @param value
	 * 				concatenate the value
	 * @return
	 */
	public static String getKeyValuePair(Object key, Object value){
		// Both sides pass through getNoneNullString, so key sid with value null gives sid=.
		return String.format(TMNetConstant.STRING_EQUAL_EXPRESSION,getNoneNullString(key),getNoneNullString(value));
	}
	
	/**
	 * return none null String
	 * 
	 * @param object
	 * 				parse object
	 * @return
	 */
	public static String getNoneNullString(Object object){
		
		return getNoneNullString(object,TMNetConstant.STRING_EMPTY);
	}
	
	/**
	 * return none null String
	 * 
	 * @param object
	 * 				parse object
	 * @param defaultValue
	 * 				the default value
	 * @return
	 */
	public static String getNoneNullString(Object object,Object defaultValue){
		// Falls back first to defaultValue, then to empty text; with object null and default 5 the
		// result is 5.
		return object != null?object.toString():
				defaultValue != null?defaultValue.toString():TMNetConstant.STRING_EMPTY;
	}
	
	/**
	 * get imsi value
	 * 
	 * @param c
	 * 			the context
	 * @return
	 */
	public static String getImsi(Context c) {
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder imsi = new StringBuilder();
        // Appending through a StringBuilder turns a null subscriber id into the text null instead
        // of returning null, unlike getImei, which returns the device id as is.
        imsi.append(tm.getSubscriberId());
        return imsi.toString();
    }
	
	/**
	 * get imei value
	 * 
	 * @param c
	 * 			the context
	 * @return
	 */
	public static String getImei(Context c) {
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
	
	/**
	 * get resolution value
	 * @param context
	 * 				the context
	 * @return
	 */
	public static String getResolutionString(Context context) {
		// Width comes first; with no WindowManager both sizes are 0, giving 0x0.
		return String.format(TMNetConstant.STRING_RESOLUTION_EXPRESSION,getScreenWidth(context),getScreenHeight(context));
	}
	
	/**
	 * get screen width
	 * 
	 * @param context
	 * 			the context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return windowMgr != null ? windowMgr.getDefaultDisplay().getWidth() : 0;
	}
	
	/**
	 * get screen height
	 * 
	 * @param context
	 * 			the context
	 * @return
	 */
	public static int getScreenHeight(Context context) {
		WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return windowMgr != null ? windowMgr.getDefaultDisplay().getHeight() : 0;
	}
	
	/**
	 * get android application information
	 * 
	 * @param context
	 * 			the context
	 * @return
	 */
	public static PackageInfo getAppInfo(Context context) {
        PackageInfo packageInfo = null;
		try {
            PackageManager pkgManager = context.getPackageManager();
            packageInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null when the package manager reports the package name as not found.
        return packageInfo;
    }
	
	/**
	 * 解析mtop返回ret值的第一个元素判断请求是否成功，SUCCESS::调用成功
	 * 
	 * @param ret
	 * @return
	 */
	public static boolean isMTopRequestSuccuss(String[] ret) {
		try {
			// A ret array must hold exactly one entry; an empty array or two entries both count as
			// failure.
			if (ret == null || ret.length != 1) {
				return false;
			}

			String mtopRet = ret[0];
			// split drops trailing empty parts, so SUCCESS:: yields one part and fails the length
			// check, while SUCCESS::ok yields two and passes; a::b::c yields three and fails.
			String[] respArray = mtopRet.split("::");
			if (respArray == null || respArray.length != 2) {
				return false;
			}

			if (TMNetConstant.MTOP_RET_KEY_SUCC.equals(respArray[0])) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 获取mtop错误信息
	 * 
	 * @param ret
	 * @return
	 */
	public static String getMtopErrorMsg(String[] ret) {
		// 1. 解析ret的第一个元素判断请求是否成功，SUCCESS::调用成功
		if (isMTopRequestSuccuss(ret)) {
			// On success the caller gets the SUCCESS key itself, not a display message, so it must
			// compare against MTOP_RET_KEY_SUCC before showing the text.
			return TMNetConstant.MTOP_RET_KEY_SUCC;
		}

		// 2. ret存在有错误
		try {
			// Repeats the parsing rules of isMTopRequestSuccuss, so any ret that failed there for
			// shape reasons gets the common toast here.
			if (ret == null || ret.length != 1) {
				return TMNetConstant.ERROR_MSG_COMMON_TOAST;
			}

			String mtopRet = ret[0];
			String[] respArray = mtopRet.split("::");
			if (respArray == null || respArray.length != 2) {
				return TMNetConstant.ERROR_MSG_COMMON_TOAST;
			}

			if (!TMNetConstant.MTOP_RET_KEY_SUCC.equals(respArray[0])) {
				// The code part before :: is mapped to a message; FAIL_SYS_SESSION_EXPIRED::x
				// gives the session-expired text, and any other code gives the common toast.
				return getMtopErrorMsgFromErrorCode(respArray[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return TMNetConstant.ERROR_MSG_COMMON_TOAST;
	}
	
	/**
	 * 通过mtop错误码获取错误信息
	 * 
	 * @param errorCode
	 * @return
	 */
	public static String getMtopErrorMsgFromErrorCode(String errorCode) {
		// Only these two codes get the session message; any other code, including null, gets the
		// common toast.
		if (TMNetConstant.MTOP_SYS_ERROR_CODE_SID_INVALID.equals(errorCode)
				|| TMNetConstant.MTOP_SYS_ERROR_CODE_FAIL_SYS_SESSION_EXPIRED.equals(errorCode)) {
			return "登录信息已过期，请先登录";
		}

		return TMNetConstant.ERROR_MSG_COMMON_TOAST;
	}
}
