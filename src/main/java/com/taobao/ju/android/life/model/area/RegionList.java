/*
 * Holds a list of RegionInfo2 entries in its public model field.
 */
package com.taobao.ju.android.life.model.area;

import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * 地域列表
 */
public class RegionList{
    
	public ArrayList<RegionInfo2> model;

	public RegionList() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
