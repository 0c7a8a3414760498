/*
 * On each click, builds one user-track record with fixed page, event id and argument values,
 * inserts it through the activity's DAO and times only the insert. The returned id with the
 * elapsed milliseconds, or the exception message, goes to UserTrackInsertResultTask.
 * ThreadUtil.executeMain runs that task to show it.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.context.AdapterHolder;
import com.tmall.android.dai.internal.usertrack.UserTrackDO;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

class UserTrackInsertClickListener implements View.OnClickListener {

  final DatabaseTestActivity activity;

  UserTrackInsertClickListener(DatabaseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    StringBuffer buffer = new StringBuffer();
    try {
      UserTrackDO userTrackDO = new UserTrackDO();
      userTrackDO.setPageName("Page_TMBrandingHome");
      // Event id 2001 is the value DatabaseDeleteEventClickListener deletes by, so rows inserted
      // here can be removed by that listener.
      userTrackDO.setEventId(2001);
      userTrackDO.setArg1("Page_SelectedFrontPage");
      userTrackDO.setArg2(null);
      userTrackDO.setArg3("6504");
      userTrackDO.setCreateTime(System.currentTimeMillis());
      // With no user adapter registered, the owner id falls back to an empty string.
      userTrackDO.setOwnerId(AdapterHolder.getUserAdapter() == null ? "" :
          AdapterHolder.getUserAdapter().getUserId());

      // Timing starts after the record is built, so the duration covers only the insert.
      final long beginTime = System.currentTimeMillis();
      long id = activity.getUserTrackDao().insert(userTrackDO);
      long duration = System.currentTimeMillis() - beginTime;
      buffer.append("插入执行成功。\n耗时：").append(duration).append("毫秒\n").append("ID：").append(id);
    } catch (Exception e) {
      LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
      buffer.append("插入执行失败。\n").append(e.getMessage());
    }
    ThreadUtil.executeMain(new UserTrackInsertResultTask(this, buffer));
  }
}
