/*
 * Receives the network callbacks for a join-group check-code request and drives the captcha
 * activity from them. A loading dialog is shown before the request and dismissed when the UI task
 * ends. A successful response that carries data is cast to JoinGroupCheckcode and handed to
 * checkCodeResult. Exceptions and errors show a toast and call checkCodeFailProcess with null.
 */
package com.taobao.ju.android.ui.trade;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.model.JoinGroupCheckcode;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CheckCodeListener extends INetEventAdapter {
	final JoinGroupCaptchaActivity activity;

	CheckCodeListener(final JoinGroupCaptchaActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onUIBefore(int requestId, Object information)
			throws GenericException {
		this.activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int requestId, MtopResponse responseSrc,
			BaseOutDo odpSrc, Object information) throws GenericException {
		// A success without a payload returns early, so neither checkCodeResult nor
		// checkCodeFailProcess runs for it.
		if ((null == odpSrc) || (null == odpSrc.getData())) {
			return;
		}
		JoinGroupCheckcode response = (JoinGroupCheckcode) odpSrc.getData();
		this.activity.checkCodeResult(response, responseSrc);
	}

	@Override
	public void onException(int requestId, Object information,
			GenericException genericException) {
		// Appending an empty string turns a null message into the text "null" instead of passing
		// null to the toast.
		ToastUtils.showToast(this.activity, genericException.getMessage() + "");
		this.activity.checkCodeFailProcess(null);
	}

	@Override
	public void onError(int requestId, MtopResponse response,
			Object information) throws GenericException {
		ToastUtils.showToast(this.activity, response.getRetMsg() + "");
		this.activity.checkCodeFailProcess(null);
	}

	@Override
	public void onUITaskEnd(int requestId, Object obj) {
		this.activity.dismissLoadingDialog();
	}
}
