/*
 * Carries a user avatar list from ChatRoomUsersListener onto the UI thread and hands it to the
 * activity's avatar frame.
 */
package com.taobao.ju.android.live;

import java.util.ArrayList;

class AvatarListRunnable implements Runnable {
    final ArrayList avatarList;
    final ChatRoomUsersListener listener;

    AvatarListRunnable(ChatRoomUsersListener listener, ArrayList list) {
        this.listener = listener;
        avatarList = list;

    }

    public void run() {
        // The avatar frame may not exist yet; in that case the list is dropped.
        if(listener.activity.mAvatarFrame != null) {
            listener.activity.mAvatarFrame.setAvatarList(avatarList);
        }

    }
}
