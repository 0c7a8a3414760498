/*
 * Handles a click on the image slot: notifies the component, then opens the camera or album capped
 * at the remaining image count, with results going to an ImageSelectCallback.
 */
package com.taobao.ugc.component.impl.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;

    ImageClickListener(final ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.mComponent.clickedEvent();
        try {
            // The cap is the style's maximum minus images already chosen, e.g. maxNum 9 with 4
            // chosen allows 5 more.
            adapter.mConfig.setMaxSelectCount(adapter.mImageStyle.maxNum - adapter.mChoiceImages.size());
            adapter.mService.openCameraOrAlbum(adapter.mConfig, new ImageSelectCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
