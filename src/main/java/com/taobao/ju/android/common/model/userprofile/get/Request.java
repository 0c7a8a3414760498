/*
 * Request for mtop.ju.userProfile.get version 1.0 that needs a session but no ecode, and sends a
 * boxed Long userId that may be null.
 */
package com.taobao.ju.android.common.model.userprofile.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 我的页面获取用户偏好的请求Entity
 *
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.userProfile.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public Long userId;
}
