package com.taobao.ju.android.live.model;

/**
 * The "liveGift" message: who sent which gift (taskId) and the combo count; msgId is the push
 * timestamp.
 */
public class LiveGiftMessage {
    public String type;
    public long msgId;
    public long senderId;
    public String senderNick;
    public int comboNum;
    public String taskId;
}
