/*
 * Lottery permission check request: API name, version, two flags set true, plus client version,
 * client type and rule ID fields.
 */
package com.taobao.ju.android.common.model.lottery.check;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 抽奖权限检查接口
 * 
 * 
 */
public class Request extends BaseNetRequest {
	public String API_NAME = "mtop.juwliserver.lottery.check";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

	public int clientVersion;
	public int clientType;

	public String ruleId;
}
