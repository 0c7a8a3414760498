/*
 * Plain holder with no behavior; callers set and read its fields directly.
 */
package com.taobao.android.trade.protocol;

import android.graphics.drawable.BitmapDrawable;

public class ImageResult {
    //下载的url
    public String url;
    //加载到的图片
    public BitmapDrawable drawable;
    //是否从缓存中读取
    public boolean fromMCache;
}
