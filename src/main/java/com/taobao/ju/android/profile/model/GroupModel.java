/*
 * Holds one profile group: its title, subtitle, link, header image, grid layout settings and the
 * items shown in it.
 */
package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

public class GroupModel {
    public String groupTitle = "";
    public String groupSubTitle = "";
    public String groupActionUrl = "";
    public String groupTitleAuth = "";
    public String headerImageUrl = "";
    public int groupItemHeight = 90;
    public int groupItemColNum = 4;
    public float groupItemRatio = 0.0F;
    public String extra = "";
    public JTrackParams trackParams;
    /**
     * Starts null, unlike the string fields, which default to empty.
     */
    public List<ItemModel> myProfileModels;

    public GroupModel() {
    }
}
