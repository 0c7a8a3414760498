/*
 * Plain data for one profile entry; only subTitle and backgroundImageUrl start empty, and the
 * other fields start null.
 */
package com.taobao.ju.android.profile.model;

import com.taobao.ju.track.server.JTrackParams;

public class MyProfileModel {

	public String title;

	public String subTitle = "";

	public String imageUrl;

	public String backgroundImageUrl = "";

	public String url;
	
	public String actionName;

	public String auth;
	
	public String extra;

    public JTrackParams trackParams;

}
