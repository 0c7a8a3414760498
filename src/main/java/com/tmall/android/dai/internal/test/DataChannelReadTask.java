/*
 * Runnable that sends a fixed "search" request for the detail_predict model to the data channel
 * service's syncReadData and measures how long that call takes. On success the returned list is
 * serialized with JsonUtil after the timing line. On any exception the message is logged and shown
 * instead. Either way it then tells the owning listener's activity to dismiss its loading dialog
 * and show the collected text.
 */
package com.tmall.android.dai.internal.test;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.List;

class DataChannelReadTask implements Runnable {

  final DataChannelBackgroundClickListener owner;

  DataChannelReadTask(DataChannelBackgroundClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    StringBuilder sb = new StringBuilder();
    try {
      DataChannelRequest request = new DataChannelRequest();
      request.modelName = "detail_predict";
      request.source = 2;
      request.command = "search";
      request.arg1 = "4025";
      request.arg2 = "538396253895";
      long beginTime = System.currentTimeMillis();
      List<String> result = DaiEnvironment.getInstance().getDataChannelService()
          .syncReadData(request);
      long duration = System.currentTimeMillis() - beginTime;
      sb.append("读取成功。\n耗时：").append(duration).append("毫秒\n");
      sb.append("查询结果：\n").append(JsonUtil.toJson(result));
    } catch (Exception e) {
      LogUtils.logE("DataChannelTestActivity", e.getMessage(), e);
      sb.append("读取失败。\n").append(e.getMessage());
    }
    owner.activity.dismissLoadingDialog();
    owner.activity.showResultDialog(sb.toString());

  }

}
