/*
 * Renders Weex oreos from a cached template only. bakeOreo looks the name up in OreoCacheManager
 * and either starts a Weex render or reports the protocol as missing; degrade is inherited and
 * therefore unsupported. The render creates an OreoWeexInstance with a WeexRenderListener,
 * serialises initParams to JSON, installs a wrap-content container when asked, and renders
 * asynchronously. The listener wraps the created view in an OreoViewWrapper and calls onSuccess,
 * logs render and refresh completion, and on error reports the failure and destroys the instance
 * if no view was produced.
 */
package com.tmall.oreo.engine;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.a.a_2;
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
import com.tmall.oreo.util.OreoStats;
import com.tmall.oreo.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Weex烘培引擎
 *
 */
public class WeexBakeEngine extends AbstractOreoBakeEngine {

    @Override
    public String getName() {
        return "WeexEngine";
    }

    @Override
    public boolean canProcess(String oreoName) {
        // Matches any name containing "/weex_", for example "a/weex_card"; unlike the Weapp
        // engine, no global switch is checked.
        return oreoName != null && oreoName.matches(".*/weex_.*");
    }

    @Override
    public void bakeOreo(Activity activity, String oreoName, OreoParams oreoContext, OreoCallback callback) {
        // An unsupported Weex environment is only logged; the render is still attempted.
        if (!WXEnvironment.isSupport()) {
            OreoLog.i("OWeexBakeEngineImpl", "Bake oreo WXEnvironment.isSupport()=false. oreoName = " +
                    oreoName);
        }

        OreoEntity oreoEntity = OreoCacheManager.getInstance().getCacheEntity(oreoName);
        if (oreoEntity != null) {
            // 在内存中有缓存协议，使用终端渲染
            OreoLog.i("OWeexBakeEngineImpl", getName() + " hit local cache. oreoName = \"" + oreoName + "\"");
            renderWeexFromCache(activity, oreoName, oreoContext, callback, oreoEntity);
        } else {
            OreoLog.i("OWeexBakeEngineImpl", getName() + " miss local cache. Try degrade bake. oreoName = \"" +
                    oreoName + "\"");
            // A miss is reported as OreoProtocolNotExistException, in line with the log's hint
            // that a degrade bake comes next.
            callback.onException(oreoName, new OreoProtocolNotExistException(oreoName), oreoContext);
        }
    }

    @Override
    public void refresh(OreoViewWrapper wrapper, OreoParams oreoContext, OreoCallback callback) {
        if (!WXEnvironment.isSupport()) {
            OreoLog.i("OWeexBakeEngineImpl",
                    "Refresh oreo WXEnvironment.isSupport()=false. oreoName = " + wrapper.mOreoName);
        }

        // Success is reported as soon as refreshInstance returns; the Weex-side completion is
        // handled separately in WeexRenderListener.onRefreshSuccess.
        if (wrapper.mWeexInstance != null) {
            // As in the Weapp engine, the wrapper's stored context takes the new initParams, so it
            // reflects the latest refresh.
            wrapper.mOreoContext.initParams = oreoContext.initParams;
            wrapper.mWeexInstance.refreshInstance(oreoContext.initParams);
            if (callback != null) {
                callback.onSuccess(wrapper.mOreoName, wrapper, oreoContext);
            }
        } else {
            if (callback != null) {
                callback.onException(wrapper.mOreoName, new OreoRefreshException(
                        wrapper.mOreoName, "Weapp engine is missing."), oreoContext);
            }
        }
    }

