/*
 * Network callback for loading the first tab's category list: clears the fragment's loading flag
 * when the task ends and, on a response with data, refreshes the category list and views.
 * Exception and error callbacks do nothing.
 */
package com.taobao.ju.android.compat.fragment;

import com.taobao.jusdk.BrandTranslator;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 聚划算Tab1类目获取网络回调
 */
class Tab1GbCategoryNetListener implements INetListener {

	final Tab1FragmentGbCategory fragment;
	
	Tab1GbCategoryNetListener(final Tab1FragmentGbCategory fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onUIBefore(int apiID, Object object) throws GenericException {
	}

	
	@Override
	public void onUITaskEnd(int apiID, Object object) throws GenericException {

		fragment.isInLoading = false;
	}

	
	@Override
	public void onSuccess(int apiID, MtopResponse response, BaseOutDo mtopBaseOutDo, Object object)
			throws GenericException {

		if (mtopBaseOutDo != null && mtopBaseOutDo.getData() != null) {
			
			fragment.dismissNoDataTip();
			
			// Only these two request ids replace the category list; for other ids the adapter and
			// indicator are still refreshed with the existing list.
			if (apiID == 853 || apiID == 852) {
				
				ArrayList mCategories = (ArrayList) mtopBaseOutDo.getData();
				
				fragment.mCategoryList = BrandTranslator.translateCategory(mCategories);
			}	
			
			fragment.mAdapter.notifyDataSetChanged();
			fragment.mIndicator.notifyDataSetChanged();
			
			// Restores the previously selected tab without a scroll animation after the data
			// change.
			fragment.mViewPager.setCurrentItem(fragment.mLastTabIndex, false);//不滑动
		
		}
	}

	@Override
	public void onException(int method, Object object, GenericException exception) {
	}

	@Override
	public void onError(int apiID, MtopResponse response, Object object) throws GenericException {
	}

}
