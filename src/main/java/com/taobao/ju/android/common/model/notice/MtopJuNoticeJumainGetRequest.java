/*
 * Request model for the notice API, carrying a user id plus its API name, version, and flags that
 * require a session but no ecode.
 */
package com.taobao.ju.android.common.model.notice;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class MtopJuNoticeJumainGetRequest extends BaseNetRequest {

	public Long userId;

	public String API_NAME = "mtop.ju.notice.jumain.get";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;
}
