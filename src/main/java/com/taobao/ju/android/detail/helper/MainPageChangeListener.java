/*
 * Reacts to page changes in the DetailMainPage pager. Selecting page 1 raises the go-top button
 * and logs a tracking event with the item and ju ids. Any other page finishes a pending
 * back-to-top by selecting the list's first row, and always destroys any video view.
 */
package com.taobao.ju.android.detail.helper;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.widget.DetailListView;
import com.taobao.ju.android.detail.widget.viewpager.VerticalViewPager;
import com.taobao.ju.track.builder.TrackBuilder2;

class MainPageChangeListener implements VerticalViewPager.OnPageChangeListener {
	
	final DetailMainPage page;
	
	MainPageChangeListener(DetailMainPage page){
		this.page = page;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (1 == position) {
			if(page.goTopButton != null){
				page.goTopButton.bringToFront();
			}
			// Each link of the activity, controller and model chain is checked, so tracking is
			// skipped rather than failing when the detail model is not yet loaded.
			if(null != page.activity && null != page.activity.getController() && null != page.activity.getController().getJuDetailModel()){
				UserTrack.hasNoClickStatusThenClick(page.viewPager,(TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_PAGE_Detail)
						.add(ParamType.PARAM_ITEM_ID.getName(), page.activity.getController().getJuDetailModel().itemId)
						.add(ParamType.PARAM_JU_ID.getName(), page.activity.getController().getJuDetailModel().juId)));
			}
		} else {
			if (page.scrollToTopPending) {
				// The flag is cleared before use, so a later ordinary swipe back to page 0 keeps
				// the list's scroll position.
				page.scrollToTopPending = false;
				View v = page.viewPager.getChildAt(0);
				if (v instanceof DetailListView) {
					((DetailListView)v).setSelection(0);
				}
			}
			if(page.videoManager != null){
				page.videoManager.destroyVideoView();
			}
		}
	}
}
