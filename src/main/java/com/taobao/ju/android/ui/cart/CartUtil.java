/*
 * Sets up the shared cart SDK state held by CartManager, and sends the local broadcast that asks
 * cart screens to reload.
 */
package com.taobao.ju.android.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.ui.UIConfig;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

/**
 * 购物车工具类
 */
public class CartUtil {

    /**
     * Boolean.FALSE unboxes to false, so the body never runs.
     */
    public CartUtil() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void initCart() {
        // Registration runs whenever any one of the listener, UI config or statistics is missing,
        // and then all three are replaced. Repeat calls after a full setup do nothing.
        if (CartManager.getCartActionListener() == null ||
                CartManager.getUIConfig() == null ||
                CartManager.getEventStatistics() == null) {
            CartManager.registerActionListener(new JuCartActionListener());
            CartManager.registerEventStatistics(new JuCartStatistics());
            UIConfig uiConfig = new UIConfig();
            // The bright text color is read from app resources at call time, so the application
            // returned by AliApplicationAdapter must already exist.
            uiConfig.setShowTopMessageIcon(false).setShowFeeTip(false).setShowTakeShopPromotion(false).setShowToFavorBtn(false)
                    .setShowFindSimilarity(false).setShowInvalidReason(true).setShowEditSku(false).setBrightTextColor(AliApplicationAdapter.getApplication().getApplicationContext().getResources().getColor(R.color.jhs_c_main))
                    .setBrightBtnBg(R.drawable.jhs_cart_btn_bg).setDialogLayoutId(R.layout.jhs_cart_dialog_layout_ju).setDefaultGoodsImage(R.drawable.jhs_cart_item_bg)
                    .setCheckboxBgId(R.drawable.jhs_cart_checkbox).setShowDefaultNetUnavailable(false).setShowTotalGoodsCount(false).setEnterLoading(1)
                    .setInnerLoading(2)
                    .setNoDataCartIcon(R.drawable.jhs_tips_shoppingcar).setShowBack(false);
            if (Build.VERSION.SDK_INT >= 19) {//api19+使用kitkat的标题栏布局
                uiConfig.setTitleLayout(R.layout.jhs_cart_actionbar_for_kitkat);
            } else {
                uiConfig.setTitleLayout(R.layout.jhs_cart_actionbar);
            }
            CartManager.registerUIConfig(uiConfig);
        }
    }

    /**
     * 发出购物车刷新的广播
     */
    public static void broadcastCartDataUpdate(Context context) {
        Intent tradeIntent = new Intent();
        // No data is attached. Only receivers registered through LocalBroadcastManager in this
        // process for action cartRefreshData with the default category get it.
        tradeIntent.setAction("cartRefreshData");
        tradeIntent.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(tradeIntent);
    }
}
