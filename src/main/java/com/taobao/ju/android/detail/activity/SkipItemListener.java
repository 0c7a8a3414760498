/*
 * Handles the skip-item request that the main item load starts once it finishes. The footer bar's
 * progress indicator stays on while this request runs. The returned SkipResult is stored in the
 * shared detail state and the top view is refreshed from it. On an exception the stored result is
 * cleared and the top view is refreshed as well.
 */
package com.taobao.ju.android.detail.activity;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.model.ju.detail.skip.SkipResult;
import com.taobao.ju.android.common.usertrack.LoadTimeMonitor;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class SkipItemListener extends INetEventAdapter {

	final ItemDetailActivity activity;

	SkipItemListener(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUIBefore(int requestCode, Object obj) throws GenericException {
		activity.mFooterBar.showProgress(true);
	}

	@Override
	public void onException(int requestCode, Object obj, GenericException e) {
		activity.mDetailInfoState.skipResult = null;
		activity.mTopView.updateJuItemInfo(activity.mDetailInfoState);
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo result, Object obj) throws GenericException {
		SkipResult responseData = (SkipResult) result.getData();
		activity.mDetailInfoState.skipResult = responseData;
		// A null payload is still stored, but the top view is left unchanged.
		if (responseData != null) {
			// The footer is notified only when the collected flag actually changes, and the flag
			// is updated before that notification.
			if (activity.mDetailInfoState.isCollected != responseData.collect) {
				activity.mDetailInfoState.isCollected = responseData.collect;
				activity.mFooterBar.onCollectStateChanged();
			}
			activity.mTopView.updateJuItemInfo(activity.mDetailInfoState);
		}

	}

	@Override
	public void onUITaskEnd(int requestType, Object obj) {
		activity.mFooterBar.showProgress(false);
		// The activity's load-time measurement is ended here, when this request's UI task ends.
		LoadTimeMonitor.end(activity);
	}

}
