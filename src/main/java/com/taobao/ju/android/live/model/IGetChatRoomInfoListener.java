package com.taobao.ju.android.live.model;

public interface IGetChatRoomInfoListener {
    void onSuccess(ChatRoomInfo chatRoomInfo);

    void onFail();
}
