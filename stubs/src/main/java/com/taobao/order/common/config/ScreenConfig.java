// Stand-in for the order SDK's screen settings (not in the tree): the density the last order screen measured.
package com.taobao.order.common.config;

public class ScreenConfig {
    public static float screen_density = 1f;
}
