/*
 * Deletes every row through the activity's data channel cache DAO and times the call. It builds a
 * success or failure message, and ShowDeleteAllResultRunnable shows that message in a dialog
 * through the main-thread executor.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

/**
 * 数据库删除事件监听器
 */
class DatabaseDeleteAllClickListener implements View.OnClickListener {

    final DatabaseTestActivity activity;

    DatabaseDeleteAllClickListener(DatabaseTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuffer sb = new StringBuffer();

        try {
            long start = System.currentTimeMillis();

            // A null where clause with no arguments matches all rows; result is the affected row
            // count that the message reports.
            int result = activity.getDataChannelCacheDao().delete(null, new String[0]);

            long time = System.currentTimeMillis() - start;


            sb.append("删除全部执行成功。\n")
                    .append("耗时：")
                    .append(time)
                    .append("毫秒\n")
                    .append("影响行数：")
                    .append(result);
        } catch (Exception e) {
            // Any exception is logged and its message becomes the dialog text, so a dialog is
            // shown on both the success and the failure path.
            LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
            sb.append("删除全部失败。\n")
                    .append(e.getMessage());
        }

        // 回到主线程，显示结果
        ShowDeleteAllResultRunnable runnable = new ShowDeleteAllResultRunnable(this, sb);
        ThreadUtil.executeMain(runnable);

    }
}
