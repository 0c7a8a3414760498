/*
 * Event with id 20401 whose parameter is the bottom-bar style DTO passed to the constructor. The
 * SKU model and the three button background drawables are public fields that the constructor never
 * sets, so callers assign them directly.
 */
package com.taobao.android.detail.sdk.event.sku;

import android.graphics.drawable.Drawable;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.Event;
import com.taobao.tao.newsku.NewSkuModel;

public class OpenSkuEvent implements Event {

    public NewSkuModel newSkuModel;
    public Drawable buyBtnBg, cartBtnBg, confirmBtnBg;

    public SkuBottomBarStyleDTO skuBottomBarStyleDTO;

    public OpenSkuEvent(SkuBottomBarStyleDTO skuBottomBarStyleDTO){
        this.skuBottomBarStyleDTO = skuBottomBarStyleDTO;
    }

    @Override
    public int getEventId() {
        return 20401;
    }

    @Override
    public Object getParam() {
       return skuBottomBarStyleDTO;
    }
}
