/*
 * Serializable holder for one SKU's price and stock quantity, both kept as strings.
 */
package com.taobao.wireless.detail.model.vo;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class SkuInfoVO implements Serializable {
	/**
	 * SKU价格
	 */
	public String price;
	/**
	 * SKU库存
	 */
	public String quantity;

	public SkuInfoVO() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
