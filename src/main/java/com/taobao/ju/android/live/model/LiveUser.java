package com.taobao.ju.android.live.model;

/**
 * A member of a chat room.
 */
public class LiveUser {
    public String userId;
    public String nick;
    public String headImg;
}
