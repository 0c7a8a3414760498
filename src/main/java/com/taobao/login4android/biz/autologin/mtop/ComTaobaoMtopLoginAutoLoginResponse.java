/*
 * Holds the reply of the automatic-login call. getData narrows the base type's data to the
 * auto-login payload, which stays null until setData is called.
 */
package com.taobao.login4android.biz.autologin.mtop;

import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginAutoLoginResponse extends BaseOutDo {

	private ComTaobaoMtopLoginAutoLoginResponseData data;

	public ComTaobaoMtopLoginAutoLoginResponse() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public ComTaobaoMtopLoginAutoLoginResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoMtopLoginAutoLoginResponseData data) {
		this.data = data;
	}

}
