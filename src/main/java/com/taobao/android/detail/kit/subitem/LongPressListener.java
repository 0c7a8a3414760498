/*
 * Long-press handler that opens the save menu for a gallery image, but only when the item allows
 * long press and the touch image view does not report mode 2.
 */
package com.taobao.android.detail.kit.subitem;

import android.view.View;

import com.taobao.android.detail.kit.view.widget.TouchImageView;

class LongPressListener implements View.OnLongClickListener {
    final GalleryItemHolder holder;

    LongPressListener(GalleryItemHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        if (this.holder.item.supportLongPress) {
            if (2 != ((TouchImageView) this.holder.imageView).getMode()) {
                this.holder.showSaveMenu();
            }
        }
        return false;
    }
}
