/*
 * Holds the options for loading one image as public fields that callers set directly. Only the
 * source URL is fixed at construction; every other field keeps its initial default until a caller
 * changes it.
 */
package com.tmall.wireless.ui.widget;

import com.tmall.wireless.ui.util.TMImageQulity;
import com.tmall.wireless.ui.widget.converter.config.TMFeatureConfig;

/**
 * TMImageView 可配置包装类
 *
 */
public class TMImageViewConfig {

    /**
     * Final and set only by the constructor; the other URL fields start out null.
     */
    public final String mSourceUrl;
    public String mTargetUrl;
    public String secondaryUrl;
    public String mediatorUrl;
    public int mWidth = 0; // 图片宽度
    public int mCdnHeight;
    public int mCdnWidth;
    public int mHeight = 0; // 图片高度
    public int maxWidth = 620; // 图片下载最大宽
    public int maxHeight = 1000; // 图片下载最大高
    public boolean memOnly = false; // 是否只做内存缓存
    public boolean isOssFile = false; // 是否带有oss后缀
    public boolean mSkipAutoSize = false; // 是否跳过内部自动求尺寸
    public boolean noQulityControl = false; // 是否不控制质量
    public int mMemoryCachePolicy = 11;
    public int mDiskCachePolicy = 2;
    public boolean isHighQuality = false;
    public boolean isPanoramaImage = false;
    public boolean isLocalFile = false;
    public TMImageQulity imageQulity = null; //for tao image micro size
    public boolean isHoldBackup = false;
    public TMFeatureConfig featureConfig;

    public TMImageViewConfig(String sourceUrl) {
        mSourceUrl = sourceUrl;
    }
}
