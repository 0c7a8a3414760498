/*
 * Applies chat room info on the UI thread. The favor count goes to the favour frame and to the
 * activity, and the total count goes to the avatar frame.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.live.model.ChatRoomInfo;

class ChatRoomInfoRunnable implements Runnable {
    final ChatRoomInfo chatRoomInfo;
    final ChatRoomInfoListener listener;

    ChatRoomInfoRunnable(ChatRoomInfoListener listener, ChatRoomInfo chatRoomInfo) {
        this.listener = listener;
        this.chatRoomInfo = chatRoomInfo;

    }

    public void run() {
        // A null info falls back to a favor count of 0 and an avatar count of 2.
        if(chatRoomInfo != null) {
            // Each frame is null-checked because either may be absent, while updateFavorCount is
            // called in every case.
            if(listener.activity.mFavourFrame != null) {
                listener.activity.mFavourFrame.initBizCount(chatRoomInfo.favorNum);
            }
            listener.activity.updateFavorCount(chatRoomInfo.favorNum);
            if(listener.activity.mAvatarFrame != null) {
                listener.activity.mAvatarFrame.updateCount(chatRoomInfo.totalCount);
            }
        } else {
            listener.activity.updateFavorCount(0L);
            if(listener.activity.mAvatarFrame != null) {
                listener.activity.mAvatarFrame.updateCount(2L);
            }
        }

    }
}
