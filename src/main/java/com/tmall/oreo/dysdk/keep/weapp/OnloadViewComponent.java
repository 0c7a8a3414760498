/*
 * A component with no view logic of its own that always resets isExecuteOnload to false before the
 * base onLoad. On a successful request it runs the data-binding success actions and hides the
 * error view. For a send-request context it stores the response data under the alias and runs that
 * request's success actions. Unlike the layout components, it never sends a refresh-view message
 * to the engine.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.Map;

public class OnloadViewComponent extends WeAppComponent{
    public static final String TYPE = "onloadView";

    public OnloadViewComponent(Activity ctx, WeAppComponentDO wacdo, View rootView, WeAppEngine engine, Map<String, Object> cachePool){
        super(ctx, wacdo, rootView, engine, cachePool);
    }

    protected void onLoad() {
        // The reset is unconditional, unlike the layout components, which reset only when a style
        // flag is set.
        isExecuteOnload = false;
        super.onLoad();
    }

    public void onSuccess(int reqType, Object reqContext, WeAppResponse response) {
        // Without a data manager, both the binding actions and hiding the error view are skipped.
        if (mDataManager != null) {
            WeAppActionManager.executeAll(this, mDataManager.getOnSuccessFromDataBinding());
            WeAppLogger.printViewStateLog(this, "executeOnSuccessAction", true, "");

            hideErrorView();
        }
        if(reqContext!=null && reqContext instanceof SendRequestActionExecutor.SendRequestActionContext){
            String da = ((SendRequestActionExecutor.SendRequestActionContext)reqContext).apiAlias;
            // An empty alias skips storing, but the per-request actions below still run.
            if(!TextUtils.isEmpty(da)){
                if(engine!=null){
                    engine.putToDataPool(da, response.getData());
                }
            }
            // Failures in the per-request actions are swallowed and are logged with a stack trace
            // only in debuggable builds.
            try {
                if (ApkDebugUtils.isApkDebugable()) {
                    WeAppLogger.printViewStateLog(this, "onRequestCallback", true, "request type is "+reqType+",response is "+response.getData());
                }
                WeAppActionManager.executeAll(this, ((SendRequestActionExecutor.SendRequestActionContext) reqContext).onSuccessActions);
            } catch (Exception e) {
                if (ApkDebugUtils.isApkDebugable()) {
                    WeAppLogger.printViewStateLog(this, "onRequestCallback", false, "request type is "+reqType+",response is "+response.getData());
                    WeAppLogger.printStackTrace(e);
                }
            }
        }
    }
}
