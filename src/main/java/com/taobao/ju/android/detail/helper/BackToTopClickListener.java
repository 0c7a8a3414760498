/*
 * Handles the back-to-top button: it records the click, marks a scroll-to-top as pending for the
 * page-change listener, destroys any video view and animates the pager to page 0.
 */
package com.taobao.ju.android.detail.helper;

import android.view.View;

import com.taobao.android.detail.protocol.config.TrackHelper;

class BackToTopClickListener implements View.OnClickListener {
	
	final DetailMainPage page;
	
	BackToTopClickListener(DetailMainPage page) {
		super();
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		TrackHelper.ctrlClicked(page.activity, "BackToTop");
		page.scrollToTopPending = true;
		if(page.videoManager != null) {
			page.videoManager.destroyVideoView();
		}
		page.viewPager.setCurrentItem(0, true);
	}
	
}
