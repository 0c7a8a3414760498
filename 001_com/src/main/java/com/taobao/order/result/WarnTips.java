/*
 * Holds a warning tip as an icon string and a description.
 */
package com.taobao.order.result;

import com.taobao.verify.Verifier;

public class WarnTips {
	
	public String icon;  //图标
	public String desc;  //描述
	
	public WarnTips() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
}
