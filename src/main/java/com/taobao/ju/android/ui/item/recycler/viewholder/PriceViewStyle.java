/*
 * Holds a price text color, with two shared presets built from hex strings. The constructor runs
 * after the field initializer, so WHITE is always replaced.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.graphics.Color;

import com.taobao.ju.android.ui.item.recycler.base.BaseViewStyle;

public class PriceViewStyle implements BaseViewStyle {

    private PriceViewStyle(int priceColor) {
        this.priceColor = priceColor;
    }

    public int priceColor = Color.WHITE;

    public static PriceViewStyle JUTOU = new PriceViewStyle(Color.parseColor("#26a96d"));

    public static PriceViewStyle DEFAULT = new PriceViewStyle(Color.parseColor("#f61d4b"));
}
