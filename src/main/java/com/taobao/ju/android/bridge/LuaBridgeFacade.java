/*
 * Routes Lua view operations to an ILuaBridgeProvider placed in a static field by external
 * injection: sharing, the platform name, activity setup, cache clearing, fragment creation, async
 * loading and library registration. Every method checks that field first. When it is null, void
 * calls do nothing, luaPlatform returns "jhs" and createLuaViewFragment returns null.
 */
package com.taobao.ju.android.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

public class LuaBridgeFacade {
    @ExternalInject
    public static ILuaBridgeProvider mBridgeProvider;
    public static void share(Context context, Map<String, String> info) {
        if (mBridgeProvider != null) {
            mBridgeProvider.share(context, info);
        }
    }

    /**
     * @return 平台标识，未注入时为 jhs
     */
    public static String luaPlatform() {
        if (mBridgeProvider != null) {
            return mBridgeProvider.luaPlatform();
        }
        return "jhs";
    }

    public static void configAct(Activity pTopAct) {
        if (mBridgeProvider != null) {
            mBridgeProvider.configAct(pTopAct);
        }
    }

    public static void clearCacheWhenExit() {
        if (mBridgeProvider != null) {
            mBridgeProvider.clearCacheWhenExit();
        }
    }

    /**
     * Callers must handle a null fragment, because that is the result whenever no provider was
     * injected.
     */
    public static Fragment createLuaViewFragment(Bundle pBundle, Object... view) {
        if (mBridgeProvider != null) {
            return mBridgeProvider.createLuaViewFragment(pBundle, view);
        }
        return null;
    }

    /**
     * This method and the two register methods are instance methods, so they need a
     * LuaBridgeFacade object even though they only read the static provider.
     */
    public void createAndLoadAsync(Context context, String pContainer, String pFrom, String pLuaUrl,
            boolean pForce, final ILuaBridgeProvider.LuaViewCreatedAndExecutedCallback pCallback) {
        if (mBridgeProvider != null) {
            mBridgeProvider.createAndLoadAsync(context, pContainer, pFrom, pLuaUrl, pForce, pCallback);
        }
    }

    public void registerBaseLibs(final View pContainerView) {
        if (mBridgeProvider != null) {
            mBridgeProvider.registerBaseLibs(pContainerView);
        }
    }

    public void registerLibs(View pContainerView, String key, Object pInterface) {
        if (mBridgeProvider != null) {
            mBridgeProvider.registerLibs(pContainerView, key, pInterface);
        }
    }
}
