// Stand-in for the cart engine's notification centre (com.taobao.wireless.trade.mcart.sdk.utils): observers by
// name, told at once of each posted notification.
package com.taobao.wireless.trade.mcart.sdk.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class NotificationCenterImpl {

    private static final NotificationCenterImpl INSTANCE = new NotificationCenterImpl();
    private final Map<String, List<Observer>> observers = new HashMap<String, List<Observer>>();

    public static NotificationCenterImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(String name, Observer observer) {
        List<Observer> list = observers.get(name);
        if (list == null) {
            list = new ArrayList<Observer>();
            observers.put(name, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void removeObserver(String name, Observer observer) {
        List<Observer> list = observers.get(name);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void postNotification(String name, Object data) {
        List<Observer> list;
        synchronized (this) {
            list = observers.get(name) == null ? new ArrayList<Observer>() : new ArrayList<Observer>(observers.get(name));
        }
        for (Observer observer : list) {
            observer.update(new Observable(), data);
        }
    }
}
