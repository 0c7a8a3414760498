/*
 * Keeps one process-wide SkuColorStyle in a static field; getColorStyle returns null until
 * setColorStyle is called, and each call replaces the previous value.
 */
package com.taobao.tao.sku.config;

public class SkuConfigs {
    private static SkuColorStyle sColorStyle;

    public static SkuColorStyle getColorStyle() {
        return sColorStyle;
    }

    public static void setColorStyle(SkuColorStyle colorStyle) {
        SkuConfigs.sColorStyle = colorStyle;
    }
}
