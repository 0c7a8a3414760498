package com.taobao.ju.android.live.model;

import java.util.List;

/**
 * One line of the live chat: a text, a follow notice (text with the system prefix) or the
 * viewers who entered.
 */
public class ChatMessage {
    public enum MessageType {
        TXT, FOLLOW, ENTER
    }

    public long mMessageId;
    public long mTimestamp;
    public String mUserNick;
    public String mContent;
    public MessageType mType = MessageType.TXT;

    /**
     * The viewers' names, joined by spaces, as the content of an ENTER line.
     */
    public static ChatMessage createEnterMessage(List<UserAvatar> users) {
        ChatMessage message = new ChatMessage();
        message.mType = MessageType.ENTER;
        message.mTimestamp = System.currentTimeMillis();
        StringBuilder names = new StringBuilder();
        for (UserAvatar user : users) {
            if (names.length() > 0) {
                names.append(' ');
            }
            names.append(user.name);
        }
        message.mUserNick = names.toString();
        return message;
    }
}
