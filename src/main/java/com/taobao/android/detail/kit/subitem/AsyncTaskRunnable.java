/*
 * Background step of the image-save flow: it reaches the gallery holder through the permission
 * success runnable and its click listener, then calls saveImage.
 */
package com.taobao.android.detail.kit.subitem;

class AsyncTaskRunnable implements Runnable {
    final PermissionSuccessRunnable successRunnable;

    AsyncTaskRunnable(PermissionSuccessRunnable successRunnable) {
        this.successRunnable = successRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.successRunnable.listener.holder.saveImage();
    }
}
