/*
 * Describes the group image-join POST call. It carries x, y, width and height as strings, session
 * and image ids, and itemId and juId as boxed Longs that stay null if unset. useWua returns true,
 * and API_NAME here is an instance field rather than static.
 */
package com.taobao.ju.android.common.model.group.imagejoin;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {
	public String API_NAME = "mtop.ju.group.imagejoin";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

	public String x;
	public String y;
	public String width;
	public String height;
	public String sessionId;
	public String imageId;
	public Long itemId;
	public Long juId;

	@Override
	public boolean useWua() {
		return true;
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
