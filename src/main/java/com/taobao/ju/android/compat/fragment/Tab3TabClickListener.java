/*
 * Records a tab click on the third tab's indicator with the current page's option string, title
 * and position, read from the adapter by the pager's current item.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.indicator.UnderLineTabPageIndicator;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class Tab3TabClickListener implements UnderLineTabPageIndicator.OnCustomTabClickListener {

	final Tab3Fragment fragment;
	
	Tab3TabClickListener(final Tab3Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Both adapter and pager must exist; the pager's current item decides which page's data is
		// logged, not the clicked view.
		if (fragment.adapter != null && fragment.mTabPager != null) {
			String optString = fragment.adapter.getCateOptStr(fragment.mTabPager.getCurrentItem());
			CharSequence brandName = fragment.adapter.getPageTitle(fragment.mTabPager.getCurrentItem());
			TrackUtil.click(fragment.getUTPageName(), v,  TrackParams.make(UTCtrlParam.PPT_TAB)
					.add(ParamType.PARAM_OPT_STRING.getName(), optString)
					.add(ParamType.PARAM_TITLE.getName(), brandName)
					.add(ParamType.PARAM_ACTION.getName(), "clickItem")
					.add(ParamType.PARAM_POS.getName(), TrackUtil.getPos(fragment.mTabPager.getCurrentItem())));
		}
		
	}

}
