/*
 * Weex event adapter whose openURL hands the URL to the app's JuNav navigator built from the given
 * context.
 */
package com.taobao.ju.android.weex.module;

import android.content.Context;

import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.taobao.ju.android.common.nav.JuNav;

public class JuWXEventModule implements IEventModuleAdapter {
    @Override
    public void openURL(Context context, String url) {
        JuNav.from(context).toUri(url);
    }
}
