/*
 * Renders oreo names containing a "/weex_" segment with Weex, using a template cached by
 * OreoCacheManager. bakeOreo looks up the cache entry and hands a hit to bakeWithCacheEntry, which
 * registers a WXRenderListener, prepares the JSON init data and an optional wrap-content
 * container, then starts an asynchronous render. The listener reports results to the caller's
 * OreoCallback: it wraps the root view in an OreoViewWrapper, which keeps the instance, or it
 * writes error details into the shared oreoParams map. refresh later reuses the instance stored on
 * that wrapper and pushes new initParams into it.
 */
package com.tmall.oreo.engine;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.tmall.oreo.OreoCallback;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.oreo.dysdk.weex.OreoWXRenderContainer;
import com.tmall.oreo.dysdk.weex.OreoWeexInstance;
import com.tmall.oreo.exception.OreoBakeFailedException;
import com.tmall.oreo.exception.OreoProtocolNotExistException;
import com.tmall.oreo.exception.OreoRefreshException;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoStringUtil;
import com.tmall.oreo.util.OreoUt;

import java.util.HashMap;
import java.util.Map;

/**
 * Oreo Weex渲染引擎的具体实现类。
 */
public class OWeexBakeEngineImpl extends OAbstractBakeEngine {

    @Override
    public String getName() {
        // This name appears in log lines and is passed into OreoBakeFailedException by the
        // listener.
        return "WeexEngine";
    }

    @Override
    public boolean canProcess(String oreoName) {
        // A slash must come before "weex_": "a/weex_list" matches, "weex_list" does not, and null
        // never does.
        return oreoName != null && oreoName.matches(".*/weex_.*");
    }

    @Override
    public void bakeOreo(Activity context, String oreoName, OreoParams oreoContext, OreoCallback oreoCallback) {
        // An unsupported environment is only logged; baking still goes on.
        if (!WXEnvironment.isSupport()) {
            OreoLog.i("OWeexBakeEngineImpl", "Bake oreo WXEnvironment.isSupport()=false. oreoName = " + oreoName);
        }

        // 判断本地有没有动态化缓存
        OreoEntity config = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        // A hit returns at once; the result arrives later through WXRenderListener, which calls
        // the callback without a null check.
        if (config != null) {
            OreoLog.i("OWeexBakeEngineImpl", getName() + " hit local cache. oreoName = \"" + oreoName + "\"");
            bakeWithCacheEntry(context, oreoName, oreoContext, oreoCallback, config);
        } else {
            // A miss reports OreoProtocolNotExistException, so oreoCallback must be non-null here.
            OreoLog.i("OWeexBakeEngineImpl", getName() + " miss local cache. Try degrade bake. oreoName = \"" + oreoName + "\"");
            // 本地没有动态化缓存，回调协议不存在异常
            oreoCallback.onException(oreoName, new OreoProtocolNotExistException(oreoName), oreoContext);
        }
    }

