/*
 * Carries the user ID and nickname for the new-user red packet check and turns them into the
 * request map through toMap.
 */
package com.taobao.ju.android.detail.model.newpeople;

import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Desc : 外部调用判断是否展示新人红包弹窗层参数。
 */
public class NewPeopleRequestParams implements Serializable, MtopRequestParams {
    public String userId;
    public String userNick;

    /**
     * @param userId 用户ID
     * @param userNick 用户昵称
     */
    public NewPeopleRequestParams(String userId, String userNick) {
        this.userId = userId;
        this.userNick = userNick;
    }

    @Override
    public Map<String, String> toMap() {
        // A fresh HashMap is built on each call, and both keys are always put, even when a value
        // is null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userNick", userNick);
        return map;
    }
}
