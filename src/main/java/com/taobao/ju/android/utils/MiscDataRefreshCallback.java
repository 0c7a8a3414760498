/*
 * Callback for a silently pushed MiscData refresh that passes the received list to
 * MiscDataPreprocessor.preProcess, the same as the full-update callback.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;

import java.util.ArrayList;

/**
 * MiscData 静默消息指定 回调
 */
final class MiscDataRefreshCallback extends MiscDataCallback{

    
    @Override
    public void onSuccess(ArrayList<MiscData> miscDatas) {
        MiscDataPreprocessor.preProcess(miscDatas);
    }

}
