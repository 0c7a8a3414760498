/*
 * Plain data model for one profile section: titles, header image, action url, item list and layout
 * numbers, with tracking parameters.
 */
package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

public class ProfileGroup {
    public String groupTitle = "";
    public String groupSubTitle = "";
    public String groupActionUrl = "";
    public String groupTitleAuth = "";
    public String headerImageUrl = "";
    /**
     * No default, so this stays null until assigned.
     */
    public List<ProfileItem> myProfileModels;
    public int groupItemHeight = 90;
    public int groupItemColNum = 4;
    public float groupItemRatio = 0f;
    public String extra = "";
    public JTrackParams trackParams;
}
