package com.tmall.wireless.module.search.component.support;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weapp.WeAppComponentRegistry;
import com.tmall.oreo.dysdk.keep.weapp.TMCImageComponent;
import com.tmall.oreo.dysdk.weapp.WeAppActionRegistry;
import com.tmall.oreo.dysdk.weex.WeexModuleRegistry;
import com.tmall.wireless.module.search.weapp.action.TMModifyParamAndSearchActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLWithEffectActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchToastActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchUserTrackActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSyncDataActionExecutor;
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
        // Empty URLs are never supported. Only URLs containing "weapp" anywhere depend on whether
        // registration succeeded; all others are supported.
        if (TextUtils.isEmpty(rnUrl))
            return false;
        if (rnUrl.contains("weapp")) {
            return engineSupported;
        }
        return true;
    }

    public static void registerCustomEntity(Context context) {
        // Throwable also catches Errors such as a missing class. Any failure marks the weapp
        // engine unsupported instead of crashing. Registrations made before the failure stay in
        // place.
        try {
            // Actions are registered before components, so a failing action also skips component
            // registration.
            registerActions();
            registerComponents();
        } catch (Throwable e) {
            engineSupported = false;
            e.printStackTrace();
        }
    }

    /**
     * 注册自定义Action
     */
    private static void registerActions() throws Throwable {
        WeAppActionRegistry.registerAction("TMSearchOpenURL", TMSearchOpenURLActionExecutor.class);
        WeAppActionRegistry.registerAction("openURLWithEffect", TMSearchOpenURLWithEffectActionExecutor.class);
        WeAppActionRegistry.registerAction("TMSearchToast", TMSearchToastActionExecutor.class);
        WeAppActionRegistry.registerAction("TMSearchUserTrack", TMSearchUserTrackActionExecutor.class);
        WeAppActionRegistry.registerAction("TMSyncData", TMSyncDataActionExecutor.class);

        WeAppActionRegistry.registerAction("TMModifyParamAndSearch", TMModifyParamAndSearchActionExecutor.class);

        // 附加的weex模块
        WeexModuleRegistry.registerModule("TMSearchRefresh", TMSearchModifyQueryAndSearch.class);
        WeexModuleRegistry.registerModule("TMSearchMtop", TMSearchMtop.class);
    }

    /**
     * 注册自定义组件
     */
    private static void registerComponents() {
        WeAppComponentRegistry.registerComponent("TMCImage", TMCImageComponent.class);

    }
}
