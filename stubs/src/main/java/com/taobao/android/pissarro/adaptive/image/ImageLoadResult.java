// Stand-in for the photo picker's loaded image (com.taobao.android.pissarro.adaptive.image, not in the tree).
package com.taobao.android.pissarro.adaptive.image;

import android.graphics.drawable.BitmapDrawable;

public class ImageLoadResult {
    private BitmapDrawable drawable;
    private String url;

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
