/*
 * Adds extra data to crash reports: on a caught crash it returns a new map holding the last URL
 * passed to setCurCrashUrl under key wx_current_url, or an empty map if that URL is null or empty.
 */
package com.alibaba.aliweex.adapter;

import android.text.TextUtils;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;

import java.util.HashMap;
import java.util.Map;

public class CrashUrlListener implements IUTCrashCaughtListener {

    private String currentUrl = "";

    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable exception) {
        Map<String, Object> result = new HashMap<String, Object>();

        if (!TextUtils.isEmpty(currentUrl)) {
            result.put("wx_current_url", currentUrl);
        }
        return result;
    }

    public void setCurCrashUrl(String url) {
        currentUrl = url;
    }

}
