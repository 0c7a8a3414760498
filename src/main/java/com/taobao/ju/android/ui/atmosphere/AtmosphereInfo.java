/*
 * Serializable hot-spot settings read with fastjson; the JSON key "package" maps to luaPackage. A
 * non-empty burl, with bsha256, is loaded in place of url and sha256.
 */
package com.taobao.ju.android.ui.atmosphere;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AtmosphereInfo implements Serializable {
	
	public boolean hotSpotSwitch;
	public int androidMinSdk;
	public float modalThreshold;
	@JSONField(name="package")
	public String luaPackage;
	public String url;
	public String sha256;
	public String burl;
	public String bsha256;
	public int actionTrait;
	
}
