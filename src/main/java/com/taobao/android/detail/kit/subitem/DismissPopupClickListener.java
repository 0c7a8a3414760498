/*
 * Click handler that asks the gallery view model to close its popup window, passing the parent
 * model of the holder's current item.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final GalleryItemHolder holder;

    DismissPopupClickListener(GalleryItemHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.holder.galleryViewModel.dismissGalleryPopupWindow(this.holder.item.parentModel);
    }
}
