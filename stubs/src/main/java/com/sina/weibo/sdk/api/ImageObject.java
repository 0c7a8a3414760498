// Stand-in for com.sina.weibo.sdk.api.ImageObject: the image of a Weibo share message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends MediaObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
