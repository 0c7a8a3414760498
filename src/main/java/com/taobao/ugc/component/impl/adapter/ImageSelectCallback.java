/*
 * Receives images picked from the camera or album, wraps each path as an ImageCompat, appends them
 * to the adapter's chosen images and refreshes the adapter view; a cancel leaves everything
 * unchanged.
 */
package com.taobao.ugc.component.impl.adapter;

import com.taobao.android.pissarro.external.Callback;
import com.taobao.android.pissarro.external.Image;
import com.taobao.ugc.component.input.data.ImageCompat;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class ImageSelectCallback implements Callback {
    final ImageClickListener imageClickListener;

    ImageSelectCallback(final ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(final List<Image> images) {
        // An empty result skips both the append and the refresh.
        if (!CollectionUtils.isEmpty(images)) {
            final List<ImageCompat> imageCompats = new ArrayList<>();
            for (Image image : images) {
                ImageCompat imageModule = new ImageCompat();
                // The same local path serves as both the thumbnail url and the full-size bigPic.
                imageModule.url = image.getPath();
                imageModule.bigPic = image.getPath();
                imageCompats.add(imageModule);
            }
            // All converted items are appended together, so the view is refreshed once per
            // selection.
            imageClickListener.adapter.mChoiceImages.addAll(imageCompats);
            imageClickListener.adapter.updateAdapterView();
        }
    }
}
