/*
 * Renders oreo names containing "/weapp_" with the Weapp engine, only while the global Weapp flag
 * is on. A normal bake needs a cached entity and renders its protocol data, while the degrade path
 * renders by page name. Both paths create a fresh OreoWeappEngine and attach an
 * OreoWeAppStateListener. When the async render finishes, the listener wraps the root view in an
 * OreoViewWrapper that keeps the Weapp instance, and refresh later reuses it. Render failures
 * reach the callback once and are also sent to AppMonitor and OreoUt.
 */
package com.tmall.oreo.engine;

import android.app.Activity;
import android.view.View;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppStateEnum;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.oreo.dysdk.weapp.OreoWeappEngine;
import com.tmall.oreo.dysdk.weapp.OreoWeAppStateListenerAdapter;
import com.tmall.oreo.exception.OreoBakeFailedException;
import com.tmall.oreo.exception.OreoRefreshException;
import com.tmall.oreo.util.HashMaps;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoStringUtil;
import com.tmall.oreo.util.OreoUt;

import java.util.Map;

/**
 * Oreo WEAPP渲染引擎的具体实现类。
 */
public class OWeappBakeEngineImpl extends OAbstractBakeEngine {

    @Override
    public String getName() {
        return "WeappEngine";
    }

    @Override
    public boolean canProcess(String oreoName) {
        // Both the name pattern and OreoGlobal.sIsWeappUsable are required. For example,
        // "pkg/weapp_home" is rejected while the flag is false.
        return oreoName != null && oreoName.matches(".*/weapp_.*") && OreoGlobal.sIsWeappUsable;
    }

    @Override
    public void bakeOreo(Activity context, String oreoName, OreoParams oreoContext, OreoCallback callback) {
        // 判断本地有没有动态化缓存
        OreoEntity config = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        if (config != null) {
            OreoLog.i("OWeappBakeEngineImpl", getName() + " hit local cache. oreoName = \"" + oreoName + "\"");
            bakeWithCacheEntry(context, oreoName, oreoContext, callback, config);
        } else {
            OreoLog.w("OWeappBakeEngineImpl", getName() + " miss local cache, this should not happen! oreoName = \"" + oreoName + "\"");
            // A cache miss on the normal path is a bake failure here and does not fall back to
            // degradeBakeOreo.
            callback.onException(oreoName, new OreoBakeFailedException(getName(), oreoName), oreoContext);
        }
    }

    @Override
    public void degradeBakeOreo(Activity activity, String oreoName, OreoParams oreoContext, OreoCallback callback) {
        // 直接走 Weapp 引擎按页面名渲染动态化页面

        // 初始化 WEAPP 实例
        final OreoWeappEngine weAppEngine = new OreoWeappEngine(activity);
        // Weapp actions are forwarded only when the callback also implements IOreoWeappAction.
        // Other callbacks get only the render outcome.
        if (callback instanceof IOreoWeappAction) {
            weAppEngine.registerActionListener((IOreoWeappAction) callback);
        }
        // 添加渲染引擎渲染回调
        OreoWeAppStateListener oreoWeAppStateListener = new OreoWeAppStateListener(oreoName, this, weAppEngine, oreoContext, callback, true);
        // The listener is attached before the render call so the render's outcome reaches it.
        // isDegrade=true tags its logs and monitor entries as a degrade bake.
        weAppEngine.setStateListener(oreoWeAppStateListener);

        // 渲染动态化页面
        Map<String, Object> otherParam = HashMaps.hashMap();
        // The page name is passed under both the "page" and "*" keys of the extra render params.
        otherParam.put("page", oreoName);
        otherParam.put("*", oreoName);
        // oreoContext is dereferenced for initParams, so it must be non-null.
        weAppEngine.asyncRenderWithPageName(oreoName, otherParam, oreoContext.initParams);
        // Records that this oreo was requested from the Weapp backend.
        OreoUt.sourceFrom(oreoName, "请求WEAPP后台");
    }

    /**
     * Same setup as degradeBakeOreo, but with isDegrade=false. It renders the cached protocol
     * config.oreoData directly instead of a page name and records memory as the source.
     */
    private void bakeWithCacheEntry(Activity context, String oreoName, OreoParams oreoContext, OreoCallback callback, OreoEntity config) {
        // 初始化 WEAPP 实例
        final OreoWeappEngine weAppEngine = new OreoWeappEngine(context);
        if (callback instanceof IOreoWeappAction) {
            weAppEngine.registerActionListener((IOreoWeappAction) callback);
        }
        // 添加渲染引擎渲染回调
        OreoWeAppStateListener oreoWeAppStateListener = new OreoWeAppStateListener(oreoName, this, weAppEngine, oreoContext, callback, false);
        weAppEngine.setStateListener(oreoWeAppStateListener);

        // 渲染动态化页面
        weAppEngine.asyncRenderWithProtocol(config.oreoData, oreoContext.initParams);
        OreoUt.sourceFrom(oreoName, "来自内存");
    }

