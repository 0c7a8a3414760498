/*
 * Plain holder for the bottom bar's button backgrounds, labels and style name, plus whether cart
 * and buy are supported; every field starts as null or false.
 */
package com.taobao.tao.sku.entity.bean;

import android.graphics.drawable.Drawable;

public class BottomBarStyleVO {
    public Drawable buyBtnBg;
    public Drawable cartBtnBg;
    public Drawable confirmBtnBg;

    public String cartText;
    public String buyText;
    public String confirmText;
    public String confirmSubText;
    public String bottomBarStyle;
    public boolean cartSupport;
    public boolean buySupport;
}
