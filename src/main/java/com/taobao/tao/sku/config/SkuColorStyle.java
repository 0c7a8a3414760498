/*
 * Holds one int style code; the constants are 1, 2 and 3, and the no-arg constructor leaves
 * generalStyle at 0, which matches none of them.
 */
package com.taobao.tao.sku.config;

public class SkuColorStyle {
    public static final int TMALL_STYLE = 0x0001;
    public static final int TAOBAO_STYLE = 0x0002;
    public static final int JHS_STYLE = 0x0003;
    public int generalStyle;

    public SkuColorStyle() {
    }

    public SkuColorStyle(int aStyle) {
        generalStyle = aStyle;
    }
}