    private void renderWeexFromCache(Activity activity, String oreoName, OreoParams oreoContext, OreoCallback callback, OreoEntity oreoEntity) {
        OreoWeexInstance weexInstance = new OreoWeexInstance(activity);
        // The listener is registered before render is called, since it is the only route by which
        // the result reaches the callback.
        weexInstance.registerRenderListener(new WeexRenderListener(oreoName, this,
                weexInstance, oreoContext, callback, false));

        // Stays "{}" when initParams is null or empty or when serialising fails; a map with the
        // single entry id=1 gives {"id":1}.
        String initParamStr = "{}";
        if (oreoContext.initParams != null && oreoContext.initParams.size() > 0) {
            try {
                initParamStr = JSON.toJSONString(oreoContext.initParams);
            } catch (Exception e) {
                OreoLog.e("OWeexBakeEngineImpl", getName() + " serialize init param to json failed.");
            }
        }

        // Only a wrap-content height gets the custom render container, sized to desireWidth by
        // wrap-content with a transparent background (color 0); other heights keep the instance's
        // default container.
        if (oreoContext.desireHeight == FrameLayout.LayoutParams.WRAP_CONTENT) {
            OreoWXRenderContainer renderContainer = new OreoWXRenderContainer(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(oreoContext.desireWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            renderContainer.setLayoutParams(layoutParams);
            renderContainer.setBackgroundColor(0);
            weexInstance.setRenderContainer(renderContainer);
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // Every cached render passes the same fixed bundleUrl in the options map, while the
        // template itself comes from oreoData.
        map.put("bundleUrl", "http://oreo/template.js");
        // With APPEND_ASYNC, the outcome arrives later through the WeexRenderListener registered
        // above, not as a return value.
        weexInstance.render(oreoName, oreoEntity.oreoData, map, initParamStr, WXRenderStrategy.APPEND_ASYNC);

        OreoStats.sourceFrom(oreoName, "来自内存");
    }

    /**
     * Weex异步渲染监听
     *
     */
    public static class WeexRenderListener implements IWXRenderListener {
        private String oreoName = null;
        private IOreoBakeEngine bakeEngine = null;
        private OreoWeexInstance weexInstance = null;
        private OreoParams oreoContext = null;
        private OreoCallback callback = null;
        private boolean isDegrade = false;
        /**
         * Set once onViewCreated has given a wrapper to the callback; onException then leaves the
         * instance alone, because the wrapper owns it.
         */
        private boolean viewCreated = false;

        public WeexRenderListener(String oreoName, IOreoBakeEngine bakeEngine, OreoWeexInstance weexInstance,
                                  OreoParams oreoContext, OreoCallback callback, boolean isDegrade) {
            this.oreoName = oreoName;
            this.bakeEngine = bakeEngine;
            this.weexInstance = weexInstance;
            this.oreoContext = oreoContext;
            this.callback = callback;
            this.isDegrade = isDegrade;
        }

        @Override
        public void onViewCreated(WXSDKInstance instance, View view) {
            // Success is reported here, on view creation; onRenderSuccess only logs.
            OreoViewWrapper wrapper = new OreoViewWrapper(weexInstance.getContext());
            wrapper.mBakeEngine = bakeEngine;
            wrapper.mEngineName = "WeappEngine";
            wrapper.mOreoName = oreoName;
            wrapper.mOreoContext = oreoContext;
            wrapper.mWeexInstance = weexInstance;
            // Marked before onSuccess, so any later onException knows that the wrapper now owns
            // the instance.
            viewCreated = true;
            wrapper.addView(view);
            Map<String, Object> oreoParams = oreoContext.oreoParams;
            oreoParams.put("oreo_bake_engine", "WeappEngine");
            callback.onSuccess(oreoName, wrapper, oreoContext);
            OreoLog.i("OWeexBakeEngineImpl",
                    StringUtil.join("OreoEngine ", bakeEngine.getName(), " create \"", oreoName, "\" view " +
                            "successfully.", " isDegrade = ", isDegrade));
            a_2.commitSuccess("OreoSDK", "Engine",
                    StringUtil.join(oreoName, "||", "Weex", "||", isDegrade));
            OreoStats.renderSuccess(oreoName, "渲染成功");
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
            OreoLog.i("OWeexBakeEngineImpl",
                         StringUtil.join("OreoEngine ", bakeEngine.getName(), " render \"", oreoName, "\" " +
                                 "successfully."));
        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
            // Sends a global event with an empty payload to the rendered template after each
            // successful refresh.
            instance.fireGlobalEventCallback("oreo_did_refresh", new HashMap<String, Object>());
            OreoLog.i("OWeexBakeEngineImpl",
                    StringUtil.join("OreoEngine ", bakeEngine.getName(), " refresh \"", oreoName, "\" " +
                            "successfully.", " isDegrade = ", isDegrade));
            OreoStats.renderSuccess(oreoName, "刷新成功");
        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String errMsg) {
            // There is no one-shot guard, so every Weex exception reaches the callback and the
            // stats.
            Map<String, Object> oreoParams = oreoContext.oreoParams;
            oreoParams.put("oreo_bake_engine", "WeappEngine");
            oreoParams.put("weex_error_code", errCode);
            oreoParams.put("weex_error_msg", errMsg);
            // Both parts are combined; errCode "1" and errMsg "x" give "Error code: 1", a newline,
            // then "Message: x".
            oreoParams.put("oreo_bake_error_reason", "Error code: " + errCode + "\nMessage: " + errMsg);
            callback.onException(oreoName, new OreoBakeFailedException(bakeEngine.getName(), oreoName), oreoContext);
            OreoLog.e("OWeexBakeEngineImpl",
                    StringUtil.join("OreoEngine ", bakeEngine.getName(), " create \"", oreoName, "\" " +
                            "exception.", " errCode = ", errCode, " errMsg = ", errMsg));
            OreoStats.renderFail(oreoName, errMsg, errCode);
            // Without a created view, no wrapper owns the instance, so it is destroyed here;
            // otherwise wrapper.destroy is responsible for it.
            if (!viewCreated) {
                weexInstance.destroy();
            }
        }
    }
}
