/*
 * Hands out component views for one Activity and reuses idle views by component name. getOreo
 * sends SDK-format names to OreoSdkAdapter. Other names go through a per-name list of soft
 * references: a free wrapper with no parent is refreshed with the new data, and otherwise
 * OreoFactory builds a component that is bound and wrapped in an XOreoViewWrapper. The busy set
 * tracks wrappers currently handed out, and an attach-state listener frees a wrapper when it
 * leaves the window. Lifecycle calls fan out to busy wrappers and the SDK adapter; destroy also
 * reaches every webview wrapper.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewManager;

import com.taobao.weapp.WeAppEngine;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.entity.TMSearchComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchWebviewComponent;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.support.TMSearchComponentFilter;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 营地Pool，内部已经实现缓存，按组件名称复用空闲的视图。
 */
public class OreoPool implements IOreoLifecycle {

    public static final String TAG = OreoPool.class.getSimpleName();
    /**
     * Maps each component name to every wrapper created for it. Entries cleared by the garbage
     * collector are pruned only when getOreo walks that name's list.
     */
    private Map<String, List<WrapperReference>> pool;
    /**
     * A wrapper stays here from creation or reuse until it detaches from its window or
     * forceRecycleAllOreo runs. The lifecycle callbacks iterate this set.
     */
    public Set<WrapperReference> busy;
    private Activity mContext;
    private OreoProxy mOreoProxy;
    private ITMUIEventListener mListener;
    private OreoSdkAdapter mSdkAdapter;
    /**
     * Holds strong references, so webview wrappers are not lost to soft-reference clearing and
     * still receive onActivityDestroy when no longer busy.
     */
    private ArrayList<XOreoViewWrapper> webviewRef; // 销毁时需要单独通知的webview组件
    private ReferenceQueue<XOreoViewWrapper> refQueue;

    public OreoPool(OreoProxy proxy, Activity context, ITMUIEventListener listener) {
        mContext = context;
        mListener = listener;
        mOreoProxy = proxy;
        mSdkAdapter = new OreoSdkAdapter(context, listener);
        pool = new ArrayMap<String, List<WrapperReference>>();
        busy = new HashSet<WrapperReference>();
        webviewRef = new ArrayList<XOreoViewWrapper>();
        refQueue = new ReferenceQueue<XOreoViewWrapper>();
    }

