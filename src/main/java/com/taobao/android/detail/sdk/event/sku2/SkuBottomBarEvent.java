/*
 * Event with id 20401 that carries the chosen bottom-bar style for the SKU panel as its parameter,
 * alongside optional SKU model and button backgrounds.
 */
package com.taobao.android.detail.sdk.event.sku2;

import android.graphics.drawable.Drawable;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.Event;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * 弹出Sku临时使用的BottomBar
 */
public class SkuBottomBarEvent implements Event {

    /**
     * The constructor sets only the style, so newSkuModel and the three drawables stay null until
     * assigned.
     */
    public NewSkuModel newSkuModel;
    public SkuBottomBarStyleDTO skuBottomBarStyleDTO;
    public SkuBottomBarEvent(SkuBottomBarStyleDTO styleDTO) {
        this.skuBottomBarStyleDTO = styleDTO;
    }

    public Drawable cartBtnBg;
    public Drawable buyBtnBg;
    public Drawable confirmBtnBg;


    @Override
    public int getEventId() {
        return 20401;
    }

    @Override
    public Object getParam() {
        // Handlers get the style through getParam, which can be null if null was passed in.
        return skuBottomBarStyleDTO;
    }
}
