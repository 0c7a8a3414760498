/*
 * Lists the known configuration entries. Each one is fixed to a group name, a data key and the
 * class its value is parsed into, and isGroupKeySame lets a loaded MiscData record be matched to
 * its type.
 */
package com.taobao.jusdk.model;

import com.taobao.jusdk.miscdata.IMiscType;

import java.util.List;
import java.util.Map;

/**杂项数据类型*/
public enum MiscType  implements IMiscType{
	
	/**
	 * boxsys产生的杂项数据：机型
	 */
	SYS_MODEL("Boxsys2", "Model", List.class),
	
	/**
	 * boxsys产生的杂项数据：今日数据
	 */
	SYS_TODAY("Boxsys2", "DataToday", List.class),
	
	/**
	 * boxsys产生的杂项数据：生活数据
	 */
	SYS_LIFE("Boxsys2", "DataLife", List.class),
	
	/**每日中奖数据*/
	LOTTERY("Lottery", "GroupByingNotification",Map.class),
	
	/**首页特卖弹出界面数据*/
	HOME_POP_MENU("Global_UI", "Home_Quick_Menu",Map.class),
	
	/**闪屏*/
	SPLASH("Splash_Image", "Android",Map.class),
	
	/**分类图标*/
	CATEGORY_IMG("Global_UI", "TodayHomeOptionInfo",CategoryImgMO.class),
	
	/**生活频道本地入口*/
	LIFE_KEY_ENTRY("Global_UI", "Local_Menu",List.class),
	/**生活频道各入口的排序数据*/
	LIFE_ITEM_SORT("LifeItemSorting","android", LifeItemSort.class),
	
	/**离散变量*/
	SWITCH("Global_UI", "Switch_Android",Map.class),
	
	/**底部按钮*/
	TABBAR("Global_UI", "Tabbar",null),
	
	/**底部按钮开关*/
	TABCONFIG("tab_config", "config",null),
	
	/**流量优化 开关*/
	TRAFFIC("Global_UI", "SaveTraffic",null),
	
	/**小浮球*/
	SMALLFLOATVIEW("Global_UI", "Floating_Sprite",Map.class),
	
	/**大浮球*/
	BIGFLOATVIEW("Global_UI", "Floating_Layer",Map.class),
	
	/**我的页面配置*/
	MYPROFILE("Global_UI", "MyProfileUI",null),
	
	/**列表类型*/
	LISTTYPE("Global_UI", "ListType",null)
	;
	
	private String groupName, key;
	/**
	 * This is null for TABBAR, TABCONFIG, TRAFFIC, MYPROFILE and LISTTYPE, so any caller reading
	 * getDataClz must handle a missing class.
	 */
	private Class dataClz;
	
	private MiscType(String gName, String k, Class clz) {
		groupName = gName;
		key = k;
		dataClz = clz;
	}
	
	@Override
	public String getGroupName() {
		return groupName;
	}
	@Override
	public String getKey() {
		return key;
	}
	
	@Override
	public Class getDataClz() {
		return dataClz;
	}

	@Override
	public boolean isGroupKeySame(MiscData md) {
		return getGroupName().equals(md.groupName) && getKey().equals(md.dataKey);
	}
	
}
