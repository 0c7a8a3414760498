/*
 * Handles a category picked from the popup menu. It remembers the category on the popup manager
 * and closes the popup, then raises that category's score in the shared config. Finally it
 * switches the pager to the chosen position and logs the click.
 */
package com.taobao.ju.android.category.widget.indicator;

import android.view.View;

import com.taobao.ju.android.category.widget.popup.CategoryMenuAdapter;
import com.taobao.ju.android.common.CommonConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class CategoryMenuClickListener implements CategoryMenuAdapter.IMenuClick{
	final BaseIndicatorManager indicatorManager;
	
	CategoryMenuClickListener(BaseIndicatorManager indicatorManager){

		this.indicatorManager=indicatorManager;
	}
	
	
	@Override
	public void onMenuClick(View view, CategoryMO category, int position) {
	    // A null category is dropped before any state changes, so mLastCategoryMO keeps its
	    // previous value and the popup stays as it was.
	    if (category == null)
	        return;
	    
	    indicatorManager.popupManager.mLastCategoryMO = category;
	    indicatorManager.popupManager.hide();
	    
	    CommonConfig.getInstance().updateCategoryScore(category.name);
	    // The menu position is used directly as the pager index; with no pager, the score update
	    // and tracking still happen.
	    if (indicatorManager.viewPager !=null) {
	        indicatorManager.viewPager.setCurrentItem(position);
	    }
	    
	    TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.JFL_CATEGORY_MORE)
                .add(ParamType.PARAM_TITLE.name, category.name)
                .add(ParamType.PARAM_ACTION.name, "click")
                .add(ParamType.PARAM_PAGER_POS.name, (position + 1) + "")
                .add(UserTrack.updateNextAndGetClickParams(category.trackParams));
        UserTrack.initClickStatusAndClick(view, builder);
	}
}
