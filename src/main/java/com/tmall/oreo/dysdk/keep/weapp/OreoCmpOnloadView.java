/*
 * Generic component for type onloadView whose onLoad always sets isExecuteOnload to false before
 * delegating to the base onLoad, with no style switch involved. Its onSuccess follows the same
 * steps as the layout components: it runs the data-binding success actions and hides the error
 * view. Then, for a send-request context, it stores the response data in the engine data pool
 * under the api alias and runs that request's own success actions. It never sends a REFRESH_VIEW
 * message.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.List;
import java.util.Map;

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpOnloadView extends WeAppComponent {

    public static final String TYPE = "onloadView";

    public OreoCmpOnloadView(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
    }

    @Override
    protected void onLoad() {
        // The flag is set to false on every call, so the base onLoad always sees it false,
        // whatever earlier loads did.
        isExecuteOnload = false;
        super.onLoad();
    }

    @Override
    public void onSuccess(int requestType, Object context, WeAppResponse response) {
        if(mDataManager != null){
            List<WeAppActionDO> actions = mDataManager.getOnSuccessFromDataBinding();
            WeAppActionManager.executeAll(this, actions);
            WeAppLogger.printViewStateLog(this, "executeOnSuccessAction", true, "");
            hideErrorView();
        }
        if(context != null && context instanceof SendRequestActionExecutor.SendRequestActionContext){
            String key = ((SendRequestActionExecutor.SendRequestActionContext)context).apiAlias;
            // Storing is skipped for an empty alias or when there is no engine; the success
            // actions below run either way.
            if(!TextUtils.isEmpty(key) && engine != null){
                engine.putToDataPool(key, response.getData());
            }
            try{
                if(ApkDebugUtils.isApkDebugable())WeAppLogger.printViewStateLog(this, "onRequestCallback", true, "request type is "+requestType+",response is " + response.getData());
                WeAppActionManager.executeAll(this, ((SendRequestActionExecutor.SendRequestActionContext)context).onSuccessActions);
            }catch (Exception e){
                if(ApkDebugUtils.isApkDebugable()){
                    WeAppLogger.printViewStateLog(this, "onRequestCallback", false, "request type is "+requestType+",response is " + response.getData());
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

}
