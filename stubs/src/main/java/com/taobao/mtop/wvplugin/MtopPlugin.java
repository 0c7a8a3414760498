// Stand-in for the mtop client's older WindVane plugin (com.taobao.mtop.wvplugin): the page call whose answer the held
// CallbackHandler sends back. The app registers the newer MtopWVPlugin, so nothing makes this one.
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class MtopPlugin extends WVApiPlugin {
    WVCallBackContext mJsContext;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
