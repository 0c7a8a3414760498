/*
 * Adds a SearchItemDO to the compare list through CompareManager and logs PkAdd when the add
 * succeeds. After the fly animation ends, modeBtn shows the current compare count.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.view.View;
import android.view.animation.Animation;

import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.compare.CompareManager;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

public class CompareAction extends BaseSearchAction {
	
	public CompareAction(TMSearchResultActivity activity, View view, Object data) {
		super(activity, view, data);
	}
	
	@Override
	public boolean doAction() {
		boolean result = false;
		SearchItemDO item = null;
		if(data instanceof SearchItemDO) {
			item = (SearchItemDO)data;
			if(CompareManager.getInstance().addCompareItemAndToast(activity, item)) {
				result = true;
				UtParams ut = UtParams.create();
				ut.putUt("item_id", item.itemId);
				SearchUserTrack.commitClickEvent("PkAdd", activity.searchResultModel.getRn(), ut);
			}
		}
		return result;
	}
	
	@Override
	protected void notifyAnimationEnd(Animation animation) {
		int count = CompareManager.getInstance().getCompareItemCount();
		if(count == 0) {
			activity.modeBtn.setFontText(null);
		} else {
			activity.modeBtn.setFontText(count+"");
		}
	}
}
