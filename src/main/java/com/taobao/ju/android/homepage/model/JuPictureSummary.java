/*
 * Holds a single picture entry for the home page: the image URL, the link it opens, and an Extend
 * that has no fields.
 */
package com.taobao.ju.android.homepage.model;

import com.taobao.ju.android.common.model.MixType;

import java.io.Serializable;

public class JuPictureSummary extends MixType implements Serializable{
	
	public BaseInfo baseInfo;
	public Extend extend;
	
	public static class BaseInfo{
		public String url;
		public String pictureUrl;
	}
	
	public static class Extend{
		
	}
}
