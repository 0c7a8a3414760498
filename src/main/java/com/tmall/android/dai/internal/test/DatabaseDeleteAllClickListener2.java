/*
 * On each click, calls the activity's user-track DAO delete with no condition and times the call.
 * It then hands the affected-row count, or the exception message, to DatabaseDeleteAllResultTask,
 * which ThreadUtil.executeMain runs to show it.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

class DatabaseDeleteAllClickListener2 implements View.OnClickListener {

  final DatabaseTestActivity activity;

  DatabaseDeleteAllClickListener2(DatabaseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    StringBuffer buffer = new StringBuffer();
    try {
      final long beginTime = System.currentTimeMillis();
      // The null where text and empty argument array give the DAO no condition to filter by.
      int result = activity.getUserTrackDao().delete(null, new String[0]);
      long duration = System.currentTimeMillis() - beginTime;
      buffer.append("删除全部执行成功。\n耗时：").append(duration).append("毫秒\n影响行数：").append(result);
    } catch (Exception e) {
      LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
      buffer.append("删除全部失败。\n").append(e.getMessage());
    }
    ThreadUtil.executeMain(new DatabaseDeleteAllResultTask(this, buffer));
  }
}
