/*
 * Handles a click on the leading tab of a MaskIndicatorManager. It reports a click event for pager
 * position 0 with the first page's scm. Then, when a pager exists, it hides the tab container and
 * the mask overlay and jumps the pager to page 0.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class AllTabClickListener implements View.OnClickListener {
	final MaskIndicatorManager indicator;

	AllTabClickListener(MaskIndicatorManager indicator){

		this.indicator=indicator;
	}
	@Override
	public void onClick(View v) {
		
		String scmStr=null;
		// pageInfo may be absent, and the scm parameter is then sent as null.
		if(indicator.pageInfo!=null){
			scmStr=indicator.pageInfo.getPageScm(0);
		}
		
		TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.JFL_CATEGORY)
                .add(ParamType.PARAM_TITLE.name, "\u5168\u90e8")
                .add(ParamType.PARAM_ACTION.name, "click")
                .add(ParamType.PARAM_PAGER_POS.name, "0")
                .add(ParamType.PARAM_SCM.name, scmStr);
		UserTrack.initClickStatusAndClick(v, builder);
		
		
		// The views are only changed when a pager exists, so without one the click is tracked but
		// nothing changes on screen.
		if (indicator.viewPager !=null) {
			indicator.tabContainer.setVisibility(View.GONE);
			indicator.maskView.setVisibility(View.GONE);
			indicator.viewPager.setCurrentItem(0);
		}
	}
}