    /**
     * Requires a non-null callback, since every failure path calls it directly. Returns true only
     * after onSuccess has been delivered here, or whatever the adapter returns for SDK names.
     */
    public boolean getOreo(OreoDataModel data, XOreoCallback callback) {
        if (data == null) {
            callback.onException("empty_model", new Exception("Data model is null."), null);
            return false;

        } else if (TextUtils.isEmpty(data.moduleName) || !TMSearchComponentFilter.isRenderSupport(data.moduleName)) {
            callback.onException(data.moduleName,
                    new Exception("Module name empty or version not supported or engine invalid."), null);
            return false;

        } else {
            // 符合SDK格式的组件直接交给SdkAdapter
            if (mSdkAdapter.acceptable(data.moduleName)) {
                return mSdkAdapter.getOreo(data, callback);

            } else { // 不存在则尝试走老流程。

                // 搜索相同的模板名称。如果有计数，则取，如果没有，则尝试创建，如果创建不出来，则异常
                String cacheName = data.moduleName;

                List<WrapperReference> list = pool.get(cacheName);
                if (null == list) {
                    list = new ArrayList<WrapperReference>();
                    pool.put(cacheName, list);
                }

                XOreoViewWrapper ret = null;
                if (list.size() > 0) {
                    // 全都是软引用.找出一个可用的
                    Iterator<WrapperReference> iter = list.iterator();
                    while (iter.hasNext()) {
                        WrapperReference sRef = iter.next();
                        XOreoViewWrapper vw = sRef.get();
                        // A cleared reference is removed from busy and, through the iterator, from
                        // the list, so the list is never modified behind the loop.
                        if (vw == null) {
                            busy.remove(sRef);
                            iter.remove();
                        } else if (vw.isFree && vw.getParent() == null) {
                            busy.add(sRef);
                            ret = vw;
                            break;
                        }
                    }
                }

                if (ret != null) {
                    String ss = "View cache hit. " + cacheName;
                    ret.dataModel = data;

                    // A refresh result of zero or less means nothing was bound, so the cached view
                    // is reported as a failure instead of being handed out.
                    if (ret.refreshView(data.data) <= 0) {
                        callback.onException(cacheName,
                                new Exception("Refresh view bindedItem<=0."), null);
                        return false;
                    }

                    ret.isFree = false;
                    callback.onSuccess(ret, data, null);
                    return true;

                } else {
                    TMSearchComponent oreo = OreoFactory.getOreoByName(cacheName);
                    if (oreo == null) {
                        callback.onException(cacheName,
                                new Exception("Could not create component instance."), null);
                        return false;
                    }

                    oreo.setComponentName(cacheName);
                    oreo.setOreoProxy(mOreoProxy);

                    // 先创建视图
                    View ins = oreo.bindView(mContext, mListener);
                    if (null == ins) {
                        callback.onException(cacheName,
                                new Exception("Failed binding view."), null);
                        return false;
                    }

                    // 再绑定数据.
                    int bindRet = oreo.bindData(data.data);
                    if (bindRet <= 0) {
                        callback.onException(cacheName, new Exception("Failed binding data."), null);
                        return false;
                    }

                    // 最后包装视图。
                    final XOreoViewWrapper wrapper = new XOreoViewWrapper(mContext);
                    wrapper.isFree = false;
                    wrapper.dataModel = data;
                    wrapper.compShell = oreo;
                    wrapper.addView(ins);

                    // The new wrapper counts as busy at once and is cached under its name, so
                    // later requests can reuse it after it detaches.
                    final WrapperReference sRef = new WrapperReference(wrapper, refQueue);
                    busy.add(sRef);
                    list.add(sRef);
                    if (wrapper.compShell instanceof TMSearchWebviewComponent) {
                        webviewRef.add(wrapper);
                    }

                    // 从窗口移除后，自动变为空闲
                    wrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            wrapper.isFree = false;
                            String ss = TAG;
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // Detaching is the only place that marks a wrapper free, so a wrapper
                            // that is never attached and then removed stays unavailable for reuse.
                            wrapper.isFree = true;
                            busy.remove(sRef);
                            String ss = TAG;
                        }
                    });

                    callback.onSuccess(wrapper, data, null);
                    return true;
                }
            }
        }
    }

    /**
     * Empties busy and removes each still-attached wrapper from a parent that implements
     * ViewManager, which every ViewGroup does. Wrappers that are already free or have no parent
     * are only dropped from the set.
     */
    public void forceRecycleAllOreo() {
        if (busy.size() > 0) {
            Iterator<WrapperReference> iter = busy.iterator();
            while (iter.hasNext()) {
                WrapperReference sRef = iter.next();
                XOreoViewWrapper vw = sRef.get();
                // 先从busy中移除，避免detach回调在遍历时修改busy
                iter.remove();
                if (vw != null
                        && !vw.isFree
                        && vw.getParent() != null
                        && ViewManager.class.isAssignableFrom(vw.getParent().getClass())) {
                    ((ViewManager) vw.getParent()).removeView(vw);
                }
            }
        }
    }

    @Override
    public void onActivityResume() {
        for (WrapperReference wr : busy) {
            XOreoViewWrapper vg = wr.get();
            if (vg != null) {
                vg.onActivityResume();
            }
        }

        mSdkAdapter.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        for (WrapperReference wr : busy) {
            XOreoViewWrapper vg = wr.get();
            if (vg != null) {
                vg.onActivityPause();
            }
        }

        mSdkAdapter.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        for (WrapperReference wr : busy) {
            XOreoViewWrapper vg = wr.get();
            if (vg != null) {
                vg.onActivityDestroy();
            }
        }

        // A new WeAppEngine is created only to call destroy. Any Throwable is printed and
        // swallowed so the webview and SDK teardown below still run.
        try {
            WeAppEngine engine = new WeAppEngine(mContext);
            engine.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        for (int i = 0; i < webviewRef.size(); ++i) {
            XOreoViewWrapper wr = webviewRef.get(i);
            wr.onActivityDestroy();
        }

        mSdkAdapter.onActivityDestroy();
    }

    /**
     * 软引用Wrapper, 方便无用的回收
     */
    public static class WrapperReference extends SoftReference<XOreoViewWrapper> {

        public WrapperReference(XOreoViewWrapper referent) {
            super(referent);
        }

        public WrapperReference(XOreoViewWrapper referent, ReferenceQueue<? super XOreoViewWrapper> q) {
            super(referent, q);
        }
    }
}
