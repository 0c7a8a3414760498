package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

/**
 * MyProfile页面Group的数据对象
 *
 *
 */
public final class ProfileGroup {

    public String groupTitle = "";
    public String groupSubTitle = "";
    public String groupActionUrl = "";
    public String groupTitleAuth = "";
    public String headerImageUrl = "";
    public int groupItemHeight = 90;
    public int groupItemColNum = 4;
    public float groupItemRatio = 0;
    public String extra = "";
    public List<ProfileItem> myProfileModels;
    public JTrackParams trackParams;

} // ProfileGroup
