/*
 * Linear-layout component for type linearLayout, driven by a lazily created style binding manager
 * with two switches. The override-foreach switch sends doForeach to an OreoWeAppForeachManager
 * held in the inherited mForeachManager field, in place of the base implementation. The
 * force-onload switch makes onLoad set isExecuteOnload to false, makes refresh rerun onLoad, and
 * suppresses the REFRESH_VIEW message in onSuccess. onSuccess runs the data-binding success
 * actions and hides the error view. For send-request contexts it then stores the response data
 * under the api alias and runs the request's own success actions.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.action.WeAppActionManager;
import com.taobao.weapp.action.defaults.SendRequestActionExecutor;
import com.taobao.weapp.component.defaults.WeAppLinearLayout;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.tmall.oreo.dysdk.weapp.OreoWeAppForeachManager;
import com.tmall.oreo.dysdk.weapp.OreoWeappStyleBindingManager;

import java.util.List;
import java.util.Map;

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpLinearLayout extends WeAppLinearLayout {

    public static final String TYPE = "linearLayout";

    protected OreoWeappStyleBindingManager mOreoStyleManager;

    public OreoCmpLinearLayout(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
    }

    @Override
    protected void doForeach() {
        if (getStyleManager().getOverrideForeach()){
            // The foreach manager is created once and then reused; if mForeachManager already
            // holds any instance, that instance is used as it is.
            if(mForeachManager == null){
                mForeachManager = new OreoWeAppForeachManager(this);
            }
            mForeachManager.doForeach();
        }
        else{
            super.doForeach();
        }
    }

    public OreoWeappStyleBindingManager getStyleManager(){
        // Creates the manager on the first call and returns the same instance afterwards, since
        // the constructor leaves the field null.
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
        // Under force-onload every refresh finishes with onLoad, which sets isExecuteOnload to
        // false before reaching the base onLoad.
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
            // The engine is not asked to refresh when force-onload is on, because refresh already
            // reruns onLoad; it is also skipped when no engine is attached.
            if (!getStyleManager().getForceOnLoad() && null != engine){
                engine.sendMessage(WeAppMessageCenter.MsgType.REFRESH_VIEW, this);
            }
            hideErrorView();
        }
        if(context != null && context instanceof SendRequestActionExecutor.SendRequestActionContext){
            String key = ((SendRequestActionExecutor.SendRequestActionContext)context).apiAlias;
            // Storing is skipped for an empty alias or when there is no engine, but the request's
            // success actions still run.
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
