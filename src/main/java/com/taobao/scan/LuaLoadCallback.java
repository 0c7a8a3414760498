/*
 * Receives the service's two-stage result. On creation, the view is stored, given the base libs,
 * attached to the fragment hidden and then shown. On execution, the timeout is cancelled, the
 * outcome is reported to the fragment, and a failed view is detached.
 */
package com.taobao.scan;

import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.Logger;

class LuaLoadCallback implements ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback{
    final LoadLuaRunnable loadTask;
    LuaLoadCallback(LoadLuaRunnable loadTask){
        this.loadTask = loadTask;
    }

    @Override
    public void onLuaViewCreated(View view) {
        Logger.d(LuaViewController.TAG, "onLuaViewCreated");
        loadTask.manager.luaView = view;
        if(loadTask.manager.luaView!=null && loadTask.manager.serviceBinder!=null){
            //将Android原生能力等基础Lua Lib注册进来。
            loadTask.manager.serviceBinder.registerBaseLibs(loadTask.manager.luaView);
            //attach到container
            loadTask.manager.attachLuaView();
        }
    }

    @Override
    public void onExecuted(View view, boolean successful) {
        try {
            // Cancelling here stops LuaTimeoutRunnable from also reporting a timeout after a real
            // result. The handler is null once the controller has been destroyed.
            if(loadTask.manager.handler !=null){
                loadTask.manager.handler.removeCallbacks(loadTask.manager.timeoutRunnable);
            }
            loadTask.manager.reportExecuted(successful);
            //如果失败，不抛View给业务
            if (!successful) {
                loadTask.manager.detachLuaView();
            }
        } catch(Exception e){}
    }
}
