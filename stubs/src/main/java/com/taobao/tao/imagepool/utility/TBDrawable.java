// Stand-in for the old image pool SDK's drawable (com.taobao.tao.imagepool.utility.TBDrawable): a bitmap drawable
// that knows the pool's handler of its image, so that a view that drops it can release it.
package com.taobao.tao.imagepool.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.tao.imagepool.ImageHandler;

public class TBDrawable extends BitmapDrawable {
    private final ImageHandler imageHandler;

    public TBDrawable(Bitmap bitmap, ImageHandler imageHandler) {
        super(Resources.getSystem(), bitmap);
        this.imageHandler = imageHandler;
    }

    public ImageHandler getImageHandler() {
        return imageHandler;
    }
}
