/*
 * Request parameters for the item detail fetch: the ju, item and group ids, plus the API name and
 * version, sent as a POST.
 */
package com.taobao.ju.android.detail.model.item;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest{
	public Long juId;
	public Long itemId;
	public String groupId;

	public String API_NAME = "mtop.ju.detail.get";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
