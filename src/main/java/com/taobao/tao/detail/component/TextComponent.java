/*
 * Holds text in the inherited text field, joined line by line through addText, plus a subType
 * matching one of the declared codes.
 */
package com.taobao.tao.detail.component;

import android.text.TextUtils;

import com.taobao.detail.domain.component.BaseComponent;

/**
 * 文字组件
 * 
 */
public class TextComponent extends BaseComponent {

	/**
	 * 满减送subType
	 */
	public final static String TYPE_MJS = "mjs";
	/**
	 * 疯抢购subType
	 */
	public final static String TYPE_FENGQIGOU = "fqg";
	/**
	 * 文字组件的子类型。
	 */
	public String subType;
	
	/**
	 * 添加一条text，之间用"\n"分割。
	 */
	public TextComponent addText(String t) {
		// Calling addText("a") then addText("b") yields "a\nb".
		if (TextUtils.isEmpty(text)) {
			text = t;
		} else {
			text = text + "\n" + t ;
		}
		
		return this;
	}
	

}
