/*
 * Answers a profile callback by having the fragment send its unread-message broadcast; the result
 * is ignored.
 */
package com.taobao.ju.android.profile;

import com.taobao.ju.android.injectproviders.IMyProfileListener;

class UnreadMessageListener implements IMyProfileListener {
    final MyProfileFragment fragment;

    UnreadMessageListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public void callback(Object result) {
        fragment.sendUnreadMsgBroadcast();
    }
}
