/*
 * Configures one tab page: how its item list is fetched, its titles, and its floor box and banner
 * settings, with flags that default to showing the banner and floor modules.
 */
package com.taobao.ju.android.common.model.tab.config;

import com.taobao.ju.android.common.model.BaseMO;

import java.util.HashMap;

/**
 * Tab页的配置项Mo
 */
public class TabConfig extends BaseMO {
	public String key;
	public ItemListConfig itemListConfig;	//获取Item数据配置
	public CommmonConfig commmonConfig;		//配置模块
	public BoxConfig boxConfig;				//楼层数据配置
	public BannerConfig bannerConfig;		//Banner配置
	public boolean isBannerDisplay = true;	//是否显示Banner模块
	public boolean isBoxDisplay = true;		//是否显示楼层模块
	
	/**
	 * These inner classes are non-static, so creating one outside TabConfig needs an enclosing
	 * TabConfig instance.
	 */
	public class ItemListConfig {
		public String API_NAME;
		public String VERSION;
		public boolean NEED_ECODE;
		public boolean NEED_SESSION;
		public HashMap<String, String> parameters;
		
	}
	
	public class CommmonConfig {
		public String title;
		public String itemListTitle;
	}
	
	public class BoxConfig {
		public String key;
		public String pageKey;
		public String pageName;
		public String groupName;
	}
	
	public class BannerConfig {
		public String bannerType;
	}
}
