/*
 * Carries the tab bar's tabs, background styling and update settings as plain public fields.
 */
package com.taobao.ju.android.tabbar;

import com.taobao.ju.android.tabbar.showstage.StageBean;

import java.util.ArrayList;

public class TabbarModel {

	public ArrayList<Tab> tabbarArray;
	public String tabbarBgColor;
	public String tabbarBgPic;
	public String tabbarFlag;
	public int tabbarOffset;
	/**
	 * Values map to MiscDataUpdatePolicy by ordinal; any others resolve to NEXT_TIME.
	 */
	public int updateMode; // 0,1,2分别代表 立即更新，backfore更新，next time更新
	public String savedTabbarKey;
	public StageBean showScene;
}
