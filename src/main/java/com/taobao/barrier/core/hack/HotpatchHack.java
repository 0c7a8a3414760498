/*
 * Tries to start the hooking runtime through another in-app component by reflectively calling a
 * static canHook(Context) on a class looked up by name.
 */
package com.taobao.barrier.core.hack;

import android.content.Context;

import com.taobao.android.dexposed.XposedHelpers;

public class HotpatchHack {
    public static boolean initDexposedThroughHotpatch(Context context) {
        try {
            Class<?> hp1 = Class.forName("com.taobao.hotpatch.patch.PatchMain");
            XposedHelpers.callStaticMethod(hp1, "canHook", new Class[]{Context.class}, context);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
