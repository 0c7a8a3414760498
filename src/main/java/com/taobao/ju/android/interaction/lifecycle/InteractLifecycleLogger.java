/*
 * Logs each interaction lifecycle callback under the "Market" tag, prefixed with the key's string
 * form, and ignores any callback whose key is null. Only the UI-close callback does more. When the
 * key's surface is an InteractSurface, it tears that interaction down and asks the surface to run
 * the next interaction it needs.
 */
package com.taobao.ju.android.interaction.lifecycle;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractKey;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractSDKAdapter;
import com.taobao.ju.android.sdk.util.Logger;

public class InteractLifecycleLogger extends InteractSDKAdapter {
    public void onObjInit(InteractKey key) {
        if (null != key) {
            Logger.d("Market", new Object[]{key.toString() + " | onObjInit() "});
        }

    }

    public void onDataRequest(InteractKey key) {
        if (null != key) {
            Logger.d("Market", new Object[]{key.toString() + " | onDataRequest() "});
        }

    }

    public void onDataAnalysis(InteractKey key) {
        if (null != key) {
            Logger.d("Market", new Object[]{key.toString() + " | onDataAnalysis() "});
        }

    }

    public void onUiCreate(InteractKey key) {
        if (null != key) {
            Logger.d("Market", new Object[]{key.toString() + " | onUiCreate() "});
        }

    }

    public void onUiShow(InteractKey key) {
        if (null != key) {
            // Unlike the other callbacks, show and close also log the key's value and priority
            // fields.
            Logger.d("Market", new Object[]{key.toString() + " | onUiShow()  key value = " + key.value + " priority = " + key.priority});
        }

    }

    public void onUiClose(InteractKey key) {
        if (null != key) {
            Logger.d("Market", new Object[]{key.toString() + " | onUiClose()  key value = " + key.value + " priority = " + key.priority});
            if (key.surface != null && key.surface instanceof InteractSurface) {
                InteractSurface surface = (InteractSurface) key.surface;
                if (surface != null) {
                    // The destroy call comes before doNextNeedInteract, so the closed interaction
                    // is torn down before the surface moves on to the next one.
                    surface.destroyInteract(key);
                    surface.doNextNeedInteract();
                }
            }
        }

    }

    public void onDestroy(InteractKey key) {
        if (null != key) {
            Logger.d("Market", new Object[]{key.toString() + " | onDestroy() "});
        }

    }
}
