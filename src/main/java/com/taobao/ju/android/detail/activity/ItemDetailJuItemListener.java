/*
 * Drives the main load of the group-buy item shown on the detail screen. Before the request, a
 * loading message is posted to the activity's handler. On success, the returned DetailItemTO is
 * stored in the shared mDetailInfoState and the pending loading message is dropped. The item is
 * then either redirected to a WAP page, or processed, after which Taobao detail data is processed
 * or fetched and the skip-item request is started. Failures show a traffic-limit, no-network or
 * no-data state.
 */
package com.taobao.ju.android.detail.activity;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.utils.TimeUtils;
import com.taobao.tao.detail.helper.DetailUtils;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ItemDetailJuItemListener extends INetEventAdapter {

	final ItemDetailActivity activity;

	ItemDetailJuItemListener(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUIBefore(int requestCode, Object obj) throws GenericException {
		activity.mHandler.sendEmptyMessage(ItemDetailActivity.SHOW_LOADING_WHAT);
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo result, Object obj) throws GenericException {
		activity.mDetailInfoState.juItem = (DetailItemTO) result.getData();
		// In the noju environment the item is forced into a displayable, cart-enabled state with
		// no join step. The Taobao detail node is cleared and mQuickSendWdetail is set, so neither
		// processWdetailInfo nor fetchTbDetail runs further down.
		if (EnvConfig.noju) {
			activity.mDetailInfoState.juItem.longName = activity.mDetailInfoState.itemId;
			activity.mDetailInfoState.juItem.showCart = true;
			activity.mDetailInfoState.juItem.itemDisplayStatus = 1;
			activity.mDetailInfoState.juItem.needJoin = false;
			activity.mQuickSendWdetail = true;
			activity.mDetailInfoState.nodeBundle = null;
			try {
				// itemId is held as a string in the detail state. If it does not parse, the error
				// is logged and juItem keeps the itemId it came with.
				activity.mDetailInfoState.juItem.itemId = Long.parseLong(activity.mDetailInfoState.itemId);
			} catch (NumberFormatException e) {
				Logger2.e(ItemDetailActivity.TAG, e);
			}
			activity.mDetailInfoState.juItem.id = 1L;
		}
		// Removes the loading message if it is still queued, so it is not handled after the data
		// has arrived.
		activity.mHandler.removeMessages(ItemDetailActivity.SHOW_LOADING_WHAT);
		activity.dismissNoDataTip();
		// A returned item with no group-buy id is treated as not found, and the user is sent to
		// the WAP detail page for the same itemId. The return skips all later processing.
		if (activity.mDetailInfoState.juItem != null && activity.mDetailInfoState.juItem.id == null) {
			String juItemNotFoundUrl = anet.channel.strategy.h.getInstance().getFormalizeUrl("http://www.mall.example/market/ju/detail_wap.php?item_id=" + activity.mDetailInfoState.itemId, "http");
			activity.redirectWap(juItemNotFoundUrl, true);
			return;
		}
		if (DetailUtils.shouldRedirect(activity.mDetailInfoState.juItem)) {
			activity.redirectWap(activity.mDetailInfoState.juItem.itemUrl, true);
			return;
		}
		// Debug builds correct the display status against the local clock, and a null start or end
		// time counts as 0. For example, status 0 with no start time becomes 1, and then any item
		// whose end time is null or already past becomes 4.
		if (EnvConfig.isDebug) {
			long start = null == activity.mDetailInfoState.juItem.onlineStartTime ? 0 : activity.mDetailInfoState.juItem.onlineStartTime;
			long end = null == activity.mDetailInfoState.juItem.onlineEndTime ? 0 : activity.mDetailInfoState.juItem.onlineEndTime;
			if (start <= TimeUtils.getNowTime() && activity.mDetailInfoState.juItem.itemDisplayStatus == 0) {
				activity.mDetailInfoState.juItem.itemDisplayStatus = 1;
			}
			if (end <= TimeUtils.getNowTime() && activity.mDetailInfoState.juItem.itemDisplayStatus != 4) {
				activity.mDetailInfoState.juItem.itemDisplayStatus = 4;
			}
		}
		// This runs after the debug block, so under noju the final status is 1 even when the debug
		// check set it to 4.
		if (EnvConfig.noju) {
			activity.mDetailInfoState.juItem.itemDisplayStatus = 1;
		}
		activity.processJuItemInfo();
		if (activity.mDetailInfoState.nodeBundle != null) {
			activity.processWdetailInfo();
		}
		// Taobao detail data is fetched only when none is already held and quick sending was not
		// requested.
		if (!activity.mQuickSendWdetail && activity.mDetailInfoState.nodeBundle == null) {
			activity.fetchTbDetail();
		}
        activity.getSkipItem();
	}

	@Override
	public void onException(int requestCode, Object obj, GenericException e) {
		// The network is checked at callback time to tell a connection problem apart from a
		// request that simply returned no data.
		if (!NetworkUtil.isNetWorkAvailable()) {
			activity.showNoNetwork();
		} else {
			activity.showNoData();
		}
	}

	@Override
	public void onError(int requestCode, MtopResponse response, Object obj) throws GenericException {
		// A locked API result gets the traffic-limit view before any network check is made.
		if (response != null && response.isApiLockedResult()) {
			activity.showTrafficLimit();
		} else {
			if (!NetworkUtil.isNetWorkAvailable()) {
				activity.showNoNetwork();
			} else {
				activity.showNoData();
			}
		}
	}

	@Override
	public void onUITaskEnd(int requestType, Object obj) {
		super.onUITaskEnd(requestType, obj);
	}

}
