package com.taobao.weapp;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentManager;

/** Stand-in for the WeApp SDK's WeAppComponentRegistry (not in the first commit): registers a component class of the app under a type name. */
public class WeAppComponentRegistry {
    public static boolean registerComponent(String type, Class<? extends WeAppComponent> component) {
        return WeAppComponentManager.register(type, component);
    }
}
