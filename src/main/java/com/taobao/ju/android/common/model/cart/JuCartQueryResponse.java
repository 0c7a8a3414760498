/*
 * Carries the cart-list query reply, with its body kept as an unparsed string that getData
 * returns.
 */
package com.taobao.ju.android.common.model.cart;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 购物车列表查询
 */
public class JuCartQueryResponse extends BaseOutDo {
	public String data;

	@Override
	public String getData() {
		return data;
	}
}
