/*
 * Reacts to a tap on a category tab in the first tab's indicator: updates mask and underline
 * state, closes the category popup if it is open, raises the tapped category's score in the cached
 * variables, and logs the click with the category's position.
 */
package com.taobao.ju.android.compat.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.scroll.HomeTabPageIndicator;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.TrackUtil;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

class Tab1CategoryClickListener implements HomeTabPageIndicator.OnCustomTabClickListener {

	final Tab1Fragment fragment;

	Tab1CategoryClickListener(final Tab1Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		if (v instanceof TextView) {
			
			String text = (String) ((TextView)v).getText();
			
			// Records the indicator's current tab index at the moment of the click.
			fragment.mLastItemIndex = fragment.mIndicator.getCurrentTabIndex();
			
			//判断一次，点击列表第一项才显示所有遮罩
			if (TextUtils.equals(text, fragment.getResources().getString(R.string.jhs_home_category_all))) {
				
				// Only the all-categories label keeps the text mask selected; any other category
				// also hides the underline and the cover mask.
				fragment.mTextMask.setSelected(true);
			}
			else {
				
				fragment.mTextMask.setSelected(false);
				fragment.mLineView.setVisibility(View.GONE);
				fragment.mCoverMask.setVisibility(View.GONE);
			}
			if (fragment.mCatePopShow) {
				fragment.hideCategoryPopup(v);
			}
			
			/*更新imba分数*/
			JuApp.getApp().getCachedVariables().updateCategoryScore(text);
			
			TrackUtil.click(fragment.getUTPageName(), v,  TrackParams.make(UTCtrlParam.JRT_BTN_CATEGORY).add(ParamType.PARAM_TITLE.getName(), text).add(ParamType.PARAM_ACTION.getName(), "click").add(ParamType.PARAM_POS.getName(), TrackUtil.getPos(fragment.getPosByCatName(text))));
		}
		
	}
}
