/*
 * Callback for a full MiscData update that passes the received list to
 * MiscDataPreprocessor.preProcess and does nothing else with it.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;

import java.util.ArrayList;

/**
 * MiscData 全量更新回调
 */
final class MiscDataLoadCallback extends MiscDataCallback {

    @Override
    public void onSuccess(ArrayList<MiscData> miscDatas) {
       MiscDataPreprocessor.preProcess(miscDatas);
    }


}
