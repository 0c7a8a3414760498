/*
 * Shares the current item. It takes the detail model from the controller and passes it, the event
 * and the action bar view with id jhs_rl_second_right to ShareHelper.shareItem. FAILURE is
 * returned only when the activity or controller is missing.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.model.node.DetailModel;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.ShareEvent;
import com.taobao.ju.android.detail.share.ShareHelper;

public class ShareSubscriber implements EventSubscriber<ShareEvent> {

    ItemDetailActivity activity;

    public ShareSubscriber(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(ShareEvent event) {

        if (activity == null || activity.getController() == null) {
            return EventResultCode.FAILURE;
        }

        DetailModel detailModel = activity.getController().getModel();

        // getJuActionBar and its view are not checked; if the id is absent, findViewById yields
        // null and that null is passed on as it is.
        ShareHelper.shareItem(activity, activity.getJuActionBar().getActionBarView()
                .findViewById(DetailResources.IdResource.jhs_rl_second_right), detailModel,event);

        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
