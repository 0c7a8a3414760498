/*
 * Clears the template file cache off the UI thread, reaching the manager through the click
 * listener and its board. onPreExecute runs on the UI thread before doInBackground starts, so the
 * centred toast is shown when the task is launched, before the clearing runs.
 */
package com.taobao.android.trade.ui.board;

import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.taobao.ju.android.ResourceIds;

    class ClearFileCacheTask extends AsyncTask<Void, Void, Void> {
        final FileCacheClickListener owner;
        ClearFileCacheTask(FileCacheClickListener owner){
            this.owner = owner;
        }
        @Override
        protected Void doInBackground(Void... params) {
            owner.owner.cacheManager.clearFileCache();
            return null;
        }

        @Override
        protected void onPreExecute() {
            String msg = owner.context.getResources().getString(ResourceIds.StringIds.trade_setting_clear_cache_finished);
            Toast toast = Toast.makeText(owner.context,msg,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
