// Stand-in for AliWeex's navigation bar adapter base (com.alibaba.aliweex.bundle, its short name): the HC bar adapter
// with the item setters that a page's adapter overrides; no page renders, so the defaults change nothing.
package com.alibaba.aliweex.bundle;

import android.support.v4.app.FragmentActivity;

import com.alibaba.aliweex.e;
import com.alibaba.aliweex.hc.bundle.WXHCNavBarAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

public abstract class i extends WXHCNavBarAdapter {
    public i(FragmentActivity activity) {
        super(activity);
    }

    public e setLeftItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener) {
        return null;
    }

    public e setMoreItem(WXSDKInstance instance, JSONObject options, OnItemClickListener listener) {
        return null;
    }

    public e setTransparent(WXSDKInstance instance, JSONObject options) {
        return null;
    }

    public e getHeight(WXSDKInstance instance) {
        return null;
    }

    public e getStatusBarHeight(WXSDKInstance instance) {
        return null;
    }

    public e setBadgeStyle(WXSDKInstance instance, JSONObject options) {
        return null;
    }

    public boolean clearNavBarRightItem(String param) {
        return false;
    }

    public boolean setNavBarLeftItem(String param) {
        return false;
    }

    public boolean clearNavBarLeftItem(String param) {
        return false;
    }

    public boolean setNavBarMoreItem(String param) {
        return false;
    }

    public boolean clearNavBarMoreItem(String param) {
        return false;
    }
}
