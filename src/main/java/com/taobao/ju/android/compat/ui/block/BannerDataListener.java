/*
 * Receives the banner request's callbacks and writes the results into its owning BannerBlock
 * through package-visible fields. onUIBefore clears the old banners, onSuccess stores non-null
 * data and redraws unless the block was destroyed, and onUITaskEnd reports to the block's event
 * listener whether banners are held.
 */
package com.taobao.ju.android.compat.ui.block;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.OperationBanners;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class BannerDataListener implements INetListener {

	final BannerBlock owner ;

	BannerDataListener(BannerBlock owner) {
		this.owner = owner ;
	}
	
	@Override
	public void onUIBefore(int requestIndex, Object bindle)
			throws GenericException {
		// Clearing first means a failed request reports false at the end instead of showing stale
		// data.
		owner.banners = null;
	}

	@Override
	public void onException(int requestIndex, Object bundle,
			GenericException exp) {

	}

	@Override
	public void onSuccess(int requestIndex, MtopResponse response, BaseOutDo data,
			Object bundle) throws GenericException {
		// context is null after onDestory, so a late response is dropped.
		if (this.owner.context != null) {
			final OperationBanners banners = (OperationBanners) data
					.getData();
			if (banners != null) {
				owner.banners = banners;
				owner.updateBannerView();
			}
		}
	}

	@Override
	public void onError(int requestIndex, MtopResponse response, Object bundle)
			throws GenericException {
	}

	@Override
	public void onUITaskEnd(int requestIndex, Object bundle)
			throws GenericException {
		if (owner.eventListener != null) {
			// The second argument is true only if a successful response stored non-null banners.
			owner.eventListener.onDone(this.owner, owner.banners != null);
		}
	}

}
