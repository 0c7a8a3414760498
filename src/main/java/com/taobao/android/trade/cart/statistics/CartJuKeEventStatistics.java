/*
 * Abstract base for cart tracking that gives empty bodies to a subset of the interface's events. A
 * concrete tracker extends it and must implement the events not overridden here, such as charging,
 * checking items or shops, and opening details. Page enter and leave are among the no-ops, so no
 * page timing is recorded unless a subclass overrides them.
 */
package com.taobao.android.trade.cart.statistics;

import android.view.View;

import com.taobao.verify.Verifier;

/**
 * 部分统计事件的空实现
 */
public abstract class CartJuKeEventStatistics implements CartEventStatistics {
    /**
     * Boolean.FALSE unboxes to false; the Verifier reference never executes.
     */
    public CartJuKeEventStatistics() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The overrides below are all no-ops, so subclasses only implement the remaining events.
     */
    @Override
    public void clickGoToSku(View widgetView) {

    }

    @Override
    public void clickGoToSkuFromRecommend(View widgetView) {

    }

    @Override
    public void clickGoToInvalidRecommend(View widgetView) {

    }

    /**
     * The body ignores itemIds, so a call with no ids or a null array does nothing.
     */
    @Override
    public void recommendAddCartSuccess(View view, String... itemIds) {

    }

    @Override
    public void recommendSeeMore(View view) {

    }

    @Override
    public void clickGoToDetailFromRecommend(View widgetView) {

    }

    @Override
    public void clickDeleteItem(View widgetView, String itemId) {

    }

    @Override
    public void clickDeleteGoods(String count) {

    }

    @Override
    public void clickDeleteItemInEdit(View widgetView, String itemId) {

    }

    @Override
    public void clickToFavorAllChecked(View widgetView) {

    }

    @Override
    public void chargeBusinessMutex(View widgetView) {

    }

    @Override
    public void enterCartPage() {

    }

    /**
     * Being empty here, this does not close the exposure and operation timing the interface
     * describes until a subclass overrides it.
     */
    @Override
    public void leaveCartPage() {

    }

    @Override
    public void clickGoToShopPromotion(View widgetView) {

    }
}
