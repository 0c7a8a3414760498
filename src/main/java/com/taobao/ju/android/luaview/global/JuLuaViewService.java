/*
 * Bound service that gives every client one shared binder, and the binder keeps a map from a tag
 * string to a JuLuaViewManager. A client loads a script through createAndLoadAsync, which finds or
 * creates the manager for the tag (falling back to the script URI when the tag is null) and hands
 * the load to it. The other binder calls work directly on a LuaView: they call Lua or window
 * functions and register libraries. Managers are released one at a time by tag or by an unbind
 * intent's data URI, and all at once when the service is destroyed. After that the map is null and
 * no new manager can be created.
 */
package com.taobao.ju.android.luaview.global;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;
import com.taobao.ju.android.luaview.bridge.LuaViewExtender;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 提供lua服务的Service类
 */
public class JuLuaViewService extends Service {

    /**
     * Created on first bind and returned to every later bind, so all clients share one manager
     * map; released and nulled in onDestroy.
     */
    private JuLuaViewServiceBinder mBinder;

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBinder != null) {
            mBinder.onDestroy();
            mBinder = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Logs the optional "tag" extra, or null when the intent or the extra is missing.
        LogUtil.d("lvsvc-onBind", intent != null && intent.hasExtra("tag") ? intent.getStringExtra("tag") : null);

        if (mBinder == null) {
            mBinder = new JuLuaViewServiceBinder();
        }
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Uses the same tag-or-null logging as onBind.
        LogUtil.d("lvsvc-onUnbind", intent != null && intent.hasExtra("tag") ? intent.getStringExtra("tag") : null);

        if (mBinder != null) {
            // Releases only the manager stored under the unbinding intent's data URI string;
            // managers kept under other tags stay alive.
            mBinder.onDestroy(intent);
        }
        // Returning false tells the system not to call onRebind when clients bind again.
        return false;
    }


    /**
     * Service Binder实现，可以通过此Binder向此Service发信
     */
    class JuLuaViewServiceBinder extends ILuaBridgeProvider.LuaViewServiceBinder {

        /**
         * 按tag缓存的LuaView管理器
         */
        private Map<String, JuLuaViewManager> mManagers = new HashMap<>();


        /**
         * Returns the intent's data URI as a string, or null when the intent or its data is
         * missing; the result is used as a manager key.
         */
        @Nullable
        private String getUriStringFromIntent(Intent intent) {
            Uri uri = null;
            if (intent != null) {
                uri = intent.getData();
            }

            return uri != null ? uri.toString() : null;
        }

        /**
         * 当activity销毁时，需要显式调用此方法，通知Service清理资源
         *
         * @param intent 需要销毁的Activity的打开Intent
         */
        public void onDestroy(Intent intent) {
            // Works only if the manager was stored under exactly this URI string, e.g. created
            // with a null tag and this URI as luaUri.
            onDestroy(getUriStringFromIntent(intent));
        }

        /**
         * 销毁所有Manager
         */
        public void onDestroy() {
            // Null after a first full teardown, so a second call does nothing.
            if (mManagers != null) {
                Iterator<String> keys = mManagers.keySet().iterator();
                while (keys.hasNext()) {
                    JuLuaViewManager manager = mManagers.get(keys.next());
                    if (manager != null) {
                        manager.onDestroy();
                    }
                }
                // After the map is nulled, getOrCreateLuaViewManager returns null and
                // onDestroy(String) ignores every tag.
                mManagers.clear();
                mManagers = null;
            }
        }

        /**
         * 创建或获取已存在的LuaView管理器类
         *
         * @param tag 用于标记LuaViewManager的key
         */
        public JuLuaViewManager getOrCreateLuaViewManager(String tag) {
            JuLuaViewManager manager = null;
            if (mManagers != null) {
                // A null tag is a legal HashMap key, so all callers that end up with a null key
                // share one manager.
                if (mManagers.containsKey(tag)) {
                    manager = mManagers.get(tag);
                } else {
                    // Each manager gets the service itself as its Context.
                    manager = new JuLuaViewManager(JuLuaViewService.this);
                    mManagers.put(tag, manager);
                }
            }
            return manager;
        }


        @Override
        public Object callLuaFunction(View luaView, String funcName, Object... objects) {
            // A view that is not a LuaView gives null, which looks the same as a Lua function
            // returning null.
            if (luaView instanceof LuaView) {
                return ((LuaView) luaView).callLuaFunction(funcName, objects);
            }
            return null;
        }

        @Override
        public Object callWindowFunction(View luaView, String funcName, Object... objects) {
            if (luaView instanceof LuaView) {
                return ((LuaView) luaView).callWindowFunction(funcName, objects);
            }
            return null;
        }

        @Override
        public void onDestroy(String tag) {
            if (mManagers != null && mManagers.containsKey(tag)) {
                // Removes the manager from the map before destroying it; unknown tags are ignored.
                JuLuaViewManager manager = mManagers.remove(tag);
                if (manager != null) {
                    manager.onDestroy();
                }
            }
        }

        @Override
        public void registerLibs(View luaView, String key, Object value) {
            if (luaView instanceof LuaView) {
                ((LuaView) luaView).register(key, value);
            }
        }

        @Override
        public void registerBaseLibs(View luaView) {
            if (luaView instanceof LuaView) {
                final LuaView lv = (LuaView) luaView;
                // Attaches a new JuLuaViewBridge, built from the view's own context, to the
                // LuaView through LuaViewExtender.
                LuaViewExtender.registerNameForLuaView(lv, new JuLuaViewBridge(luaView.getContext()));
            }
        }

        @Override
        public void registerBaseLibsToShowStage(View luaView, String stage) {

        }

        @Override
        public void createAndLoadAsync(Bundle args, ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback) {
            final String tag = JuLuaViewUtil.getStringFromBundle(args, "tag");
            // The script location and hash are read with the same key lists that
            // LuaViewMiscDataHelper uses for package config.
            final String luaFile = JuLuaViewUtil.getStringFromBundle(args, "burl", "surl", "url");
            final String sha256 = JuLuaViewUtil.getStringFromBundle(args, "bsha256", "ssha", "sha256");
            final String pkg = JuLuaViewUtil.getStringFromBundle(args, "package");
            // Passes true as the fallback value for "networkFirst".
            final boolean networkFirst = JuLuaViewUtil.getBooleanFromBundle(args, true, "networkFirst");

            createAndLoadAsync(tag, luaFile, sha256, pkg, networkFirst, callback);
        }

        @Override
        public void createAndLoadAsync(String tag, String luaUri, String sha256, String pkg, boolean isNetworkFirst, ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback) {
            // Example: tag null and luaUri "a.lua" give the key "a.lua", so a later
            // onDestroy("a.lua") releases this manager.
            JuLuaViewManager manager = getOrCreateLuaViewManager(tag == null ? luaUri : tag);
            // Null only after full teardown; then nothing is loaded and the callback is never
            // called.
            if (manager != null) {
                manager.createAndLoadAsync(luaUri, sha256, pkg, isNetworkFirst, callback);
            }
        }
    }
}
