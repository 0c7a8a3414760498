/*
 * Component with a sub-type string and a helper that appends lines to the text it inherits from
 * BaseComponent.
 */
package com.taobao.tao.detail.component;

import android.text.TextUtils;

import com.taobao.detail.domain.component.BaseComponent;
import com.taobao.verify.Verifier;

public class TextComponent extends BaseComponent{
	public static final String TYPE_MJS = "mjs";
	public static final String TYPE_FENGQIGOU = "fqg";
	
	public String subType;

	public TextComponent(){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Appends as a new line: null or empty text is replaced, otherwise joined with a newline, so
	 * adding "a" then "b" gives "a\nb"; returns this so calls can be chained.
	 */
	public TextComponent addText(String text){
		if(TextUtils.isEmpty(this.text)){
			this.text = text;
		} else{
			this.text = this.text + "\n" + text ;
		}
		return this;
	}
}
