/*
 * Supplies oreo views for data models in one of two ways. Names that AsyncOreoLoader accepts are
 * handed to that loader; all others are served synchronously from a per-module-name cache of
 * soft-referenced XOreoViewWrapper instances. A cached wrapper is reused, with the new data
 * rebound, when it is free and has no parent; otherwise a component is created through
 * ComponentRegistry, bound to the activity and data, and wrapped. activeWrappers holds the
 * wrappers currently in use so activity lifecycle events can be forwarded to them. An attach-state
 * listener on each new wrapper keeps isFree and that set in step with the view hierarchy.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;

import com.taobao.weapp.WeAppEngine;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.entity.TMSearchComponentBase;
import com.tmall.wireless.module.search.component.entity.WebViewComponent;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.support.RenderSupport;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OreoViewCache implements IOreoLifecycle {

    static final String TAG = OreoViewCache.class.getSimpleName();

    public static class WrapperRef extends SoftReference<XOreoViewWrapper> {
        public WrapperRef(XOreoViewWrapper referent) {
            super(referent);
        }

        public WrapperRef(XOreoViewWrapper referent, ReferenceQueue<? super XOreoViewWrapper> q) {
            super(referent, q);
        }
    }
    
    private Activity activity;

    private ITMUIEventListener listener;

    /**
     * Maps each module name to soft references of every wrapper created for it. Entries whose
     * wrapper was collected are pruned lazily during lookup.
     */
    private Map<String, List<WrapperRef>> wrapperCache;

    /**
     * References of wrappers that were handed out and not yet detached; only these receive resume,
     * pause and destroy.
     */
    Set<WrapperRef> activeWrappers;

    /**
     * Strong references to WebViewComponent wrappers, kept so they still get onActivityDestroy
     * after detaching and leaving activeWrappers.
     */
    private ArrayList<XOreoViewWrapper> recyclableWrappers;

    private ReferenceQueue<XOreoViewWrapper> wrapperRefQueue;

    private AsyncOreoLoader asyncLoader;

    private OreoViewManager viewManager;

    public OreoViewCache(OreoViewManager viewManager,Activity activity, ITMUIEventListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.viewManager = viewManager;

        asyncLoader = new AsyncOreoLoader(activity, listener);
        wrapperCache = new ArrayMap<>();
        activeWrappers = new HashSet<>();
        recyclableWrappers = new ArrayList<>();
        wrapperRefQueue = new ReferenceQueue<>();
    }

    /**
     * The callback must be non-null, since every failure path calls it directly; OreoViewManager
     * checks this before delegating. Each failure reports through callback.onException and returns
     * false, and success calls onSuccess with the wrapper and returns true. The exception is names
     * routed to the async loader, whose result comes from the pool.
     */
    public boolean getOreo(OreoDataModel model,XOreoCallback callback){
        if (null == model) {
            callback.onException("empty_model",new Exception("Data model is null."),null);
            return false;
        }

        if (TextUtils.isEmpty(model.moduleName) || !RenderSupport.isRenderSupport(model.moduleName)) {
            callback.onException(model.moduleName,new Exception("Module name empty or version not supported or engine invalid."),null);
            return false;
        }

        // Names with a slash, such as "search/banner", go to the async loader and never touch the
        // cache.
        if (true == asyncLoader.acceptable(model.moduleName)) {
            return asyncLoader.getOreo(model,callback);
        }

        String moduleName = model.moduleName;

        List<WrapperRef> lstRef = wrapperCache.get(moduleName);
        if (null == lstRef) {
            lstRef = new ArrayList<>();
            wrapperCache.put(moduleName,lstRef);
        }

        XOreoViewWrapper wrapper = null;
        if (lstRef.size() > 0) {
            // Takes the first wrapper that is free and detached. Collected references are dropped
            // from both the list and activeWrappers along the way.
            Iterator<WrapperRef> iter = lstRef.iterator();
            while (iter.hasNext()) {
                WrapperRef reference = iter.next();

                wrapper = reference.get();
                if (null == wrapper) {
                    // oreo view was GCed.
                    activeWrappers.remove(reference);
                    iter.remove();
                    Log.i(TAG,"oreo was GCed.");
                    continue;
                }

                if (true == wrapper.isFree && null == wrapper.getParent()) {
                    activeWrappers.add(reference);
                    break;
                }

                // Reset so that a loop ending without a match leaves wrapper null and falls
                // through to creation.
                wrapper = null;
            }

        }

        if (null != wrapper) {
            Log.i(TAG,"View cache hit. " + moduleName);

            // Set before refreshing, because refreshView binds dataModel.data rather than the map
            // it is given, which it only checks for null.
            wrapper.dataModel = model;
            int flag = wrapper.refreshView(model.data);
            // A positive bind count marks the wrapper busy again. On failure it stays free for a
            // later request.
            if (flag > 0) {
                wrapper.isFree = false;
                callback.onSuccess(wrapper,model,null);
                return true;
            } else {
                callback.onException(moduleName,new Exception("Refresh view bindedItem<=0."),null);
                return false;
            }
        } else {
            Log.i(TAG,"Cache miss, try create new instance");

            // On a miss the component is built from scratch. A null instance, a null view or a
            // non-positive bind count aborts without caching anything.
            TMSearchComponentBase componentBase = ComponentRegistry.getOreoByName(moduleName);
            if (null == componentBase) {
                callback.onException(moduleName, new Exception(
                    "Could not create component instance."), null);
                return false;
            }
            componentBase.setComponentName(moduleName);
            componentBase.setOreoProxy(viewManager);

            View compView = componentBase.bindView(activity, listener);
            if (null == compView) {
                callback.onException(moduleName,new Exception("Failed binding view."),null);
                Log.i(TAG,"Bind view failed.");
                return false;
            }

            int flag = componentBase.bindData(model.data);
            if (flag <= 0) {
                callback.onException(moduleName,new Exception("Failed binding data."),null);
                Log.i(TAG,"Bind data failed.");
                return false;
            }

            final XOreoViewWrapper newWrapper = new XOreoViewWrapper(activity);
            // Marked busy at once so a later lookup cannot hand out the same wrapper before it has
            // been attached and detached.
            newWrapper.isFree = false;
            newWrapper.dataModel = model;
            newWrapper.compShell = componentBase;
            newWrapper.addView(compView);
            // The reference is added to activeWrappers and to the module list, so the wrapper gets
            // lifecycle events now and can be reused later while memory allows.
            final WrapperRef ref = new WrapperRef(newWrapper,wrapperRefQueue);
            activeWrappers.add(ref);
            lstRef.add(ref);
            // webview组件放在可回收的容器内，方便销毁
            if(newWrapper.compShell instanceof WebViewComponent){
            	recyclableWrappers.add(newWrapper);
            }

            newWrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    newWrapper.isFree = false;
                    Log.i(TAG, "Oreo view attached");
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching frees the wrapper for reuse and stops lifecycle forwarding.
                    // Reattaching marks it busy again but does not put it back in activeWrappers.
                    newWrapper.isFree = true;
                    // the wrapper stays in the module cache list for reuse
                    activeWrappers.remove(ref);
                    Log.i(TAG, "Oreo view detached, auto recycle now.");
                }
            });

            callback.onSuccess(newWrapper, model, null);

            return true;
        }

    }

    /**
     * force recycle all dirty oreo views
     */
    public void forceRecycleAllOreo() {
        // Iterates over a copy because removing a wrapper from its parent can fire the detach
        // listener, which also removes from activeWrappers. Each attached, busy wrapper whose
        // parent is a ViewManager is removed from that parent, and every reference is dropped from
        // the set, leaving it empty.
        if (activeWrappers.size() > 0) {
            Iterator<WrapperRef> iter = new ArrayList<>(activeWrappers).iterator();
            while (iter.hasNext()) {
                WrapperRef wrapperRef = iter.next();
                XOreoViewWrapper wrapper = wrapperRef.get();
                if (null != wrapper && !wrapper.isFree && null != wrapper.getParent() &&
                        ViewManager.class.isAssignableFrom(wrapper.getParent().getClass())) {
                    ViewManager manager = (ViewManager) wrapper.getParent();
                    manager.removeView(wrapper);
                }
                activeWrappers.remove(wrapperRef);
            }
        }
    }

    @Override
    public void onActivityResume() {
        // Collected wrappers are skipped, and the async loader is notified after all cached
        // wrappers.
        Iterator<WrapperRef> iter = activeWrappers.iterator();
        while (iter.hasNext()) {
            WrapperRef wrapperRef = iter.next();
            XOreoViewWrapper wrapper = wrapperRef.get();
            if (null != wrapper) {
                wrapper.onActivityResume();
            }
        }

        asyncLoader.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        Iterator<WrapperRef> iter = activeWrappers.iterator();
        while (iter.hasNext()) {
            WrapperRef wrapperRef = iter.next();
            XOreoViewWrapper wrapper = wrapperRef.get();
            if (null != wrapper) {
                wrapper.onActivityPause();
            }
        }

        asyncLoader.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        Iterator<WrapperRef> iter = activeWrappers.iterator();
        while (iter.hasNext()) {
            WrapperRef wrapperRef = iter.next();
            XOreoViewWrapper wrapper = wrapperRef.get();
            if (null != wrapper) {
                wrapper.onActivityDestroy();
            }

        }
        // Any failure in the WeAppEngine teardown is caught and printed, so the remaining wrappers
        // and the async loader are still destroyed.
        try {
            new WeAppEngine(this.activity).destroy();
		} catch (Throwable e) {
			e.printStackTrace();
		}
        
        for(int i=0;i<recyclableWrappers.size();i++){
        	recyclableWrappers.get(i).onActivityDestroy();
        }
        asyncLoader.onActivityDestroy();
    }
}
