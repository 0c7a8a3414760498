/*
 * Wraps the recommendation payload of a network reply so that the shared response base can return
 * it through getData. toString prints only that payload.
 */
package com.taobao.ju.android.cart.recommend.business;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;

/**
 * 猜你喜欢
 */
public class RecommendResponse extends BaseNetResponse {
    public RecommendData data;

    @Override public Object getData() {
        return data;
    }

    @Override public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
