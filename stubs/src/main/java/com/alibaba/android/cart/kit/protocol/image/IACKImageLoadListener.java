// Stand-in for the cart kit's image load listener (com.alibaba.android.cart.kit.protocol.image.IACKImageLoadListener):
// the image manager tells it the loaded url and picture, or the failure.
package com.alibaba.android.cart.kit.protocol.image;

import android.graphics.drawable.Drawable;

public interface IACKImageLoadListener {

    void onSuccess(ImageResult result);

    void onFailure(ImageResult result);

    /** What a load gave: the url asked for and, on success, its picture. */
    class ImageResult {
        public String url;
        public Drawable drawable;
    }
}
