/*
 * Runnable that reports one network progress event to the tracker's listener as a count of
 * received bytes, logging the count first.
 */
package com.alibaba.aliweex.interceptor.tracker;

import anetwork.channel.NetworkEvent;

import com.taobao.weex.utils.WXLogUtils;

class DataReceivedTask implements Runnable {

  final NetworkTracker tracker;

  final NetworkEvent.ProgressEvent event;

  DataReceivedTask(final NetworkTracker tracker, NetworkEvent.ProgressEvent event) {
    this.tracker = tracker;
    this.event = event;
  }

  public void run() {
    // A null byte array counts as zero bytes.
    int dataLength = (event.getBytedata() == null) ? 0 : event.getBytedata().length;
    WXLogUtils.d("NetworkTracker", tracker.requestId() + " onDataReceived" + " -> " + dataLength + " bytes");
    tracker.listener.dataReceived(tracker.requestId(), dataLength, 0);
  }

}
