/*
 * Plain data holder for one group of profile entries, with its titles, header image, item list,
 * grid layout defaults and tracking parameters.
 */
package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

public class MyProfileGroup {

	public String groupTitle = "";

	public String groupSubTitle = "";

	public String groupActionUrl="";
	public String groupTitleAuth="";

	public String headerImageUrl="";

	/**
	 * This starts null, unlike the string fields, which start empty.
	 */
	public List<MyProfileModel> myProfileModels;

	public int groupItemHeight = 90;

	public int groupItemColNum = 4;

	public float groupItemRatio = 0f;

    public JTrackParams trackParams;

	public String extra="";

}
