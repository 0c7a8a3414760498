/*
 * Registers this app's cart action listener, statistics hook and UI configuration with the cart
 * SDK. Separately, it sends a local broadcast with the action cartRefreshData to whatever
 * receivers listen for it. initCart does the three registrations together, and
 * broadcastCartDataUpdate works on its own without it.
 */
package com.taobao.ju.android.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.android.trade.cart.CartSdk;
import com.taobao.android.trade.cart.ui.CartUiConfig;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.verify.Verifier;

/**
 * 初始化购物车SDK,并通知购物车刷新数据.
 */
public class CartInitializer {
    public CartInitializer() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void initCart() {
        // Registration runs again when any one of the three SDK hooks is missing, and then
        // replaces all three. A call made after full setup therefore does nothing.
        if(CartSdk.getCartActionListener()==null || CartSdk.getUIConfig() ==null || CartSdk.getEventStatistics() ==null){
            CartSdk.registerActionListener(new JuCartListener());
            CartSdk.registerEventStatistics(new JuCartStatistics());
            CartUiConfig uiConfig = new CartUiConfig();
            uiConfig.setShowTopMessageIcon(false)
                    .setShowFeeTip(false)
                    .setShowTakeShopPromotion(false)
                    .setShowToFavorBtn(false)
                    .setShowFindSimilarity(false)
                    .setShowInvalidReason(true)
                    .setShowEditSku(false)
                    .setTitleLayout(R.layout.jhs_cart_actionbar)
                    .setBrightTextColor(JuApp.getApp().getApplicationContext().getResources().getColor(R.color.jhs_c_main))
                    .setBrightBtnBg(R.drawable.jhs_cart_btn_bg)
                    .setDialogLayoutId(R.layout.jhs_cart_dialog_layout_ju)
                    .setDefaultGoodsImage(R.drawable.jhs_cart_item_bg)
                    .setCheckboxBgId(R.drawable.jhs_cart_checkbox)
                    .setShowDefaultNetUnavailable(false)
                    .setShowTotalGoodsCount(false)
                    .setEnterLoading(1)
                    .setInnerLoading(2)
                    .setNoDataCartIcon(R.drawable.jhs_tips_shoppingcar)
                    .setShowBack(false);
            CartSdk.registerUIConfig(uiConfig);
        }
    }

    public static void broadcastCartDataUpdate(Context context) {
        Intent intent = new Intent();
        intent.setAction("cartRefreshData");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // LocalBroadcastManager keeps the intent inside this app process. It reaches only
        // receivers registered with that manager whose filter matches the action and the default
        // category.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
