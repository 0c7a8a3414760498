// Stand-in for the video player SDK's WindVane plugin (com.taobao.avplayer): no player runs, so it handles no action and
// opens no player (mDWInstance, which the held lifecycle adapter reads, stays null).
package com.taobao.avplayer.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class DWVideoPlayerApiPlugin extends WVApiPlugin {
    public com.taobao.avplayer.DWInstance mDWInstance;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
