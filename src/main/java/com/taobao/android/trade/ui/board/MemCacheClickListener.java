/*
 * Handles a click on the memory-cache row by clearing the template memory cache directly on the UI
 * thread, then showing a centred short toast read from string resources. No background task is
 * used, so the toast appears only after clearMemCache returns.
 */
package com.taobao.android.trade.ui.board;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.taobao.ju.android.ResourceIds;

    class MemCacheClickListener implements View.OnClickListener {
        final CacheSettingBoard owner;
        final Context context;

        MemCacheClickListener(CacheSettingBoard owner, Context context) {
            this.owner = owner;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            owner.cacheManager.clearMemCache();
            String msg = context.getResources().getString(ResourceIds.StringIds.trade_setting_clear_cache_finished);
            Toast toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
