/*
 * Forwards box-page state callbacks to the owning BoxPageFragment, logging each one as a warning
 * under the fragment's tag before calling the matching show or dismiss method on the fragment.
 */
package com.taobao.ju.android.compat.fragment;

import com.alibaba.akita.util.Logger;
import com.taobao.ju.android.compat.ui.boxsys.extra.listener.IBoxPageListener;

/**
 * 积木搭建接口
 * @see IBoxPageListener
 */
class BoxPageListenerAdapter implements IBoxPageListener {

	
	/**
	 * Fragment whose tip views every callback updates; set once by the constructor.
	 */
	final BoxPageFragment fragment;
	
	BoxPageListenerAdapter(final BoxPageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onNoData() {
		Logger.w("BoxPageFragment", "onNoData");
    	fragment.showNoData();		
	}

	@Override
	public void onDismissNoDataTip() {
		Logger.w("BoxPageFragment", "onDismissNoDataTip");
		fragment.dismissNoDataTip();
		
	}

	@Override
	public void onNoNetwork() {
		Logger.w("BoxPageFragment", "onNoNetwork");
    	fragment.showNoNetwork();
	}

	@Override
	public void onLoading() {
		Logger.w("BoxPageFragment", "onLoading");
    	fragment.showLoading();
	}

	
}
