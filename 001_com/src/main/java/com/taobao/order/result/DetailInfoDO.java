/*
 * Holds one labelled row: a name and a value, each with tip text, and a highlight flag.
 */
package com.taobao.order.result;

import com.taobao.verify.Verifier;

public class DetailInfoDO {
	
	public String name;
	public String nameTips;
	public String value;
	public String valueTips;
	public boolean highLight;

	public DetailInfoDO() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

}
