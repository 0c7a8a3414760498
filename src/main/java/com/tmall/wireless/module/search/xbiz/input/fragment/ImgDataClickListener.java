/*
 * Handles a tap on an image in the suggestion list: the relation fragment navigates to the image's
 * link, then a click event is logged with that link and the keyword.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.view.View;

import com.tmall.suggest.data.ImgData;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class ImgDataClickListener implements View.OnClickListener {
	final TMSearchRelationFragment fragment;
	final ImgData data;
	final String keyword;

	ImgDataClickListener(TMSearchRelationFragment fragment, final ImgData data, String keyword) {
		this.fragment = fragment;
		this.data = data;
		this.keyword = keyword;
	};

	@Override
	public void onClick(View v) {
		fragment.doGlobalNavigation(data.href);
		// The tracking parameters are built anew on each click from the link and keyword captured
		// at construction.
		UtParams params = UtParams.create().putUt("url", data.href).putUt("keyword", keyword);
		TMSearchUtUtil.commitClickEvent("SuggestOfflineImageBar", fragment.getRn(), params);
	}
}
