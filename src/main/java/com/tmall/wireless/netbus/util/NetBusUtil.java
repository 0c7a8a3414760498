/*
 * Static helpers for the MTOP request path, used without any instance. They post-process responses
 * that carry a redirect header, turn a retMsg array of the form "CODE::message" into a success
 * flag or a user-facing message, set public fields by reflection, format null-safe key=value
 * strings and read device details (IMSI, IMEI, screen size, package info). Logging goes through
 * logd and loge, gated by the shared static pirintLogSwtich, which NetBus.setPrintLog changes at
 * runtime. The device helpers need a non-null Context.
 */
package com.tmall.wireless.netbus.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.tmall.wireless.netbus.gate.mtop.MtopConfig;

import java.lang.reflect.Field;

import mtopsdk.common.util.HeaderHandlerUtil;
import mtopsdk.mtop.domain.MtopResponse;

public class NetBusUtil
{
    /** 输出Log的Tag */
    public static final String Tag = "Tmall.NetBus";

    /**
     * 是否打印Log
     */
    public static boolean pirintLogSwtich = true;

    /**
     * 处理遭受flow的异常：响应头带有重定向地址时，设置错误码和错误信息描述，并处理重定向地址
     * 
     * @param context
     * @param mtopResponse
     * @return
     */
    public static MtopResponse handleAntiAttack(Context context, MtopResponse mtopResponse) {
        MtopResponse retMtopResponse = null;
        // A null response is passed straight through as null, with no header lookup.
        if (mtopResponse == null) {
            retMtopResponse = null;
        } else {
            // The header is looked up under the lowercase key "location"; a missing or empty value
            // leaves the response untouched.
            String redirectUrl = HeaderHandlerUtil.getSingleHeaderFieldByKey(mtopResponse.getHeaderFields(),
                    "location");

            // The caller's response object itself is returned, so the retCode and retMsg changes
            // below are seen by anyone else holding it.
            retMtopResponse = mtopResponse;
            if (!TextUtils.isEmpty(redirectUrl)) {
                retMtopResponse.setRetCode("ANDROID_SYS_API_41X_ANTI_ATTACK");
                retMtopResponse.setRetMsg("哎哟喂,被挤爆啦,请稍后重试(419)!");
                // With a null context the response is still marked with the anti-attack code, but
                // the redirect URL is not forwarded.
                startWebViewIntent(context, redirectUrl);
            }
        }
        return retMtopResponse;
    }

    /**
     * 处理遭受flow的重定向地址，context不为空时更新mtop的防攻击校验码
     * 
     * @param context
     * @param url
     */
    public static void startWebViewIntent(Context context, String url) {
        if (context != null) {
            // The redirect URL is only handed to MtopConfig; nothing else is done with it here.
            MtopConfig.updateAttectCheckCode(url);
        }
    }

