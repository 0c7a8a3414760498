/*
 * Starts a new ClearFileCacheTask for each click, since an AsyncTask runs only once, and uses
 * AsyncTask's shared thread pool rather than the serial default executor.
 */
package com.taobao.android.trade.ui.board;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

    class FileCacheClickListener implements View.OnClickListener {
        final CacheSettingBoard owner;
        final Context context;

        FileCacheClickListener(CacheSettingBoard owner, Context context) {
            this.owner = owner;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            new ClearFileCacheTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
