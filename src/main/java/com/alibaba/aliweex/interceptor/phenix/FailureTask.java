package com.alibaba.aliweex.interceptor.phenix;

/*
 * Reports a failed image load, with its result code, to the tracker's
 * network reporter.
 */
class FailureTask implements Runnable {
    final com.taobao.phenix.intf.event.FailPhenixEvent event;
    final PhenixTracker tracker;

    FailureTask(PhenixTracker tracker, com.taobao.phenix.intf.event.FailPhenixEvent event) {
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public void run() {
        // The request id is read from the tracker when this runs, not taken from the event.
        tracker.reporter.httpExchangeFailed(tracker.getRequestId(), "Error code: " + event.getResultCode());
    }
}
