package com.taobao.ju.android.profile;

import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.helper.LoginHelper;
import com.taobao.ju.android.injectproviders.IMyProfileListener;

/**
 * 我的页面更新回调，刷新页面布局
 *
 */
final class MyProfileUpdateListener implements IMyProfileListener {

    final MyProfileFragment profileFragment;

    MyProfileUpdateListener(MyProfileFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public final void callback(Object result) {
        profileFragment.mShowExtra = SwitchConfig2.getInstance().getBoolean("ShowMyProfileExtra", false);
        LoginHelper.setIsSeller(true);
        profileFragment.updateMyProfileLayout();
    }

} // MyProfileUpdateListener
