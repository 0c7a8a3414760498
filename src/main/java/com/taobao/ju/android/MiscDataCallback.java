package com.taobao.ju.android;

import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

class MiscDataCallback extends com.taobao.ju.android.common.miscdata.MiscDataCallback {
    final JuAppCommon juApp;

    MiscDataCallback(JuAppCommon juApp) {
        this.juApp = juApp;
    }

    /**
     * Only onSuccess is overridden, so onFail keeps the base callback's behaviour.
     */
    @Override
    public void onSuccess(ArrayList<MiscData> data) {
        // 预处理miscData
        MiscDataPreprocessor.preProcess(data);
    }
}
