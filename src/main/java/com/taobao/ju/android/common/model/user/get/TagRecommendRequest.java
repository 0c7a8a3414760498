/*
 * Request for mtop.ju.tags.recommend version 1.0 with the same user id, scene and param fields as
 * TagMyRequest, without ecode or session.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 聚玩推荐好友关注标签模型
 *
 */
public class TagRecommendRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.tags.recommend";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String userId;
    public String scene;
    public String param;
}
