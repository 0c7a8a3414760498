/*
 * Lazily creates one LuaView per engine instance and reuses it. getLuaViewEngine and createLuaView
 * share mLuaEngine, so the context of whichever call comes first is the one used. createLuaView
 * attaches a new bridge describing the box and returns that same LuaView as the box's view.
 */
package com.taobao.ju.android.luaview.box;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.luaview.bridge.LuaViewExtender;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.luaview.global.LuaView;

/**
 * 为Box创建并持有LuaView
 */
public class JuLuaViewEngine {

    /**
     * LuaView的引擎
     */
    private LuaView mLuaEngine;


    /**
     * 获取一个LuaViewEngine
     */
    public LuaView getLuaViewEngine(Context context) {
        // The context matters only on the first call; later calls return the existing LuaView.
        if (mLuaEngine == null) {
            mLuaEngine = LuaView.create(context);
        }
        return mLuaEngine;
    }


    /**
     * 创建LuaView
     */
    public View createLuaView(Context context, LuaViewBox box, JTrackParams trackParams) {
        if (mLuaEngine == null) {
            mLuaEngine = LuaView.create(context);
        }

        // Each call builds a fresh bridge, copying the box's size, action URL and track params,
        // then registers it on the shared LuaView.
        JuLuaViewBoxBridge boxBridge = new JuLuaViewBoxBridge(context);
        boxBridge.width = box.width;
        boxBridge.height = box.height;
        boxBridge.setActionUrl(box.internalUrl);
        boxBridge.setBox(box);
        boxBridge.setTrackParams(trackParams);
        LuaViewExtender.registerNameForLuaView(mLuaEngine, boxBridge); //注册

        // The LuaView itself serves as the box's view.
        return mLuaEngine;
    }

    public void onDestroy() {
        if (mLuaEngine != null) {
            mLuaEngine.onDestroy();
        }
    }

}
