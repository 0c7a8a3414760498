/*
 * Cart icon on the item-detail action bar. It either closes the page or opens the cart, depending
 * on the fragment's "SOURCE" argument, then logs a to-cart click with the item id.
 */
package com.taobao.ju.android.h5.ui;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.HashMap;
import java.util.Map;

class ItemDetailToCartClickListener implements View.OnClickListener{

    final WebViewActionBarUpdater owner;


    ItemDetailToCartClickListener(WebViewActionBarUpdater owner){
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle =owner.getFragmentArguments();
        String source = "";
        String itemId = "";
        // Without arguments, both values stay empty strings, so the cart is opened and an empty
        // item id is tracked. A bundle lacking a key yields null from getString instead.
        if (bundle != null) {
            source = bundle.getString("SOURCE");
            itemId = bundle.getString("ITEM_ID");
        }

        Map<String, String> paramMap = new HashMap<String, String>();

        // A "cart" source finishes the activity instead of navigating. Any other value, including
        // null, opens the cart URI with the show-back flag set to "true".
        if ("cart".equals(source)) {
            owner.finishActivity();
        } else {
            paramMap.put(ParamType.PARAM_CART_SHOWBACK.getName(), "true");
            JuNavigator.from(owner.getJuActivity()).withExtras(BundleUtils.convert(paramMap)).toUri("jhs://go/ju/cart");
        }

        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart)
                .add(ParamType.PARAM_ITEM_ID.getName(), itemId), false);
    }
}
