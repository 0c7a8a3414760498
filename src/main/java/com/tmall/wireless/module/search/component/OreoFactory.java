/*
 * Turns a component name into a fresh TMSearchComponent, choosing the creation channel from the
 * name's leading text. getOreoByName tests the three prefixes in order and delegates to one
 * private creator. The native creator looks the full name up in the static nativeComponents table
 * and instantiates the mapped class by reflection. The weapp and webview creators each build one
 * fixed type and ignore the rest of the name. Every failure path yields null rather than throwing,
 * so callers must check the result.
 */
package com.tmall.wireless.module.search.component;

import android.support.v4.util.ArrayMap;

import com.tmall.wireless.module.search.component.entity.TMSearchCategoryComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCoudanMoreSelectComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCoudanTimePrompt;
import com.tmall.wireless.module.search.component.entity.TMSearchHorizontalRecyclerViewComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchNoOrLessResultComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchPersonalSettingComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchTextButtonComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchWeappComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchWebviewComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchZixunComponent;

import java.util.Map;

/**
 * 营地组件的生产工厂类
 */
public class OreoFactory {

    // 组件名称前缀，决定走哪条创建通道
    public static String NATIVE_SCHEMA = "native";
    public static String WEAPP_SCHEMA = "weapp";
    public static String WEBVIEW_SCHEMA = "webview";

    /**
     * Keys are full names including the "native_" prefix, so lookups must pass the whole name.
     * Each class is created through its no-argument constructor, so a class without an accessible
     * one only ever yields null.
     */
    public static Map<String, Class<? extends TMSearchComponent>> nativeComponents;
    static {
        nativeComponents = new ArrayMap<String, Class<? extends TMSearchComponent>>();
        nativeComponents.put("native_TMCTextButtonView", TMSearchTextButtonComponent.class);
        nativeComponents.put("native_TMCPersonalSettingView", TMSearchPersonalSettingComponent.class);
        nativeComponents.put("native_TMCHorizontalScrollView", TMSearchHorizontalRecyclerViewComponent.class);
        nativeComponents.put("native_TMCZiXunView", TMSearchZixunComponent.class);
        nativeComponents.put("native_TMCCoudanTimePrompt", TMSearchCoudanTimePrompt.class);
        nativeComponents.put("native_TMCCategoryView", TMSearchCategoryComponent.class);
        nativeComponents.put("native_TMCSearchTopCoupon", TMSearchCoudanMoreSelectComponent.class);
        nativeComponents.put("native_TMCNoOrLessResultComponent", TMSearchNoOrLessResultComponent.class);
    }

    /**
     * core method. create a component by name.
     *
     * @param name such as native_TMCTextButtonView, weapp_bwsza, webview_gggdf
     * @return null if failed.
     */
    public static TMSearchComponent getOreoByName(String name) {
        TMSearchComponent ret = null;

        // 根据前缀，走不同的通道
        if (name.startsWith(NATIVE_SCHEMA)) {
            ret = getNativeOreo(name);
        } else if (name.startsWith(WEAPP_SCHEMA)) {
            ret = getWeappOreo(name);
        } else if (name.startsWith(WEBVIEW_SCHEMA)) {
            ret = getWebviewOreo(name);
        }

        return ret;
    }

    private static TMSearchComponent getNativeOreo(String name) {
        // A name with the native prefix that is not in the table, for example "native_Unknown",
        // returns null before any reflection is attempted.
        if (!nativeComponents.containsKey(name)) {
            return null;
        }

        Class<? extends TMSearchComponent> clz = nativeComponents.get(name);
        try {
            // Reflection failures are caught and fall through to the final return, so an abstract
            // class or an inaccessible constructor yields null.
            return clz.newInstance();
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        return null;
    }

    private static TMSearchComponent getWeappOreo(String name) {
        TMSearchWeappComponent ret = new TMSearchWeappComponent();
        return ret;
    }

    private static TMSearchComponent getWebviewOreo(String name) {
        TMSearchWebviewComponent ret = new TMSearchWebviewComponent();
        return ret;
    }
}
