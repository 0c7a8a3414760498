/*
 * Plain holder of three public string fields, each null after construction.
 */
package com.taobao.jusdk.model;

public class AreaInCityNew {

	public String cityId;
	public String regionId;
	public String regionName;

	public AreaInCityNew() {
		super();
	}

}
