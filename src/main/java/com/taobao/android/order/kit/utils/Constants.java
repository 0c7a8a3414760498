/*
 * Shared order constants and global screen metrics.
 */
package com.taobao.android.order.kit.utils;

public class Constants {

    /**
     * 默认情况下订单操作按钮显示的最大数量
     */
    public static final int DEFAULT_SHOW_BUTTON_COUNT = 3;

    /**
     * 从{@link com.taobao.order.component.biz.StatusBarComponent}的originData 中获取{@link com.taobao.order.component.biz.SubServiceComponent}的key
     */
    public static final String K_SUB_SERVICE = "subService";

    /**
     * Static and writable. Width and height start at 0 and density at 2.0 until some code assigns
     * them.
     */
    public static int screen_width;
    public static int screen_height;
    public static float screen_density = 2.0f;

}
