/*
 * Renders Weapp oreos either from an in-memory protocol (bakeOreo) or by letting the Weapp engine
 * fetch the page itself (degradeBakeOreo). Both paths create an OreoWeappEngine, attach the
 * callback as an action listener when it implements IOreoWeappAction, and install a
 * WeappRenderListener before starting an asynchronous render. The listener then wraps the produced
 * view in an OreoViewWrapper and calls onSuccess, or reports at most one failure through
 * onException. refresh reuses the instance stored in that wrapper.
 */
package com.tmall.oreo.engine;

import android.app.Activity;
import android.view.View;

import com.alibaba.mtl.appmonitor.a.a_2;
import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.WeAppEngine;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.oreo.dysdk.weapp.NoOpWeAppStateListener;
import com.tmall.oreo.dysdk.weapp.OreoWeappEngine;
import com.tmall.oreo.exception.OreoBakeFailedException;
import com.tmall.oreo.exception.OreoRefreshException;
import com.tmall.oreo.util.HashMaps;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.util.StringUtil;

import java.util.Map;

public class WeappBakeEngine extends AbstractOreoBakeEngine {

    @Override
    public String getName() {
        return "WeappEngine";
    }

    @Override
    public boolean canProcess(String oreoName) {
        // Besides the "/weapp_" name test, the global OreoGlobal.sIsWeappUsable flag must be true,
        // and it is read on every call.
        return null != oreoName && oreoName.matches(".*/weapp_.*") && OreoGlobal.sIsWeappUsable;
    }

    @Override
    public void bakeOreo(Activity activity, String oreoName, final OreoParams oreoContext, final OreoCallback callback) {
        // A cache miss counts as a bake failure here, not as a degrade; the fetch without a cache
        // is degradeBakeOreo, which the caller has to invoke separately.
        OreoEntity oreoEntity = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        if (null != oreoEntity) {
            // 在内存中有缓存协议，使用终端渲染
            OreoLog.i("OWeappBakeEngineImpl",
                    getName() + " hit local cache. oreoName = \"" + oreoName + "\"");
            renderFromCache(activity, oreoName, oreoContext, callback, oreoEntity);

        } else {
            // 理论上这里不应该进来
            OreoLog.w("OWeappBakeEngineImpl",
                    getName() + " miss local cache, this should not happen! oreoName = \"" + oreoName + "\"");
            callback.onException(oreoName, new OreoBakeFailedException(getName(), oreoName), oreoContext);
        }

    }

    /**
     * Used when there is no cached protocol: the Weapp engine loads the page itself, and the
     * listener is flagged isDegrade=true for the log and monitoring strings.
     */
    @Override
    public void degradeBakeOreo(Activity activity, String oreoName, final OreoParams oreoContext, final OreoCallback callback) {
        // 不在oreo流程里访问协议，交给weapp自己访问
        final OreoWeappEngine weappInstance = new OreoWeappEngine(activity);

        // Only callbacks that also implement IOreoWeappAction receive Weapp actions; other
        // callbacks get render results only.
        if (callback instanceof IOreoWeappAction) {
            weappInstance.registerActionListener((IOreoWeappAction)callback);
        }

        // The listener is the only path by which the render result reaches the callback, so it is
        // installed before the render is started.
        WeappRenderListener listener = new WeappRenderListener(oreoName, this,
                weappInstance, oreoContext, callback, true);

        weappInstance.setStateListener(listener);

        // Both the "page" key and the "*" key map to the oreo name itself, so the same value
        // serves as page name and URL.
        Map<String, String> pageNameToUrlMapper = HashMaps.hashMap();
        pageNameToUrlMapper.put("page", oreoName);
        pageNameToUrlMapper.put("*", oreoName);
        // oreoContext must be non-null; its initParams become the render parameters.
        weappInstance.asyncRenderWithPageName(oreoName, pageNameToUrlMapper, oreoContext.initParams);

        OreoStats.sourceFrom(oreoName, "请求WEAPP后台");
    }

    /**
     * Same setup as degradeBakeOreo, but renders the cached protocol data directly and marks the
     * listener as non-degrade.
     */
    private void renderFromCache(Activity activity, String oreoName, OreoParams oreoContext, OreoCallback callback, OreoEntity oreoEntity) {
        OreoWeappEngine weappInstance = new OreoWeappEngine(activity);

        if (callback instanceof IOreoWeappAction) {
            weappInstance.registerActionListener((IOreoWeappAction)callback);
        }

        WeappRenderListener listener = new WeappRenderListener(oreoName, this,
                weappInstance, oreoContext, callback, false);
        weappInstance.setStateListener(listener);
        weappInstance.asyncRenderWithProtocol(oreoEntity.oreoData, oreoContext.initParams);

        OreoStats.sourceFrom(oreoName, "来自内存");
    }

