/*
 * Builds the string parameter map for a request that updates the body measurements saved under one
 * role id. The text fields are copied into the map only when they are non-empty, and the
 * measurement map is sent as one JSON string.
 */
package com.taobao.android.detail.sdk.request.size;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;

/**
 * 更新某形象Id下顾客或者模特的身形数据
 */
public class EditSizeParams implements MtopRequestParams {

    public String userId;
    public String roleId;
    public String sizeType;
    public HashMap<String, String> data;

    /**
     * @param userId   当前登录会员Id
     * @param roleId   形象Id
     * @param sizeType 尺码类型
     * @param data     对象是试衣间字段 和 对应值的映射
     */
    public EditSizeParams(String userId, String roleId, String sizeType, HashMap<String, String> data) {
        this.userId = userId;
        this.roleId = roleId;
        this.sizeType = sizeType;
        this.data = data;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        // Null or empty strings are left out instead of being sent empty. For example, userId "",
        // roleId "7", sizeType null and data null give a map with only roleId and detail_v.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(roleId)) {
            map.put("roleId", roleId);
        }
        if (!TextUtils.isEmpty(sizeType)) {
            map.put("sizeType", sizeType);
        }
        if (null != data) {
            // The whole field-to-value map becomes a single "data" entry, e.g. {"height":"170"}.
            String json = JSONObject.toJSONString(data);
            map.put("data", json);
        }
        // This entry is always added, so even an empty params object yields a one-entry map.
        map.put("detail_v", "3.1.1");

        return map;
    }
}
