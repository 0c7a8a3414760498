/*
 * Holds one card module for the home page: a header with a title picture, a link and a background,
 * a look-more picture, tracking parameters and a list of items. Each item has its own display
 * text, price text, corner badge and timing fields.
 */
package com.taobao.ju.android.homepage.model;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

public class JuCardsSummary extends MixType implements Serializable {
	
	public JTrackParams trackParams;
	public BaseInfo baseInfo;
	public Extend extend;
	public List<Item> items;
	
	public static class BaseInfo {
		public String titlePicture;
		public String url;
		public String backgroundUrl;//背景图
	}
	
	public static class Extend {
		public String titleLookMorePic;// 查看更多
	}
	
	/**
	 * Item declares its own BaseInfo and Extend, which hide the outer classes of the same names
	 * inside Item, so the two pairs are distinct types.
	 */
	public static class Item extends MixType {
		public BaseInfo baseInfo;
		public Extend extend;
		
		public static class BaseInfo {
			public String itemId;
			public String itemStatus;
			public int itemStyle;
			
			public String subTitle;
			public String originPriceText;
			public String actPriceText;
			
			public String pictureCornerText;// 图片角标
			public String pictureCornerIcon;// 图片角标图片
			public String title;
			public String url;
			public String pictureUrl;
			public String itemStatusText;

		}
		
		public static class Extend {
			public String countDownTitle;
			public String onSaleTitle;
			/**
			 * The time fields are kept as strings, and nothing here parses them.
			 */
			public String countDownStartTime;
			public String preHotTitle;
			public String endTitle;
			public String brandLogo;
			public int soldRate;
			public int soldCountShowStyle;
			public String sellingPoint;
			public String recommendText;
			public String onlineStartTime;
			public String halfPriceEndTime;
			public int itemStatusNum;

		}
	}

}
