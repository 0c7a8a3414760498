package com.taobao.ju.android.live.model;

import java.util.ArrayList;

/**
 * Source of chat messages for the chat list: messages after a message id, at once or through a
 * callback.
 */
public interface IDataProvider {
    ArrayList<ChatMessage> syncGetMessages(long msgId, int count);

    void asyncGetMessages(long msgId, int count, IGetMessagesCallBack callBack);

    interface IGetMessagesCallBack {
        void onGetMessages(ArrayList<ChatMessage> messages);
    }
}
