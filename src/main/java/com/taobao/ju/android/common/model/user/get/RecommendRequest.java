/*
 * Request for mtop.ju.recommend.topic.items version 1.0, needing neither ecode nor session, that
 * sends a user id and a scene.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 推荐聚划算模型
 *
 */
public class RecommendRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.recommend.topic.items";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String userId;
    public String scene;
}
