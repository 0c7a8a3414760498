/*
 * Renders one search module through an Oreo weapp engine into a transparent FrameLayout and keeps
 * that container filled with either the rendered view or a reload view. bindView creates the
 * engine and the container once, and bindData needs it to have run first because it uses that
 * engine. The first bindData renders the page on a background AsyncTask, and later calls refresh
 * the engine with the new JSON. When a protocol request or parse fails, the state listener first
 * tries a protocol bundled in assets through RenderTask and shows the reload view only if that is
 * not possible. If the data carries a "global_data" map, the component subscribes to TMSearchBus,
 * writes matching sync values into its data through DataPool and rebinds.
 */
package com.tmall.wireless.module.search.component.entity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.squareup.otto.Subscribe;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppStateEnum;
import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;
import com.tmall.oreo.dysdk.weapp.OreoWeappEngine;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.component.ComponentEventDispatcher;
import com.tmall.wireless.module.search.component.support.ModuleSyncData;
import com.tmall.wireless.module.search.component.support.TMSearchBus;
import com.tmall.wireless.module.search.weapp.EmptyWeAppStateListener;
import com.tmall.wireless.module.search.weapp.TMSearchWeappProtocolAssetsManager;
import com.tmall.wireless.module.search.xutils.DataPool;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WeappComponent extends TMSearchComponentBase {
    public static final String TAG = "WeappComponent";
    public static final String WEAPP_PATH = "search/";
    /**
     * Passes every engine action, by name or path and with its payload, to
     * ComponentEventDispatcher.callNative together with the component's mListener.
     */
    IOreoWeappAction actionListener = new IOreoWeappAction() {
            @Override
            public void onAction(String actionNameOrPath, Object obj) {
            ComponentEventDispatcher.callNative(mListener, actionNameOrPath, obj);
            }
        };
    JSONObject data;
    OreoWeappEngine weappEngine;
    String pageName;
    View reloadView;
    private boolean eventBusRegistered = false; // 是否注册了eventBus
    private boolean usingAssetsJson = false; // 是否使用了assets下的协议json进行页面刷新

    @Override
    public void setComponentName(String componentName) {
        super.setComponentName(componentName);
        // Prefixes WEAPP_PATH, so a component named "banner" gets the page name "search/banner".
        // The same string is the render key and appears in every log message.
        pageName = WEAPP_PATH.concat(componentName);
        // The engine exists only after bindView, so a name set before that is applied only to
        // pageName, and bindData later renders with it.
        if (weappEngine != null) {
            weappEngine.setModuleName(pageName);
        }
    }

    @Override
    public View bindView(Context context, ITMUIEventListener eventListener) {
        // Repeated calls return the same container, so only one engine is ever created per
        // component instance.
        if (this.mContentView != null) {
            return this.mContentView;
        }
        super.bindView(context, eventListener);

        // The cast means this component only works when the context it is given is an Activity.
        weappEngine = new OreoWeappEngine((Activity)mContext);
        weappEngine.registerActionListener(actionListener);

        final FrameLayout container = new FrameLayout(context);
        this.mContentView = container;
        // An alpha byte of 00 makes the container fully transparent until content is added.
        this.mContentView.setBackgroundColor(0x00FFFFFF);

        weappEngine.setStateListener(new EmptyWeAppStateListener() {
            @Override
            public void onAsyncRenderFinish(WeAppEngine engine, View renderedView) {
                View realView = renderedView;
                // The engine may hand back a wrapper FrameLayout. Its first child is detached with
                // removeAllViews because a view that still has a parent cannot be added to the
                // container. An empty wrapper yields a null child, and then nothing is added.
                if (FrameLayout.class.isInstance(renderedView)) {
                    // 取出外层FrameLayout中真正渲染出来的view
                    try {
                        FrameLayout vp = (FrameLayout) renderedView;
                        View child = vp.getChildAt(0);
                        vp.removeAllViews();
                        realView = child;
                    } catch (Exception e) {

                    }
                }

                // Clears any previous render or the reload view, so the container holds at most
                // one child.
                while (container.getChildCount() > 0) {
                    container.removeViewAt(0);
                }
                if (realView != null) {
                    container.addView(realView);
                }
            }

            @Override
            public void onException(WeAppEngine engine, WeAppStateEnum arg1, String exceptionMsg, boolean hasRecoverCache) {
                //如果是请求的异常，但是没有cache的容错，则显示点击刷新
                if (arg1 == WeAppStateEnum.PROTOCOL_REQUEST_START && !hasRecoverCache) {
                    // A failed request is recoverable only without a cache. If the assets fallback
                    // cannot start, the user gets the reload view.
                    boolean usingAssets = retryBindDataWithAssetsJson();
                    if (!usingAssets)
                        showReload();
                }
                // Parse failures take the fallback whether or not a cache exists.
                if (arg1 == WeAppStateEnum.PROTOCOL_PARSE_START) {
                    boolean usingAssets = retryBindDataWithAssetsJson();
                    if (!usingAssets)
                        showReload();
                }

                // Every exception is logged, including those that trigger neither the fallback nor
                // the reload view.
                StringBuilder loadRenderTrack = new StringBuilder();
                loadRenderTrack.append("weapp render() exception.")
                        .append(" pageName=").append(pageName)
                        .append(" detailExceptionMsg=").append(exceptionMsg)
                        .append(" hasCache=").append(hasRecoverCache);
                SearchLog.logError("search.searchitems", loadRenderTrack.toString());
            }

            private void showReload() {
                while (container.getChildCount() > 0) {
                    container.removeViewAt(0);
                }
                // Resets the reload layout to show the button and hide the progress bar, whatever
                // state an earlier click left it in.
                reloadView.findViewById(R.id.tm_search_weapp_reload_button).setVisibility(View.VISIBLE);
                reloadView.findViewById(R.id.tm_search_weapp_reload_progress_bar).setVisibility(View.GONE);
                container.addView(reloadView);
            }
        });

        reloadView = LayoutInflater.from(context).inflate(R.layout.tm_search_weapp_refresh_on_load_fail_layout, null); 
        reloadView.setOnClickListener(new ReloadClickListener(this));

        return mContentView;
    }

    @Override
    public int bindData(final JSONObject json) {
        // The latest JSON is kept even when it is null, so retryBindData and sync events always
        // work on the most recent value.
        this.data = json;

        if (json == null) {
            return 0;
        }

        try {
            // params maps both "page" and "*" to pageName. The first render runs off the main
            // thread, and errors thrown there are only logged, so they do not change the return
            // value.
            if (!weappEngine.isRendered()) {
                final Map<String, Object> params = new HashMap<String, Object>();
                params.put("page", pageName);
                params.put("*", pageName);
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        if (weappEngine != null) {
                            try {
                                weappEngine.asyncRenderWithPageName(pageName, params, json);
                            } catch (Exception ex) {
                                SearchLog.logErrorWithThrowable("search.searchitems", "weapp asyncRenderWithPageName exception pageName=" + pageName, ex);
                            }
                        }
                        return null;
                    }

                }.execute(new Void[]{});

            } else {
                weappEngine.refresh(json);
            }

            // Each "global_data" key is a sync-event key and each value is the path in data to
            // update. The flag keeps the component from registering on the bus twice.
            JSONObject dataGroup = data.getJSONObject("global_data");
            if (dataGroup != null && dataGroup.size() > 0 && !eventBusRegistered) {
                try {
                    TMSearchBus.getBus().register(this);
                    eventBusRegistered = true;
                } catch (Exception ex) {
                    SearchLog.logErrorWithThrowable("search.searchitems", "weapp register eventBus exception. pageName=" + pageName, ex);
                    Log.i(TAG, ex.getMessage());
                }
            }

            // Returns 1 once rendering or refresh has been started. Returns 0 for null JSON or for
            // any exception raised here.
            return 1; 
        } catch (Exception ex) {
            SearchLog.logErrorWithThrowable("search.searchitems", "weapp bindData() exception. pageName=" + pageName, ex);
        }

        return 0; 
    }

    /**
     * Resets the engine, then binds the last stored data again. It is used after sync updates.
     */
    public void retryBindData() {
        weappEngine.resetEngine();
        bindData(data);
    }

    /**
     * Returns true when the assets fallback is running or was already started, so repeated
     * failures neither show the reload view nor start a second task. Returns false when there is
     * no manager, no non-empty protocol for mComponentName, or no data.
     */
    public boolean retryBindDataWithAssetsJson() {
        if (usingAssetsJson) {
            return true;
        }

        TMSearchWeappProtocolAssetsManager reg = TMSearchWeappProtocolAssetsManager.getInstance();
        if (reg == null) {
            return false;
        }

        if (!reg.contains(mComponentName)) {
            return false;
        }

        final String protocol = reg.getProtocol(mComponentName);
        if (TextUtils.isEmpty(protocol)) {
            return false;
        }

        if (data == null) {
            return false;
        }

        // The flag is set before the task starts. Once set, later calls return true immediately.
        usingAssetsJson = true;
        new RenderTask(this, protocol).execute(new Void[]{});

        return true;
    }

    @Override
    public String getComponentIdentifier() {
        // The engine's hash code identifies this instance, so a sync event that this component
        // emitted itself can be recognised.
        if (weappEngine != null) {
            return String.valueOf(weappEngine.hashCode());
        } else {
            return super.getComponentIdentifier();
        }
    }

    /**
     * For example, if global_data is {"k":"p"} and the sync data is {"k":v}, then
     * DataPool.putData(data,"p",v) runs and the component rebinds. A value in global_data that is
     * not a String throws inside the try, and that key is skipped.
     */
    @Subscribe
    public void onModuleSyncEvent(ModuleSyncData syncData) {
        if (syncData == null || syncData.syncData == null
                || data == null) {
            // 无效
            return;
        }

        Map<String, Object> new_data = syncData.syncData;
        JSONObject dataGroup = data.getJSONObject("global_data");

        if (new_data.size() == 0) {
            return;
        }
        if (dataGroup == null || dataGroup.size() == 0) {
            return;
        }

        boolean update = false;
        Set<String> ks = dataGroup.keySet();
        for (String k : ks) {
            try {
                if (new_data.containsKey(k)) {
                    String dataKey = (String)dataGroup.get(k);
                    Object dataValue = new_data.get(k);

                    DataPool.putData(data, dataKey, dataValue);
                    update = true;
                }
            } catch (Exception ex) {

            }
        }

        // Events whose moduleIndentifier matches this component's identifier update the data but
        // do not re-render, which leaves the originating module untouched.
        if (update && !getComponentIdentifier().equals(syncData.moduleIndentifier)) {
            retryBindData();
        }

        return;
    }

    @Override
    public void recycle() {
        if (eventBusRegistered) {
            try {
                TMSearchBus.getBus().unregister(this);
                // Clearing the flag lets a later bindData register the component on the bus again.
                eventBusRegistered = false;
            } catch (Exception ex) {
                SearchLog.logErrorWithThrowable("search.searchitems", "weapp unregister eventBus exception. pageName=" + pageName, ex);
                Log.i(TAG, ex.getMessage());
            }
        }
        super.recycle();
    }

    @Override
    public void onActivityDestroy() {
        // Releases the engine that bindView created, so bindView must have run before this is
        // called.
        weappEngine.destroy();
    }

}
