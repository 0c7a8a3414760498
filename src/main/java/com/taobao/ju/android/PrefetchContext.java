package com.taobao.ju.android;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.SellerBusiness;
import com.taobao.ju.android.common.facade.AgooFacade;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.seller.Response;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class PrefetchContext implements ILoginListener {

	final JuInitManager owner;

	PrefetchContext(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	public void onLoginSuccess(int requestCode) {
		AgooFacade.setAlias(LoginHelper.getUserId());
		JUT.updateUserAccount(LoginHelper.getNick());
		new SellerBusiness(AppHolder.getApplication(), null).isSeller(new INetEventAdapter() {
			@Override
			public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object reqContext) throws GenericException {
				if (data != null && data.getData() instanceof Response.CheckResult) {
					Boolean result = ((Response.CheckResult) data.getData()).result;
					LoginHelper.isSeller = result != null && result;
				}
			}
		});
	}

	@Override
	public void onLoginFailed() {
	}

	@Override
	public void onLoginCancel() {
	}
}
