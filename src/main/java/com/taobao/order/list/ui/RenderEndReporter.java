/*
 * Ends both the UI render time and show page timings for the list; it runs only when
 * reportRenderEnd sees page "1".
 */
package com.taobao.order.list.ui;

import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;

class RenderEndReporter implements Runnable {
    final OrderListPagerController controller;
    RenderEndReporter(OrderListPagerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        OrderLog.commitEnd(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.UI_RENDER_TIME);
        OrderLog.commitEnd(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.SHOW_PAGE);
    }
}