    /**
     * Renders the cached template with isDegrade false; oreoContext must be non-null because
     * initParams and desireHeight are read from it.
     */
    private void bakeWithCacheEntry(Activity context, String oreoName, OreoParams oreoContext, OreoCallback callback, OreoEntity config) {
        // This instance is kept by the listener and then by the view wrapper, which lets refresh
        // reach it.
        final OreoWeexInstance wXEngine = new OreoWeexInstance(context);
        // The listener is registered before render, so an early view or error callback is not
        // lost.
        wXEngine.registerRenderListener(new WXRenderListener(oreoName, this, wXEngine, oreoContext, callback, false));

        // Stays "{}" when initParams is null or empty, or when serialization throws.
        String initDataJson = "{}";
        // For example, initParams {"id": 1} becomes the string {"id":1}; an empty map skips
        // serialization.
        if (oreoContext.initParams != null && oreoContext.initParams.size() > 0) {
            try {
                initDataJson = JSON.toJSONString(oreoContext.initParams);
            } catch (Exception e) {
                OreoLog.e("OWeexBakeEngineImpl", getName() + " serialize init param to json failed.");
            }
        }

        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT: width follows desireWidth, height wraps
        // the content, and the background is transparent. Other heights use Weex's default
        // container.
        if (oreoContext.desireHeight == -2) {
            OreoWXRenderContainer renderContainer = new OreoWXRenderContainer(context);
            // Width comes from desireWidth unchanged, so it can be an exact pixel size or a layout
            // constant.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(oreoContext.desireWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            renderContainer.setLayoutParams(layoutParams);
            renderContainer.setBackgroundColor(Color.TRANSPARENT);
            wXEngine.setRenderContainer(renderContainer);
        }

        // The template comes from the cached oreoData; the options only supply a fixed bundleUrl.
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", "http://oreo/template.js");
        // oreoName is passed as the page name, and the cached oreoData is the template that gets
        // rendered.
        wXEngine.render(oreoName, config.oreoData, options, initDataJson, WXRenderStrategy.APPEND_ASYNC);

        // Recorded when render is started, before any listener callback has fired.
        OreoUt.sourceFrom(oreoName, "来自内存");
    }

    /**
     * oreoView must be non-null. Its mOreoContext is written only when a Weex instance exists.
     */
    @Override
    public void refresh(OreoViewWrapper oreoView, OreoParams oreoContext, OreoCallback oreoCallback) {
        // As in bakeOreo, lack of support is only logged.
        if (!WXEnvironment.isSupport()) {
            OreoLog.i("OWeexBakeEngineImpl", "Refresh oreo WXEnvironment.isSupport()=false. oreoName = " + oreoView.mOreoName);
        }

        // 用新的初始化参数刷新Weex实例
        if (oreoView.mWeexInstance != null) {
            // Params are stored before refreshInstance. Success is reported right away, and
            // onRefreshSuccess later notifies the page.
            oreoView.mOreoContext.initParams = oreoContext.initParams;
            // The listener registered at bake time is still attached, so completion comes through
            // its onRefreshSuccess.
            oreoView.mWeexInstance.refreshInstance(oreoContext.initParams);
            if (oreoCallback != null) {
                oreoCallback.onSuccess(oreoView.mOreoName, oreoView, oreoContext);
            }
        } else {
            // A wrapper built by another engine has no Weex instance and ends up in this branch.
            if (oreoCallback != null) {
                oreoCallback.onException(oreoView.mOreoName, new OreoRefreshException(oreoView.mOreoName, "Weapp engine is missing."), oreoContext);
            }
        }
    }

    /**
     * Bridges one Weex instance's lifecycle to one OreoCallback. Success is reported on view
     * creation, not on render completion.
     */
    public static class WXRenderListener implements IWXRenderListener {
        /**
         * Name of the oreo this listener reports on; it is used in each callback, log line and
         * monitoring call.
         */
        private String mOreoName;
        /**
         * Read only for logs and the alarm key; the bake path always passes false.
         */
        private boolean mIsDegrade = false;
        private IOreoBakeEngine mBakeEngine;
        /**
         * Handed to the wrapper so that a later refresh can reach the same instance.
         */
        private OreoWeexInstance mWeexInstance;
        /**
         * Shared with the caller. Its oreoParams map is written before each callback, so it must
         * be non-null.
         */
        private OreoParams mOreoContext;
        private OreoCallback mCallback;

        /**
         * Holds one bake's state. The engine creates one per render and registers it on the
         * instance before rendering starts.
         */
        public WXRenderListener(
            String oreoName,
            IOreoBakeEngine bakeEngine,
            OreoWeexInstance weexInstance,
            OreoParams oreoContext,
            OreoCallback oreoCallback,
            boolean isDegrade) {
            this.mOreoName = oreoName;
            this.mBakeEngine = bakeEngine;
            this.mWeexInstance = weexInstance;
            this.mOreoContext = oreoContext;
            this.mCallback = oreoCallback;
            this.mIsDegrade = isDegrade;
        }

