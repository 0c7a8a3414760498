/*
 * Carries the quantity-update reply, with its body kept as an unparsed string that getData
 * returns.
 */
package com.taobao.ju.android.common.model.cart;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 修改购物车中宝贝数量
 */
public class JuCartUpdateQuantityResponse extends BaseOutDo {
	public String data;

	@Override
	public String getData() {
		return data;
	}
}
