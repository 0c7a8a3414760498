/*
 * Request for the item detail API. It names the API with its version, ecode and session flags, and
 * carries the item, ju and group IDs.
 */
package com.taobao.ju.android.detail.model.item;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {
	
	public String API_NAME = "mtop.ju.detail.get";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
	
	public Long itemId;
	public Long juId;
	public String groupId;

    public String methodType() {
        return MethodEnum.POST.getMethod();
    }
}
