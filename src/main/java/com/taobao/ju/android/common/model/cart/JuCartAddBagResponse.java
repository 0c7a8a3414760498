/*
 * Carries an mtop response payload as an unparsed string, stored by setData and returned by
 * getData.
 */
package com.taobao.ju.android.common.model.cart;

import mtopsdk.mtop.domain.BaseOutDo;

public class JuCartAddBagResponse extends BaseOutDo {
	private String data;

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String getData() {
		return data;
	}
}
