/*
 * Failure action for the storage permission request; its run method takes no action.
 */
package com.taobao.android.detail.kit.subitem;

class PermissionFailureRunnable implements Runnable {
    final PermissionClickListener listener;

    PermissionFailureRunnable(PermissionClickListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
