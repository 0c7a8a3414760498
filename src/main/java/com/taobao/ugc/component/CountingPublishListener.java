/*
 * Merges several publish results into one. Successes are counted under a lock, and the wrapped
 * listener's onSuccess gets null once the count reaches total. Each error is passed on at once.
 */
package com.taobao.ugc.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.OnPublishListener;

public class CountingPublishListener implements OnPublishListener {
    private OnPublishListener listener;
    private int count;
    private int total;

    public CountingPublishListener(OnPublishListener listener, int total) {
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void onSuccess(JSONObject nativePostData) {
        synchronized (this) {
            count++;
            // Fires only on the exact hit, e.g. the third success of total 3; later successes
            // never fire again, and a total of 0 or less never fires.
            if (count == total) {
                listener.onSuccess(null);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        listener.onError(errorMsg);
    }
}
