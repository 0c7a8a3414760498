/*
 * Bridges callbacks from the native task runtime into Java services, answering each Listener hook
 * with analytics tracking, data-channel reads or writes, model file paths or log reporting. The
 * class holds no state besides a log tag, so hooks can run in any order; shared state lives behind
 * DaiEnvironment, ModelFileUtil and the tracking singletons.
 */
package com.tmall.android.dai.internal.compute;

import android.text.TextUtils;
import android.util.Log;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.tensorflow.contrib.tmall.task.Listener;

/**
 * 监听器
 */

public class ServiceListener extends Listener {
    private static final String TAG = "ServiceListener";

    /**
     * Builds a custom hit whose event name is arg1 and page is pageName, copies each dimensionMap
     * entry as a property, and sends it through the default tracker; a null map sends the hit
     * without properties, and true is returned regardless.
     */
    @Override
    public boolean onUtUpload(String modelName, String pageName, String arg1, Map<String, String> dimensionMap) {
        LogUtils.logDAndReport(TAG, "UtUpload. modelName=" + modelName + ", pageName=" + pageName + ", arg1=" + arg1 + ", args=" + dimensionMap);
        boolean result = true;
        UTHitBuilders.UTCustomHitBuilder hitBuilder = new UTHitBuilders.UTCustomHitBuilder(arg1);
        hitBuilder.setEventPage(pageName);
        if (dimensionMap != null) {
            for (Map.Entry<String, String> entry : dimensionMap.entrySet()) {
                Log.d("ServiceListener", "key : " + entry.getKey() + " value : " + entry.getValue());
                hitBuilder.setProperty(entry.getKey(), entry.getValue());
            }
        }
        UTAnalytics.getInstance().getDefaultTracker().send(
                hitBuilder.build());
        return result;
    }

    /**
     * The table name picks the numeric source ("igraph" gives 1, "tair" gives 2, anything else 0),
     * and the four arguments shift one slot, so arg0 lands in request.arg1.
     */
    @Override
    public String[] onParamservice(String modelName, String tableName, String command,
                                   String arg0, String arg1, String arg2, String arg3) {
        LogUtils.logDAndReport(TAG, "ParamService. modelName=" + modelName + ", source=" + tableName + ", cmd=" + command + ", arg0=" + arg0 + ", arg1=" + arg1 + ", arg2=" + arg2 + ", arg3=" + arg3);
        String[] result = null;
        int source = 0;
        if ("igraph".equals(tableName)) {
            source = 1;
        } else if ("tair".equals(tableName)) {
            source = 2;
        }
        final DataChannelRequest request = new DataChannelRequest();
        request.modelName = modelName;
        request.source = source;
        request.command = command;
        request.arg1 = arg0;
        request.arg2 = arg1;
        request.arg3 = arg2;
        request.arg4 = arg3;
        // A search reads synchronously; a null or empty list or a thrown exception leaves result
        // null here.
        if ("search".equals(command)) {
            try {
                List<String> strings = DaiEnvironment.getInstance().getDataChannelService().syncReadData(request);
                if (strings != null && strings.size() > 0) {
                    result = new String[strings.size()];
                    for (int i = 0; i < strings.size(); i++) {
                        result[i] = strings.get(i);
                    }
                }
            } catch (Exception e) {
                LogUtils.logW(TAG, "syncReadData error. modelName : " + modelName, e);
            }
        } else if ("update".equals(command)) {
            DaiEnvironment.getInstance().getDataChannelService().writeData(request, new DAICallback() {
                @Override
                public void onSuccess(Object... objects) {
                    LogUtils.logD(TAG, "writeData success. modelName : " + request.modelName);

                }

                @Override
                public void onError(DAIError daiError) {
                    LogUtils.logD(TAG, "writeData error. modelName : " + request.modelName);
                }
            });
        }
        // Searches never return null: a missing result becomes a one-element array holding an
        // empty string, so failed and empty reads look alike.
        if (TextUtils.equals("search", command)) {
            if (result == null) {
                result = new String[]{""};
            }
            LogUtils.logDAndReport(TAG, "ParamService result=" + Arrays.toString(result));
        }
        return result;
    }

    /**
     * Returns the absolute path of the file ModelFileUtil maps to this model and resource name.
     */
    @Override
    public String onDownload(String modelName, String resourceName) {
        LogUtils.logDAndReport(TAG, "ModelResourceDownload. modelName=" + modelName + " fileName=" + resourceName);
        File file = ModelFileUtil.getModelResourceFile(modelName, resourceName);

        return file.getAbsolutePath();
    }

    @Override
    public void onLog(String modelName, String type, String content) {
        LogUtils.logNativeAndReport(modelName, type, content);
    }

    @Override
    public boolean onAppmonitorUpload(String pageName, String monitorPoint, String args) {
        com.alibaba.mtl.appmonitor.a.b.commit(pageName, monitorPoint, args, 1.0d);
        Log.d("DAI-native", "Java onAppmonitorUpload pageName -> " + pageName + "  monitorPoint -> " + monitorPoint + " args-> " + args);
        return true;
    }

    /**
     * An index of -1 means no checkpoint and yields an empty string; index 3 yields the checkpoint
     * directory path, the separator and "ckpt_3".
     */
    @Override
    public String getLatestCkptPath(String modelName, String dim) {
        int cpkt = ModelFileUtil.getLatestCheckpointFileIndex(modelName, dim);
        String cpktStr = "";
        if (cpkt != -1) {
            cpktStr = ModelFileUtil.getModelCheckpointFileDir(modelName, dim).getAbsolutePath() + File.separator + "ckpt_" + cpkt;
            LogUtils.logD(TAG, "[getLatestCkptPath] checkpoint:" + cpktStr);
        }
        return cpktStr;
    }
}
