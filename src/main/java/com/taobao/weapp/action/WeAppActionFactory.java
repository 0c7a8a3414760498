/*
 * Lazily creates one executor instance per action type and caches it. The class comes from
 * WeAppActionManager and is built through its no-argument constructor, so every caller asking for
 * the same type shares that instance.
 */
package com.taobao.weapp.action;

import com.taobao.weapp.utils.WeAppLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeAppActionFactory {

    /**
     * Cache keyed by action type. Entries dropped by remove or clearAllCustom are rebuilt on the
     * next lookup.
     */
    private static Map<String, WeAppActionExecutor> mActions = new ConcurrentHashMap<String, WeAppActionExecutor>();

    public static WeAppActionExecutor getActionExecutor(String type) {
        WeAppActionExecutor mAction = mActions.get(type);
        if (mAction == null){
            Class<? extends WeAppActionExecutor> cls = WeAppActionManager.getAction(type);
            if (cls != null) {
                try {
                    // If construction throws, nothing is cached and null is returned, so the next
                    // call tries again.
                    mAction = cls.newInstance();
                    mActions.put(type, mAction);
                } catch (Exception e) {
                    WeAppLogger.print("can not instance exception,type is " + type);
                    WeAppLogger.printStackTrace(e);
                    mAction = null;
                }
            }
        }
        return mAction;
    }

    public static boolean remove(String type) {
        return mActions.remove(type) != null;
    }

    public static void clearAllCustom() {
        mActions.clear();
    }
}
