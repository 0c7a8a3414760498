/*
 * Holds the list of product entries that make up one seller recommendation component, on top of
 * the shared base.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.verify.Verifier;

import java.util.List;

public class SellerRecommendComponent extends BaseComponentData {
    public List<ItemData> dataList;

    public SellerRecommendComponent() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
