/*
 * Bundles the caller's initial parameters with a fresh internal map for engine pass-through data
 * and a desired view size, which defaults to match-parent width and wrap-content height unless the
 * three-argument constructor sets both.
 */
package com.tmall.oreo;

import android.view.ViewGroup;

import com.tmall.oreo.util.HashMaps;

import java.util.Map;

public class OreoParams {

    /**
     * 渲染模块调用Oreo时传入的初始化参数
     */
    public Map<String, Object> initParams;

    /**
     * Oreo引擎内部使用的透传参数
     */
    public Map<String, Object> oreoParams;

    /**
     * 创建小程序时期望的宽度, 默认-1
     */
    public int desireWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * 创建小程序时期望的高度, 默认-2
     */
    public int desireHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public OreoParams(Map<String, Object> params) {
        this.initParams = params;
        this.oreoParams = HashMaps.hashMap();
    }

    /**
     * 带期望宽高的参数
     */
    public OreoParams(Map<String, Object> params, int desireWidth, int desireHeight) {
        this(params);
        this.desireWidth = desireWidth;
        this.desireHeight = desireHeight;
    }

}
