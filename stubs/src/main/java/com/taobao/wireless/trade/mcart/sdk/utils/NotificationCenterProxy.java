// Stand-in for the cart engine's notification proxy (com.taobao.wireless.trade.mcart.sdk.utils): hands on to the
// shared NotificationCenterImpl.
package com.taobao.wireless.trade.mcart.sdk.utils;

import java.util.Observer;

public class NotificationCenterProxy {

    public void addObserver(String name, Observer observer) {
        NotificationCenterImpl.getInstance().addObserver(name, observer);
    }

    public void removeObserver(String name, Observer observer) {
        NotificationCenterImpl.getInstance().removeObserver(name, observer);
    }
}
