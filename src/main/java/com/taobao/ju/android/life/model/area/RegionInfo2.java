/*
 * Plain data holder for a region's name and id plus a city id.
 */
package com.taobao.ju.android.life.model.area;

import com.taobao.verify.Verifier;

public class RegionInfo2 {
	public String regionName;
	public String regionId;
	public String cityId;

	public RegionInfo2() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
