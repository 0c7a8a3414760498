/*
 * Opens a non-empty URL, trimmed of surrounding whitespace, through Nav using the application
 * context rather than any page context.
 */
package com.taobao.weex.module;

import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.tao.Globals;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXEventModule extends WXModule {


    @WXModuleAnno
    public void openURL(String url) {
        if (!TextUtils.isEmpty(url)) {
            Nav.from(Globals.getApplication()).toUri(url.trim());
        }
    }

}
