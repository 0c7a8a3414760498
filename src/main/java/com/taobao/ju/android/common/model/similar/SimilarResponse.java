/*
 * Response model whose getData returns its SimilarData, which may be null, and whose toString
 * includes that data.
 */
package com.taobao.ju.android.common.model.similar;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class SimilarResponse extends BaseNetResponse {
    public SimilarData data;

    @Override
    public Object getData() {
        return this.data;
    }


    @Override
    public String toString() {
        return "Response{" + "data=" + data + '}';
    }
}
