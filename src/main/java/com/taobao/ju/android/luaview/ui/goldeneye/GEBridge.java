/*
 * Tracks a per-URL flag in the "gePref" shared preferences and reports the view provider's support
 * check. markGeTag writes the flag and isGETagMarked reads it back.
 */
package com.taobao.ju.android.luaview.ui.goldeneye;

import android.content.SharedPreferences;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import unnamed.ViewFactoryProxy;

/**
 * 金刚位对外暴露方法
 */
public class GEBridge {

    /**
     * 判断是否支持金刚位
     */
    public boolean isGESupport() {
        return ViewFactoryProxy.getProvider().supportGE();
    }

    /**
     * 是否已经点击存入
     */
    public boolean isGETagMarked(String url) {
        SharedPreferences preference = PreferenceUtil.get(AppContext.getApplication(), "gePref");
        // Only the key's presence is tested and the stored boolean is not read, so a marked url
        // stays marked.
        return preference.contains(url);
    }

    /**
     * 点击存入时标记
     */
    public void markGeTag(String url) {
        // apply() writes to disk later but updates the in-memory preferences at once, so a
        // following isGETagMarked already sees the flag.
        PreferenceUtil.get(AppContext.getApplication(), "gePref").edit().putBoolean(url, true).apply();
    }
}
