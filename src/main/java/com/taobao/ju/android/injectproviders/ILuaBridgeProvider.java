/*
 * Contract for a provider that builds script-driven views and bridges calls into them. It covers
 * the platform name, library registration on container views, fragment creation, cache clearing,
 * activity setup, sharing and an async create-and-load call. LuaViewServiceBinder is an abstract
 * Binder whose shorter createAndLoadAsync overloads all end in one six-argument method, with
 * results reported through the two callback interfaces.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.tao.purchase.inject.Definition;

import java.util.Map;

public interface ILuaBridgeProvider extends Definition{
	/**
	 * 接口动作
	 */
	public static final String ACTION_SERVICE_LUAVIEW = "com.taobao.ju.android.luaview.service.LUAVIEW_SERCIE";

    /**
     * Subclasses implement the abstract members; the concrete overloads below only fill in
     * defaults and forward.
     */
    abstract class LuaViewServiceBinder extends Binder {
        /**
         * Bundle-based variant; it is separate from the chain of string overloads.
         */
        public abstract void createAndLoadAsync(Bundle bundle, final LuaViewCreatedAndExecutedCallback callback);

        /**
         * Common target of the three concrete overloads below, reached with name and execute
         * already filled in.
         */
        public abstract void createAndLoadAsync(String key, String name, String arg, String arg2, final boolean execute, final LuaViewCreatedAndExecutedCallback callback);

        /**
         * Both take the view as target, a function name and variable arguments, and hand back the
         * result as an untyped Object.
         */
        public abstract Object callLuaFunction(View luaView, String funcName, Object... args);

        public abstract Object callWindowFunction(View luaView, String funcName, Object... args);

        public abstract void onDestroy(String key);

        public abstract void registerLibs(View luaView, String key, Object obj);

        public abstract void registerBaseLibs(View luaView);
        public abstract void registerBaseLibsToShowStage(View luaView, String stage);

        /**
         * Name defaults to key, and the next overload then sets execute to true, so
         * createAndLoadAsync(k, a, b, cb) becomes createAndLoadAsync(k, k, a, b, true, cb).
         */
        public void createAndLoadAsync(String key, String arg, String arg2, LuaViewCreatedAndExecutedCallback callback) {
            createAndLoadAsync(key, key, arg, arg2, callback);
        }

        public void createAndLoadAsync(String key, String name, String arg, String arg2, LuaViewCreatedAndExecutedCallback callback) {
            createAndLoadAsync(key, name, arg, arg2, true, callback);
        }

        /**
         * Keeps the caller's execute flag but uses key as the name.
         */
        public void createAndLoadAsync(String key, String arg, String arg2, boolean execute, LuaViewCreatedAndExecutedCallback callback) {
            createAndLoadAsync(key, key, arg, arg2, execute, callback);
        }
    }

    public interface LuaViewExecutedCallback {
        void onExecuted(View view, boolean isSuccess);
    }

    /**
     * Lets one callback object receive both the created view and the executed result with its
     * success flag.
     */
    public interface LuaViewCreatedAndExecutedCallback extends LuaViewExecutedCallback {
        void onLuaViewCreated(View view);
    }

    String  luaPlatform();
    void    registerBaseLibs(View container);
    void    registerLibs(View container, String showStage, Object params);
    /**
     * 创建LuaView的Fragment（V4 Fragment）
     */
    Fragment createLuaViewFragment(Bundle args, Object... luaVM);

    void clearCacheWhenExit();

    void configAct(Activity activity);
    void share(Context context, Map<String, String> shareParams);

    /**
     * Context-based counterpart on the provider itself, taking an id, url, params and an
     * executeNow flag.
     */
    void createAndLoadAsync(Context context, String id, String url, String  params, boolean executeNow,final ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback);
}
