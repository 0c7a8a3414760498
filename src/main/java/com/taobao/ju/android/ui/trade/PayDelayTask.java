/*
 * Background task that waits about twenty seconds, then dismisses and clears the pay activity's
 * progress dialog on the UI thread.
 */
package com.taobao.ju.android.ui.trade;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.taobao.verify.Verifier;

class PayDelayTask extends AsyncTask<Void, Void, Void> {

    final PayActivity activity;

    PayDelayTask(PayActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Sleeps in twenty one-second steps so a cancel is noticed within about a second; a
        // cancelled task skips onPostExecute, so the dialog is left alone.
        for (int i = 0; i < 20; i++) {
            if (isCancelled()) {
                break;
            }
            // wait
            SystemClock.sleep(1000);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        dismissProgressDialog(result);
    }

    @Override
    protected void onCancelled() {
    }

    protected void dismissProgressDialog(Void result) {
        if (activity.mProgressDialog != null && activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.dismiss();
            // Clearing the field means later checks on the activity see no dialog.
            activity.mProgressDialog = null;
        }
        super.onPostExecute(result);
    }
}
