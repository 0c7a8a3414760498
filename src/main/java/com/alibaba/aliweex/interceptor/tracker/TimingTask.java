/*
 * Runnable that puts the tracker's request time into the given timing map under requestTime, then
 * stores that map in the tracker's cached timings.
 */
package com.alibaba.aliweex.interceptor.tracker;

import java.util.Map;

class TimingTask implements Runnable {

  final NetworkTracker tracker;

  final Map timings;

  TimingTask(final NetworkTracker tracker, Map timings) {
    this.tracker = tracker;
    this.timings = timings;
  }

  public void run() {
    timings.put("requestTime", tracker.requestTime);
    tracker.cacheTimings.setTiming(timings);
  }
}
