package com.taobao.jusdk.miscdata;

import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;

/**
 * using this class as the response result notifier when using getMiscData(...)
 *
 */
public abstract class MiscDataCallback {

    // empty
    public void onFail(int errorCode) {

    }

    /**
     * Receives network and cached entries together; overriding onFail is optional.
     */
    public abstract void onSuccess(ArrayList<MiscData> data);

}
