/*
 * Callback that passes the first MiscData of a successful misc-data fetch, with the stored
 * Context, to SplashManager.downloadSplash.
 */
package com.taobao.ju.android.splash;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

class SplashUpdateCallback extends MiscDataCallback {
    final SplashManager splashManager;
    final Context context;

    SplashUpdateCallback(SplashManager splashManager, Context context) {
        this.splashManager = splashManager;
        this.context = context;
    }

    @Override
    public void onSuccess(ArrayList<MiscData> miscDataList) {
        // A null or empty list does nothing, and any entries after the first are ignored.
        if (miscDataList != null && miscDataList.size() > 0) {
            MiscData md = miscDataList.get(0);
            splashManager.downloadSplash(context, md);
        }
    }
}
