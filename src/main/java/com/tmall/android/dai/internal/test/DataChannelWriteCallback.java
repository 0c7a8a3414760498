/*
 * Completion callback for the write started by DataChannelWriteClickListener2. Both outcomes first
 * dismiss the activity's loading dialog. They then report the time elapsed since the beginTime
 * captured just before writeData was called, and failure adds the DAIError message.
 */
package com.tmall.android.dai.internal.test;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;

class DataChannelWriteCallback implements DAICallback {

  final DataChannelWriteClickListener2 parent;
  final long beginTime;

  DataChannelWriteCallback(DataChannelWriteClickListener2 parent, long beginTime) {
    this.parent = parent;
    this.beginTime = beginTime;
  }

  @Override
  public void onSuccess(Object... args) {
    parent.activity.dismissLoadingDialog();
    long duration = System.currentTimeMillis() - beginTime;
    parent.activity.showResultDialog("写入成功。耗时：" + duration + "毫秒");
  }

  @Override
  public void onError(DAIError error) {
    parent.activity.dismissLoadingDialog();
    long duration = System.currentTimeMillis() - beginTime;
    parent.activity.showResultDialog("写入失败。耗时：" + duration + "毫秒\n错误信息：\n" + error.getMessage());
  }
}
