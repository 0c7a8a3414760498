/*
 * Adds the prefix "detail." to each module name and forwards messages to a.loge, a.logw, a.logi or
 * a.logd. Any call whose module name or message is null or empty is dropped. The LogInfo variants
 * first flatten a LogInfo into one comma-separated string with logMsg, then apply the same check
 * and forwarding. uploadLog hands the context straight to b.uploadLogFile.
 */
package com.taobao.tao.detail.biz.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.tlog.adapter.a;
import com.taobao.tlog.adapter.b;
import com.taobao.verify.Verifier;

import java.util.Iterator;
import java.util.Map;

public class DetailTLog {
    /**
     * Added in front of every module name, so moduleName "sku" is sent as tag "detail.sku".
     */
    private static final String MODULE = "detail.";

    public DetailTLog() {
        // Never runs; only keeps a reference to Verifier in this class
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }


    public static void e(String moduleName, String message) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(message))
            return;
        a.loge(MODULE + moduleName, message);
    }

    public static void w(String moduleName, String message) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(message))
            return;
        a.logw(MODULE + moduleName, message);
    }

    public static void i(String moduleName, String message) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(message))
            return;
        a.logi(MODULE + moduleName, message);
    }

    public static void d(String moduleName, String message) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(message))
            return;
        a.logd(MODULE + moduleName, message);
    }

    /**
     * Returns "" for a null log, which makes the LogInfo variants skip the call. Otherwise the
     * text always starts with pos, level and msg: pos "p1", level 2, msg "m" gives
     * "pos:p1,level:2,msg:m".
     */
    public static String logMsg(LogInfo log) {
        if (log == null)
            return "";

        StringBuilder msg = new StringBuilder();
        msg.append("pos:").append(log.pos);
        msg.append(",level:").append(log.level);
        msg.append(",msg:").append(log.msg);

        // Extras are appended in the map's own iteration order as ",key:value" pairs; a null or
        // empty map adds nothing.
        if (log.extras != null && !log.extras.isEmpty()) {

            Iterator iterator = log.extras.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                msg.append(",").append(entry.getKey()).append(":").append(entry.getValue());
            }

        }
        msg.append(",detail:").append(log.msg);
        return msg.toString();
    }

    public static void eLogInfo(String moduleName, LogInfo log) {
        String msg = logMsg(log);

        // The emptiness check runs after formatting, so a null log becomes "" here and nothing is
        // logged.
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(msg))
            return;
        a.loge(MODULE + moduleName, msg);
    }

    public static void wLogInfo(String moduleName, LogInfo log) {
        String msg = logMsg(log);

        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(msg))
            return;
        a.logw(MODULE + moduleName, msg);
    }

    public static void iLogInfo(String moduleName, LogInfo log) {
        String msg = logMsg(log);

        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(msg))
            return;
        a.logi(MODULE + moduleName, msg);
    }

    public static void dLogInfo(String moduleName, LogInfo log) {
        String msg = logMsg(log);
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(msg))
            return;
        a.logd(MODULE + moduleName, msg);
    }

    public static void uploadLog(Context context) {
        // Unlike the other methods, this one performs no emptiness check before delegating.
        b.uploadLogFile(context, null);
    }
}
