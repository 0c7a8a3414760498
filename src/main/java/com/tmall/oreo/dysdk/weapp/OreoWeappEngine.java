/*
 * Builds a WeApp engine configured for Oreo pages. Loading the class sets the global page,
 * component-library and cache-config API names. Each construction then registers actions and
 * component types globally, installs per-engine clones of the adapter prototypes held in
 * OreoWeappRegistry, and attaches the shared cache adapter. Because the registry is read inside
 * the constructor, entries and adapters must be registered before an engine is built to affect it.
 * The engine also relays named actions to one optional listener.
 */
package com.tmall.oreo.dysdk.weapp;

import android.app.Activity;

import com.taobao.weapp.WeAppConfig;
import com.taobao.weapp.adapter.WeAppImageDownloadAdapter;
import com.taobao.weapp.adapter.WeAppUserTrackAdapter;
import com.taobao.weapp.WeAppEngine;
import com.tmall.oreo.dysdk.keep.weapp.AbsoluteLayoutComponent;
import com.tmall.oreo.dysdk.keep.weapp.GridViewComponent;
import com.tmall.oreo.dysdk.keep.weapp.ImageComponent;
import com.tmall.oreo.dysdk.keep.weapp.LabelComponent;
import com.tmall.oreo.dysdk.keep.weapp.LinearLayoutComponent;
import com.tmall.oreo.dysdk.keep.weapp.OnloadViewComponent;
import com.tmall.oreo.dysdk.keep.weapp.PriceComponent;
import com.tmall.oreo.util.OreoLog;

import java.util.Map;
import java.util.Set;

public class OreoWeappEngine extends WeAppEngine implements IOreoWeappAction {

    public static final String WEAPP_LIB_API_VERSION = "1.0";

    public static final String WEAPP_API_VERSION = "3.0";

    public static final String WEAPP_CACHE_API_VERSION = "1.0";

    public static final String WEAPP_LIB_API = "mtop.geb.reuse.getLib";

    public static final String WEAPP_API = "mtop.geb.view.getPageView";

    public static final String WEAPP_CACHE_API = "mtop.geb.getPageCacheConfig";
    
    static {
        WeAppConfig.setComponentLibUpdateAPI(WEAPP_LIB_API, WEAPP_LIB_API_VERSION);
        WeAppConfig.setPageViewAPI(WEAPP_API, WEAPP_API_VERSION);
        WeAppConfig.setPageCacheConfigUpdateAPI(WEAPP_CACHE_API, WEAPP_CACHE_API_VERSION);
    }

    public void registerOreoAction(){
        // The built-in changeData executor is registered first, so a registry entry under the same
        // name is the later registration call.
        WeAppConfig.registerAction(ChangeDataActionExecutor2.TYPE, ChangeDataActionExecutor2.class);
        if(OreoWeappRegistry.actions.size() > 0){
            Set<String> keys = OreoWeappRegistry.actions.keySet();
            for(String key : keys){
                WeAppConfig.registerAction(key, OreoWeappRegistry.actions.get(key));
            }
        }
    }

    public void registerOreoComponent(){
        // Seven built-in component types are registered first, then the registry's components in
        // HashMap key order.
        WeAppConfig.registerComponent("image", ImageComponent.class);
        WeAppConfig.registerComponent("label", LabelComponent.class);
        WeAppConfig.registerComponent("price", PriceComponent.class);
        WeAppConfig.registerComponent("onloadView", OnloadViewComponent.class);
        WeAppConfig.registerComponent("grid", GridViewComponent.class);
        WeAppConfig.registerComponent("linearLayout", LinearLayoutComponent.class);
        WeAppConfig.registerComponent("absoluteLayout", AbsoluteLayoutComponent.class);
        if(OreoWeappRegistry.components.size() > 0){
            Set<String> keys = OreoWeappRegistry.components.keySet();
            for(String key : keys){
                WeAppConfig.registerComponent(key, OreoWeappRegistry.components.get(key));
            }
        }
    }

    public OreoWeappEngine(Activity activity) {
        super(activity);

        registerOreoAction();

        registerOreoComponent();

        // Each adapter is cloned so that engines do not share one instance; a failed clone is
        // logged and leaves that adapter unset.
        if(OreoWeappRegistry.cloneableImageLoadAdapter != null){
            try{
                this.setImageDownloadAdapter((WeAppImageDownloadAdapter)OreoWeappRegistry.cloneableImageLoadAdapter.clone());
            }catch(CloneNotSupportedException e){
                OreoLog.error("OreoWeAppEngine","Cannot clone imageDownloadAdapter " + e.getMessage());
            }
        }

        if(OreoWeappRegistry.cloneableNetworkAdapter != null){
            try{
                CloneableNetworkAdapter networkAdapter = (CloneableNetworkAdapter)OreoWeappRegistry.cloneableNetworkAdapter.clone();
                if(networkAdapter != null){
                    // Only the copy gets this activity, so the registered prototype keeps its own
                    // context.
                    networkAdapter.setActivityContext(activity);
                }
                this.setNetworkRequestAdapter(networkAdapter);
            }catch (CloneNotSupportedException e){
                OreoLog.error("OreoWeAppEngine","Cannot clone networkRequestAdapter" + e.getMessage());
            }
        }

        if(OreoWeappRegistry.cloneableUsertrackAdapter != null){
            try{
                this.setUserTrackAdapter((WeAppUserTrackAdapter)OreoWeappRegistry.cloneableUsertrackAdapter.clone());
            }catch (CloneNotSupportedException e){
                OreoLog.error("OreoWeAppEngine","Cannot clone userTrackAdapter" + e.getMessage());
            }
        }

        // The cache adapter is not cloned; every engine uses the same singleton.
        this.setCacheAdapter(OreoWeappCacheAdapter.getInstance());
        this.setBizType("Oreo");
    }

    public void refresh(Map<String, Object> extraMap) {
        // The shared pool is cleared before extraMap's entries are added, so stale shared entries
        // are dropped; a null or empty map refreshes with an emptied pool.
        Map<String, Object> commDataPool = getSharedDataPool();
        if(null != commDataPool) {
            commDataPool.clear();
        }

        if(null != extraMap && extraMap.size() > 0) {
            super.putAllToDataPool(extraMap);
        }

        super.refresh();
    }

    public boolean isRendered(){
        return super.rendered;
    }

    public boolean resetEngine(){
        // Only clears the inherited rendered flag; always returns true.
        super.rendered = false;
        return true;
    }
    
    protected IOreoWeappAction actionListener;
    
    /**
     * Holds one listener at a time; registering again replaces it, and passing null makes onAction
     * do nothing.
     */
    public void registerActionListener(IOreoWeappAction listener) {
        this.actionListener = listener;
    }
    
    @Override
    public void onAction(String actionName, Object obj) {
        if (this.actionListener != null) {
            this.actionListener.onAction(actionName, obj);
        }
    }
}
