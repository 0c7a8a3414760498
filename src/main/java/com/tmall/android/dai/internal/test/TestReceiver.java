/*
 * Logs the action of each broadcast it receives. Only in debug mode does it then read the run
 * result flag, model name and output map from the intent extras, and log them with the outputs
 * turned into JSON.
 */
package com.tmall.android.dai.internal.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.HashMap;

/**
 * 广播接收器
 */
public class TestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.logD("TestReceiver", "onReceive, action=" + intent.getAction());
        // Outside debug mode only the action line above is logged.
        if (!DaiEnvironment.getInstance().isDebugMode()) {
            return;
        }

        // A missing result extra reads as false; the model name and output map come back null when
        // absent and are logged as such.
        Boolean result = intent.getBooleanExtra("com.tmall.android.dai.intent.extra.RESULT", false);
        String fullName = intent.getStringExtra("com.tmall.android.dai.intent.extra.MODEL_NAME");
        HashMap outputDatas = (HashMap) intent.getSerializableExtra("com.tmall.android.dai.intent.extra.OUTPUT_DATA");

        LogUtils.logD("TestReceiver", "接收到运行完成广播。result=" + result + ",modelName=" + fullName
                + ", outputData=" + JsonUtil.toJson(outputDatas));
    }
}
