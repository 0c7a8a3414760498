/*
 * Describes the group-join POST call for a single primitive itemId, which is 0 if never set.
 * useWua returns true.
 */
package com.taobao.ju.android.common.model.join;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {
	public String API_NAME = "mtop.ju.group.join";
	public String VERSION = "3.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

	public long itemId;

	@Override
	public boolean useWua() {
		return true;
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
