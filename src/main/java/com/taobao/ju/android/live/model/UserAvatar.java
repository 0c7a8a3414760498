/*
 * Joined viewer with numeric id, name and derived head-image URL.
 */
package com.taobao.ju.android.live.model;

public class UserAvatar {
    public long id;
    public String name;
    public String headImg;
}
