/*
 * Forwards a hot-patch query for an activity to an externally injected provider through a static
 * hook, and does nothing until a provider is set.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.IJuHotPatchProvider;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.verify.Verifier;

public class JuHotPatchAdapter {
    public JuHotPatchAdapter() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @ExternalInject
    public static IJuHotPatchProvider juHotPatchProvider;

    public static void queryHotPatch(String activity) {
        if(juHotPatchProvider != null) {
            juHotPatchProvider.queryHotPatch(activity);
        }

    }
}
