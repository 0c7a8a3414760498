/*
 * Shows a long toast with the captured context and message when run; showToast posts one to the
 * main thread.
 */
package com.taobao.update.test;

import android.content.Context;
import android.widget.Toast;

import com.taobao.verify.Verifier;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    ToastRunnable(Context c, String msg){
        context = c;
        message = msg;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    @Override
    public final void run() {
        // 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(context,message,1).show();
    }
}
