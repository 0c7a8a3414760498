// Stand-in for the cart kit's handler (com.taobao.android.trade.cart.utils.SafeHandler): a Handler whose callback is
// the page.
package com.taobao.android.trade.cart.utils;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    /** Drops what is still queued once the page is gone. */
    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}
