/*
 * Runs on the controller's main-thread handler and starts one asynchronous Lua view load through
 * the bound service. The load uses the tab's url, sha256 and package, and a new LuaLoadCallback
 * receives the results. The load goes ahead only while the binder is alive, a load is pending and
 * no view is ready yet.
 */
package com.taobao.scan;

import android.text.TextUtils;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;

class LoadLuaRunnable implements Runnable{
    final LuaViewController manager;
    LoadLuaRunnable(LuaViewController manager){
        this.manager = manager;
    }

    @Override
    public void run() {
        //当前可能没有一个有效状态；
        //service未连接；或已加载Lua，避免重复加载Lua；
        if (manager.serviceBinder!=null
                && manager.serviceBinder.isBinderAlive()
                && manager.loadPending
                && !manager.luaReady
                && manager.config !=null ) {
            String luaUrl = manager.config.url;
            String luaSHA = manager.config.sha256;
            String luaPackage = manager.config.luaPackage;
            // Without both the url and the hash no load can happen, so the pending flag is cleared
            // and nothing is requested.
            if(TextUtils.isEmpty(luaUrl) || TextUtils.isEmpty(luaSHA)) {
                manager.loadPending = false;
                return;
            }
            // Stored so that detachLuaView can later tell the service which view to destroy.
            manager.luaUrl = luaUrl;
            ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback = new LuaLoadCallback(this);
            manager.serviceBinder.createAndLoadAsync(luaUrl, luaSHA, luaPackage, callback);
        }
    }
}
