/*
 * Fades the DetailMainPage action bar with the list's vertical scroll: transparent at 0, solid at
 * or beyond a 300dp threshold, and solid when the list reaches its end.
 */
package com.taobao.ju.android.detail.helper;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.widget.DetailListView;

class ScrollYListener implements DetailListView.OnScrollYDistanceChangeListener{
	
	final DetailMainPage page;
	
	private int scrollThresholdPx = (int) (300 * CommonUtils.screen_density);

	ScrollYListener(DetailMainPage page){
		this.page = page;
	}
	
	@Override
	public void onScrollYChange(int scrollY, int lastScrollY) {
		if (page.actionBar == null)
			return;
		if (scrollY == 0) {
			page.renderActionBarAlpha();
		} else if (scrollY >= scrollThresholdPx) {
			page.renderActionBarSolid();
		} else {
			// Between the two ends, changes of 2px or less are ignored; with density 2 the
			// threshold is 600px, so scrollY 300 gives background alpha 300*255/600 = 127 and icon
			// alpha 0.8 - 0.5 = 0.3.
			if (Math.abs(scrollY - lastScrollY) > 2) {
				// alpha:255-0
				int alpha = scrollY * 255 / scrollThresholdPx;
				page.setActionBarBackgroundAlpha(alpha);

				// imagecolor:204-0
				float imageAlpha = 0.8f - ((float) scrollY / (float) scrollThresholdPx);
				page.setActionBarImageAlpha(imageAlpha);
			}
		}
	}

	@Override
	public void onScrollStartFromEnd() {
	}

	@Override
	public void onScrollToEnd() {
		if (page.actionBar != null) {
			page.renderActionBarSolid();
		}
	}
	
}
