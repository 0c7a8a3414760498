/*
 * Reply to the collection request. getData narrows the base return type to
 * MtopJuUserCollectionAllResponseData and returns whatever setData last stored, or null before any
 * call.
 */
package com.taobao.ju.android.common.model.collection;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.verify.Verifier;

/**
 * 获取收藏
 *
 */
public class MtopJuUserCollectionAllResponse extends BaseNetResponse {
    private MtopJuUserCollectionAllResponseData data;

    public MtopJuUserCollectionAllResponse() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public MtopJuUserCollectionAllResponseData getData() {
        return data;
    }

    public void setData(MtopJuUserCollectionAllResponseData data) {
        this.data = data;
    }
}
