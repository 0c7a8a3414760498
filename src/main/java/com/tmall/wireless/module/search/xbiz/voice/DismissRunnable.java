/*
 * Closes the voice dialog and then, only if a dismiss listener is set, tells that listener the
 * dialog has gone.
 */
package com.tmall.wireless.module.search.xbiz.voice;

class DismissRunnable implements Runnable {

    final TMSearchVoiceDialog dialog;

    DismissRunnable(TMSearchVoiceDialog activity) {
        this.dialog = activity;
    }


    @Override
    public void run() {
        dialog.dismiss();
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDialogDismiss();//在dialog消失的时候，通知监听
        }
    }
}
