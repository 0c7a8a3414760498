/*
 * Starts saving the current gallery image on AsyncTask's default serial background executor and
 * dismisses the popup right away, without waiting for the save to finish.
 */
package com.taobao.ju.android.detail.widget;

import android.os.AsyncTask;
import android.view.View;

class SaveImageClickListener implements View.OnClickListener {

    final GalleryPopupWindow popupWindow;
    SaveImageClickListener(GalleryPopupWindow galleryPopupWindow) {
        popupWindow = galleryPopupWindow;
    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new SaveImageTask(this));
        popupWindow.dismissPopup();
    }
}
