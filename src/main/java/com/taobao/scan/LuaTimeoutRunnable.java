/*
 * Posted 4 seconds after LuaViewController.onCreate; unless the execution callback cancels it, it
 * reports a timeout for the tab's Lua package to the fragment.
 */
package com.taobao.scan;

class LuaTimeoutRunnable implements Runnable {
    final LuaViewController manager;
    LuaTimeoutRunnable(LuaViewController manager){
        this.manager = manager;
    }
    @Override
    public void run() {
        if (manager.fragmentRef!=null) {
            LuaScanFragment fragment = manager.fragmentRef.get();
            if(fragment!=null && manager.config!=null){
                fragment.onLuaTimeout(manager.config.luaPackage);
            }
        }
    }
}
