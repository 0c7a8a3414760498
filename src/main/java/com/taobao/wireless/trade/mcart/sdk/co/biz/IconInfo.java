/*
 * Gives a read-only view over one entry of an icons array, returning its image, link, name and
 * title strings fetched at call time.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

public class IconInfo {

	private JSONObject iconInfoJson;
	
	public IconInfo(JSONObject iconInfoJson) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// Refusing null lets each getter read the object directly; a key that is merely missing
		// still yields null from getString.
		if (iconInfoJson == null) { throw new IllegalStateException(); }
		this.iconInfoJson = iconInfoJson;
	}

	public String getImg() 	  { return iconInfoJson.getString("img"); }
	public String getLink()   { return iconInfoJson.getString("link"); }
	public String getName()   { return iconInfoJson.getString("name"); }
	public String getTitle()  { return iconInfoJson.getString("title"); }
	
	@Override
	public String toString() {
		// Calls every getter, so a missing key prints as "null" rather than being left out.
		return "[img=" + getImg() + ", link=" + getLink() + ", name=" + getName() + ", title=" + getTitle() + "]";
	}
	
}
