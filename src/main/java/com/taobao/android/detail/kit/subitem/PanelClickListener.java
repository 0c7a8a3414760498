/*
 * Forwards every click on the view it is attached to to the holder's onPanelClick.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

class PanelClickListener implements View.OnClickListener {

    final GalleryItemHolder holder;

    PanelClickListener(GalleryItemHolder h) {
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        this.holder.onPanelClick();
    }
}
