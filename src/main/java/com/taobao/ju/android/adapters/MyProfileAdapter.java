/*
 * Forwards profile-page work, including unread message counts, seller setup, alias setting and the
 * setting button, to an injected provider in a shared static field. Void calls are skipped while
 * it is unset; getMsgRequestType then returns 0 and needToShowActionbar returns false.
 */
package com.taobao.ju.android.adapters;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.injectproviders.IMyProfileListener;
import com.taobao.ju.android.injectproviders.IMyProfileProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class MyProfileAdapter {
    @ExternalInject
    public static IMyProfileProvider myProfileProvider;
    
    /**
     * The third argument is passed through untouched; the adapter neither holds nor clears it.
     */
    public static void getUnreadMsgCount(Activity context, String className, Object weekRef) {
        if (myProfileProvider != null) {
            myProfileProvider.getUnreadMsgCount(context, className, weekRef);
        }
    }

    public static int getMsgRequestType() {
        return myProfileProvider != null ? myProfileProvider.getMsgRequestType() : 0;
    }

    public static void updateUnreadMsg(Object object, ImageView dmShopMessageBtn, IMyProfileListener iMyProfileListener) {
        if (myProfileProvider != null) {
            myProfileProvider.updateUnreadMsg(object, dmShopMessageBtn, iMyProfileListener);
        }
    }

    /**
     * Named init here but forwards to the provider's initSellerBusiness, so search for that name
     * when tracing this call.
     */
    public static void init(Activity activity, IMyProfileListener iMyProfileListener) {
        if (myProfileProvider != null) {
            myProfileProvider.initSellerBusiness(activity, iMyProfileListener);
        }
    }

    public static void setAgooAlias(String aliasId) {
        if (myProfileProvider != null) {
            myProfileProvider.setAgooAlias(aliasId);
        }
    }

    public static void goToSettingActivity(Activity context, Object clazz) {
        if (myProfileProvider != null) {
            myProfileProvider.goToSettingActivity(context, clazz);
        }
    }

    /**
     * The TextView goes to the provider as it is; with no provider the button keeps whatever state
     * it already had.
     */
    public static void dealWithSettingButton(TextView settingBtn) {
        if (myProfileProvider != null) {
            myProfileProvider.dealWithSettingButton(settingBtn);
        }
    }

    public static boolean needToShowActionbar() {
        return myProfileProvider != null ? myProfileProvider.needToShowActionbar() : false;
    }
}
