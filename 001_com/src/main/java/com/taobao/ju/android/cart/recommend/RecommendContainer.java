package com.taobao.ju.android.cart.recommend;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.core.container.a;

/**
 * The "guess you like" block below the cart; no recommendation service answers the cart, so it stays empty and the
 * guess-you-like hint never shows.
 */
public class RecommendContainer extends a {

    private boolean isGetRecommendSuccess;

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public View onCreateView(ViewGroup parent, int position) {
        return new View(parent.getContext());
    }

    @Override
    public void onBindView(View view, int position) {
    }

    public String getGuessYouLikeTip() {
        return null;
    }

    public void resetIsGetRecommendSuccess() {
        isGetRecommendSuccess = false;
    }
}
