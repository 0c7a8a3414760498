/*
 * Forwards video view creation, lifecycle calls and play-status queries to an injected provider
 * held in one shared static field; with no provider createView returns null, the lifecycle calls
 * do nothing and the status reads 0.
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IDWVideoProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class DWVideoAdapter {
    @ExternalInject
    public static IDWVideoProvider idmVideoProvider;
    
    public static View createView(Context context) {
        return idmVideoProvider != null ? idmVideoProvider.createView(context) : null;
    }

    public static void dwCreate(Activity activity,String topic, Object object) {
        if (idmVideoProvider != null) {
            idmVideoProvider.dwCreate(activity,topic, object);
        }
    }

    public static void dwClose() {
        if (idmVideoProvider != null) {
            idmVideoProvider.dwClose();
        }
    }

    /**
     * Callers cannot tell a zero status from an absent provider.
     */
    public static int getDWPlayStatus() {
        return idmVideoProvider != null ? idmVideoProvider.getDWPlayStatus() : 0;
    }
    
}
