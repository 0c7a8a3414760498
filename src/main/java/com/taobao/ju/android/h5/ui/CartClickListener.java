/*
 * Handles a tap on the title-bar cart button. It reads SOURCE and ITEM_ID from the host's fragment
 * arguments. When the source is "cart" it closes the current activity; otherwise it opens the cart
 * page with the show-back flag set to "true". In both cases it then records a click event that
 * carries the item id.
 */
package com.taobao.ju.android.h5.ui;

import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.ExtrasConverter;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackParamBuilder;

import java.util.HashMap;
import java.util.Map;

class CartClickListener implements View.OnClickListener {

    final WebTitleBarHelper host;

    CartClickListener(WebTitleBarHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Bundle arguments = host.getFragmentArguments();
        String source = "";
        String itemId = "";
        if (arguments != null) {
            // Bundle.getString returns null for a missing key, so source can be null;
            // "cart".equals(null) is false, so that case opens the cart page.
            source = arguments.getString("SOURCE");
            itemId = arguments.getString("ITEM_ID");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        if ("cart".equals(source)) {
            host.closeActivity();
        } else {
            map.put(ParamType.PARAM_CART_SHOWBACK.getName(), "true");
            JuNavigator.from(host.getHostActivity()).withExtras(ExtrasConverter.convert(map))
                    .toUri("jhs://go/ju/cart");
        }

        // Tracking runs after either branch, so closing and navigating are both recorded, with
        // itemId possibly empty or null.
        TrackFacade.click(v,
                TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart).add(ParamType.PARAM_ITEM_ID.getName(),
                        itemId).setAsPreSpm());

    }
}
