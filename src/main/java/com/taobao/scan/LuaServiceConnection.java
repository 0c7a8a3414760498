/*
 * Receives the Lua view service binding for a LuaViewController. On connect, it stores the binder
 * if it has the expected type. If a load was requested before the service was ready, it reposts
 * the load task to the main handler. On disconnect, it drops the binder so later loads wait for a
 * new connection.
 */
package com.taobao.scan;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.sdk.util.Logger;

class LuaServiceConnection implements ServiceConnection{
    final LuaViewController manager;
    LuaServiceConnection(LuaViewController manager){
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.d(LuaViewController.TAG, "onServiceConnected");
        if (service instanceof ILuaBridgeProvider.LuaViewServiceBinder) {
            manager.serviceBound = true;
            manager.serviceBinder = (ILuaBridgeProvider.LuaViewServiceBinder) service;
            //service is ready，if pending on LoadLua, then post to ui thread next round;
            if(manager.serviceBinder !=null && manager.loadPending && !manager.luaReady){
                Logger.d(LuaViewController.TAG, "onServiceConnected, post loading");
                // Removing first keeps at most one load queued, even if tryLoad already posted
                // one.
                manager.handler.removeCallbacks(manager.loadRunnable);
                manager.handler.post(manager.loadRunnable);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.d(LuaViewController.TAG, "onServiceDisconnected");
        manager.serviceBinder = null;
    }
}
