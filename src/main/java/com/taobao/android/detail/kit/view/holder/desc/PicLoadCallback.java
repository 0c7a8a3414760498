/*
 * Image load listener created by the picture-module holder for each image request. It keeps a
 * reference to that holder, but neither callback acts on the result.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class PicLoadCallback implements ImageLoadListener {
    final PicModuleHolder owner;

    PicLoadCallback(PicModuleHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ImageResult image) {
        if (image != null && image.drawable == null) {
        }
    }

    @Override
    public void onFailure(ImageResult image
    ) {
    }
}
