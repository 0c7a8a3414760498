/*
 * Receives chat room info from the model layer and moves it onto the UI thread through
 * ChatRoomInfoRunnable, which updates the favor and viewer counts.
 */
package com.taobao.ju.android.live;

import com.taobao.ju.android.live.model.ChatRoomInfo;
import com.taobao.ju.android.live.model.IGetChatRoomInfoListener;

class ChatRoomInfoListener implements IGetChatRoomInfoListener {
    final LiveVideoActivity activity;
    
    ChatRoomInfoListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onSuccess(ChatRoomInfo chatRoomInfo) {
        this.activity.runOnUiThread(
                new ChatRoomInfoRunnable(this, chatRoomInfo));
    }
    
    /**
     * Failures are ignored, so the counts keep their current values.
     */
    public void onFail() { }
}
