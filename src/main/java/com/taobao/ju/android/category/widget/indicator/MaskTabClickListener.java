/*
 * Tab click handling for the masked indicator, in two phases. onClickBeforeScrolled reports a
 * click event with the tab title, 1-based position and page SCM. onClick, which TabClickListener
 * calls only when the tab changed, syncs the text, line and cover masks with the chosen tab,
 * updates a category score and closes an open popup.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 按下Tab时, 更新蒙版状态并关闭popup
 */
class MaskTabClickListener implements CategoryTabPageIndicator.OnCustomTabClickListener{

	final MaskIndicatorManager manager;

	MaskTabClickListener(MaskIndicatorManager manager){
		this.manager = manager;
	}

	@Override
	public void onClickBeforeScrolled(View v, int position) {
		String pageScm = null;
		//UT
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
			// Position is sent 1-based, so index 2 goes out as "3", which leaves "0" for the 全部
			// entry. A missing title or spmInfo sends null for that field.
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
			String tabTitle = null;
			if (tabView.getTitle() != null && tabView.getTitle().getText() != null) {
				tabTitle = tabView.getTitle().getText().toString();
			}

			// If the chosen tab's title equals the text mask's text, the mask is marked selected
			// so it takes the selected colour. Any other tab hides the underline and cover masks.
			// A null title never matches, because TextUtils.equals is false for null against a
			// string.
			if (TextUtils.equals(tabTitle, manager.textMask.getText().toString())) {
				manager.textMask.setSelected(true);
			} else {
				manager.textMask.setSelected(false);
				manager.lineMask.setVisibility(View.GONE);
				manager.coverMask.setVisibility(View.GONE);
			}

			// The title is passed on as is, even when null.
			Ju.getInstance().updateCategoryScore(tabTitle);

			if (manager.popupManager != null && manager.popupManager.isShow()) {
				manager.popupManager.hide();
			}
		}
	}
}
