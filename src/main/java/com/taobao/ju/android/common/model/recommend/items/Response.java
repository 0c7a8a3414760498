/*
 * Envelope for recommendations; getData returns the RecommendData and toString prints it inside
 * Response{data=...}.
 */
package com.taobao.ju.android.common.model.recommend.items;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public RecommendData data;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
