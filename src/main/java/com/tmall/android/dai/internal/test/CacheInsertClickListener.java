/*
 * Builds one fixed DataChannelCache record on each click, inserts it through the activity's cache
 * DAO and times the insert. The outcome, either the elapsed milliseconds with the returned id or
 * the exception message, is collected in a buffer. That buffer is handed to CacheInsertResultTask,
 * which ThreadUtil.executeMain runs to show it in a dialog.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.context.AdapterHolder;
import com.tmall.android.dai.internal.datachannel.DataChannelCache;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

/**
 * 插入按钮点击接口
 */
class CacheInsertClickListener implements View.OnClickListener {

  final DatabaseTestActivity activity;

  CacheInsertClickListener(DatabaseTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    StringBuffer buffer = new StringBuffer();
    try {
      DataChannelCache dataChannelCache = new DataChannelCache();
      dataChannelCache.setApi("mtop.taobao.paramservice.query:1.0");
      dataChannelCache.setParam("test");
      dataChannelCache.setData("{\n"
          + "\"api\": \"mtop.taobao.paramservice.query\",\n"
          + "-\"data\": {\n"
          + "\"data\": { },\n"
          + "\"expires_in\": \"0\"\n"
          + "},\n"
          + "-\"ret\": [\n"
          + "\"SUCCESS::调用成功\"\n"
          + "],\n"
          + "\"v\": \"1.0\"\n"
          + "}");
      // The expiry is an absolute timestamp 300000 ms (five minutes) after now, not a bare
      // duration.
      dataChannelCache.setExpireIn(System.currentTimeMillis() + 300000L);
      // With no user adapter registered, the owner id falls back to an empty string instead of
      // failing on null.
      dataChannelCache
          .setOwnerId(AdapterHolder.getUserAdapter() == null ? "" :
              AdapterHolder.getUserAdapter().getUserId());

      dataChannelCache.setCreateTime(System.currentTimeMillis());
      // Timing starts after the record is built, so only the insert call is measured.
      final long beginTime = System.currentTimeMillis();
      long id = activity.getDataChannelCacheDao().insert(dataChannelCache);
      long duration = System.currentTimeMillis() - beginTime;
      buffer.append("插入执行成功。\n耗时：").append(duration).append("毫秒\n").append("ID：").append(id);
    } catch (Exception e) {
      LogUtils.logE("DatabaseTestActivity", e.getMessage(), e);
      buffer.append("插入执行失败。\n").append(e.getMessage());
    }
    // This is reached for both outcomes, because the catch only fills the buffer.
    ThreadUtil.executeMain(new CacheInsertResultTask(this, buffer));
  }
}
