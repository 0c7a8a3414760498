/*
 * Receives the network callbacks for a BannerBlock's banner request and writes the result into
 * that block's fields. onUIBefore clears banners, onSuccess stores the OperationBanners payload
 * and calls refresh, and onUITaskEnd reports to the block's event listener whether banners is set
 * at that moment.
 */
package com.taobao.ju.android.compat.ui.block;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.OperationBanners;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class BannerBlockListener implements INetListener{

	 final BannerBlock _this;
	 
	 BannerBlockListener (BannerBlock parent) {
		 this._this = parent;
	 }

	@Override
	public void onUIBefore(int requestType, Object key)
			throws GenericException {
		// Clearing first means a failed or empty response leaves banners null, which onUITaskEnd
		// then reports as failure.
		_this.banners = null;
	}

	@Override
	public void onUITaskEnd(int requestType, Object key)
			throws GenericException {
		if(_this.eventListener != null) {
			_this.eventListener.onDone(_this, _this.banners != null ? true : false);
		}
	}

	@Override
	public void onException(int requestType, Object key, GenericException arg2) {
		
	}

	@Override
	public void onSuccess(int requestType, MtopResponse res, BaseOutDo outDo,
			Object key) throws GenericException {
        // A null request on the block, or a null payload, ends handling here and leaves banners
        // null.
        if (_this.request == null) return;
        OperationBanners oppbanners = (OperationBanners) outDo.getData();

        if (oppbanners == null) return;

        _this.banners = oppbanners;
        _this.refresh();
		
	}

	@Override
	public void onError(int requestType, MtopResponse res, Object key)
			throws GenericException {
		
	}
}
