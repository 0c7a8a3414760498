/*
 * Tab click callbacks for a NormalIndicatorManager. Before the pager scrolls,
 * onClickBeforeScrolled logs the click with the tab's title, the one-based position and the page
 * scm. Afterwards onClick raises the clicked category's score in the shared config and hides an
 * open popup. Unlike the masked variant, there is no header title or overlay to update.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.common.CommonConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class TabPageClickListener implements CategoryTabPageIndicator.OnCustomTabClickListener {
		final NormalIndicatorManager indicator;
		TabPageClickListener(NormalIndicatorManager indicator){

			this.indicator=indicator;
		}
		//before
		@Override
		public void onClickBeforeScrolled(View view, int position) {
			if (view instanceof CategoryTabPageIndicator.TabView) {
				String scmStr=null;
				// Without pageInfo, the scm is tracked as null.
				if(null!=indicator.pageInfo){
					scmStr=indicator.pageInfo.getPageScm(position);
				}
				
				
				
				
			    CategoryTabPageIndicator.TabView tabView = (CategoryTabPageIndicator.TabView) view; 
			    String titleText = null;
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
				// The score is only updated when the tab has a readable title, so untitled tabs
				// leave all scores unchanged.
				if (tabView.getTitle() != null && tabView.getTitle().getText() != null) {
				    String titleText = tabView.getTitle().getText().toString();
				    // 点击tab 更新分数
			        CommonConfig.getInstance().updateCategoryScore(titleText);
			    }
			    
			    // The popup is hidden whether or not a title was found, as long as it exists and
			    // is showing.
			    if (indicator.popupManager != null && indicator.popupManager.isShow) 
			        indicator.popupManager.hide();
			}
			
		}
}
