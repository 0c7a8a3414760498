package com.taobao.ju.android.h5.model;

/**
 * 分享所需参数Model
 */
public class ShareContent {
	/** 内容标题 */
	public String title;

	/** 内容主题 */
	public String subject;

	/** 内容描述 */
	public String content;

	/** 内容文本 */
	public String text;

	/** 内容对应h5页面 */
	public String url;

	/** 内容图片链接 */
	public String picUrl;

	/** 分享类型 */
	public String type;

	/** 分享内容对应id等属性 */
	public String data;

}
