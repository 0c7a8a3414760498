/*
 * Carries the reply to a multi-item cart delete, with its body kept as an unparsed string that
 * getData returns.
 */
package com.taobao.ju.android.common.model.cart;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 删除多个商品
 */
public class JuCartDeleteResponse extends BaseOutDo {
	public String data;

	@Override
	public String getData() {
		return data;
	}
}
