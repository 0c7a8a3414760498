/*
 * Registers the search module's custom actions, Weex modules and a component with the Oreo, Weex
 * and WeApp registries, and records whether that worked. If any registration step throws,
 * sIsWeappUsable becomes false. From then on isEngineSupport rejects every engine name containing
 * "weapp", and TMSearchComponentFilter refuses to render those components. Names without "weapp"
 * are accepted either way.
 */
package com.tmall.wireless.module.search.component.support;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weapp.WeAppConfig;
import com.tmall.oreo.dysdk.keep.weapp.OreoCmpWeappImage;
import com.tmall.oreo.dysdk.weapp.OreoWeappRegistry;
import com.tmall.oreo.dysdk.weex.OreoWeexRegistry;
import com.tmall.wireless.module.search.weapp.action.TMSearchModifyParamAndSearch;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLWithEffectActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchSyncDataActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchToastActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchUserTrackActionExecutor;
import com.tmall.wireless.module.search.weex.module.TMSearchModifyQueryAndSearch;
import com.tmall.wireless.module.search.weex.module.TMSearchMtop;

public class TMSearchOreoManager {
    /**
     * Starts true, so weapp names are accepted even before registerCustomEntity runs; the shown
     * code only ever sets it to false.
     */
    private static boolean sIsWeappUsable = true;

    public static boolean isEngineSupport(String engineName) {
        // Rejects null or empty names. The match is a plain substring test, so "myweappcell"
        // counts as weapp.
        if (TextUtils.isEmpty(engineName))
            return false;
        else if(engineName.contains("weapp"))
            return sIsWeappUsable;
        return true;
    }

    public static void registerCustomEntity(Context context) {
        // Actions and modules are registered before the component, so a throw in the first step
        // leaves the component unregistered as well.
        try{
            registerWeappCustomAction();
            registerWeappCustomComponents();
        }catch (Throwable e){
            sIsWeappUsable = false;
            e.printStackTrace();
        }
    }

    private static void registerWeappCustomAction() throws Throwable {
        OreoWeappRegistry.registerAction("TMSearchOpenURL", TMSearchOpenURLActionExecutor.class);
        OreoWeappRegistry.registerAction("openURLWithEffect", TMSearchOpenURLWithEffectActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSearchToast", TMSearchToastActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSearchUserTrack", TMSearchUserTrackActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSyncData", TMSearchSyncDataActionExecutor.class);
        OreoWeappRegistry.registerAction("TMModifyParamAndSearch", TMSearchModifyParamAndSearch.class);
        OreoWeexRegistry.registerModule("TMSearchRefresh", TMSearchModifyQueryAndSearch.class);
        OreoWeexRegistry.registerModule("TMSearchMtop", TMSearchMtop.class);
    }

    private static void registerWeappCustomComponents() {
        WeAppConfig.registerComponent("TMCImage", OreoCmpWeappImage.class);
    }
}
