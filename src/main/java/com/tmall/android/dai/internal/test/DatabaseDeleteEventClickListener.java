/*
 * On each click, deletes user-track rows whose event_id equals 2001, the event id
 * UserTrackInsertClickListener writes, and times the delete. It then posts the affected-row count,
 * or the exception message, to DatabaseDeleteEventResultTask through ThreadUtil.executeMain.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.database.SqlWhereClause;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

class DatabaseDeleteEventClickListener implements View.OnClickListener {

  final DatabaseTestActivity activity;

  DatabaseDeleteEventClickListener(DatabaseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    StringBuffer buffer = new StringBuffer();
    try {
      final long beginTime = System.currentTimeMillis();
      // SqlWhereClause pairs the placeholder text with its bound value. getText and getValues are
      // passed together, so the single ? binds to 2001.
      SqlWhereClause sqlWhereClause = new SqlWhereClause("event_id= ?", 2001);

      int result = activity.getUserTrackDao()
          .delete(sqlWhereClause.getText(), sqlWhereClause.getValues());
      long duration = System.currentTimeMillis() - beginTime;
      buffer.append("删除执行成功。\n耗时：").append(duration).append("毫秒\n影响行数：").append(result);
    } catch (Exception e) {
      LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
      buffer.append("删除执行失败。\n").append(e.getMessage());
    }
    ThreadUtil.executeMain(new DatabaseDeleteEventResultTask(this, buffer));
  }
}
