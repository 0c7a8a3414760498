/*
 * Pull-to-refresh listener for a recorded-item list: it asks the fragment to reload with the
 * refresh flag set to true, then logs a BROWSEHISTORY_LIST_REFRESH click on the fragment's pull
 * layout.
 */
package com.taobao.ju.android.ui.myju;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.ju.track.builder.TrackBuilder;

class RecordedRefreshListener implements
		PullRefreshLayout.OnRefreshListener {
	final RecordedItemListFragment fragment;

	RecordedRefreshListener(RecordedItemListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.asyncGetAddItems(true);
		UserTrack
				.click(fragment.mPullRefreshLayout, TrackBuilder
						.make(UTCtrlParam.BROWSEHISTORY_LIST_REFRESH), true);
	}
}
