/*
 * Holds constants shared by the order UI kit, plus static screen metrics: density defaults to 2
 * and height and width to 0 until assigned.
 */
package com.taobao.android.order.kit.utils;

/**
 * 订单UI工具包系统配置
 *
 */

public class KitConfig {
    //业务动态库名
    public static final String DYNAMIC_MODLE_NAME = "tradeManager";
    //订单服务Key
    public static final String K_SUB_SERVICE = "subService";

    //订单在列表界面中最多展示的操作按钮数量
    public static final int DEFAULT_SHOW_BUTTON_COUNT = 3;
    public static float screen_density = 2f;
    public static int screen_height;
    public static int screen_width;
}
