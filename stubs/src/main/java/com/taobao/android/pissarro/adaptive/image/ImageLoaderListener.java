// Stand-in for the photo picker's image load callback (com.taobao.android.pissarro.adaptive.image, not in the tree).
package com.taobao.android.pissarro.adaptive.image;

public interface ImageLoaderListener {
    void onSuccess(ImageLoadResult result);

    void onFailure();
}
