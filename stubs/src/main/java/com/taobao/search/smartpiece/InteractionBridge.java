// Stand-in for the smart piece SDK's pop-layer bridge plugin (com.taobao.search.smartpiece): no action is known to it, so every call fails with no handler.
package com.taobao.search.smartpiece;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class InteractionBridge extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
