/*
 * Shows a message through one toast shared in ToastState, reusing it instead of creating a new one
 * each time. A different message replaces the text and shows at once. A repeated message is shown
 * again only when the time since the last recorded run exceeds ToastState.LENGTH.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.widget.Toast;

final class ToastTask implements Runnable {

    final Context context;
    final CharSequence message;

    ToastTask(Context context, CharSequence message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        if (ToastState.toast == null) {
            ToastState.toast = Toast.makeText(context, message, ToastState.LENGTH);
            ToastState.toast.show();

            ToastState.oneTime = System.currentTimeMillis();
        } else {
            ToastState.twoTime = System.currentTimeMillis();

            if (message.equals(ToastState.oldMsg)) {
                if (ToastState.twoTime - ToastState.oneTime > ToastState.LENGTH) {
                    ToastState.toast.show();
                }
            } else {
                ToastState.oldMsg = message;
                ToastState.toast.setText(message);
                ToastState.toast.show();
            }
        }

        // This run's time becomes the reference point for the next run's repeat check.
        ToastState.oneTime = ToastState.twoTime;
    }
}
