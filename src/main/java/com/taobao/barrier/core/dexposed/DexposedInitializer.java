/*
 * Tries to enable method hooking by reflectively calling a static canHook(Context) on a class
 * loaded by name. It returns true only when the lookup and the call both complete without
 * throwing.
 */
package com.taobao.barrier.core.dexposed;

import android.content.Context;

import com.taobao.android.dexposed.XposedHelpers;
import com.taobao.barrier.core.BarrierManager;
import com.taobao.verify.Verifier;

public class DexposedInitializer {

    public DexposedInitializer() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static boolean initDexposedThroughHotpatch(Context context) {
        boolean ret = false;
        try {
            Class<?> patchClass = Class.forName("com.taobao.hotpatch.patch.a");
            
            // The value canHook returns is ignored; any Throwable, including a missing class or
            // method, sends control to the catch and yields false.
            XposedHelpers.callStaticMethod(patchClass, "canHook", new Class<?>[]{Context.class}, new Object[]{context});
            
            if (BarrierManager.TAG != null)
                ;
            ret = true;
        } catch (Throwable e) {
            if (BarrierManager.TAG != null)
                ;
        }
        
        return ret;
    }

}
