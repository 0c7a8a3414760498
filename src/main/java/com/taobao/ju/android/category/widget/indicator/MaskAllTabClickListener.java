/*
 * Handles a click on the 全部 entry. It reports a click event for pager position "0" with the page
 * SCM of item 0, then hides the cover and underline masks and moves the tab indicator to its first
 * item.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * (全部)的点击: 埋点并切换到第一个Tab
 */
class MaskAllTabClickListener implements View.OnClickListener{

	final MaskIndicatorManager manager;
	MaskAllTabClickListener(MaskIndicatorManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		String pageScm = null;
		//request notify pageScm
		if (manager.spmInfo != null) {
			// Index 0 is used because this entry stands for the first page. The SCM stays null
			// when no spmInfo is given and is still added to the event.
			pageScm = manager.spmInfo.getPageScm(0);
		}

		//UT
		JUT.initClickStatusAndClick(v, JParamBuilder
				.make(UTCtrlParam.JFL_CATEGORY)
				.add(ParamType.PARAM_TITLE.getName(), "全部")
				.add(ParamType.PARAM_ACTION.getName(), "click")
				.add(ParamType.PARAM_PAGER_POS.getName(), "0")
				.add(ParamType.PARAM_SCM.getName(), pageScm));

		if (manager.tabIndicator != null) {
			manager.coverMask.setVisibility(View.GONE);
			manager.lineMask.setVisibility(View.GONE);
			manager.tabIndicator.setCurrentItem(0);
		}
	}
}
