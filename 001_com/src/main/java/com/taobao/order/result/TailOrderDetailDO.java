/*
 * Groups the data for one order detail view: a title, the main order id, a single warning tip, two
 * lists of DetailInfoDO rows and a list of strings in op.
 */
package com.taobao.order.result;

import com.taobao.verify.Verifier;

import java.util.List;

public class TailOrderDetailDO {
	
	public String title;  // 标题
	public String mainOrderId;  //主订单id
	public WarnTips   warnTips;  //提示
	public List<DetailInfoDO>   detailInfo;  //订单信息
	public List<DetailInfoDO>   multiDetailInfo;  //订单信息
	public List<String> op;
	
	public TailOrderDetailDO() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
}
