/*
 * Order detail template data: title, main order id, detail field lists, op strings and warning
 * tips.
 */
package com.taobao.order.result;

import java.util.List;

/**
 * 
 * 订单详情模板
 * 
 */
public class TailOrderDetailDO {


	public String title;
	
	/**
	 * 详情字段
	 */
	public List<DetailInfoDO> detailInfo;
	
	public String mainOrderId;

	public List<String> op;

	public List<DetailInfoDO> multiDetailInfo;
	
	/**
	 * 提示WarnTips
	 */
	public WarnTips warnTips;
	

 
}
