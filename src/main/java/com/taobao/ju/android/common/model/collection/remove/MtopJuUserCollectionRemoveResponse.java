/*
 * Reply to the remove request. getData narrows the base return type and returns the data stored by
 * setData, or null until setData runs.
 */
package com.taobao.ju.android.common.model.collection.remove;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.verify.Verifier;

/**
 * 去除收藏
 */
public class MtopJuUserCollectionRemoveResponse extends BaseNetResponse {
    private MtopJuUserCollectionRemoveResponseData data;

    public MtopJuUserCollectionRemoveResponse() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public MtopJuUserCollectionRemoveResponseData getData() {
        return data;
    }

    public void setData(MtopJuUserCollectionRemoveResponseData data) {
        this.data = data;
    }
}
