package com.taobao.ju.android.profile;

import com.taobao.ju.android.injectproviders.IMyProfileListener;

/**
 * 消息通知回调
 */
final class UnreadMsgListener implements IMyProfileListener{

    final MyProfileFragment profileFragment;

    UnreadMsgListener(MyProfileFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public final void callback(Object result) {
        profileFragment.sendUnreadMsgBroadcast();
    }

} // UnreadMsgListener
