/*
 * Registers the search module's custom weapp actions, weex modules and the weapp image component
 * with their engines, and records whether this worked. registerCustomEntity runs every
 * registration inside one try block. If any of them throws, a static flag is cleared and
 * isEngineSupport then rejects template URLs containing "weapp", while other non-empty URLs stay
 * supported. RenderSupport calls isEngineSupport after its own version check.
 */
package com.tmall.wireless.module.search.component.support;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weapp.WeAppComponentRegistry;
import com.tmall.oreo.dysdk.keep.weapp.ImageComponent;
import com.tmall.oreo.dysdk.weapp.OreoWeappRegistry;
import com.tmall.oreo.dysdk.weex.OreoWeexRegistry;
import com.tmall.wireless.module.search.weapp.action.TMSearchModifyParamAndSearch;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLWithEffectActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchToastActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchUserTrackActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchSyncDataActionExecutor;
import com.tmall.wireless.module.search.weex.module.TMSearchModifyQueryAndSearch;
import com.tmall.wireless.module.search.weex.module.TMSearchMtop;

public class ComponentRegistry {

    // 引擎支持情况,默认支持
    private static boolean engineSupported = true;

    /**
     * 引擎支持情况
     *
     * @param rnUrl
     * @return
     */
    public static boolean isEngineSupport(String rnUrl) {
        // A null or empty URL is never supported, whatever the flag says.
        if (TextUtils.isEmpty(rnUrl))
            return false;
        // Only URLs that mention weapp depend on the registration result, e.g. after a failure
        // "x/weapp/t" gives false but "x/weex/t" gives true.
        if (rnUrl.contains("weapp")) {
            return engineSupported;
        }
        return true;
    }

    public static void registerCustomEntity(Context context) {
        // Actions are registered before components, so a throw there also skips the image
        // component; registrations that finished before the throw are not undone.
        try {
            registerActions();
            registerComponents();
        } catch (Throwable e) {
            // Catching Throwable covers Errors as well as Exceptions, so registration problems
            // only turn off weapp templates.
            engineSupported = false;
            e.printStackTrace();
        }
    }

    /**
     * 注册自定义Action
     */
    private static void registerActions() throws Throwable {
        OreoWeappRegistry.registerAction("TMSearchOpenURL", TMSearchOpenURLActionExecutor.class);
        OreoWeappRegistry.registerAction("openURLWithEffect", TMSearchOpenURLWithEffectActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSearchToast", TMSearchToastActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSearchUserTrack", TMSearchUserTrackActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSyncData", TMSearchSyncDataActionExecutor.class);

        OreoWeappRegistry.registerAction("TMModifyParamAndSearch", TMSearchModifyParamAndSearch.class);

        // 附加的weex模块
        OreoWeexRegistry.registerModule("TMSearchRefresh", TMSearchModifyQueryAndSearch.class);
        OreoWeexRegistry.registerModule("TMSearchMtop", TMSearchMtop.class);
    }

    /**
     * 注册自定义组件
     */
    private static void registerComponents() {
        WeAppComponentRegistry.registerComponent("TMCImage", ImageComponent.class);

    }
}
