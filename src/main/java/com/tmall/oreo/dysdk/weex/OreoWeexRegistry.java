/*
 * Static registry that records custom Weex modules and components by name in two shared maps and
 * forwards each registration to WXSDKEngine. Every registration catches Throwable and only logs
 * it, so callers never receive an exception. It also holds an image-loader slot and registers two
 * built-in components under fixed tag names.
 */
package com.tmall.oreo.dysdk.weex;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;
import com.tmall.oreo.util.OreoLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 在Weex环境中注册定制Module和Component
 *
 */
public class OreoWeexRegistry {

    /**
     * Name-to-class records of modules passed to registerModule; a repeated name replaces the
     * earlier class.
     */
    public static final Map<String, Class<? extends WXModule>> modules = new HashMap<String, Class<? extends WXModule>>();
    public static final Map<String, Class<? extends WXComponent>> components = new HashMap<String, Class<? extends WXComponent>>();

    /**
     * Holds the last loader passed to registerImageLoadAdapter, and stays null until that is
     * called.
     */
    public static CloneableWeexImageLoader cloneableImageLoadAdapter = null;

    /**
     * 注册Module
     *
     * @param moduleName
     * @param module
     */
    static public void registerModule(String moduleName, Class<? extends WXModule> module) {
        try {
            // Recorded before the engine call, so the entry stays in the map even when
            // WXSDKEngine.registerModule throws.
            modules.put(moduleName, module);
            WXSDKEngine.registerModule(moduleName, module);
        } catch (Throwable e) {
            OreoLog.e("OreoWeexRegistry", "registerModule: " + e.getMessage());
        }
    }

    /**
     * 注册Component
     *
     * @param componentName
     * @param componentClass
     */
    static public void registerComponent(String componentName, Class<? extends WXComponent> componentClass) {
        try {
            // Same order as registerModule: the map entry is written first and survives a failing
            // engine registration.
            components.put(componentName, componentClass);
            WXSDKEngine.registerComponent(componentName, componentClass);
        } catch (Throwable e) {
            OreoLog.e("OreoWeexRegistry", "registerComponent: " + e.getMessage());
        }
    }


    @Deprecated
    static public void registerImageLoadAdapter(CloneableWeexImageLoader cloneableImageLoadAdapter) {
        OreoWeexRegistry.cloneableImageLoadAdapter = cloneableImageLoadAdapter;
    }

    /**
     * Registers two built-in components directly with WXSDKEngine, without adding them to the
     * components map; if the first registration throws, the second is skipped.
     */
    static public void registerBuildinComponent() {
        try {
            WXSDKEngine.registerComponent("extext", com.tmall.oreo.dysdk.keep.components.ExText.class);
            WXSDKEngine.registerComponent("eximage", com.tmall.oreo.dysdk.keep.components.ExImage.class);
        } catch (Throwable e) {
            OreoLog.e("OreoWeexRegistry", "registerBuildinComponent: " + e.getMessage());
        }
    }
}
