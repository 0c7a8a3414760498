/*
 * Lottery check request for mtop.juwliserver.lottery.check version 1.0; the field comments give
 * the ruleId format and the clientType codes.
 */
package api.mtop.juwliserver.lottery.check;

import com.taobao.jusdk.c.a_2;

public class Request extends a_2{
	// 调用抽奖API的ID，需前端生成,长度小于64，英文或数字格式，可以为APP ID
	public String ruleId;
	// 客户端类型，1 android 2 IOS 3 WP
	public int clientType;
	// 客户端版本号
	public int clientVersion;

	@Override
	public String getApi() {
		return "mtop.juwliserver.lottery.check";
	}

	@Override
	public String getV() {
		return "1.0";
	}
}
