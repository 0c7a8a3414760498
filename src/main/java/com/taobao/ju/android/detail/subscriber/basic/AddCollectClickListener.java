/*
 * A click handler that adds a collect record through the collect helper held by the subscriber,
 * passing true to its insert call.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.view.View;

class AddCollectClickListener implements View.OnClickListener {
    final CollectSubscriber subscriber;

    AddCollectClickListener(CollectSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.collectHelper.insertCollectorMsg(true);
    }
}
