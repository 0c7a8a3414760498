/*
 * On each click, queries user-track rows through the activity's DAO in descending create_time
 * order and times the query. It reports the row count plus the rows serialized with JsonUtil, or
 * the exception message on failure. The result goes through DatabaseQueryResultTask, which
 * ThreadUtil.executeMain runs to show it in a dialog.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.usertrack.UserTrackDO;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

import java.util.List;

class DatabaseQueryClickListener implements View.OnClickListener {

  final DatabaseTestActivity activity;

  DatabaseQueryClickListener(DatabaseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    StringBuffer buffer = new StringBuffer();
    try {
      final long beginTime = System.currentTimeMillis();
      List<UserTrackDO> result = activity.getUserTrackDao()
          .query(null, "create_time DESC",
              0, 50, null);
      // A null list is shown as a count of 0 and is still passed to JsonUtil.toJson.
      final long duration = System.currentTimeMillis() - beginTime;
      buffer.append("查询执行成功。\n耗时：").append(duration).append("毫秒\n查询结果：")
          .append(result == null ? 0 : result.size()).append("条\n").append(JsonUtil.toJson(result));
    } catch (Exception e) {
      LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
      buffer.append("查询执行失败。\n").append(e.getMessage());
    }
    ThreadUtil.executeMain(new DatabaseQueryResultTask(this, buffer));
  }
}
