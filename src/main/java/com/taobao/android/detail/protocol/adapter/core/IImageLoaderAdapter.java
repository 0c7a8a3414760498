/*
 * Extends the image manager contract with memory cache lookups, per-URL sizes, URL rewriting for a
 * given ImageSize, view decoration and remote bitmap loading. Callers reach cache, sizing, loading
 * and decoration through one object, with loads reporting back through an ImageLoadListener.
 */
package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;

import java.util.List;
import java.util.Map;

/**
 * The two int constants, circle (1) and original (2), are the type values this contract defines
 * for the type argument of decorateImage.
 */
public interface IImageLoaderAdapter extends ImageManager {

    /**
     * 装饰成圆形
     */
    int TYPE_DECORATE_CIRCLE = 1;

    /**
     * 原图
     */
    int TYPE_DECORATE_ORIGINAL = 2;

    /**
     * 判断图片缓存中是否存在
     */
    public boolean isInMemory(String key);

    /**
     * 获取url的Image Width
     */
    public List<ImageSize> getUrlImageSize(String url);

    /**
     * 决策图片的url,根据图片参数调整
     */
    public String decideUrl(String url, ImageSize imageSize);

    /**
     * 根据图片类型作处理
     */
    public void decorateImage(AliImageView imageView, int type, Map<String, String> options);

    /**
     * 加载远程图片
     */
    public void getRemoteBitmapDrawable(Context mContext, String url, int width, int height, boolean isHeader, ImageLoadListener listener);

    /**
     * 获取缓存中的bitmap
     */
    public Bitmap getBitmapFromMemCache(String key);
}
