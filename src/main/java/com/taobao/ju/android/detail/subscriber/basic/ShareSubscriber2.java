/*
 * Handles a share click on the item detail page by passing the controller's current model and one
 * action-bar view to ItemShareHelper. It asks for main-thread dispatch because it works with
 * views.
 */
package com.taobao.ju.android.detail.subscriber.basic;


import com.taobao.ju.android.detail.R;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.event.item.ShareClickEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.share.ItemShareHelper;
public class ShareSubscriber2 implements EventSubscriber<ShareClickEvent> {

    ItemDetailActivity activity;
    
    public ShareSubscriber2(ItemDetailActivity activity){
        this.activity = activity;
    }
    
    @Override
    public EventResult handleEvent(ShareClickEvent event) {
        DetailEventResult result;
        // When the activity or its controller is missing, the handler returns FAILURE without
        // sharing. The action bar itself is not checked here.
        if (activity != null && activity.getController() != null) {
            NodeBundleWrapper model = activity.getController().getModel();
            // The share helper receives the right-hand view, found by its id inside the action bar
            // view, together with the model.
            ItemShareHelper.shareItem(activity, activity.getJuActionBar().getActionBarView()
                    .findViewById(R.id.jhs_rl_second_right), model);
            result = DetailEventResult.SUCCESS;
        } else {
            result = DetailEventResult.FAILURE;
        }
        return result;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
