/*
 * Runs every misc data entry whose MiscType can be parsed through the generic bridge, then the
 * extra Ju bridge, then a change notification, in that order. Entries that parse to null are
 * skipped. Each entry's exceptions are caught and logged, so the rest of the list is still
 * processed.
 */
package com.taobao.ju.android.common.miscdata;

import android.util.Log;

import com.taobao.ju.android.providers.JuMiscdataBridge;
import com.taobao.ju.android.providers.MiscdataBridge;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.ArrayList;

public class MiscDataPreprocessor {

    private static final String logTag = MiscDataPreprocessor.class
            .getSimpleName();

    public static void preProcess(ArrayList<MiscData> datas) {
        if (datas != null && datas.size() > 0) {
            MiscData data;
            MiscType type;
            for (int i = 0; i < datas.size(); i++) {
                data = datas.get(i);
                type = MiscType.parse(data);
                if (null != type) {
                    processMiscData(type, data);
                }
            }
        }
    }

    private static void processMiscData(MiscType type, MiscData data) {
        try {
            MiscdataBridge.process(type, data);
            // 定制的一些针对节点的处理
            JuMiscdataBridge.processExtra(type, data);
            // 发出通知
            MiscDataUtil.notifyMiscDataChanged(type, data);
        } catch (Exception e) {
            Log.e(logTag, "e", e);
        }
    }
}
