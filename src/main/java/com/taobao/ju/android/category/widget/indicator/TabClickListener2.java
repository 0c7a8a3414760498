/*
 * Tab click callbacks for a MaskIndicatorManager, in two phases. onClickBeforeScrolled logs the
 * click with the tab title, the one-based position and that page's scm. onClick syncs the header
 * title's selected state and collapses the mask and tab container when a different tab was
 * clicked. It also updates the category score and closes an open popup. Both callbacks act only on
 * TabView instances.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.CommonConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class TabClickListener2 implements CategoryTabPageIndicator.OnCustomTabClickListener {
	final MaskIndicatorManager indicator;
	TabClickListener2(MaskIndicatorManager indicator){

		this.indicator=indicator;
	}
		//before
		@Override
		public void onClickBeforeScrolled(View view, int position) {
			// Views that are not a TabView are ignored, so no event is logged for them.
			if (view instanceof CategoryTabPageIndicator.TabView) {
				String scmStr=null;
				if(null!=indicator.pageInfo){
					scmStr=indicator.pageInfo.getPageScm(position);
				}
				
				
			    CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) view; 
			    String titleText = null;
			    // The title stays null when the tab has no title view or no text, and null is then
			    // tracked as the title.
			    if (tabView.getTitle() != null && tabView.getTitle().getText() != null) {
			        titleText = tabView.getTitle().getText().toString();
			    }
			    
			    TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.JFL_CATEGORY)
		                .add(ParamType.PARAM_TITLE.name, titleText)
		                .add(ParamType.PARAM_ACTION.name, "click")
		                .add(ParamType.PARAM_PAGER_POS.name, (position + 1) + "")
		                .add(ParamType.PARAM_SCM.name, scmStr);
		        UserTrack.initClickStatusAndClick(view, builder);
			}
		}
		
		
		@Override
		public void onClick(View view) {
			if (view instanceof CategoryTabPageIndicator.TabView) {
				CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) view;
				String titleText = null;
				if (tabView.getTitle() != null && tabView.getTitle().getText() != null) {
				    titleText = tabView.getTitle().getText().toString();
				}
				
				// Clicking the tab whose title matches the header title keeps the header selected
				// and leaves the overlay as it is. Any other tab deselects the header and hides
				// both the mask and the container.
				if (TextUtils.equals(titleText, indicator.titleView.getText().toString()))
		            indicator.titleView.setSelected(true);
				else {
				    indicator.titleView.setSelected(false);
				    indicator.maskView.setVisibility(View.GONE);
		            indicator.tabContainer.setVisibility(View.GONE);
				}
				// The score is updated with whatever title was read, null included.
				CommonConfig.getInstance().updateCategoryScore(titleText);
			    // The popup is hidden only when one exists and is currently showing.
			    if (indicator.popupManager != null && indicator.popupManager.isShow) 
			        indicator.popupManager.hide();

			}
		}
}
