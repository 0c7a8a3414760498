/*
 * Collects key-value pairs in a concurrent map and returns that same live map from the
 * crash-caught callback, so every entry put before a crash is visible to the reporter.
 */
package com.taobao.android.batchmonitor;

import android.text.TextUtils;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashExtraDataListener implements IUTCrashCaughtListener {

    private ConcurrentHashMap<String, Object> mExtraInfo = new ConcurrentHashMap<String, Object>();

    public void putExtraInfo(String key, Object value) {
        // Empty keys and null values are dropped silently; ConcurrentHashMap would reject a null
        // anyway.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        mExtraInfo.put(key, value);
    }


    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable e) {
        // 这里也可以构造自己的数据填入后通过这个传递给 UT 进行上传。
        return mExtraInfo;
    }
}