        /**
         * The callback fires here, once the root view exists; onRenderSuccess only logs.
         */
        @Override
        public void onViewCreated(WXSDKInstance instance, View view) {
            // 构造一个View，并将Weex的root view添加到里面。
            OreoViewWrapper oreoViewWrapper = new OreoViewWrapper(mWeexInstance.getContext());
            oreoViewWrapper.mBakeEngine = mBakeEngine;
            oreoViewWrapper.mEngineName = "WeappEngine";
            oreoViewWrapper.mOreoName = mOreoName;
            oreoViewWrapper.mOreoContext = mOreoContext;
            oreoViewWrapper.mWeexInstance = mWeexInstance;
            oreoViewWrapper.addView(view);

            // Written before onSuccess so the callback can already read which engine produced the
            // view.
            mOreoContext.oreoParams.put("oreo_bake_engine", "WeappEngine");
            mCallback.onSuccess(mOreoName, oreoViewWrapper, mOreoContext);

            OreoLog.i("OWeexBakeEngineImpl", OreoStringUtil.join(
                "OreoEngine ", this.mBakeEngine.getName(),
                " create \"", mOreoName, "\" view successfully.",
                " isDegrade = ", mIsDegrade));

            // The key joins name, engine and flag, e.g. "a/weex_list||Weex||false".
            AppMonitor.Alarm.commitSuccess("OreoSDK", "Engine", OreoStringUtil.join(mOreoName, "||", "Weex", "||", mIsDegrade));
            OreoUt.renderSuccess(mOreoName, "渲染成功");
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
            // No callback and no wrapper here, so a caller is notified only once, in
            // onViewCreated.
            OreoLog.i("OWeexBakeEngineImpl", OreoStringUtil.join(
                    "OreoEngine ", this.mBakeEngine.getName(),
                    " render \"", mOreoName, "\" successfully."));
        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
            // 通知前端，现在已经是刷新后的数据。
            instance.fireGlobalEventCallback("oreo_did_refresh", new HashMap<String, Object>());

            // No OreoCallback fires here; the caller was already told of success when refresh was
            // called.
            OreoLog.i("OWeexBakeEngineImpl", OreoStringUtil.join(
                    "OreoEngine ", this.mBakeEngine.getName(),
                    " refresh \"", mOreoName, "\" successfully.",
                    " isDegrade = ", mIsDegrade));

            OreoUt.renderSuccess(mOreoName, "刷新成功");
        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String msg) {
            // The error code, message and reason are written into the shared map before the
            // callback fires, so the caller can read them there.
            Map<String, Object> oreoParams = mOreoContext.oreoParams;
            oreoParams.put("oreo_bake_engine", "WeappEngine");
            oreoParams.put("weex_error_code", errCode);
            oreoParams.put("weex_error_msg", msg);
            // The reason reads like "Error code: <code>\nMessage: <msg>", with both parts on
            // separate lines.
            oreoParams.put("oreo_bake_error_reason", "Error code: " + errCode + "\n" + "Message: " + msg);
            // The exception carries only the engine and oreo names; the Weex code and message
            // travel in oreoParams.
            mCallback.onException(mOreoName, new OreoBakeFailedException(mBakeEngine.getName(), mOreoName), mOreoContext);

            OreoLog.e("OWeexBakeEngineImpl", OreoStringUtil.join(
                    "OreoEngine ", this.mBakeEngine.getName(),
                    " create \"", mOreoName, "\" exception.",
                    " errCode = ", errCode, " errMsg = ", msg));
            // renderFail receives the raw message as its reason and errCode as the failure code.
            OreoUt.renderFail(mOreoName, msg, errCode);
        }
    }
}
