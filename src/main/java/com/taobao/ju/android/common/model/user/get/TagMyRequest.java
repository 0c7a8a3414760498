/*
 * Request for mtop.ju.tags.my version 1.0, without ecode or session, that sends a user id, a scene
 * and a param as strings.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 聚玩推荐我关注标签模型
 *
 */
public class TagMyRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.tags.my";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String userId;
    public String scene;
    public String param;
}
