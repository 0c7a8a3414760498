/*
 * Base for transport requests that carry a cancel flag: cancel() sets it, isCanceled() reports it,
 * and nothing shown clears it again.
 */
package com.ali.user.mobile.net.transport;

import com.taobao.verify.Verifier;

public abstract class Request {

    private boolean cancel = false;

    public Request() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        cancel = false;
    }
    public void cancel() {
        cancel = true;
    }
    public boolean isCanceled() {
        return cancel;
    }
}
