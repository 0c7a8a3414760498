/*
 * Click listener for the uncollect tip dialog's button: it calls deleteCollectMsg on the
 * CollectHelper its owner holds at the time of the click.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.view.View;

class CollectCancelListener implements View.OnClickListener {
    final CollectSubscriber owner;

    CollectCancelListener(CollectSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.collectHelper.deleteCollectMsg();
    }
}
