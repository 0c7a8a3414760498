/*
 * Holds one profile entry's text, images, link, auth value, action name and tracking parameters;
 * only subTitle and backgroundImageUrl default to empty strings, the rest start null.
 */
package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

public class ItemModel {
    public String title;
    public String subTitle = "";
    public String imageUrl;
    public String url;
    public String auth;
    public String backgroundImageUrl = "";
    public String actionName;
    public String extra;
    public JTrackParams trackParams;

    public ItemModel() {
    }
}
