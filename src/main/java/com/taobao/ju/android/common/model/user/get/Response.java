/*
 * Response for the user avatar request whose data wraps a UserModel, which getData returns typed
 * as Object, so callers must cast it to UserModel.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 用户头像数据的返回类
 *
 */
public class Response extends BaseNetResponse {
    /**
     * response数据
     */
    public ResponseData data;

    /**
     * 返回的data数据
     */
    @Override
    public Object getData() {
        // Returns null both when data is absent and when it holds no model.
        if (data == null || data.model == null) {
            return null;
        }
        return data.model;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }

    /**
     * response数据
     */
    class ResponseData {
        /**
         * 用户头像数据模型对象
         */
        public UserModel model;
    }
}
