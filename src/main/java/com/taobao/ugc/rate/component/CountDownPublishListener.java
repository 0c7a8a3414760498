/*
 * Wraps one listener so that several publishers sharing it produce a single success callback,
 * always passed null, while every error is forwarded at once, so the delegate may see several
 * errors.
 */
package com.taobao.ugc.rate.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.OnPublishListener;

// Reports success to the delegate once all expected publishers have succeeded.
public class CountDownPublishListener implements OnPublishListener {
    private int completedCount;
    private int expectedCount;
    private OnPublishListener delegate;

    public CountDownPublishListener(OnPublishListener delegate, int expectedCount) {
        this.delegate = delegate;
        this.expectedCount = expectedCount;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // The lock keeps the increment and the comparison together when successes arrive on
        // different threads.
        synchronized (this) {
            completedCount++;
            // Equality rather than >= means later successes fire nothing more, and an
            // expectedCount of 0 never fires at all.
            if (completedCount == expectedCount) {
                delegate.onSuccess(null);
            }
        }
    }

    @Override
    public void onError(String msg) {
        delegate.onError(msg);
    }
}