    @Override
    public void refresh(OreoViewWrapper oreoView, OreoParams oreoContext, OreoCallback oreoCallback) {
        // 当前页面的渲染引擎执行刷新操作
        if (oreoView.mWeappInstance != null) {
            // The new initParams are saved on the wrapper's own context before refreshing, so
            // later reads through the wrapper see the latest params.
            oreoView.mOreoContext.initParams = oreoContext.initParams;
            oreoView.mWeappInstance.refresh(oreoContext.initParams);
            if (oreoCallback != null) {
                // Success is reported synchronously right after refresh() returns. It passes the
                // caller's oreoContext, not the wrapper's stored one.
                oreoCallback.onSuccess(oreoView.mOreoName, oreoView, oreoContext);
            }
            OreoUt.renderSuccess(oreoView.mOreoName, "刷新成功");
        } else {
            // Only wrappers built by OreoWeAppStateListener in this file carry a Weapp instance,
            // so other wrappers cannot be refreshed here.
            if (oreoCallback != null) {
                oreoCallback.onException(oreoView.mOreoName, new OreoRefreshException(oreoView.mOreoName, "Weapp engine is missing."), oreoContext);
            }
        }
    }

    /**
     * Turns the Weapp render state of a single bake into OreoCallback calls. It carries the oreo
     * name, owning engine, Weapp instance, shared params and degrade flag.
     */
    public static class OreoWeAppStateListener extends OreoWeAppStateListenerAdapter {
        private String mOreoName;
        private boolean mIsDegrade = false;
        /**
         * Set by the first onException so later exceptions from the same render are ignored.
         * onAsyncRenderFinish neither reads nor sets it.
         */
        private boolean hasInvokedCallback = false;
        private long mRenderTime = 0;
        private IOreoBakeEngine mBakeEngine;
        private OreoWeappEngine mWeappInstance;
        private OreoParams mOreoContext;
        private OreoCallback mCallback;

        public OreoWeAppStateListener(
                    String oreoName,
                    IOreoBakeEngine bakeEngine,
                    OreoWeappEngine weappInstance,
                    OreoParams oreoContext,
                    OreoCallback oreoCallback,
                    boolean isDegrade) {
            this.mOreoName = oreoName;
            this.mBakeEngine = bakeEngine;
            this.mWeappInstance = weappInstance;
            this.mOreoContext = oreoContext;
            this.mCallback = oreoCallback;
            this.mIsDegrade = isDegrade;
            this.mRenderTime = System.currentTimeMillis();
        }

        @Override
        public void onAsyncRenderFinish(WeAppEngine we, View root) {
            super.onAsyncRenderFinish(we, root);

            // 构造一个View，并将Weapp的root view添加到里面。
            OreoViewWrapper oreoViewWrapper = new OreoViewWrapper(mWeappInstance.getContext());
            // The wrapper keeps the engine and the Weapp instance, so refresh() can find the
            // instance again through the wrapper.
            oreoViewWrapper.mBakeEngine = mBakeEngine;
            oreoViewWrapper.mEngineName = "WeappEngine";
            oreoViewWrapper.mOreoName = mOreoName;
            oreoViewWrapper.mOreoContext = mOreoContext;
            oreoViewWrapper.mWeappInstance = mWeappInstance;
            oreoViewWrapper.addView(root);

            // Records the baking engine in the shared params map before the callback sees it.
            // oreoParams must therefore be non-null.
            mOreoContext.oreoParams.put("oreo_bake_engine", "WeappEngine");
            // mCallback is not null-checked, so a listener must be built with a real callback.
            mCallback.onSuccess(mOreoName, oreoViewWrapper, mOreoContext);

            OreoLog.i("OWeappBakeEngineImpl", OreoStringUtil.join(
                "OreoEngine ", this.mBakeEngine.getName(),
                " bake \"", mOreoName, "\" successfully.",
                " isDegrade = ", mIsDegrade));

            // The monitor key joins the oreo name, "Weapp" and the degrade flag with "||", so
            // normal and degrade bakes are counted separately.
            AppMonitor.Alarm.commitSuccess("OreoSDK", "Engine", OreoStringUtil.join(mOreoName, "||", "Weapp", "||", mIsDegrade));
            OreoUt.renderSuccess(mOreoName, "渲染成功");
        }

        @Override
        public void onException(WeAppEngine app, WeAppStateEnum error, String message, boolean finishedChain) {
            super.onException(app, error, message, finishedChain);

            // 只回调一次
            if(hasInvokedCallback == true) {
                return ;
            }
            hasInvokedCallback = true;

            // Failure details are written into the shared params map before the callback runs, so
            // the callback can read them. finishedChain is stored as weapp_has_cache, and message
            // is stored under two keys.
            Map<String, Object> oreoParams = mOreoContext.oreoParams;
            oreoParams.put("oreo_bake_engine", "WeappEngine");
            oreoParams.put("weapp_state_enum", error);
            oreoParams.put("weapp_exception_message", message);
            oreoParams.put("weapp_has_cache", finishedChain);
            oreoParams.put("oreo_bake_error_reason", message);
            // The callback gets a generic bake-failed exception. The specific Weapp error is found
            // only in the params map.
            mCallback.onException(mOreoName, new OreoBakeFailedException(mBakeEngine.getName(), mOreoName), mOreoContext);

            OreoLog.i("OWeappBakeEngineImpl", OreoStringUtil.join(
                "OreoEngine ", this.mBakeEngine.getName(),
                " bake \"", mOreoName, "\" failed.",
                " isDegrade = ", mIsDegrade));

            // A null error is reported as an empty string to AppMonitor and as "0" to OreoUt.
            AppMonitor.Alarm.commitFail("OreoSDK", "Engine", OreoStringUtil.join(mOreoName, "||", "Weapp", "||", mIsDegrade), error == null ? "" : error.toString(), message);
            OreoUt.renderFail(mOreoName, "配置获取成功渲染失败", error == null ? "0" : error.toString());
        }
    }
}
