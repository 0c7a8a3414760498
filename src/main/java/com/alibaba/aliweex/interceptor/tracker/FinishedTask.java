/*
 * Runnable that logs the size of a finished response body, then hands the bytes and the tracker's
 * cached timings to finishBody.
 */
package com.alibaba.aliweex.interceptor.tracker;

import com.taobao.weex.utils.WXLogUtils;

class FinishedTask implements Runnable {

  final NetworkTracker tracker;

  final byte[] data;

  FinishedTask(final NetworkTracker tracker, byte[] data) {
    this.tracker = tracker;
    this.data = data;
  }

  public void run() {
    WXLogUtils.d("NetworkTracker", tracker.requestId() + " onFinished" + " -> " + data.length + " bytes");
    tracker.finishBody(data, tracker.cacheTimings);
  }
}
