/*
 * Tab click handling for the plain indicator. Before the pager moves, onClickBeforeScrolled
 * reports a click event with the tab title, 1-based position and page SCM from spmInfo. onClick
 * then updates a category score for the title and hides the popup if it is shown. Unlike the
 * masked listener, it touches no mask views.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 按下Tab时埋点, 并关闭popup
 */
class NormalTabClickListener implements CategoryTabPageIndicator.OnCustomTabClickListener{

	final NormalIndicatorManager manager;

	NormalTabClickListener(NormalIndicatorManager manager){
		this.manager = manager;
	}

	@Override
	public void onClickBeforeScrolled(View v, int position) {
		String pageScm = null;
		//UT MM
		if (v instanceof CategoryTabPageIndicator.TabView) {
			//request notify pageScm
			if (manager.spmInfo != null) {
				pageScm = manager.spmInfo.getPageScm(position);
			}

			CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) v;
			String tabTitle = null;
			if (tabView.getTitle() != null && tabView.getTitle().getText() != null) {
				tabTitle = tabView.getTitle().getText().toString();
			}
			// Position goes out 1-based, so index 0 is sent as "1". A missing title or spmInfo
			// sends null for that field.
			JUT.initClickStatusAndClick(v, JParamBuilder
					.make(UTCtrlParam.JFL_CATEGORY)
					.add(ParamType.PARAM_TITLE.getName(), tabTitle)
					.add(ParamType.PARAM_ACTION.getName(), "click")
					.add(ParamType.PARAM_PAGER_POS.getName(), "" + (position + 1))
					.add(ParamType.PARAM_SCM.getName(), pageScm));
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof CategoryTabPageIndicator.TabView) {
			CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) v;
			// The score update is skipped when the tab has no title text, but the popup is still
			// closed.
			if (tabView.getTitle() != null && tabView.getTitle().getText() != null) {
				String tabTitle = tabView.getTitle().getText().toString();
				Ju.getInstance().updateCategoryScore(tabTitle);
			}

			if (manager.popupManager != null && manager.popupManager.isShow()) {
				manager.popupManager.hide();
			}
		}
	}
}
