/*
 * Handles ShareEvent by handing ItemShareHelper three things: the activity, the controller's
 * NodeBundleWrapper, and the action bar view with id jhs_rl_second_right.
 */
package com.taobao.ju.android.detail.subscriber.basic;


import com.taobao.ju.android.detail.R;
import android.view.View;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.ShareEvent;
import com.taobao.ju.android.detail.share.ItemShareHelper;

public class ShareSubscriber implements EventSubscriber<ShareEvent> {
    ItemDetailActivity activity;

    public ShareSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(ShareEvent event) {
        if (activity == null || activity.getController() == null)
            return DetailEventResult.FAILURE;

        NodeBundleWrapper nodeBundleAccessor = activity.getController().getModel();
        // findViewById returns null when the id is not in the action bar's view tree, and that
        // null is passed on to shareItem.
        View shareView = activity.getJuActionBar().getActionBarView().findViewById(R.id.jhs_rl_second_right);
        ItemShareHelper.shareItem(activity, shareView, nodeBundleAccessor);

        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
