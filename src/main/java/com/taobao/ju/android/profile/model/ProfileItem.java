package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

/**
 * MyProfile页面item的数据对象
 */
public final class ProfileItem {

    public JTrackParams trackParams;

    public String title;
    public String subTitle = "";
    public String url;
    public String imageUrl;
    public String backgroundImageUrl = "";
    public String auth;
    public String extra;
    public String actionName;

} // ProfileItem
