package com.taobao.ju.android.luaview.bridge.video;

import android.app.Activity;

import org.luaj.vm2.LuaValue;

import com.taobao.ju.android.adapters.DWVideoAdapter;

/**
 * 弹出dw视频的桥接
 */
public class JuDWinstance {

    /**
     * 创建dw 实例
     *
     * @param activity         当前Activity
     * @param vid              创建参数
     * @param dwCreateCallback 创建后的lua回调
     */
    public void dwCreate(Activity activity, String vid, LuaValue dwCreateCallback) {
        // Passes the activity, vid and Lua callback through unchanged; this class keeps no state
        // of its own.
        DWVideoAdapter.dwCreate(activity, vid, dwCreateCallback);
    }

    /**
     * 获取dw当前的播放状态
     *
     * @return 播放状态
     */
    public int getDWPlayStatus() {
        return DWVideoAdapter.getDWPlayStatus();
    }
}
