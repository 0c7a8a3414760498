/*
 * Closes the list page's render-time and show-page timing records when it runs;
 * OrderListPageView.monitorEnd posts it only after a first-page load.
 */
package com.taobao.order.list.ui;

import com.taobao.order.track.OrderLog;
import com.taobao.order.track.TrackConstants;

class CommitEndTask implements Runnable {
    final OrderListPageView owner;

    CommitEndTask(OrderListPageView this_owner) {
        owner = this_owner;
    }

    @Override
    public void run() {
        OrderLog.commitEnd(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.UI_RENDER_TIME);
        OrderLog.commitEnd(TrackConstants.MODULE, TrackConstants.FROM_LIST, TrackConstants.SHOW_PAGE);
    }

}
