/*
 * Handles the end of a remote script load: a non-empty bundle is handed to the LuaView, otherwise
 * the parent JuLuaViewFragment is asked to show its H5 page. Afterwards, whenever the parent is a
 * JuLuaViewFragment, its no-data tip is dismissed.
 */
package com.taobao.ju.luaview;

import com.taobao.luaview.global.LuaScriptLoader;
import com.taobao.luaview.global.LuaView;

class ScriptLoadCallback implements LuaScriptLoader.ScriptLoaderCallback {
    final JuLuaViewFragment.ExtendLuaViewFragment fragment;
    final LuaView view;

    ScriptLoadCallback(JuLuaViewFragment.ExtendLuaViewFragment luaViewFragment, LuaView luaView) {
        fragment = luaViewFragment;
        view = luaView;
    }

    @Override
    public void onScriptLoaded(com.taobao.luaview.b.b scriptBundle) {
        // A null or empty bundle, or a missing LuaView, counts as no data.
        if (null != scriptBundle && scriptBundle.size() > 0 && null != view) {
            view.loadScriptBundle(scriptBundle);
        } else {
            // 请求不到数据
            if (fragment.getParentFragment() instanceof JuLuaViewFragment) {
                ((JuLuaViewFragment) fragment.getParentFragment()).showH5();
            }
        }
        //隐藏无数据提示
        if (fragment.getParentFragment() instanceof JuLuaViewFragment) {
            ((JuLuaViewFragment) fragment.getParentFragment()).dismissNoDataTip();
        }
    }
}
