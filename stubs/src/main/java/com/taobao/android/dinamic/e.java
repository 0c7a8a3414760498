// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the registry of custom view constructors by view name.
package com.taobao.android.dinamic;

import com.taobao.android.dinamic.dinamic.c;

import java.util.HashMap;
import java.util.Map;

public class e {
    private static final Map<String, c> sViews = new HashMap<>();

    public static synchronized void registerView(String name, c constructor) {
        sViews.put(name, constructor);
    }

    public static synchronized c getViewConstructor(String name) {
        return sViews.get(name);
    }
}
