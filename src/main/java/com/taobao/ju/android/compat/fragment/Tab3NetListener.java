/*
 * Network callback for the third tab's brand categories: a successful response with more than one
 * entry becomes the fragment's category list and refreshes its adapter and indicator, while
 * anything else shows the no-data tip. Errors for one request id show the no-network tip on a
 * network failure and the no-data tip otherwise.
 */
package com.taobao.ju.android.compat.fragment;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class Tab3NetListener implements INetListener {

	final Tab3Fragment fragment;
	
	Tab3NetListener(final Tab3Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onUIBefore(int actionId, Object ext) throws GenericException {
	}

	@Override
	public void onUITaskEnd(int actionId, Object ext) throws GenericException {
		
		fragment.isInLoading = false;
		
	}

	@Override
	public void onSuccess(int actionId, MtopResponse response, BaseOutDo outDo, Object ext) throws GenericException {
		
		if (outDo != null && outDo.getData() != null) {
			
			@SuppressWarnings("unchecked")
			ArrayList brands = (ArrayList) outDo.getData();
			// A list with a single entry is treated the same as no data, so at least two
			// categories are needed to show the tabs.
			if (brands != null && brands.size() > 1) {
				fragment.isInLoading = false;
				fragment.isSuccess = true;
				fragment.mBrandCategory = brands;
				fragment.adapter.notifyDataSetChanged();
				fragment.indicator.notifyDataSetChanged();
				
				fragment.dismissNoDataTip();
				
			} else {
				
				fragment.showNoData();
			}
		}
		else {
			
			fragment.showNoData();
		}
	}

	@Override
	public void onException(int method, Object object, GenericException exception) {

		// Exceptions and errors for other request ids are ignored.
		if (method == 855) {
			
			fragment.showNoData();

		}
	}

	@Override
	public void onError(int actionId, MtopResponse response, Object ext) throws GenericException {

		if (actionId == 855) {
			
			if (response != null && response.isNetworkError()) {
				
				fragment.showNoNetwork();
			}
			else {
				
				fragment.showNoData();
			}

		}
	}

}
