package com.taobao.ju.android.detail.widget;

import android.view.View;

/**
 * Long-press handler for gallery images that opens the popup's dialog.
 */
class GalleryLongClickListener implements View.OnLongClickListener {
	final GalleryPopupWindow.BigGalleryImageAdapter adapter;
	final TouchImageView view;

	GalleryLongClickListener(GalleryPopupWindow.BigGalleryImageAdapter adapter, TouchImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public boolean onLongClick(View v) {
		// mode 2 means the image is being zoomed, so no long-press dialog then
		if (adapter.popupWindow.supportLongPress && 2 != view.mode) {
			adapter.popupWindow.showDialogLongForGalleryImage();
		}

		// Returning false leaves the long press unconsumed.
		return false;
	}
}
