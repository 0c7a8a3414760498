/*
 * Runnable that wraps the response body bytes in a stream and passes it, with the response's
 * content type and encoding, to the tracker's listener, then signals that reading finished.
 */
package com.alibaba.aliweex.interceptor.tracker;

import com.alibaba.aliweex.interceptor.ResponseHeaders;

import java.io.ByteArrayInputStream;

class ResponseReadTask implements Runnable {

  final NetworkTracker tracker;

  final byte[] data;

  final ResponseHeaders response;

  ResponseReadTask(final NetworkTracker tracker, byte[] data, ResponseHeaders response) {
    this.tracker = tracker;
    this.data = data;
    this.response = response;
  }

  public void run() {
    // With null data the stream step is skipped, but the finish signal still goes out.
    if (data != null) {
      ByteArrayInputStream responseData = new ByteArrayInputStream(data);
      tracker.listener
          .interpretResponseStream(tracker.requestId(), response.contentType(), response.contentEncoding(),
              responseData, false);
    }
    tracker.listener.responseReadFinished(tracker.requestId());
  }
}
