/*
 * On pull-to-refresh, sends a click tracking event with the category title and pager position,
 * then reloads the fragment's data.
 */
package com.taobao.ju.android.jushoucang;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

class StickyRefreshListener implements PullRefreshLayout.OnRefreshListener {

	final JuShouCangStickyListFragment fragment;
	
	StickyRefreshListener(final JuShouCangStickyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		UserTrackHelper.click(fragment.mRefreshLayout, fragment.getListParamBuilder(8).add(ParamType.PARAM_ACTION.name,"refresh").add(ParamType.PARAM_TITLE.name, fragment.getCategoryNameForUT()).add(ParamType.PARAM_PAGER_POS.name,fragment.mPosInViewpager), true);
		// Tracking is sent first, then loadData(true) starts the reload.
		fragment.loadData(true);
	}

}
