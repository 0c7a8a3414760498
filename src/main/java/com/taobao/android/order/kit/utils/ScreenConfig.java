/*
 * Holds screen width, height and density as mutable statics, density defaulting to 2.
 */
package com.taobao.android.order.kit.utils;

/**
 * @Description : 屏幕参数，用于保存 & 计算
 */
public class ScreenConfig {
    public static int screen_width;
    public static int screen_height;
    public static float screen_density = 2;//屏幕密度
    public static final int DEFAULT_SHOW_BUTTON_COUNT = 3;
}
