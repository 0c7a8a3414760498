/*
 * Holds the state of a "more goods" footer: a loading flag, a label and an optional click
 * callback.
 */
package com.taobao.ju.android.homepage.model;

public class FooterGoodsMoreItem {
    public boolean isLoading = false;
    public String showMoreText = "查看更多商品";
    public OnFooterGoodsMoreClick mOnFooterGoodsMoreClick = null;

    public interface OnFooterGoodsMoreClick {
        void onFooterGoodsMoreClick();
    }
}
