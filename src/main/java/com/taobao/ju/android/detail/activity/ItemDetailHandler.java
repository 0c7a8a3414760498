/*
 * Dispatches each message by its what code to a method on ItemDetailActivity, so senders can
 * trigger loading, tip dismissal, SKU confirmation, detail fetching and refresh on this handler's
 * thread; codes not listed are ignored.
 */
package com.taobao.ju.android.detail.activity;

import android.os.Handler;
import android.os.Message;

import com.taobao.tao.newsku.NewSkuModel;

class ItemDetailHandler extends Handler {
    final ItemDetailActivity activity;
    
    ItemDetailHandler(ItemDetailActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			// 显示loading
			activity.showLoading();
			return;
		case 2:
			// 取消全屏loading
			activity.popTipView(false);
			return;

		case 9529:
		case 9530:
			// Both codes act only when arg1 is 1; any other arg1 drops the message.
			if (msg.arg1 == 1) {
				activity.getSkipItem();
			}
			return;

		// SKU 确认
		case 3:
			// Only arg1 equal to 2 marks the SKU as buyable, and obj must be a NewSkuModel.b or
			// the cast throws.
			boolean canBuy = (msg.arg1 == 2);
			NewSkuModel.b param = (NewSkuModel.b) msg.obj;
			activity.onSkuConfirm(canBuy, param);
			return;

		case 4:
			activity.fetchTbDetail((String) msg.obj);
			return;

		case 100:
			activity.refreshDetailInfo();
			return;

		default:
			return;

		}
	}

}
