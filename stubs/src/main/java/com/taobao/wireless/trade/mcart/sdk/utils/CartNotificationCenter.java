// Stand-in for the newer cart SDK's notification centre (com.taobao.wireless.trade.mcart.sdk.utils.CartNotificationCenter):
// the engine's NotificationCenterImpl under that name; a line's check change is posted as "cart_check_success".
package com.taobao.wireless.trade.mcart.sdk.utils;

public class CartNotificationCenter {

    public static NotificationCenterImpl getInstance() {
        return NotificationCenterImpl.getInstance();
    }
}
