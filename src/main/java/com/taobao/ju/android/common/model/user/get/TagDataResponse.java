/*
 * Response for fetching tags whose data wraps a TagModel list and JTrackParams, exposed by getData
 * and getJTrackParams, each returning null when data or its own field is missing.
 */
package com.taobao.ju.android.common.model.user.get;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

/**
 * 聚玩推荐标签获取模型的返回类
 *
 */
public class TagDataResponse extends BaseNetResponse {
    /**
     * response数据
     */
    public ResponseData data;

    /**
     * 返回的data数据
     */
    @Override
    public Object getData() {
        // getData is typed as Object although the list holds TagModel items, so callers must cast
        // the result to a List of TagModel.
        if (data == null || data.model == null) {
            return null;
        }
        return data.model;
    }

    /**
     * 获取 JTrackParams 对象
     */
    public JTrackParams getJTrackParams() {
        if (data == null || data.trackParams == null) {
            return null;
        }
        return data.trackParams;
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
         * 标签数据列表
         */
        public List<TagModel> model;

        public JTrackParams trackParams;
    }
}
