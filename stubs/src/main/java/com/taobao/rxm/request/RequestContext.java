// Stand-in for the RxModel request context (com.taobao.rxm.request): the cancel flag of one image request.
package com.taobao.rxm.request;

public class RequestContext {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelledInMultiplex() {
        return cancelled;
    }
}
