// Stand-in for the video player SDK's WindVane plugin (com.taobao.avplayer): no player runs, so it handles no action.
package com.taobao.avplayer.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class DWVideoPlayerApiPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