    /**
     * Reuses the wrapper's existing Weapp instance instead of rendering again, and reports success
     * as soon as mWeappInstance.refresh returns, without waiting for a listener event.
     */
    @Override
    public void refresh(OreoViewWrapper wrapper, OreoParams oreoContext, final OreoCallback callback) {
        if (wrapper.mWeappInstance != null) {
            // The new initParams are stored on the wrapper's own context; this needs
            // wrapper.mOreoContext, which onAsyncRenderFinish sets.
            wrapper.mOreoContext.initParams = oreoContext.initParams;
            wrapper.mWeappInstance.refresh(oreoContext.initParams);
            if (callback != null) {
                callback.onSuccess(wrapper.mOreoName, wrapper, oreoContext);
            }
            OreoStats.renderSuccess(wrapper.mOreoName, "刷新成功");
        } else {
            if (callback != null) {
                callback.onException(wrapper.mOreoName, new OreoRefreshException(
                                wrapper.mOreoName, "Weapp engine is missing."), oreoContext);
            }
        }
    }

    /**
     * Weapp异步渲染监听
     */
    public static class WeappRenderListener extends NoOpWeAppStateListener {
        private String oreoName = null;
        private IOreoBakeEngine bakeEngine = null;
        private OreoWeappEngine weappInstance = null;
        private OreoParams oreoContext = null;
        private OreoCallback callback = null;
        /**
         * True for degradeBakeOreo and false for cache renders; it only appears in the log and
         * monitoring strings.
         */
        private boolean isDegrade = false;
        /**
         * Guards onException so the callback and monitors see at most one failure per listener,
         * even if the Weapp engine reports several.
         */
        private boolean exceptionReported = false;
        private long startTime = 0;

        public WeappRenderListener(String oreoName, IOreoBakeEngine bakeEngine,
                                   OreoWeappEngine weappInstance,
                                   OreoParams oreoContext, OreoCallback
                                           callback, boolean isDegrade) {
            this.oreoName = oreoName;
            this.bakeEngine = bakeEngine;
            this.weappInstance = weappInstance;
            this.oreoContext = oreoContext;
            this.callback = callback;
            this.isDegrade = isDegrade;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onAsyncRenderFinish(WeAppEngine engine, View weAppComponentLayout) {
            super.onAsyncRenderFinish(engine, weAppComponentLayout);

            // Each successful render gets a new wrapper carrying the engine and the instance, so a
            // later wrapper.refresh routes back to WeappBakeEngine.refresh.
            OreoViewWrapper wrapper = new OreoViewWrapper(weappInstance.getContext());
            wrapper.mBakeEngine = bakeEngine;
            wrapper.mEngineName = "WeappEngine";
            wrapper.mOreoName = oreoName;
            wrapper.mOreoContext = oreoContext;
            wrapper.mWeappInstance = weappInstance;
            wrapper.addView(weAppComponentLayout);
            // oreoParams must be non-null; the engine name is written into the caller's params map
            // before onSuccess, so the callback can read it.
            Map<String, Object> oreoParams = oreoContext.oreoParams;
            oreoParams.put("oreo_bake_engine", "WeappEngine");
            callback.onSuccess(oreoName, wrapper, oreoContext);
            OreoLog.i("OWeappBakeEngineImpl",
                    StringUtil.join("OreoEngine ", bakeEngine.getName(), " bake \"", oreoName, "\" " +
                            "successfully.", " isDegrade = ", isDegrade));
            // The monitoring key joins the oreo name, "Weapp" and isDegrade with "||" separators.
            a_2.commitSuccess("OreoSDK", "Engine",
                    StringUtil.join(oreoName, "||", "Weapp", "||", isDegrade));
            OreoStats.renderSuccess(oreoName, "渲染成功");
        }

        @Override
        public void onException(WeAppEngine engine, WeAppStateEnum weAppState, String message, boolean
                lastSuccess) {
            super.onException(engine, weAppState, message, lastSuccess);

            // Only the first exception is reported; later ones still run the superclass handler
            // but are otherwise ignored.
            if (!exceptionReported) {
                exceptionReported = true;
                // Failure details go into oreoParams before onException, so the callback can read
                // the state, the message, the cache flag and the reason.
                Map<String, Object> oreoParams = oreoContext.oreoParams;
                oreoParams.put("oreo_bake_engine", "WeappEngine");
                oreoParams.put("weapp_state_enum", weAppState);
                oreoParams.put("weapp_exception_message", message);
                oreoParams.put("weapp_has_cache", lastSuccess);
                oreoParams.put("oreo_bake_error_reason", message);
                callback.onException(oreoName, new OreoBakeFailedException(bakeEngine.getName(), oreoName), oreoContext);
                OreoLog.i("OWeappBakeEngineImpl",
                        StringUtil.join("OreoEngine ", bakeEngine.getName(), " bake \"", oreoName, "\" " +
                                "failed.", " isDegrade = ", isDegrade));
                a_2.commitFail("OreoSDK", "Engine",
                        StringUtil.join(oreoName, "||", "Weapp", "||", isDegrade), (weAppState == null ? "" :
                                weAppState.toString()), message);
                // A null state is recorded as "0" here, but as an empty string in the commitFail
                // call above.
                OreoStats.renderFail(oreoName, "配置获取成功渲染失败", weAppState == null ? "0" : weAppState.toString());
            }
        }
    }

}
