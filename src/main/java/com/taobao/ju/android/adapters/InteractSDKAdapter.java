/*
 * Forwards pop-layer display, dismissal, configuration and binder lifecycle calls to one injected
 * provider in a shared static field. Each void method is skipped while the provider is unset, and
 * each value-returning method returns null in that case. getProcessor exposes the provider itself,
 * so callers can reach it directly.
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;
import android.app.Application;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class InteractSDKAdapter {
    @ExternalInject
    public static IInteractSDKProvider mProvider;
    
    public static void showPoplayer(Activity activity, String uuid) {
        if (mProvider != null) {
            mProvider.showPoplayer(activity, uuid);        
        }
    }

    public static void dismissPoplayer(Activity activity, String uuid) {
        if (mProvider != null) {
            mProvider.dismissPoplayer(activity, uuid);        
        }
    }

    public static void notifyPoplayerDataChange() {
        if (mProvider != null) {
            mProvider.notifyPoplayerDataChange();
        }
    }

    public static String configPoplayerSet(String moduleID){
        return mProvider != null ? mProvider.configPoplayerSet(moduleID) : null;
    }

    public static String getConfigPoplayerByUuid(String string){
        return mProvider != null ? mProvider.getConfigPoplayerByUuid(string) : null;
    }

    public static void notifyPoplayerDisplay(String tag){
        if (mProvider != null) {
            mProvider.notifyPoplayerDisplay(tag);
        }
    }

    public static void notifyPoplayerDismiss(String tag){
        if (mProvider != null) {
            mProvider.notifyPoplayerDismiss(tag);
        }
    }

    /**
     * Unlike the other methods this does no null check and returns the field as it is, so the
     * result is null while no provider is set.
     */
    public static IInteractSDKProvider getProcessor(){
        return mProvider;
    }

    public static IInteractSDKProvider.BaseInteractSDKBinder getBinder(){
        return mProvider != null ? mProvider.getBinder() : null;
    }

    /**
     * The init and destroy calls pass the Application through unchanged; the adapter tracks no
     * binder state, so pairing the two calls is left to callers and the provider.
     */
    public static void initInteractSDKBinder(Application application){
        if (mProvider != null) {
            mProvider.initInteractSDKBinder(application);
        }
    }

    public static void destroyInteractSDKBinder(Application application){
        if (mProvider != null) {
            mProvider.destroyInteractSDKBinder(application);
        }
    }
}
