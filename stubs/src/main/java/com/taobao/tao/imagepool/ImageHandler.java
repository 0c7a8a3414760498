// Stand-in for the old image pool SDK's image handler (com.taobao.tao.imagepool.ImageHandler): one url's image, which
// the pool (ImagePool) loads; it hands the image out as a drawable that knows its handler (TBDrawable).
package com.taobao.tao.imagepool;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.taobao.tao.imagepool.utility.TBDrawable;

public class ImageHandler {
    private final String url;
    private volatile Bitmap bitmap;
    private String viewTag;

    public ImageHandler(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The group that shows the image (for the pool's debug output). */
    public void setViewTag(String tag) {
        viewTag = tag;
    }

    /** The loaded image, or null before it is loaded. */
    public Drawable getDrawable() {
        Bitmap current = bitmap;
        return current == null ? null : new TBDrawable(current, this);
    }

    /** The loaded image as the converter changes it, or null before it is loaded. */
    public Drawable getDrawable(BitmapConvertor convertor) {
        Bitmap current = bitmap;
        if (current == null) {
            return null;
        }
        return new TBDrawable(convertor == null ? current : convertor.convertTo(current), this);
    }
}
