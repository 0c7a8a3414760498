/*
 * Extends the relative-layout component registered under the type string absoluteLayout with a
 * lazily created style binding manager whose force-onload switch changes three flows. When the
 * switch is on, onLoad sets isExecuteOnload to false before delegating, refresh reruns onLoad
 * after the base refresh, and onSuccess skips the REFRESH_VIEW message to the engine. onSuccess
 * first runs the data-binding success actions and hides the error view. Then, for a send-request
 * context, it stores the response data in the engine data pool under the api alias and runs that
 * request's own success actions.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.component.defaults.WeAppRelativeLayout;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.tmall.oreo.dysdk.weapp.OreoWeappStyleBindingManager;

import java.util.List;
import java.util.Map;

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpAbsoluteLayout extends WeAppRelativeLayout {

    public static final String TYPE = "absoluteLayout";

    protected OreoWeappStyleBindingManager mOreoStyleManager;

    public OreoCmpAbsoluteLayout(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
    }

    /**
     * Creates the manager on the first call and returns the same instance afterwards; callers go
     * through this method because the field stays null until then.
     */
    public OreoWeappStyleBindingManager getStyleManager(){
        if(mOreoStyleManager == null){
            mOreoStyleManager = new OreoWeappStyleBindingManager(this);
        }
        return mOreoStyleManager;
    }

    @Override
    protected void onLoad() {
        if (getStyleManager().getForceOnLoad()){
            isExecuteOnload = false;
        }
        super.onLoad();
    }

    @Override
    public void refresh() {
        super.refresh();
        // With force-onload on, every refresh ends with a fresh onLoad, and onLoad sets the flag
        // to false first, so each of these calls reaches the base onLoad with the flag false.
        if (getStyleManager().getForceOnLoad()){
            onLoad();
        }
    }

    @Override
    public void onSuccess(int requestType, Object context, WeAppResponse response) {
        if(mDataManager != null){
            List<WeAppActionDO> actions = mDataManager.getOnSuccessFromDataBinding();
            WeAppActionManager.executeAll(this, actions);
            WeAppLogger.printViewStateLog(this, "executeOnSuccessAction", true, "");
            // The refresh message is skipped under force-onload, where refresh itself reruns
            // onLoad, and it is also skipped when no engine is attached.
            if (!getStyleManager().getForceOnLoad() && null != engine){
                engine.sendMessage(WeAppMessageCenter.MsgType.REFRESH_VIEW, this);
            }
            hideErrorView();
        }
        if(context != null && context instanceof SendRequestActionExecutor.SendRequestActionContext){
            String key = ((SendRequestActionExecutor.SendRequestActionContext)context).apiAlias;
            // An empty alias or a missing engine means the response is not stored, but the
            // request's success actions below still run.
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
