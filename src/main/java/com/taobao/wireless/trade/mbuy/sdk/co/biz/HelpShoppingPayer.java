/*
 * Serializable holder for one payer's icon URL, real name, remark, role and user id, with fastjson
 * mapping each public field to the same-named JSON key.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 代付人类
 * 
 */
public class HelpShoppingPayer implements Serializable {

	@JSONField(name = "iconUrl")
	public String iconUrl;
	@JSONField(name = "realName")
	public String realName;
	@JSONField(name = "remark")
	public String remark;
	@JSONField(name = "role")
	public String role;
	@JSONField(name = "userId")
	public String userId;

}
