/*
 * Handles Weex event-module URL opens by passing the URL unchanged to JuNavigator for the given
 * context.
 */
package com.taobao.ju.android.weex.adapter;

import android.content.Context;

import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.taobao.ju.android.common.nav.JuNavigator;

/**
 * 事件处理模块
 */

public class EventModuleAdapter implements IEventModuleAdapter{
    @Override
    public void openURL(Context context,String url) {
        JuNavigator.from(context).toUri(url);
    }


}
