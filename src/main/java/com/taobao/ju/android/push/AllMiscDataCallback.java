package com.taobao.ju.android.push;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * Receives the results of a reload of every misc type. Only success is handled, by passing the
 * results to MiscDataPreprocessor.preProcess.
 */
class AllMiscDataCallback extends MiscDataCallback {
    final PushMessageDispatcher dispatcher;

    AllMiscDataCallback(PushMessageDispatcher pushMessageDispatcher) {
        dispatcher = pushMessageDispatcher;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onSuccess(ArrayList<MiscData> result) {
        MiscDataPreprocessor.preProcess(result);
    }
}
