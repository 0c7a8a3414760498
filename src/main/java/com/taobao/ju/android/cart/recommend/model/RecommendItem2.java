package com.taobao.ju.android.cart.recommend.model;

import com.taobao.ju.android.common.model.JuItemSummary;

/**
 * One recommended item card: the item as the server gave it and its place in the recommendations.
 */
public class RecommendItem2 {
    public final JuItemSummary originalData;
    public final int index;

    public RecommendItem2(JuItemSummary originalData, int index) {
        this.originalData = originalData;
        this.index = index;
    }
}
