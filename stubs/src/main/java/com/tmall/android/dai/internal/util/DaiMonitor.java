// Stand-in for the on-device AI SDK's monitor (com.tmall.android.dai.internal.util): success, failure, counter and stat points, written to the log (the
// analytics service behind it is not in the tree).
package com.tmall.android.dai.internal.util;

import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;
import com.tmall.android.dai.model.DAIModel;

public class DaiMonitor {

    public static void registerDataChannelStat() {
    }

    public static void registerModelStat() {
    }

    public static void commitSuccess(String module, String point) {
        LogUtils.logD("Monitor", module + "." + point + " success");
    }

    public static void commitFail(String module, String point, String code, String msg) {
        LogUtils.logW("Monitor", module + "." + point + " fail " + code + ": " + msg);
    }

    public static void commitFail(String module, String point, String code, String msg, boolean detail) {
        commitFail(module, point, code, msg);
    }

    public static void commitCounter(String module, String point) {
        LogUtils.logD("Monitor", module + "." + point + " +1");
    }

    public static void commitDataChannelStat(DataChannelRequest request, DAIError error, long costMillis) {
        LogUtils.logD("Monitor", "dataChannel " + request.modelName + " " + (error == null ? "ok" : error) + " " + costMillis + "ms");
    }

    public static void commitModelStat(DAIModel model, DAIError error, long costMillis) {
        LogUtils.logD("Monitor", "model " + model.getName() + " " + (error == null ? "ok" : error) + " " + costMillis + "ms");
    }
}
