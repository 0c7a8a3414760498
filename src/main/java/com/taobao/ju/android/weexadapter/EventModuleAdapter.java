/*
 * Opens a URL requested by a Weex page by routing it through the app's JuNavigator for the given
 * context.
 */
package com.taobao.ju.android.weexadapter;

import android.content.Context;

import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.taobao.ju.android.common.nav.JuNavigator;

/**
 * 打开 url 的 Adapter
 */
public class EventModuleAdapter implements IEventModuleAdapter {

    @Override
    public void openURL(Context context, String url) {
        JuNavigator.from(context).toUri(url);
    }
}
