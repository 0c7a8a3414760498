/*
 * A relative-layout component whose onload and request-success handling change with a force-onload
 * style flag, read through a lazily created StyleAttributeReader. When the flag is set, onLoad
 * resets isExecuteOnload to false before delegating, and refresh calls onLoad again after every
 * base refresh. onSuccess first runs the success actions from data binding and hides the error
 * view. It asks the engine for a view refresh only when the flag is off. For send-request contexts
 * it then stores the response data under the request alias and runs that request's own success
 * actions.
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
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.tmall.oreo.dysdk.weapp.StyleAttributeReader;

import java.util.Map;

public class AbsoluteLayoutComponent extends WeAppRelativeLayout {
    public static final String TYPE = "absoluteLayout";

    protected StyleAttributeReader styleManager;
    public AbsoluteLayoutComponent(Activity ctx, WeAppComponentDO wacdo, View rootView, WeAppEngine engine, Map<String, Object> cachePool){
        super(ctx, wacdo, rootView, engine, cachePool);
    }

    /**
     * Every internal caller goes through this getter rather than the field, so the reader is built
     * on first use and is never null there.
     */
    public StyleAttributeReader getStyleManager() {
        if (styleManager==null)
            styleManager = new StyleAttributeReader(this);
        return styleManager;
    }

    @Override
    protected void onLoad() {
        // With the flag off, isExecuteOnload keeps whatever value it had and the base onLoad
        // decides alone.
        if(getStyleManager().getForceOnLoad())
            isExecuteOnload = false;
        super.onLoad();
    }

    @Override
    public void refresh() {
        super.refresh();
        // onLoad runs only after the base refresh has finished.
        if(getStyleManager().getForceOnLoad()) //每次执行Refresh后，执行Onload
            onLoad();
    }

    @Override
    public void onSuccess(int reqType, Object reqContext, WeAppResponse response) {
        if(mDataManager!=null) {
            WeAppActionManager.executeAll(this, mDataManager.getOnSuccessFromDataBinding());
            WeAppLogger.printViewStateLog(this, "executeOnSuccessAction", true, "");
            if(!getStyleManager().getForceOnLoad() && engine!=null)
                //不用执行onload且绑定过数据，则执行refreshView函数，以使刚获取的数据生效
                engine.sendMessage(WeAppMessageCenter.MsgType.REFRESH_VIEW,this);

            hideErrorView();

        }
        // Only contexts built by SendRequestActionExecutor carry an alias and per-request success
        // actions; other contexts end the method here.
        if(reqContext!=null && reqContext instanceof SendRequestActionExecutor.SendRequestActionContext){
            String da = ((SendRequestActionExecutor.SendRequestActionContext)reqContext).apiAlias;
            // An empty or null alias stores nothing. Storing happens before the request's actions
            // run, so those actions run with the data already in the pool.
            if(!TextUtils.isEmpty(da)){
                if(engine!=null){
                    engine.putToDataPool(da, response.getData());
                }
            }
            // Any exception from the per-request actions is caught, and it is logged only when the
            // build is debuggable.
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
