/*
 * Receives a loader's result list on success; overriding the failure handler is optional.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

public abstract class MiscDataCallback {
    public void onFail(int errorCode) {
    }

    public abstract void onSuccess(ArrayList<MiscData> list);
}
