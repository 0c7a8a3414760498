/*
 * Forwards sharing, Lua view creation, library registration and cache clearing to an injected
 * bridge provider in a shared static field. Void calls are skipped while it is unset,
 * createLuaViewFragment then returns null, and luaPlatform falls back to the literal "jhs".
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class JuLuaBridgeAdapter {
    @ExternalInject
    public static ILuaBridgeProvider mBridgeProvider;

    public static void share(Context context, Map<String, String> shareArguments) {
        if (mBridgeProvider != null) {
            mBridgeProvider.share(context, shareArguments);
        }
    }

    public static String luaPlatform() {
        return mBridgeProvider != null ? mBridgeProvider.luaPlatform() : "jhs";
    }

    public static void configAct(Activity act) {
        if (mBridgeProvider != null) {
            mBridgeProvider.configAct(act);
        }
    }

    public static void clearCacheWhenExit() {
        if (mBridgeProvider != null) {
            mBridgeProvider.clearCacheWhenExit();
        }
    }

    /**
     * The bundle and the varargs array are forwarded together; the adapter inspects neither.
     */
    public static Fragment createLuaViewFragment(Bundle tag, Object... objects) {
        return mBridgeProvider != null ? mBridgeProvider.createLuaViewFragment(tag, objects) : null;
    }

    /**
     * Unlike the static methods above, this and the two register methods are instance methods, so
     * callers need an adapter object even though all three read the shared static provider. With
     * no provider the callback is never invoked.
     */
    public void createAndLoadAsync(Context context, String url, String sha256, String defaultPackage, boolean isNetworkFirst, ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback callback) {
        if (mBridgeProvider != null) {
            mBridgeProvider.createAndLoadAsync(context,url,sha256,defaultPackage,isNetworkFirst,callback);
        }
    }

    public void registerBaseLibs(View view){
        if (mBridgeProvider != null) {
            mBridgeProvider.registerBaseLibs(view);
        }
    }

    public void registerLibs(View view, String name, Object lib){
        if (mBridgeProvider != null) {
            mBridgeProvider.registerLibs(view,name,lib);
        }
    }
}
