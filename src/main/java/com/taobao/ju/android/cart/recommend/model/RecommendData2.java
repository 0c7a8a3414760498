package com.taobao.ju.android.cart.recommend.model;

/**
 * A brand heading in the cart's recommendations.
 */
public class RecommendData2 {
    public String title;
    public boolean noBottomPadding;
}
