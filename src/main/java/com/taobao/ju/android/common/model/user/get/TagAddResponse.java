/*
 * Response for adding tags: getData returns data.model, a String, or null when data or model is
 * missing.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.track.server.JTrackParams;

/**
 * 聚玩推荐标签添加模型的返回类
 *
 */
public class TagAddResponse extends BaseNetResponse {
    /**
     * response数据
     */
    public ResponseData data;

    /**
     * 返回的data数据
     */
    @Override
    public Object getData() {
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
    public class ResponseData {
        /**
         * 聚玩推荐标签添加模型返回success
         */
        public String model;

        /**
         * Track params come back with the result but have no accessor in this class, so callers
         * read data.trackParams directly.
         */
        public JTrackParams trackParams;
    }
}
