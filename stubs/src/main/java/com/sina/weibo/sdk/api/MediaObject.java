// Stand-in for the Weibo share SDK: the common type of the media objects a share message carries.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class MediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
