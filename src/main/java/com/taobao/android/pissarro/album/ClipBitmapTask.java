/*
 * Background task that the crop confirm listener starts with the cropped bitmap; when it finishes,
 * it broadcasts the result string and closes the crop screen.
 */
package com.taobao.android.pissarro.album;

import android.content.Context;

import com.taobao.android.pissarro.task.ContextAsyncTask;
import com.taobao.android.pissarro.util.BroadcastHelper;

class ClipBitmapTask extends ContextAsyncTask {
        final ClipConfirmClickListener clickListener;

        ClipBitmapTask(ClipConfirmClickListener clickListener, Context context) {
            super(context);
            this.clickListener = clickListener;
        }

        /**
         * -1 is Activity.RESULT_OK, and it is set before finish so the calling screen sees a
         * successful result.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            BroadcastHelper.sendCompleteBroadcast(clickListener.activity, s);
            clickListener.activity.setResult(-1);
            clickListener.activity.finish();
        }
    }
