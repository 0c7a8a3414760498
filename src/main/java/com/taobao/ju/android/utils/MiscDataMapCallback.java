/*
 * Success callback for the per-field refresh in SilentMsgUtils; like MiscDataDefaultCallback, it
 * passes the received list to MiscDataPreprocessor.preProcess.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

final class MiscDataMapCallback extends MiscDataCallback {
    @Override
    public void onSuccess(ArrayList<MiscData> data) {
        MiscDataPreprocessor.preProcess(data);
    }
}
