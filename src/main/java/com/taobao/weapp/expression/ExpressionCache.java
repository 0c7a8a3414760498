/*
 * Keeps one shared expression instance per type name, created lazily from the class registered in
 * ExpressionRegistry and reused on later lookups.
 */
package com.taobao.weapp.expression;

import android.text.TextUtils;

import com.taobao.weapp.utils.WeAppLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpressionCache {
    private static Map<String, WeAppExpression> cache = new ConcurrentHashMap<String, WeAppExpression>();

    public static WeAppExpression getExpression(String type) {
        if (TextUtils.isEmpty(type))
            return null;
        WeAppExpression expression = cache.get(type);
        if (expression != null)
            return expression;
        // On a miss the class is instantiated through its no-argument constructor; if that fails
        // the error is logged, nothing is cached and null is returned, so the next call retries.
        Class<? extends WeAppExpression> clazz = ExpressionRegistry.getExpression(type);
        if (clazz != null) {
            try {
                expression = clazz.newInstance();
                cache.put(type, expression);
            } catch (Exception e) {
                WeAppLogger.print("can not instance exception,type is "+type);
                WeAppLogger.printStackTrace(e);
            }
        }
        return expression;
    }

    public static boolean remove(String type) {
        return cache.remove(type) != null;
    }

    public static void clearAllCustom() {
        cache.clear();
    }
}
