package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 请求数据模型
 *
 */
public class Request extends BaseNetRequest {
    /**
     * api name
     */
    public String API_NAME = "mtop.ju.user.avatar.get";
    /**
     * api version
     */
    public String VERSION = "1.0";
    /**
     * need ecode
     */
    public boolean NEED_ECODE = false;
    /**
     * need session
     */
    public boolean NEED_SESSION = false;
    /**
     * 请求参数
     */
    public String userId;
}
