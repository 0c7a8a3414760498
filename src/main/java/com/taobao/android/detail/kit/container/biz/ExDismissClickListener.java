/*
 * Click handler that asks the owner's gallery utilities to dismiss the gallery popup window,
 * passing the current multimedia model.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.View;

class ExDismissClickListener implements View.OnClickListener {
    final GalleryViewModelEx owner;

    ExDismissClickListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public void onClick(View v) {
        owner.galleryUtils.dismissGalleryPopupWindow(owner.mMultiMediaModel);
    }
}
