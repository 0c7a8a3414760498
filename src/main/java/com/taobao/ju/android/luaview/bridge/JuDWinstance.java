package com.taobao.ju.android.luaview.bridge;

import android.app.Activity;

import org.luaj.vm2.LuaValue;

import com.taobao.ju.android.adapters.DWVideoAdapter;

public class JuDWinstance {
    /**
     * 调用DW创造函数
     *
     * @param activity      activity上下文
     * @param dwurl         DW参数
     * @param closeCallBack 回调
     */
    public void dwCreate(Activity activity, String dwurl, LuaValue closeCallBack) {
        // Pure pass-through: the Lua close callback is handed on unchanged.
        DWVideoAdapter.dwCreate(activity, dwurl, closeCallBack);
    }


    /**
     * 获取DW播放状态
     *
     * @return
     */
    public int getDWPlayStatus(){
        return DWVideoAdapter.getDWPlayStatus();
    }
}
