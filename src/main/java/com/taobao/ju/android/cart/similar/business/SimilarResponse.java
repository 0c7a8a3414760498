/*
 * Network response carrying a SimilarData payload; getData hands that payload to BaseNetResponse
 * callers, and toString prints it.
 */
package com.taobao.ju.android.cart.similar.business;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.similar.SimilarData;

public class SimilarResponse extends BaseNetResponse {
    public SimilarData data;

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
