package com.alibaba.taodetail.base.adapter.core;

import android.graphics.Bitmap;

import com.alibaba.taodetail.base.adapter.image.ImageSize;
import com.taobao.android.trade.protocol.ImageManager;

import java.util.List;

/**
 * LoadImage wrapper
 * 
 */
public interface IImageLoaderAdapter extends ImageManager{
    
    /**
     * Reads only the in-memory cache. Use isInMemory to check for the uri before reading.
     */
    Bitmap getBitmapFromMemCache(String imageUri);

    /**
     * @return the image sizes known for the given url
     */
    List<ImageSize> getUrlImageSize(String imageUri);
    
    /**
     * Decides url according to ImageSize
     */
    String decideUrl(String imageUri, ImageSize imageSize);

    /**
     * if the url is stored in memory
     */
    boolean isInMemory(String imageUri);
}
