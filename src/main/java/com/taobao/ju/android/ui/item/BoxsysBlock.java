/*
 * Page block that hosts one operator-configured box, identified by a location and a version taken
 * from the caller's Bundle. addToPage registers for BoxsysManager change notices and attaches a
 * reusable LinearLayout plus a divider line, or in full mode uses the caller's layout instead.
 * When the network is up, it fetches the box data. syscGetBoxsys moves each fetch onto the main
 * thread, and the resulting map is compared with the last one to either reload the box through
 * BoxSys or only restart its 3D button animations. onDestroy drops the views and listeners and
 * unregisters, after which fetches do nothing.
 */
package com.taobao.ju.android.ui.item;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.box.extra.listener.ILooperBoxListener;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.box.BoxsysManager;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxSys;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.Transition3dButtonView;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.business.BaseMtopcallback;
import com.taobao.ju.android.common.business.ResourceBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.BoxSysData;
import com.taobao.ju.android.common.model.ContainerData;
import com.taobao.ju.android.sdk.utils.AndroidUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.MtopResponse;

public class BoxsysBlock implements PageBlock, BoxsysManager.BoxsysChangedListener, IBoxSysHandler {
    public static final String TAG = "BoxsysBlock";

    public static final String LOCATION_TODAY = "JU_MAIN_ALL";
    /**
     * LOCATION_TODAY_CATEGORY_PRE ends in an underscore, so it serves as a prefix rather than a
     * complete location.
     */
    public static final String LOCATION_TODAY_CATEGORY_PRE = "JU_MAIN_CAT_";
    public static final String LOCATION_LIFE = "JU_LIFE_ALL";

    public static final String DEFAULT_VERSION = "1.0";

    /**
     * Bundle keys; addToPage reads only the location and version entries.
     */
    public static final String BUNDLE_KEY_BOX_LOCATION = "location";
    public static final String BUNDLE_KEY_BOX_VERSION = "version";
    public static final String BUNDLE_KEY_BOX_PAGE_NAME = "pageName";
    public static final String BUNDLE_KEY_BOX_PAGE_KEY = "pageKey";

    /**
     * Divider inflated and added after the container on each non-full attach.
     */
    View lineView;
    /**
     * Holds only ILooperBoxListener instances (see registerBoxListener); null until the first one
     * registers and again after onDestroy.
     */
    private Set<IBoxListener> boxListeners;

    /**
     * Handle of the currently loaded box; replaced whenever refreshBox sees a different data map.
     */
    private Box boxHandler;

    /* location 布魔运营位置 */
    String location;
    /* version 版本 */
    String version;

    /**
     * Told whether each fetch succeeded; cleared in onDestroy.
     */
    OnPageBlockEventListener pageListener;

    /* 盒子容器 */
    private LinearLayout container;

    /* Box渲染参数 */
    private Map boxParams;

    /**
     * Set only in full mode; when non-null it stands in for the container as the block's layout,
     * and no container or divider is added.
     */
    private ViewGroup fullLayout;

    private Context context;

    @Override
    public void addToPage(ViewGroup viewGroup, Bundle bundle) {
        addToPage(viewGroup, null, bundle);
    }

