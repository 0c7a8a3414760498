/*
 * Network strategy that fetches interaction data through HudongBusiness for the layer key and
 * routes the outcome to the INetStrategy callbacks. startNet notifies the key of a data request
 * and then issues the call. A response is handed to startAnalysis as its data JSON object. An
 * exception, an error or a null response leads to errorAnalysis.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.BaseMold;
import com.taobao.ju.android.interaction.network.mtop.business.HudongBusiness;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class HudongNet extends BaseNetStrategy{

	private HudongBusiness mBusiness;
	
	public HudongNet(BaseMold mold, IInteractSDKProvider.InteractKey key,BaseNetStrategy.INetStrategy netStrategy) {
		super(mold,key,netStrategy);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void startNet() {
		// Without a key there is no request and no callback at all, so the mold is neither
		// analysed nor removed.
		if (mInteractKey != null) {
			// Created lazily on the first start and reused by later startNet calls.
			if (mBusiness == null) {
	    		mBusiness = new HudongBusiness(AliApplicationAdapter.getApplication(), null);
			}
			mInteractKey.notifyLayerDataRequest();
			mBusiness.getHudong(mInteractKey,new INetListener() {
	
				@Override
				public void onUIBefore(int requestType, Object reqContext) throws GenericException {
				}
	
				@Override
				public void onException(int requestType, Object reqContext,GenericException exception) {
					// For HudongMold this errorAnalysis call removes the interaction.
					if (mNetStrategy != null) {
						mNetStrategy.errorAnalysis();
					}
				}
	
				@Override
				public void onSuccess(int requestType, MtopResponse response,BaseOutDo responseData, Object reqContext)throws GenericException {
					if(mNetStrategy != null) {
						if(response == null) {
							mNetStrategy.errorAnalysis();
						} else {
							// Only the response's data JSON object is passed; the mold then looks
							// for "model" inside it.
							mNetStrategy.startAnalysis(response.getDataJsonObject());
						}
					}
				}
	
				@Override
				public void onError(int requestType, MtopResponse response, Object reqContext) throws GenericException{
					if(mNetStrategy != null) {
						mNetStrategy.errorAnalysis();
					}
				}
	
				@Override
				public void onUITaskEnd(int requestType, Object reqContext)	throws GenericException {
				}
			});
		}
	}
	
}
