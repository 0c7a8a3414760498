/*
 * Wraps one JSON object describing a promotion icon and reads its text, colours and picture from
 * that object on demand. Nothing is cached or copied, so later changes to the wrapped object show
 * through every getter.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

public class Icon {
	
	private JSONObject iconJson;
	
	public Icon(JSONObject iconJson) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// A null source fails here, so the getters below can read the object without their own
		// null checks.
		if (iconJson == null) { throw new IllegalStateException(); }
		this.iconJson = iconJson;
	}

	/**
	 * fastjson's getString returns null for a missing key, so absent properties read as null.
	 */
	public String getText()			{ return iconJson.getString("text"); }
	public String getTextColor() 	{ return iconJson.getString("textColor"); }
	public String getBackgroundColor() { return iconJson.getString("backgroundColor"); }
	public String getPic() 			{ return iconJson.getString("pic"); }
	
	@Override
	public String toString() {
		return "[text=" + getText() + ", textColor=" + getTextColor() + ", backgroundColor=" + getBackgroundColor() + ", pic=" + getPic() + "]";
	}
	
}
