/*
 * Routes a confirm click to conformClick: code 2 under the add-cart-only bottom bar style,
 * otherwise code 1.
 */
package com.taobao.tao.sku.view;

import android.view.View;

class CombineConfirmListener implements View.OnClickListener {

    final CombineGoodFragment fragment;

    CombineConfirmListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // Calling equals on the literal means a null bottomBarStyle takes the code 1 path.
        if ("bottombar_style_addcartonly".equals(this.fragment.bottomBarStyle)) {
            this.fragment.conformClick(2);
            return;
        }
        this.fragment.conformClick(1);
    }
}
