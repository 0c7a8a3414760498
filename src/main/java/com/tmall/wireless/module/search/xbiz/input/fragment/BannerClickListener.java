/*
 * Handles a tap on a suggestion banner by navigating the relation fragment to the banner's action
 * URL, then logging a click event.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.bean.SuggestBannerBean;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class BannerClickListener implements View.OnClickListener {
	final TMSearchRelationFragment fragment;
	final UtParams params;

	BannerClickListener(TMSearchRelationFragment fragment, UtParams params) {
		this.fragment = fragment;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must hold a SuggestBannerBean; a missing or different tag fails here.
		final SuggestBannerBean tag = (SuggestBannerBean) v.getTag();
		fragment.doGlobalNavigation(tag.actionUrl);
		TMSearchUtUtil.commitClickEvent("suggestBanner", fragment.getRn(), params);
	}
}
