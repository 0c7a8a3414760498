/*
 * Request for mtop.ju.tags.add version 1.0 that sends a user id, a list of tag strings, a scene
 * and a param, without ecode or session.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetRequest;

import java.util.List;

/**
 * 聚玩推荐标签添加模型
 *
 */
public class TagAddRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.tags.add";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String userId;
    public List<String> tags;
    public String scene;
    public String param;
}
