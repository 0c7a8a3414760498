/*
 * Shows a server-configured box for one page location and version, and keeps it current and in
 * step with the page's lifecycle. addToPage reads location, version and extendParam from the
 * bundle and attaches a container, or uses a fixed group the caller owns. It then either renders a
 * preloaded map at once or requests the resource page; a successful answer goes through
 * BoxListener into loadBoxData, which builds a Box through BoxSystem with this block as its
 * handler. Boxes register listeners here and receive the page's resume, pause, stop and refresh
 * calls. BoxsysManager change events and invalidate start a new request, which is only issued from
 * the main thread.
 */
package com.taobao.ju.android.common.box.extra;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.BoxsysManager;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.Transition3dButtonView;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.box.extra.listener.ILooperBoxListener;
import com.taobao.ju.android.common.box.extra.listener.IRefreshLooperBoxListener;
import com.taobao.ju.android.common.business.ResourceBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.resource.ResourcePageGetResponse;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.DeviceUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class BoxsysBlock implements PageBlock, BoxsysManager.BoxsysChangedListener, IBoxSysHandler {

    public static final String     TAG                           = "BoxsysBlock";

    public static final String     BUNDLE_KEY_BOX_PAGE_KEY       = "pageKey";
    public static final String     BUNDLE_KEY_BOX_PAGE_NAME      = "pageName";
    public static final String     BUNDLE_KEY_BOX_LOCATION       = "location";                                                 //必填
    public static final String     BUNDLE_KEY_BOX_VERSION        = "version";                                                  //必填
    public static final String     BUNDLE_KEY_BOX_EXTENDPARAM    = "extendParam";

    /**
     * Location values callers can pass under BUNDLE_KEY_BOX_LOCATION; they are static but not
     * final, so an assignment anywhere changes them for every later use.
     */
    public static       String     LOCATION_TODAY                = "JU_MAIN_ALL";
    public static       String     LOCATION_TODAY_CATEGORY_PRE   = "JU_MAIN_CAT_";
    public static       String     LOCATION_LIFE                 = "JU_LIFE_ALL";
    public static       String     DEFAULT_VERSION               = "1.0";

    /**
     * Caller-owned group used as the box layout when addToPage is called with isFixed; while it is
     * set, no container or separator line is added.
     */
    private ViewGroup              fixedGroup                    = null;
    /**
     * Created on the first non-fixed attach and reused afterwards, being moved to the new parent
     * on each later attach.
     */
    private LinearLayout           contentLayout                 = null;
    private Context                context;
    private String                 location;
    private String                 version;
    private String                 extendParam;
    private Set<IBoxListener>      boxListeners;

    PageBlock.OnPageBlockEventListener pageBlockListener = null;
    private ResourceBusiness           resourceBusiness;

    /**
     * Map last rendered; loadBoxData compares each new map against it to choose between rebuilding
     * the box and only refreshing it.
     */
    private Map  data;             //缓存的数据
    private Box  box;

    /**
     * Separator view inflated and added below the container on every non-fixed attach.
     */
    View lineItemView                 = null;

    public BoxsysBlock() {
    }

    @Override
    public void addToPage(ViewGroup contentView, Bundle bundle) {
        // Delegates with no layout params and no preloaded data, so the box is fetched from the
        // network when the device is online.
        addToPage(contentView, null, bundle);
    }

    /**
     * @param isFixed 是否是固定在布局中
     */
    public void addToPage(ViewGroup contentView, Bundle bundle, boolean isFixed) {
        addToPage(contentView, bundle, isFixed, null);
    }

    /**
     * @param isFixed 是否是固定在布局中
     */
    public void addToPage(ViewGroup contentView, Bundle bundle, boolean isFixed, final Map todayData) {
        // fixedGroup must be set before attachLayout runs, because attachLayout skips creating the
        // container whenever fixedGroup is non-null.
        if (isFixed) {
            fixedGroup = contentView;
        }
        addToPage(contentView, null, bundle, todayData);
    }

    public void addToPage(ViewGroup contentView, ViewGroup.LayoutParams lp, Bundle bundle) {
        addToPage(contentView, lp, bundle, null);
    }

    public void addToPage(ViewGroup contentView, ViewGroup.LayoutParams lp, Bundle bundle, final Map todayData) {
        // Registers for BoxsysManager change events, which onDestroy unregisters; the bundle must
        // be non-null, since its values are read without a check.
        BoxsysManager.getInstance().registerBoxChangedListener(this);
        context = contentView.getContext();
        this.location       = bundle.getString(BUNDLE_KEY_BOX_LOCATION);
        this.version        = bundle.getString(BUNDLE_KEY_BOX_VERSION);
        this.extendParam    = bundle.getString(BUNDLE_KEY_BOX_EXTENDPARAM);

        attachLayout(contentView, lp, todayData);
    }

    private void attachLayout(ViewGroup contentView, ViewGroup.LayoutParams lp, final Map todayData) {
        if (fixedGroup == null) {
            if (contentLayout == null) {
                contentLayout = new LinearLayout(context);
                contentLayout.setId(R.id.jhs_boxsys_layout_container);
            }
            // A View can have only one parent, so the reused container is detached from any
            // earlier page first; addView would throw otherwise.
            ViewGroup parentGroup = (ViewGroup) contentLayout.getParent();
            if (parentGroup != null) {
                parentGroup.removeView(contentLayout);
            }
            if (lp != null) {
                contentView.addView(contentLayout, lp);
            } else {
                contentView.addView(contentLayout);
            }
            // Inflated with a null root, so the layout's own root params are dropped and the
            // MATCH_PARENT by WRAP_CONTENT params given below apply instead.
            lineItemView = LayoutInflater.from(context).inflate(R.layout.jhs_line_item_v4, null);

            contentView.addView(lineItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Preloaded data is rendered without any request; otherwise a request is made only when
        // the network is reported usable, and nothing is shown until it answers.
        if (todayData != null) {
            // Rendering is skipped when neither a fixed group nor a container exists, as after
            // onDestroy.
            if (getLayout(-1) != null) {
                loadBoxData(todayData);
            }
        } else if (DeviceUtil.networkStatusOK(context)) {
            syscGetBoxsys();
        }
    }

    public void syscGetBoxsys() {
        // Off the main thread the call is posted through BoxsysBlockRunnable, which calls this
        // method again on the UI thread and so takes this branch; without contentLayout (fixed
        // mode or after onDestroy) there is no activity to post to and the request is dropped.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            syncGetBoxSysData();
        } else {
            if (contentLayout != null) {
                ((Activity) contentLayout.getContext()).runOnUiThread(new BoxsysBlockRunnable(this));
            }
        }
    }

    /**
     * Created lazily on first use and reused for every later request.
     */
    public ResourceBusiness getResourceBusiness() {
        if (resourceBusiness == null) {
            resourceBusiness = new ResourceBusiness(context, null);
        }
        return resourceBusiness;
    }

    public void syncGetBoxSysData() {
        // With no layout to render into, no request is made.
        if (getLayout(-1) == null) {
            return;
        }
        // The answer arrives in BoxListener, where only a success carrying a model reaches
        // loadBoxData; errors and exceptions are ignored and leave the current box as it is.
        getResourceBusiness().getResourcePage(location, version, extendParam, false, new BoxListener());
    }

    class BoxListener implements INetListener {
        @Override
        public void onUIBefore(int actionType, Object requestContext) {
        }

        @Override
        public void onException(int actionType, Object requestContext, GenericException throwable) {
        }

        @Override
        public void onUITaskEnd(int actionType, Object requestContext) {
        }

        @Override
        public void onError(int actionType, MtopResponse mtopResponse, Object requestContext) {
        }

        @Override
        public void onSuccess(int actionType, MtopResponse mtopResponse, BaseOutDo mtopBaseReturn, Object requestContext) {
            // The response must carry data.model. Otherwise the current box and cached data stay as
            // they are.
            if (!(mtopBaseReturn instanceof ResourcePageGetResponse)) return;

            ResourcePageGetResponse resp = (ResourcePageGetResponse) mtopBaseReturn;
            if (resp.data == null || resp.data.model == null) return;

            onData(resp.data.model);
        }

        private void onData(final Map data) {
            if (data != null) {
                loadBoxData(data);
            }
        }
    }

    /**
     * The same map object, or one whose hashCode equals the cached map's, counts as unchanged;
     * maps with equal entries have equal hash codes, so a repeated request that returns the same
     * content keeps the current box, notifies refresh listeners and restarts its 3D button
     * animations instead of rebuilding.
     */
    void loadBoxData(final Map data) {
        boolean dataUnchanged = false;
        if (data == this.data) {
            dataUnchanged = true;
        } else {
            if (this.data != null) {
                if (data.hashCode() == this.data.hashCode()) {
                    dataUnchanged = true;
                }
            }
        }
        if (!dataUnchanged) {
            // The previous box for this version and location is removed before the new one is
            // loaded; the cached map is replaced only on this path, so a refresh never changes it.
            BoxSystem.removeBox(version, location);
            box = BoxSystem.loadBox(version, location, data, -1, EnvConfig.WIDTH, 0.0, this);
            this.data = data;
        } else {
            if (box != null) {
                onRefresh();

                View box_view = box.getBoxView();
                if (box_view != null && box_view instanceof ViewGroup) {
                    ViewGroup vg_box = (ViewGroup) box_view;

                    scheduleAnimations(vg_box);
                }
            }
        }
    }

    public Map getData() {
        return this.data;
    }

    /**
     * Walks the view tree depth first and starts the scheduled animation of every
     * Transition3dButtonView; it descends only into other ViewGroups, never into those buttons.
     */
    private void scheduleAnimations(ViewGroup view) {
        int childCnt = view.getChildCount();
        View child;
        for (int i = 0; i < childCnt; i++) {
            child = view.getChildAt(i);
            if (child != null) {
                if (child instanceof Transition3dButtonView) {
                    ((Transition3dButtonView) child).scheduleAnimate();
                } else if (child instanceof ViewGroup) {
                    scheduleAnimations((ViewGroup) child);
                }
            }
        }
    }

    //生命周期,数据更新
    public void onRefresh() {
        // Only listeners implementing IRefreshLooperBoxListener receive refresh and pause, while
        // onResume and onStop go to every stored listener that implements ILooperBoxListener.
        if (boxListeners != null) {
            Iterator<IBoxListener> iterator = boxListeners.iterator();
            while (iterator.hasNext()) {
                IBoxListener boxListener = iterator.next();
                if (boxListener instanceof IRefreshLooperBoxListener) {
                    ((IRefreshLooperBoxListener) boxListener).onRefresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (boxListeners != null) {
            Iterator<IBoxListener> iterator = boxListeners.iterator();
            while (iterator.hasNext()) {
                IBoxListener boxListener = iterator.next();
                if (boxListener instanceof ILooperBoxListener) {
                    ((ILooperBoxListener) boxListener).onResume();
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (boxListeners != null) {
            Iterator<IBoxListener> iterator = boxListeners.iterator();
            while (iterator.hasNext()) {
                IBoxListener boxListener = iterator.next();
                if (boxListener instanceof ILooperBoxListener) {
                    ((ILooperBoxListener) boxListener).onStop();
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (boxListeners != null) {
            Iterator<IBoxListener> iterator = boxListeners.iterator();
            while (iterator.hasNext()) {
                IBoxListener boxListener = iterator.next();
                if (boxListener instanceof IRefreshLooperBoxListener) {
                    ((IRefreshLooperBoxListener) boxListener).onPause();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // After the context, layouts and listeners are dropped, getLayout returns null, so
        // syncGetBoxSysData and the preloaded-data path in attachLayout stop at their checks.
        BoxSystem.removeBox(version, location);
        context = null;
        fixedGroup = null;
        contentLayout = null;
        pageBlockListener = null;
        if (boxListeners != null) {
            boxListeners.clear();
            boxListeners = null;
        }
        BoxsysManager.getInstance().unregisterBoxChangedListener(this);
    }

    @Override
    public void invalidate(Fragment fragment) {
        // The fragment is ignored; the box data is simply requested again.
        syscGetBoxsys();
    }

    @Override
    public void setOnPageBlockEventListener(
            OnPageBlockEventListener pageBlockListener) {
        this.pageBlockListener = pageBlockListener;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public ViewGroup getLayout(int location) {
        // The location argument is ignored; a fixed group takes priority over the container, and
        // both are null after onDestroy.
        return fixedGroup != null ? fixedGroup : contentLayout;
    }

    @Override
    public boolean removeChildrenBeforeAdd() {
        return true;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onBoxSysEvent(Object obj, Map msgData) {
    }

    @Override
    public void update(View view) {
    }

    @Override
    public void registerBoxListener(IBoxListener boxListener) {
        // Only ILooperBoxListener instances are kept and others are ignored; the HashSet keeps one
        // entry per listener however often it registers.
        if (boxListener instanceof ILooperBoxListener) {
            if (boxListeners == null) {
                boxListeners = new HashSet<IBoxListener>();
            }
            boxListeners.add(boxListener);
        }
    }

    @Override
    public void unregisterBoxListener(IBoxListener boxListener) {
        if (boxListeners != null) {
            boxListeners.remove(boxListener);
        }
    }

    @Override
    public Set<IBoxListener> getBoxListeners() {
        // Returns null rather than the registered set, so callers cannot reach the listeners
        // through this method.
        return null;
    }

    @Deprecated
    @Override
    public String getPageKey() {
        return null;
    }

    @Deprecated
    @Override
    public String getPageName() {
        return null;
    }

    /**
     * for BoxsysManager
     */
    @Override
    public void onBoxsysChanged(String location, String version) {
        // Matching is case-insensitive, so "ju_main_all" matches "JU_MAIN_ALL"; addToPage must
        // have set location and version first, or this dereferences null.
        if (this.location.equalsIgnoreCase(location) && this.version.equalsIgnoreCase(version)) {
            syscGetBoxsys();
        }
    }
}
