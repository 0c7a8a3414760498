/*
 * Forwards profile-page work to an IMyProfileProvider injected into a static field: unread message
 * counts and updates, seller setup, the push alias, settings navigation and the action bar choice.
 * Each method checks that field. When it is null, void methods do nothing, getMsgRequestType
 * returns 0 and needToShowActionbar returns false.
 */
package com.taobao.ju.android.bridge;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.injectproviders.IMyProfileListener;
import com.taobao.ju.android.injectproviders.IMyProfileProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class MyProfileFacade {
    @ExternalInject
    public static IMyProfileProvider myProfileProvider;

    /**
     * The parameter string and the Object argument are passed through as they are, and any count
     * reaches the caller only through the provider, since this method returns nothing.
     */
    public static void getUnreadMsgCount(Activity activity, String nativeParams, Object i) {
        if (myProfileProvider != null) {
            myProfileProvider.getUnreadMsgCount(activity, nativeParams, i);
        }
    }

    public static int getMsgRequestType() {
        if (myProfileProvider != null) {
            return myProfileProvider.getMsgRequestType();
        }
        return 0;
    }

    /**
     * 更新未读消息
     * 
     * @param msg
     * @param point
     * @param listener
     */
    public static void updateUnreadMsg(final Object msg, final ImageView point, IMyProfileListener listener) {
        // The message, the point ImageView and the listener all go to the provider, and nothing is
        // updated here when no provider exists.
        if (myProfileProvider != null) {
            myProfileProvider.updateUnreadMsg(msg, point, listener);
        }
    }

    /**
     * init is delivered to the provider as initSellerBusiness; the name differs, but the arguments
     * are passed unchanged.
     */
    public static void init(Activity pActivity, IMyProfileListener listener) {
        if (myProfileProvider != null) {
            myProfileProvider.initSellerBusiness(pActivity, listener);
        }
    }

    public static void setAgooAlias(String urlTrack) {
        if (myProfileProvider != null) {
            myProfileProvider.setAgooAlias(urlTrack);

        }
    }

    /**
     * 跳转到设置界面
     * 
     * @param mContext
     * @param intent
     */
    public static void goToSettingActivity(Activity mContext, Object intent) {
        if (myProfileProvider != null) {
            myProfileProvider.goToSettingActivity(mContext, intent);
        }
    }

    /**
     * 处理设置按钮
     * 
     * @param pSettingBtn
     *            设置按钮
     */
    public static void dealWithSettingButton(TextView pSettingBtn) {
        if (myProfileProvider != null) {
            myProfileProvider.dealWithSettingButton(pSettingBtn);

        }
    }
    /**
     * 判断是否显示actionbar
     * 
     */
    public static boolean needToShowActionbar(){
    	// With no provider this reports false, meaning the action bar is not needed.
    	if (myProfileProvider != null) {
    		return myProfileProvider.needToShowActionbar();
        }
		return false;
    }
}
