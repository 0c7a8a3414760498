/*
 * Static helpers for reading an MtopResponse. They convert its data JSON into a typed object,
 * detect rate limiting and the "NoAlipayUserError" return code, choose user-facing error text, and
 * show that text as a long Toast on an activity.
 */
package com.taobao.order.common.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class MtopResponseHelper {

    /**
     * Converts by printing the org.json object to a string and re-parsing it with fastjson. A null
     * result means no response, no data, or any conversion exception, since exceptions are
     * swallowed.
     */
    public static <T> T getResult(MtopResponse response, Class<T> tClass) {
        T data = null;
        if (response == null) return data;
        try {
            JSONObject obj = response.getDataJsonObject();
            if (obj != null) {
                data = com.alibaba.fastjson.JSONObject.parseObject(obj.toString(), tClass);
            }
        } catch (Exception ignored) {
        }
        return data;
    }

    public static boolean isLimit(MtopResponse response) {
        // The numeric response code is compared as text, so codes 420, 499 and 599 count as
        // limited, as does any response the SDK marks as API-locked.
        return response != null && (isLimitCode(String.valueOf(response.getResponseCode())) || response.isApiLockedResult());
    }

    private static boolean isLimitCode(String responseCode) {
        return TextUtils.equals("420", responseCode) || TextUtils.equals("499", responseCode) || TextUtils.equals("599", responseCode);
    }

    public static boolean isAliPayError(MtopResponse response) {
        return response != null && "NoAlipayUserError".equals(response.getRetCode());
    }

    public static String getNormalErrorTips(MtopResponse response) {
        // The server's retMsg is preferred whenever it is non-empty. Otherwise the generic retry
        // text is returned.
        return (response == null || TextUtils.isEmpty(response.getRetMsg())) ? "操作失败，请稍后再试！" : response.getRetMsg();
    }

    /**
     * The order of checks matters. System errors, 41X results and locked APIs share the
     * "overloaded" text and win over the network-error check, and anything else gets the generic
     * text.
     */
    public static String getSystemErrorTips(MtopResponse response) {
        if (response == null) {
            return "操作失败，请稍后再试！";
        } else if (response.isSystemError()) {
            return "哎哟喂，被挤爆啦，请稍后重试";
        } else if (response.is41XResult()) {
            return "哎哟喂，被挤爆啦，请稍后重试";
        } else if (response.isApiLockedResult()) {
            return "哎哟喂，被挤爆啦，请稍后重试";
        } else if (response.isNetworkError()) {
            return "加载失败，请检查您当前的网络环境!";
        }
        return "操作失败，请稍后再试！";
    }

    public static void showErrorToast(MtopResponse response, Activity context) {
        showToast(context, getNormalErrorTips(response));
    }

    public static void showSystemErrorToast(MtopResponse response, Activity context) {
        showToast(context, getSystemErrorTips(response));
    }

    /**
     * Toast显示消息
     *
     * @param msg 消息
     */
    private static void showToast(Activity activity, String msg) {
        // A null activity or an empty message shows nothing.
        if(activity == null) return;

        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
