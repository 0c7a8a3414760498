/*
 * Receives the chat room user avatar list and posts it to the UI thread via AvatarListRunnable,
 * which sets it on the avatar frame.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.live.model.IGetUserListListener;
import com.taobao.ju.android.live.model.UserAvatar;

import java.util.ArrayList;

class ChatRoomUsersListener implements IGetUserListListener {
    final LiveVideoActivity activity;
    
    ChatRoomUsersListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onSuccess(ArrayList<UserAvatar> userAvatars) {
        this.activity.runOnUiThread(
                new AvatarListRunnable(this, userAvatars));

    }

    /**
     * Failures leave the avatar frame unchanged.
     */
    public void onFail() { }
}
