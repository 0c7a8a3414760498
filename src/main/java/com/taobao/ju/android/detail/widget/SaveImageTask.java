/*
 * Background job that saves the gallery's current image, reaching the popup through the click
 * listener that scheduled it.
 */
package com.taobao.ju.android.detail.widget;

class SaveImageTask implements Runnable {

    final SaveImageClickListener clickListener;
    SaveImageTask(SaveImageClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.popupWindow.saveCurrentImage();
    }
}
