// Stand-in for the AliWeex HC navigation bar adapter base (com.alibaba.aliweex.hc.bundle): no page renders, so there is no page instance and the activity is not kept.
package com.alibaba.aliweex.hc.bundle;

import android.support.v4.app.FragmentActivity;

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.taobao.weex.WXSDKInstance;

public abstract class WXHCNavBarAdapter implements INavigationBarModuleAdapter {
    public static final String CLICK_RIGHT_ITEM = "clickrightitem";

    /** What a page asks of the navigation bar. */
    public enum NavigatorType {
        RIGHT_ITEM, CLEAR_RIGHT_ITEM, TITLE
    }

    public WXHCNavBarAdapter(FragmentActivity activity) {
    }

    protected WXSDKInstance b() {
        return null;
    }

    protected boolean c() {
        return true;
    }

    public boolean setNavBarTitle(String msg) {
        return false;
    }

    public boolean setNavBarRightItem(String msg) {
        return false;
    }
}
