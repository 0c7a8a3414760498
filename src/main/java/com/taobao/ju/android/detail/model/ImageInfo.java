/*
 * Plain holder for one image: its base and largest addresses, plus replace and fullscreen flags,
 * both defaulting to false.
 */
package com.taobao.ju.android.detail.model;

public class ImageInfo {

    /**
     * 图片基础地址
     */
    public String baseUrl = null;
    
    /**
     * 最大的图片地址
     */
    public String maxUrl = null;
    
    /**
     * 是否需要替换图片地址
     */
    public boolean needChange = false;
    
    /**
     * 是否需要全屏显示
     */
    public boolean needFullscreen = false;
}
