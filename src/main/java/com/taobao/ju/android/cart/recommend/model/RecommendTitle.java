package com.taobao.ju.android.cart.recommend.model;

/**
 * The text heading of the cart's recommendations ("guess you like"); the side lines may be hidden.
 */
public class RecommendTitle {
    public String title;
    public boolean isGoneLine;

    public RecommendTitle(String title) {
        this.title = title;
    }
}
