/*
 * Receives a BannerBlock's network callbacks and writes the results into that block's fields.
 * onUIBefore clears banners. onSuccess stores a non-null OperationBanners payload and refreshes
 * visibility. onUITaskEnd then reports to the block's listener whether banners are set, so
 * onUIBefore must run first for a failed request to report false.
 */
package com.taobao.ju.android.common.banner;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class BannerBlockNetListener implements INetListener {
	final BannerBlock outer;
	
	BannerBlockNetListener(BannerBlock outer) {
		this.outer = outer;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void onUIBefore(int netId, Object caller) throws GenericException {
		outer.banners = null;
	}

	@Override
	public void onException(int netId, Object caller, GenericException genericException) {
	}

	@Override
	public void onSuccess(int netId, MtopResponse response, BaseOutDo object,
			Object caller) throws GenericException {
		// A null context skips the update, leaving banners as onUIBefore reset them.
		if (outer.context != null) {
			OperationBanners rs = (OperationBanners) object.getData();
			if (rs != null) {
				outer.banners = rs;
				outer.updateVisibility();
			}
		}
	}

	@Override
	public void onError(int netId, MtopResponse response, Object caller)
			throws GenericException {
	}

	@Override
	public void onUITaskEnd(int netId, Object caller) throws GenericException {
		// The flag is true only when onSuccess stored a non-null payload since the last reset.
		if (outer.listener != null) {
			outer.listener.onDone(outer, outer.banners != null);
		}
	}
}
