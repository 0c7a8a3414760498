package com.taobao.ju.android.push;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * Receives the results for the type-to-key map requested from a push. Only success is handled,
 * through MiscDataPreprocessor.preProcess.
 */
class KeyedMiscDataCallback extends MiscDataCallback {

    final PushMessageDispatcher dispatcher;

    KeyedMiscDataCallback(PushMessageDispatcher pushMessageDispatcher) {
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
