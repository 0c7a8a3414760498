/*
 * Holds the data for a personal-setting message, filled by fastjson. Each annotated field is read
 * from the JSON key named in its JSONField annotation.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PersonalSettingBean {
	/**
	 * Has no JSONField annotation, so fastjson maps it by its own field name.
	 */
	public int msgId;
	@JSONField(name="rn")
	public String rn;
	@JSONField(name = "status")
	public int status;
	/**
	 * text字体颜色
	 */
	@JSONField(name = "fontcolor")
	public String fontColor;
	@JSONField(name = "combo")
	public String combo;
	/**
	 * 背景色 #ff0000
	 */
	@JSONField(name="backgroundcolor")
	public String backgroundColor;
	@JSONField(name="btnbordercolor")
	public String btnbordercolor;
	@JSONField(name="btnfontcolor")
	public String btnfontcolor;
	@JSONField(name="btntext")
	public String btntext;
	@JSONField(name="text")
	public String text;
	@JSONField(name="lefttip")
	public String lefttip;
	@JSONField(name="righttip")
	public String righttip;
	@JSONField(name="switchname")
	public String switchname;
	/**
	 * webview 的url
	 */
	@JSONField(name="url")
	public String url;
	@JSONField(name = "type")
	public int type;
	@JSONField(name="icon")
	public String icon;
}
