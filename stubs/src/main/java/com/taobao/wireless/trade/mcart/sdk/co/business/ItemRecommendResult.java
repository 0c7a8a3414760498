// Stand-in for the cart engine's recommended items (com.taobao.wireless.trade.mcart.sdk.co.business).
package com.taobao.wireless.trade.mcart.sdk.co.business;

import java.util.List;

public class ItemRecommendResult {

    private List<RecommendItemDetail> cartRecommendItemDetails;

    public List<RecommendItemDetail> getCartRecommendItemDetails() {
        return cartRecommendItemDetails;
    }

    public void setCartRecommendItemDetails(List<RecommendItemDetail> details) {
        cartRecommendItemDetails = details;
    }
}
