/*
 * On each click, reads cached data-channel rows through the activity's cache DAO and times the
 * read. Only the number of rows returned is reported, or the exception message on failure, via
 * DatabaseQueryAscResultTask run by ThreadUtil.executeMain.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.datachannel.DataChannelCache;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

import java.util.List;

class DatabaseQueryAscClickListener implements View.OnClickListener {

  final DatabaseTestActivity activity;

  DatabaseQueryAscClickListener(DatabaseTestActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onClick(View v) {
    StringBuffer buffer = new StringBuffer();
    try {
      final long beginTime = System.currentTimeMillis();
      // Rows are requested in ascending create_time order, with 0 and 200 and two nulls as the
      // remaining arguments.
      List<DataChannelCache> result = activity.getDataChannelCacheDao()
          .query(null, "create_time ASC", 0, 200, null);
      final long duration = System.currentTimeMillis() - beginTime;
      // A null result is reported as 0 rows rather than causing a failure.
      buffer.append("查询执行成功。\n耗时：").append(duration).append("毫秒\n查询结果：")
          .append(result == null ? 0 : result.size()).append("条");
    } catch (Exception e) {
      LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
      buffer.append("查询执行失败。\n").append(e.getMessage());
    }
    ThreadUtil.executeMain(new DatabaseQueryAscResultTask(this, buffer));
  }
}
