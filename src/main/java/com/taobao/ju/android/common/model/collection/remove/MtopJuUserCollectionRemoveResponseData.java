/*
 * Reply body for the remove call, with no fields of its own.
 */
package com.taobao.ju.android.common.model.collection.remove;

import com.taobao.verify.Verifier;

/**
 * 去除收藏
 */
public class MtopJuUserCollectionRemoveResponseData {
    public MtopJuUserCollectionRemoveResponseData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
