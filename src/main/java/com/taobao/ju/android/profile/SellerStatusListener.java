/*
 * On a seller-status callback, reads the ShowMyProfileExtra config flag into the fragment, marks
 * the user as a seller, and only after both are set asks the fragment to update its profile
 * layout.
 */
package com.taobao.ju.android.profile;

import com.taobao.ju.android.bridge.LoginFacade;
import com.taobao.ju.android.common.config.ConfigStore;
import com.taobao.ju.android.injectproviders.IMyProfileListener;

class SellerStatusListener implements IMyProfileListener {
    final MyProfileFragment fragment;

    SellerStatusListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public void callback(Object result) {
        fragment.mShowExtra = ConfigStore.getInstance().getBoolean("ShowMyProfileExtra", false);
        LoginFacade.setIsSeller(true);
        fragment.updateMyProfileLayout();
    }
}
