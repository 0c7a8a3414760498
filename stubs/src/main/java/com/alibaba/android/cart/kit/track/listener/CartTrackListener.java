// Stand-in for the cart kit's page track listener (com.alibaba.android.cart.kit.track.listener.CartTrackListener): one
// callback a tracked action, named by the action's UserTrackKey; the page overrides those that it records.
package com.alibaba.android.cart.kit.track.listener;

import android.content.Context;

import java.util.Map;

public abstract class CartTrackListener {

    public void pullDownToRefresh(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void pullUpToLoadMore(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void actionBarEditAllChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void actionBarEditAllUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCheckBoxChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCheckBoxUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopEditButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsShowLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCouponButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCouponDialogItemGetSuccess(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCouponDialogItemClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopGotoShopPage(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsCheckBoxChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsCheckBoxUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusSkuClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditAllStatusSkuClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusSkuConfirmed(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditAllStatusSkuConfirmed(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusAddNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditAllStatusAddNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusDecNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditAllStatusDecNumberButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusShowNumEditDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditAllStatusShowNumEditDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusZeroNumberDelete(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsEditStatusAddToFavorite(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsGotoDetail(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void goodsGotoSimilar(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void invalidGoodsGotoDetail(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void invalidGoodsShowLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void invalidGoodsGotoSimilar(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void clearAllInvalidDialogSubmitClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void clearAllInvalidDialogCancelClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeAllCheckBoxChecked(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeAllCheckBoxUncheck(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeGotoSubmit(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeGotoGroupSubmit(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargePay(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeGroupSubmitDialogItemClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeAddToFavorite(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeEditStatusDeleteButtonCLick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void chargeGotoShare(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void deleteGoodsOnLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void deleteGoodsOnEditStatus(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void deleteGoodsOnEditAllStatus(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void deleteInvalidGoodsOnLongClickDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void deleteDialogSubmitButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void deleteDialogCancelButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void showGroupPromotionDialog(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void tmallCoudanClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCoudanClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void shopCoudanExposure(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void bannerGotoUrl(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void bannerExposure(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void bannerCloseButtonClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void tabbarCartTabClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void gotoHomePage(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void useNativeWaysSubmitorder(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void modelNormal(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void modelDouble11(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void guessLikeToastExposure(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }

    public void guessLikeToastClick(Context context, String identifier, Object object, Map<String, Object> bundle) {
    }
}
