/*
 * A click handler that removes the collect record through the collect helper held by the
 * subscriber, with no arguments.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.view.View;

class CancelCollectClickListener implements View.OnClickListener {
    final CollectSubscriber subscriber;

    CancelCollectClickListener(CollectSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.collectHelper.deleteCollectMsg();
    }
}
