/*
 * Holds one static, externally assigned ICache and reads the current Activity through it, so
 * callers get null until that field is set.
 */
package com.taobao.tao.detail.biz.adapter;

import android.app.Activity;

import java.io.Serializable;

/**
 * 设置一些全局可设置的对象，比如当前activity等对象
 */
public class DetailCacheAdapter {
    public static ICache detailCache;
    
    /**
     * 获取当前activity，未设置缓存时返回null
     */
    public static Activity getCurrent(){
        return detailCache==null?null:detailCache.getCurrentAct();
    }
    
    /**
     * 缓存接口，帮忙获取全局可用的对象
     */
    public static interface ICache extends Serializable{
        public Activity getCurrentAct();
    }
}
