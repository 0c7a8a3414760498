/*
 * Plain data model for one profile entry; only subTitle and backgroundImageUrl default to empty,
 * and the other strings start null.
 */
package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

public class ProfileItem {
    public String title;
    public String subTitle = "";
    public String actionName;
    public String imageUrl;
    public String url;
    public String auth;
    public String extra;
    public String backgroundImageUrl = "";
    public JTrackParams trackParams;
}
