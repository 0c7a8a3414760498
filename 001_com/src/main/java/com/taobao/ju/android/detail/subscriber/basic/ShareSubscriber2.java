/*
 * Handles a share event on the main thread by taking the detail model from the activity's
 * controller and passing it to ShareHelper.shareItem, along with the activity and the action bar
 * view whose id is jhs_rl_second_right.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.share.ShareEvent;
import com.taobao.android.detail.sdk.model.node.DetailModel;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.share.ShareHelper;

public class ShareSubscriber2 implements EventSubscriber<ShareEvent> {

	ItemDetailActivity activity;

	public ShareSubscriber2(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public EventResult handleEvent(ShareEvent event) {
		// With no activity or controller there is no model to share, so failure is returned before
		// any view lookup. The last argument to shareItem is passed as null.
		if (activity == null || activity.getController() == null) {
			return EventResultCode.FAILURE;
		}

		DetailModel detailModel = activity.getController().getModel();
		ShareHelper.shareItem(activity, activity.getJuActionBar().getActionBarView().findViewById(DetailResources.IdResource.jhs_rl_second_right), detailModel, null);

		return EventResultCode.SUCCESS;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
