// Stand-in for the cart kit's track listener (com.alibaba.android.cart.kit.track.CartTrackListener): the page's
// track listener and the load timing listener of one cart page.
package com.alibaba.android.cart.kit.track;

import com.alibaba.android.cart.kit.track.performance.PerformanceTrackListener;

public class CartTrackListener {

    private com.alibaba.android.cart.kit.track.listener.CartTrackListener pageTrackListener;
    private PerformanceTrackListener performanceTrackListener = new PerformanceTrackListener();

    public CartTrackListener setPageTrackListener(com.alibaba.android.cart.kit.track.listener.CartTrackListener listener) {
        pageTrackListener = listener;
        return this;
    }

    public com.alibaba.android.cart.kit.track.listener.CartTrackListener getPageTrackListener() {
        return pageTrackListener;
    }

    public PerformanceTrackListener getPerformanceTrackListener() {
        return performanceTrackListener;
    }
}
