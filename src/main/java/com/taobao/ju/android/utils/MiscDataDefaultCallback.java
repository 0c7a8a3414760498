/*
 * Success callback for the full miscellaneous-data refresh in SilentMsgUtils; it hands the
 * received list to MiscDataPreprocessor.preProcess.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

final class MiscDataDefaultCallback extends MiscDataCallback {
    @Override
    public void onSuccess(ArrayList<MiscData> data) {
        MiscDataPreprocessor.preProcess(data);
    }
}
