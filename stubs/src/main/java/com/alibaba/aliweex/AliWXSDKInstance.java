// Stand-in for AliWeex's page instance (com.alibaba.aliweex): a Weex page instance that keeps its bundle url and the
// navigation bar adapter that its child instances share. There is no renderer (see WXSDKInstance).
package com.alibaba.aliweex;

import android.content.Context;

import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.taobao.weex.WXSDKInstance;

public class AliWXSDKInstance extends WXSDKInstance {
    protected String bundleUrl;
    private INavigationBarModuleAdapter navBarAdapter;

    public AliWXSDKInstance(Context context, String bundleUrl) {
        super(context, bundleUrl);
        this.bundleUrl = bundleUrl;
    }

    /** A child instance of this page (an embedded page), as a renderer would ask for one. */
    protected WXSDKInstance createInstance() {
        return new AliWXSDKInstance(getContext(), bundleUrl);
    }

    public INavigationBarModuleAdapter getWXNavBarAdapter() {
        return navBarAdapter;
    }

    public void setWXNavBarAdapter(INavigationBarModuleAdapter adapter) {
        navBarAdapter = adapter;
    }
}
