/*
 * Thin front end to the TLog adapter that prefixes every tag with "detail." and drops any call
 * whose module or message is empty. Plain messages go straight to the adapter method for their
 * level. TLogInfo records are first flattened by logMsg into one comma-separated line, then logged
 * the same way. uploadLog hands the log file to TLogFileUploader for upload.
 */
package com.taobao.android.detail.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.track.TLogInfo;
import com.taobao.tlog.adapter.AdapterForTLog;
import com.taobao.tlog.adapter.TLogFileUploader;

import java.util.Map;

/**
 * 详情TLog入口
 */
public class DetailTLog {

    /************************************************* String 类型的打日志方法 **************************************************/
    public static void e(String module, String msg) {
        // A null or empty module or message means nothing is logged; for example module "sku" gets
        // the tag "detail.sku".
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.loge("detail." + module, msg);
        }
    }

    public static void w(String module, String msg) {
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.logw("detail." + module, msg);
        }
    }

    public static void i(String module, String msg) {
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.logi("detail." + module, msg);
        }
    }

    public static void d(String module, String msg) {
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.logd("detail." + module, msg);
        }
    }

    /************************************************* TLogInfo 类型的打日志方法 **************************************************/
    public static String logMsg(TLogInfo tLogInfo) {
        // A null record yields an empty string, which the LogInfo methods treat as nothing to log.
        if (tLogInfo == null) {
            return "";
        } else {
            StringBuilder msg = new StringBuilder();
            // Builds "pos:P,level:L,msg:M", then one "key:value" pair per params entry in the
            // map's iteration order, then "detail:D". For example position 1, level 2, msg "x",
            // params {a=b} and detail "y" give "pos:1,level:2,msg:x,a:b,detail:y". Null fields are
            // appended as the text "null".
            msg.append("pos").append(":").append(tLogInfo.position);
            msg.append(",").append("level").append(":").append(tLogInfo.level);
            msg.append(",").append("msg").append(":").append(tLogInfo.errorMsg);
            if (tLogInfo.params != null && !tLogInfo.params.isEmpty()) {
                for (Map.Entry<String, String> entry : tLogInfo.params.entrySet()) {
                    msg.append(",").append(entry.getKey()).append(":").append(entry.getValue());
                }
            }
            msg.append(",").append("detail").append(":").append(tLogInfo.detail);
            return msg.toString();
        }
    }

    public static void eLogInfo(String module, TLogInfo logInfo) {
        // logMsg returns an empty string only for a null record, so this check filters out null
        // records and empty modules.
        String msg = logMsg(logInfo);
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.loge("detail." + module, msg);
        }
    }

    public static void wLogInfo(String module, TLogInfo logInfo) {
        String msg = logMsg(logInfo);
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.logw("detail." + module, msg);
        }
    }

    public static void iLogInfo(String module, TLogInfo logInfo) {
        String msg = logMsg(logInfo);
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.logi("detail." + module, msg);
        }
    }

    public static void dLogInfo(String module, TLogInfo logInfo) {
        String msg = logMsg(logInfo);
        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(msg)) {
            AdapterForTLog.logd("detail." + module, msg);
        }
    }
    /************************************************* Upload Log **************************************************/
    public static void uploadLog(Context context){
        TLogFileUploader.uploadLogFile(context,null);

    }
}
