/*
 * Holds CityInfo entries in model; requestCity casts the response data to this type.
 */
package com.taobao.ju.android.life.model.city;

import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * 城市列表
 */
public class CityList{
    
	public ArrayList<CityInfo> model;

	public CityList() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