    /**
     * 通过反射为object对象的某字段赋值
     * 
     * @param obj
     * @param fieldName
     * @param value
     */
    public static void invokeResponseField(Object obj, String fieldName, Object value) {
        try {
            Class<?> clz = obj.getClass();
            // getField finds only public fields, inherited ones included. A missing field, a wrong
            // value type or an access failure is printed and ignored, so the caller cannot tell
            // the set failed.
            Field field = clz.getField(fieldName);
            field.set(obj, value);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断错误码是否为mtop系统错误
     * 
     * @param errorCode
     * @return
     */
    public static boolean isMtopSysError(String errorCode) {
        boolean result = false;
        // Null or empty codes return false without scanning.
        if (!TextUtils.isEmpty(errorCode)) {
            for (int i = 0; i < TMNetConstant.MTOP_SYS_ERROR_CODE_LISTS.length; i++) {
                // The match is exact and case-sensitive against each listed code.
                if (errorCode.equals(TMNetConstant.MTOP_SYS_ERROR_CODE_LISTS[i])) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 打印开关开启时输出debug日志
     * 
     * @param info
     */
    public static void logd(String info) {
        // Both logd and loge print only while pirintLogSwtich is true.
        if (pirintLogSwtich) {
            Log.d(Tag, info);
        }
    }

    public static void loge(String info) {
        if (pirintLogSwtich) {
            Log.e(Tag, info);
        }
    }

    /**
     * 构建key=value字符串，为空的值使用空字符串
     * 
     * @param key
     * @param value
     * @return
     */
    public static String getKeyValuePair(Object key, Object value) {
        // For example, key "ttid" with a null value gives "ttid=".
        return String.format("%s=%s", getNoneNullString(key), getNoneNullString(value));
    }

    public static String getNoneNullString(Object value) {
        return getNoneNullString(value, "");
    }

    /**
     * Falls back to objectStr, and to "" if that is null too.
     */
    public static String getNoneNullString(Object value, Object objectStr) {
        // For example, (null, 5) gives "5" and (null, null) gives "".
        return value != null ? value.toString() : (objectStr != null ? objectStr.toString() : "");
    }

    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        // A null subscriber id becomes the four-character string "null", never null.
        return "" + imsi;
    }

    /**
     * 获取该终端的IMEI号
     * 
     * @param context
     * @return
     */
    public static String getImei(Context context) {
        // Unlike getImsi, this may return null.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();

        return imei;
    }

    /**
     * 获取当前设备的分辩率
     * 
     * @param context
     * @return
     */
    public static String getResolutionString(Context context) {
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);

        // For example, 1080 wide and 1920 high gives "1080x1920"; without a WindowManager both
        // sizes are 0, giving "0x0".
        return String.format("%dx%d", width, height);
    }

    /**
     * 当前设备的屏幕宽度
     * 
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            width = wm.getDefaultDisplay().getWidth();

        return width;
    }

    /**
     * 当前设备的屏幕高度
     * 
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            height = wm.getDefaultDisplay().getHeight();

        return height;
    }

    /**
     * 当前应用安装信息的关联类
     * 
     * @param context
     * @return
     */
    public static PackageInfo getAppInfo(Context context) {
        PackageInfo info = null;
        try {
            // Flag 0 asks for the basic package info only; an unknown package name yields null
            // after the stack trace is printed.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * 根据mtop返回的retMsg判断是否为请求是否成功
     * 
     * @param retMsg
     * @return
     */
    public static boolean isMTopRequestSuccuss(String[] retMsg) {
        boolean retBool = false;
        try {
            // True only for a one-element array whose entry splits on "::" into exactly two parts
            // with "SUCCESS" first. For example, {"SUCCESS::ok"} is true, {"FAIL::a::b"} has three
            // parts and is false, and {"SUCCESS::"} is false because split drops the trailing
            // empty part and leaves one. A null element throws inside the try and yields false.
            retBool = (retMsg != null && retMsg.length == 1) ? ((retMsg[0].split("::") != null && retMsg[0]
                    .split("::").length == 2) ? ("SUCCESS".equals(retMsg[0].split("::")[0])) : false) : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retBool;
    }

    /**
     * 根据返回的RetMsg字符串，得到需要提示用户的信息
     * 
     * @return
     */
    public static String getMtopErrorMsg(String[] retMsg) {
        String retErrorMsg = "";
        if (isMTopRequestSuccuss(retMsg)) {
            retErrorMsg = "SUCCESS";
        } else {
            try {
                // The same shape check as isMTopRequestSuccuss, but here the part before "::" is
                // treated as an error code. For example, {"ERR_SID_INVALID::x"} maps to the
                // login-expired text.
                retErrorMsg = (retMsg != null && retMsg.length == 1) ? ((retMsg[0].split("::") != null && retMsg[0]
                        .split("::").length == 2) ? getMtopErrorMsgFromErrorCode(retMsg[0].split("::")[0]) : "")
                        : "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getMtopErrorMsgFromErrorCode never returns an empty string, so this fallback is
            // reached only when the array fails the shape check or parsing throws.
            if (TextUtils.isEmpty(retErrorMsg)) {
                retErrorMsg = "小二很忙，系统很累，请稍后重试";
            }
        }

        return retErrorMsg;
    }

    /**
     * 从mtop的errorCode获得错误信息描述，并返回给用户信息。
     * 
     * @param errorCode
     * @return
     */
    public static String getMtopErrorMsgFromErrorCode(String errorCode) {
        String retErrorMsg = "";

        // Only these two codes get the login message; every other code, null included, gets the
        // generic retry text.
        if ("ERR_SID_INVALID".equals(errorCode) || "FAIL_SYS_SESSION_EXPIRED".equals(errorCode)) {
            retErrorMsg = "登录信息已过期，请先登录";
        } else {
            retErrorMsg = "小二很忙，系统很累，请稍后重试";
        }
        return retErrorMsg;
    }

}