    /**
     * full=true makes the given viewGroup itself the block's layout and paints it with the default
     * background.
     */
    public void addToPage(ViewGroup viewGroup, Bundle bundle, boolean full) {
        if (full) {
            fullLayout = viewGroup;
            fullLayout.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.jhs_global_bg_default));
        }
        addToPage(viewGroup, null, bundle);
    }

    public void addToPage(ViewGroup viewGroup, LayoutParams lp, Bundle bundle) {

        // onBoxsysChanged matches notices against the location and version read below, so the
        // bundle must carry both keys.
        BoxsysManager.getInstance().registerBoxChangedListener(this);

        context = viewGroup.getContext();
        location = bundle.getString(BUNDLE_KEY_BOX_LOCATION);
        version = bundle.getString(BUNDLE_KEY_BOX_VERSION);

        attachContainer(viewGroup, lp);
    }

    private void attachContainer(ViewGroup viewGroup, LayoutParams lp) {

        if (fullLayout == null) {
            // The container is created once and reused when the block is attached again.
            if (container == null) {
                container = new LinearLayout(context);
                container.setId(R.id.jhs_boxsys_layout_container);
                container.setBackgroundColor(context.getResources().getColor(R.color.jhs_global_bg_default));
            }

            // Remove from old parent view if it exists.
            ViewGroup p = (ViewGroup) container.getParent();
            // A View can have only one parent, so it is detached from any earlier group before
            // being added to the new one.
            if (p != null) {
                p.removeView(container);
            }

            // Add to parent view.
            if (lp != null) {
                viewGroup.addView(container, lp);
            } else {
                viewGroup.addView(container);
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            lineView = layoutInflater.inflate(R.layout.jhs_line_item_v4, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the divider is added after
            // the container, so it follows it in child order.
            viewGroup.addView(lineView, new LinearLayout.LayoutParams(-1, -2));
        }

        // Refresh box content when the network is available
        if (AndroidUtil.networkStatusOK(context)) {
            // Without network no request is made here; a later invalidate or change notice can
            // still fetch.
            syscGetBoxsys();
        }

    }

    public void syscGetBoxsys() {
        // On the main thread the request starts at once. From another thread it is posted via
        // runOnUiThread, and the runnable calls back into this method, which then takes the first
        // branch.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            syncGetBoxSysData();
        } else {
            // The container's context, cast to Activity, provides the UI thread; with no container
            // (full mode or after onDestroy) nothing is posted.
            if (container != null) {
                ((Activity) container.getContext()).runOnUiThread(new BoxsysRefreshRunnable(this));
            }
        }
    }

    private ResourceBusiness resourceBusiness;

    /**
     * Created lazily with the context current at first use and reused afterwards.
     */
    public ResourceBusiness getResourceBusiness() {
        if (resourceBusiness == null) {
            resourceBusiness = new ResourceBusiness(context, null);
        }
        return resourceBusiness;
    }

    public void syncGetBoxSysData() {
        // getLayout is null before addToPage and after onDestroy, so no request is sent then.
        if (getLayout() != null) {
            getResourceBusiness().getResourcePage(location, version, false,
                    new BaseMtopcallback<BoxSysData>(BoxSysData.class) {
                        @Override
                        protected void callbackSuccess(BoxSysData response) {
                            super.callbackSuccess(response);

                            // A response whose success flag is false changes nothing and does not
                            // notify pageListener.
                            if (response.success) {
                                ContainerData containerData = (ContainerData) response.getData();
                                // The inner data map is what refreshBox compares and hands to
                                // BoxSys.
                                refreshBox(containerData.getData());
                                if (pageListener != null) {
                                    pageListener.onDone(BoxsysBlock.this, true);
                                }
                            }
                        }

                        @Override
                        protected void callbackError(String i, MtopResponse response) {
                            super.callbackError(i, response);
                            if (pageListener != null) {
                                pageListener.onDone(BoxsysBlock.this, false);
                            }
                        }
                    });
        }
    }

    @SuppressWarnings("rawtypes")
    private void refreshBox(Map map) {
        // Data counts as unchanged if it is the same map object or has the same hashCode as the
        // last loaded map. For example, a re-fetch returning equal content keeps the current box
        // and only restarts its button animations.
        if (map == boxParams || (boxParams != null && map.hashCode() == boxParams.hashCode())) {
            if (boxHandler != null) {
                View view = boxHandler.getBoxView();
                if (view != null && view instanceof ViewGroup) {
                    startButtonAnimations((ViewGroup) view);
                }
            }
        } else {
            // The old box for this version and location is removed before the new one is loaded at
            // EnvConfig.WIDTH with this block as handler. boxParams then records the map for the
            // next comparison.
            BoxSys.removeBox(version, location);
            boxHandler = BoxSys.loadBox(version, location, map, EnvConfig.WIDTH, 0, this);
            boxParams = map;
        }
    }

    private void startButtonAnimations(ViewGroup view) {
        // Depth-first walk: each Transition3dButtonView gets scheduleAnimate, and any other
        // ViewGroup is searched recursively.
        for (int i = 0, size = view.getChildCount(); i < size; i++) {
            View child = view.getChildAt(i);
            if (child instanceof Transition3dButtonView) {
                ((Transition3dButtonView) child).scheduleAnimate();
            } else if (child instanceof ViewGroup) {
                startButtonAnimations((ViewGroup) child);
            }
        }
    }

    /*
     * @see
     * com.taobao.ju.android.common.box.engine.IBoxSysHandler#onBoxSysEvent
     * (java.lang.Object, java.util.Map)
     */
    @Override
    public void onBoxSysEvent(Object source, Map map) {
        // not use
    }

    /*
     * @see
     * com.taobao.ju.android.common.box.engine.IBoxSysHandler#update(android.
     * view.View)
     */
    @Override
    public void update(View view) {
        // not use
    }

    @Override
    public void onResume() {
        // Only ILooperBoxListener instances are ever stored, so every stored listener receives the
        // resume call, and likewise the stop call in onStop.
        if (boxListeners != null) {
            for (IBoxListener listener : boxListeners) {
                if (listener instanceof ILooperBoxListener) {
                    ((ILooperBoxListener) listener).onResume();
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (boxListeners != null) {
            for (IBoxListener listener : boxListeners) {
                if (listener instanceof ILooperBoxListener) {
                    ((ILooperBoxListener) listener).onStop();
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        // UI
        context = null;
        // Dropping these makes getLayout return null, which turns later fetches into no-ops.
        fullLayout = null;
        container = null;

        // Listener
        pageListener = null;

        // Daemons
        if (boxListeners != null) {
            boxListeners.clear();
            boxListeners = null;
        }

        // Unregistering stops further onBoxsysChanged refreshes for this block.
        BoxsysManager.getInstance().unregisterBoxChangedListener(this);

    }

    @Override
    public void invalidate(Fragment fragment) {
        syscGetBoxsys();
    }

    @Override
    public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
        pageListener = listener;
    }

    @Override
    public void onBoxsysChanged(String location, String version) {
        // Location and version match case-insensitively; notices for other boxes are ignored.
        if (this.location.equalsIgnoreCase(location) && this.version.equalsIgnoreCase(version)) {
            // sync sys
            syscGetBoxsys();
        }

    }

    @Override
    public ViewGroup getLayout() {
        return fullLayout != null ? fullLayout : container;
    }

    @Override
    public Set<IBoxListener> getBoxListeners() {
        // Returns null rather than the registered set; stored listeners are reached only through
        // onResume and onStop.
        return null;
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
    @Deprecated
    public String getPageKey() {
        return null;
    }

    @Override
    @Deprecated
    public String getPageName() {
        return null;
    }

    @Override
    public void registerBoxListener(IBoxListener listener) {
        // Listeners of other types are dropped, and the HashSet ignores a listener registered
        // twice.
        if (listener instanceof ILooperBoxListener) {

            if (boxListeners == null) {
                boxListeners = new HashSet<IBoxListener>();
            }
            boxListeners.add(listener);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean removeChildrenBeforeAdd() {
        return true;
    }

}
