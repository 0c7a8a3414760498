package com.taobao.ju.android;

import com.taobao.ju.android.common.miscdata.MiscDataListener;
import com.taobao.ju.android.common.miscdata.MiscDataProcessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

class MiscDataCallback extends MiscDataListener {
    final JuAppCommon juApp;

    MiscDataCallback(JuAppCommon juApp) {
        this.juApp = juApp;
    }

    /**
     * Only onSuccess is overridden, so every other callback keeps MiscDataListener's behaviour.
     */
    @Override
    public void onSuccess(ArrayList<MiscData> data) {
        // 预处理miscData
        MiscDataProcessor.preProcess(data);
    }
}
