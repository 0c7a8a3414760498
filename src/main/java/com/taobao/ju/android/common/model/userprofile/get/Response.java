/*
 * Response for the user profile request: getData returns the UserProfileModel typed as Object, or
 * null when it is absent, and that model's inner model may itself be null.
 */
package com.taobao.ju.android.common.model.userprofile.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 我的页面获取用户偏好的返回Entity
 *
 */
public class Response extends BaseNetResponse {
    /**
     * response数据
     */
    public UserProfileModel data;

    /**
     * 返回的data数据
     */
    @Override
    public Object getData() {
        if (data == null) {
            return null;
        }
        return data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
