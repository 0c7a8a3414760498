/*
 * Wraps the auto-login reply payload, whose one field holds the login data model.
 */
package com.taobao.login4android.biz.autologin.mtop;

import com.taobao.login4android.biz.LoginDataModel;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginAutoLoginResponseData implements
		IMTOPDataObject {
	public LoginDataModel model;

	public ComTaobaoMtopLoginAutoLoginResponseData() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
