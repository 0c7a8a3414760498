package com.taobao.ju.android.live.model;

/**
 * Counts of a chat room: favours given and viewers present.
 */
public class ChatRoomInfo {
    public long favorNum;
    public long totalCount;
}
