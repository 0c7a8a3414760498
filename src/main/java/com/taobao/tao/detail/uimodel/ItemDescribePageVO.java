/*
 * Carries seller and item identifiers, a review count held as text, and property units.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.detail.domain.base.Unit;

import java.util.List;

public class ItemDescribePageVO {

	public String sellerType;
	public String sellerUserNumId;
	public String itemNumId;
	public String evaluateCount; // 累计评论数

	public List<Unit> propsList;
}
