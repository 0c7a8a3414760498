/*
 * Registers the search module's custom weapp actions, weex modules and one weapp component with
 * the SDK registries, and reports whether an engine version string is supported.
 * registerCustomEntity should run before isEngineSupport is relied on for weapp versions. Any
 * throw during action or component registration sets the shared static flag to false. After that,
 * every version containing "weapp" is reported unsupported, while other non-empty versions stay
 * supported.
 */
package com.tmall.wireless.module.search.component.support;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weapp.WeAppComponentRegistry;
import com.tmall.oreo.dysdk.keep.weapp.ImageComponent;
import com.tmall.oreo.dysdk.weapp.OreoWeappRegistry;
import com.tmall.oreo.dysdk.weex.OreoWeexRegistry;
import com.tmall.wireless.module.search.weapp.action.ModifyAndSearchActionExecutor;
import com.tmall.wireless.module.search.weapp.action.OpenSearchUrlActionExecutor;
import com.tmall.wireless.module.search.weapp.action.SyncDataActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchOpenURLWithEffectActionExecutor;
import com.tmall.wireless.module.search.weapp.action.TMSearchUserTrackActionExecutor;
import com.tmall.wireless.module.search.weapp.action.ToastActionExecutor;
import com.tmall.wireless.module.search.weex.module.TMSearchModifyQueryAndSearch;
import com.tmall.wireless.module.search.weex.module.TMSearchMtop;

public class EngineRegistry {

    /**
     * 自定义实体是否注册成功；注册失败时weapp引擎视为不支持
     */
    private static boolean engineSupported = true;

    /**
     * Null or empty gives false; otherwise a substring test decides. For example "weapp#3" returns
     * the failure flag, which is true until registration fails, and "weex#3" returns true.
     */
    public static boolean isEngineSupport(String engineVersion) {
        if (TextUtils.isEmpty(engineVersion)) {
            return false;
        }
        if (engineVersion.contains("weapp")) {
            return engineSupported;
        } else {
            return true;
        }
    }

    /** 注册自定义的组件和模块 */
    public static void registerCustomEntity(Context context) {
        // Catching Throwable stops a registration error from reaching the caller. Whatever
        // registered before the throw stays registered, and nothing sets the flag back to true.
        try {
            registerActions();
            registerWeAppComponents();
        } catch (Throwable t) {
            engineSupported = false;
            t.printStackTrace();
        }
        // These two run even when the registration above failed.
        registerExtraEntities();
        registerExtraModules();
    }

    /**
     * 注册搜索相关的Actions及Weex模块
     *
     * @throws Throwable
     */
    private static void registerActions() throws Throwable {
        OreoWeappRegistry.registerAction("TMSearchOpenURL", OpenSearchUrlActionExecutor.class);
        OreoWeappRegistry.registerAction("openURLWithEffect", TMSearchOpenURLWithEffectActionExecutor.class);

        OreoWeappRegistry.registerAction("TMSearchToast", ToastActionExecutor.class);
        OreoWeappRegistry.registerAction("TMSearchUserTrack", TMSearchUserTrackActionExecutor.class);

        OreoWeappRegistry.registerAction("TMSyncData", SyncDataActionExecutor.class);
        OreoWeappRegistry.registerAction("TMModifyParamAndSearch", ModifyAndSearchActionExecutor.class);
        // The weex modules are registered inside the same try, so a failure here also marks weapp
        // unsupported.
        OreoWeexRegistry.registerModule("TMSearchRefresh", TMSearchModifyQueryAndSearch.class);
        OreoWeexRegistry.registerModule("TMSearchMtop", TMSearchMtop.class);
    }

    /**
     * 注册自定义的weApp组件
     */
    private static void registerWeAppComponents() {
        WeAppComponentRegistry.registerComponent("TMCImage", ImageComponent.class);

    }

    /** 预留的扩展点，当前为空 */
    private static void registerExtraEntities() {}

    /** 预留的扩展点，当前为空 */
    private static void registerExtraModules() {}
}
