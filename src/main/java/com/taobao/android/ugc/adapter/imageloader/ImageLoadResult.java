/*
 * Outcome of an image load handed to ImageLoadingListener. It carries the requested URL, the
 * loaded Drawable and a failure code.
 */
package com.taobao.android.ugc.adapter.imageloader;

import android.graphics.drawable.Drawable;

public class ImageLoadResult {
    private String imageUrl;
    /**
     * failedCode has a setter but no getter in this class, so it can be written but not read back
     * through it.
     */
    private int failedCode;
    private Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setFailedCode(int failedCode) {
        this.failedCode = failedCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
