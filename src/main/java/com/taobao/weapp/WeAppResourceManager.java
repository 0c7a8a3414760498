/*
 * Holds the resource ids and typeface that the WeAppConfig register methods store, in one lazily
 * created shared instance; every int field is 0 until registered, and the typeface is null.
 */
package com.taobao.weapp;

import android.graphics.Typeface;

public class WeAppResourceManager {
	
	
	private static WeAppResourceManager instance;
	
	/**
	 * 注册刷新箭头资源id
	 */
	public int headerArrowDrawableId;
	/**
	 * 注册刷新进度图标id
	 */
	public int headerProgressViewId;
	/**
	 * 注册显示应用信息资源id
	 */
	public int headerAppInfoId;
	
	/**
	 * 注册刷新箭头资源id
	 */
	public int footerArrowDrawableId;
	/**
	 * 注册刷新进度图标id
	 */
	public int footerProgressViewId;
	/**
	 * 注册切换打开图片
	 */
	public int switchOnResId;
	/**
	 * 注册切换关闭图片
	 */
	public int switchOffResId;
	
	/**
	 * 注册布局ID
	 */
	private int emptyViewLayoutId;
	/**
	 * 注册默认图片资源ID
	 */
	private int imageResId;
	/**
	 * 注册字体
	 */
	public Typeface typeface;
	/** 
	 * 单例类，资源类管理
	 * @return
	 */
	public static WeAppResourceManager getInstance() {
		// The second null check inside the class lock stops a thread that waited on the lock from
		// creating a second instance.
		if (instance == null) {
			synchronized (WeAppResourceManager.class) {
				if (instance == null) {
					instance = new WeAppResourceManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 注册空试图
	 * @param id
	 */
	public void setEmptyView(int id){
		emptyViewLayoutId = id;
	}
	
	/**
	 * 获取空试图布局
	 * @return
	 */
	public int getEmptyViewLayout(){
		// Returns 0 when no layout was registered.
		return emptyViewLayoutId;
	}
	
	/**
	 * 注册默认图片
	 * @param imageResId
	 */
	public void setDefaultImage(int imageResId){
		this.imageResId = imageResId;
	}
	
	/**
	 * 注册switch图片
	 * @param switchOnResId
	 * @param switchOffResId
	 */
	public void setSwitchResId(int switchOnResId, int switchOffResId){
		this.switchOnResId = switchOnResId;
		this.switchOffResId = switchOffResId;
	}
	
	/**
	 * 获取默认图片
	 * @return
	 */
	public int getDefaultImage(){
		// Like getEmptyViewLayout, returns 0 when nothing was registered.
		return imageResId;
	}

	
}
