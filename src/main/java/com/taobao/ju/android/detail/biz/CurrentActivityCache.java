/*
 * Supplies the detail adapter with the activity that DetailActivityCache currently holds, reading
 * it fresh on each call instead of storing it.
 */
package com.taobao.ju.android.detail.biz;

import android.app.Activity;

import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.tao.detail.biz.adapter.DetailCacheAdapter;

final class CurrentActivityCache implements DetailCacheAdapter.ICache {
    CurrentActivityCache() {
    }

    @Override
    public Activity getCurrentAct() {
        return DetailActivityCache.getCurrent().detailActivity;
    }
}
