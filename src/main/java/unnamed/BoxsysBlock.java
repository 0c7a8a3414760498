/*
 * Hosts boxes for one location and version. It puts a container into a parent view, gets box data
 * either from the caller or from a resource request, and hands that data to BoxManager, which
 * builds the Box. attachTo or initBox must run first, because they set the context, location and
 * version that the requests and BoxManager calls use. Later data either rebuilds the box or, when
 * unchanged, refreshes it and replays button animations. Page enter, leave and refresh events are
 * relayed to the listeners that boxes register here. onReload tears this state down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.box.extension.Transition3dButtonView;
import com.taobao.ju.android.common.business.ResourceBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Host of Boxes
 * 
 */
public class BoxsysBlock implements PageFragmentHost, WeakListenerRegistry.Listener, BoxHost {
    private Context context;
    /**
     * Read from the init arguments. Together they key BoxManager.showBox and releaseBox and the
     * resource page request; location also serves as getName.
     */
    public String location, version;
    /**
     * Set only when attachTo wraps the given view. The caller's view is then the box container,
     * and no inner layout or divider line is created.
     */
    private ViewGroup rootContainer;
    /**
     * Inner layout created on first render when there is no rootContainer; it is reused on later
     * renders.
     */
    private LinearLayout container;
    private ResourceBusiness resourceBusiness;
    /**
     * The map last passed to showBox; setBoxData compares new data to it by identity and hashCode.
     */
    private Map boxData;
    /**
     * Created on first addListener. It only ever holds ResumeStopListener2 instances, and HashSet
     * drops duplicates.
     */
    private Set<ResumeStopListener> listeners;
    /**
     * Divider added below the inner container; a successful fetch makes it visible.
     */
    public View lineView;
    /**
     * The Box returned by BoxManager.showBox; used on the refresh path to reach its view.
     */
    private Box boxController;

    public static String mainAllKey = "JU_MAIN_ALL";
    public static String mainCatKeyPrefix = "JU_MAIN_CAT_";
    public static String lifeAllKey = "JU_LIFE_ALL";
    public static String versionName = "1.0";
    public HostStateListener blockListener;

    public BoxsysBlock() {
    }

    public void attachTo(ViewGroup rootContainer, Bundle args, boolean wrapAsContainer, Map boxData) {
        // When wrapping, rootContainer is set before initBox, so renderContainer skips building
        // the inner layout and the divider.
        if (wrapAsContainer) {
            this.rootContainer = rootContainer;
            rootContainer.setBackgroundColor(rootContainer.getContext().getResources()
                    .getColor(R2.ColorRes.jhs_global_bg_default));
        }
        this.initBox(rootContainer, null, args, boxData);

    }

    public void initBox(ViewGroup container, ViewGroup.LayoutParams layoutParams, Bundle args, Map boxData) {
        // Registers with the shared registry for page events; onReload removes it again.
        WeakListenerRegistry.getInstance().addListener(this);
        this.context = container.getContext();
        // Bundle.getString returns null for a missing key, so missing arguments leave location or
        // version null.
        this.location = args.getString("location");
        this.version = args.getString("version");
        this.renderContainer(container, layoutParams, boxData);
    }

    private void renderContainer(ViewGroup container, ViewGroup.LayoutParams layoutParams, Map boxData) {
        // The inner layout and divider are only built when the caller's view is not itself the box
        // container.
        if (this.rootContainer == null) {
            if (this.container == null) {
                this.container = new LinearLayout(context);
                this.container.setId(R2.Id.jhs_boxsys_layout_container);
                this.container.setBackgroundColor(context.getResources().getColor(R2.ColorRes.jhs_global_bg_default));
            }
            // A LinearLayout can have only one parent, so a container reused from an earlier
            // initBox is detached before it is added again.
            ViewGroup vg = (ViewGroup) this.container.getParent();
            // 做一层检查
            if (vg != null) {
                vg.removeView(this.container);
            }
            if (layoutParams != null) {
                container.addView(this.container, layoutParams);
            } else {
                container.addView(this.container);
            }

            // Each pass through here inflates a new divider and appends it to the caller's view
            // after the container.
            this.lineView = LayoutInflater.from(context).inflate(R2.Layout.jhs_line_item_v4, null);
            container.addView(this.lineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Given data is used directly. Without data a request is made only while the network is
        // up; otherwise nothing loads until requestData is called later.
        if (boxData != null) {
            if (this.getContainer() != null) {
                this.setBoxData(boxData);
            }
        } else if (NetworkUtil2.isNetworkAvailable(context)) {
            this.requestData();

        }

    }

    public void requestData() {
        // The request starts from the main thread. Other threads re-post this call to the UI
        // thread through the container's Activity.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            this.fetchResourcePage();
        } else if (this.container != null) {
            Activity at = (Activity) this.container.getContext();
            at.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    requestData();
                }
            });
        }
    }

    public ResourceBusiness getResourceBusiness() {
        // Created lazily with the current context, so the first call must come after initBox has
        // set it.
        if (this.resourceBusiness == null) {
            this.resourceBusiness = new ResourceBusiness(context, null);
        }
        return this.resourceBusiness;
    }

    public void fetchResourcePage() {
        // getContainer is null before init and after onReload, so no request is sent then.
        if (this.getContainer() != null) {
            this.getResourceBusiness().getResourcePage(this.location, this.version, false, new INetEventAdapter() {
                @Override
                public void onSuccess(int rt, MtopResponse response, BaseOutDo baseOutDo, Object reqContext)
                        throws GenericException {
                    super.onSuccess(rt, response, baseOutDo, reqContext);

                    // A null response body does nothing, not even a listener call. A null data map
                    // releases the box, but the host still reports success and records the timing
                    // point.
                    if (baseOutDo != null) {
                        // 获取到页面数据
                        Map data = (Map) baseOutDo.getData();
                        if (data != null) {
                            LogUtil3.logInfo("BoxsysBlock", data.toString());
                            if (lineView != null) {
                                lineView.setVisibility(View.VISIBLE);
                            }
                            setBoxData(data);
                        } else {
                            BoxManager.releaseBox(version, location);
                        }
                        // Success is reported whenever a response body arrives, even if its data
                        // map was null.
                        if (blockListener != null) {
                            blockListener.onHostStateChanged(BoxsysBlock.this, true);
                        }
                        /*
                         * 测速记录重点
                         */
                        MeasureReporter.recordPoint(JUTPermanceParam.JU_HOME.getValue(),
                                JUTPermanceParam.BOX_DATA.getValue());
                    }

                }

                @Override
                public void onError(int rt, MtopResponse response, Object reqContext) throws GenericException {
                    // On failure the current box stays in place; only the listener is told false
                    // and an error is recorded.
                    super.onError(rt, response, reqContext);
                    if (blockListener != null) {
                        blockListener.onHostStateChanged(BoxsysBlock.this, false);
                    }
                    /*
                     * 测速记录错在哪里了
                     */
                    MeasureReporter.recordError(JUTPermanceParam.JU_HOME.getValue(),
                            JUTPermanceParam.BOX_DATA.getValue(), JUTPermanceParam.ERROR_30002.getValue(),
                            JUTPermanceParam.ERROR_30002_MSG.getValue());

                }

            });
        }
    }

    /**
     * New data rebuilds the box when it is a different object and either no data was set before or
     * the hashCodes differ. The same map instance, or a map whose hashCode matches the old one,
     * takes the refresh path instead. The old box is released before showBox so that the version
     * and location key is free. On refresh, listeners get onRefresh and every button view in the
     * box plays its animation again.
     */
    public void setBoxData(Map boxData) {
        // data的变化通知层
        if (boxData != this.boxData
                && (this.boxData == null || boxData.hashCode() != this.boxData.hashCode())) {
            // 需要先释放旧对象
            BoxManager.releaseBox(this.version, this.location);
            // 防止重复通知，这里会重新加载
            this.boxController = BoxManager.showBox(this.version, this.location, boxData,EnvConfig.screenShortSide, 0,this);
            // Stored only after showBox, so the next call compares against the data the current
            // box was built from.
            this.boxData = boxData;
        } else {
            if (this.boxController != null) {
                this.notifyRefresh();
                // 对按钮进行动画播放
                if (this.boxController.boxView != null && this.boxController.boxView instanceof ViewGroup) {
                    // Only a ViewGroup box view can contain buttons to animate.
                    ViewGroup viewGroup = (ViewGroup) this.boxController.boxView;
                    scheduleButtonAnimations(viewGroup);
                }
            }

        }

    }
    
    public Map getBoxData(){
        return boxData;
    }

    private void scheduleButtonAnimations(ViewGroup viewGroup) {
        // Walks the view tree depth first. The walk does not descend into a
        // Transition3dButtonView; it only schedules its animation.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof Transition3dButtonView) {
                ((Transition3dButtonView) childAt).scheduleAnimate();
            } else if (childAt instanceof ViewGroup) {
                scheduleButtonAnimations((ViewGroup) childAt);
            }
        }
    }

    public void notifyRefresh() {
        // 通知需要刷新的一些界面
        if (this.listeners != null) {
            // Only listeners that also implement RefreshPauseListener get onRefresh.
            for (ResumeStopListener listener : this.listeners) {
                if (listener instanceof RefreshPauseListener) {
                    ((RefreshPauseListener) listener).onRefresh();
                }
            }
        }
    }

    @Override
    public void onPageEnter() {
        if (this.listeners != null) {
            // addListener stores only ResumeStopListener2 instances, so every registered listener
            // gets onResume.
            for (ResumeStopListener listener : this.listeners) {
                if (listener instanceof ResumeStopListener2) {
                    ((ResumeStopListener2) listener).onResume();
                }
            }
        }

    }

    @Override
    public void onPageLeave() {
        if (this.listeners != null) {
            for (ResumeStopListener listener : this.listeners) {
                if (listener instanceof ResumeStopListener2) {
                    ((ResumeStopListener2) listener).onStop();
                }
            }
        }
    }

    @Override
    public void onRefresh2() {
        // Despite the method name, listeners get onPause, and only those implementing
        // RefreshPauseListener.
        if (this.listeners != null) {
            for (ResumeStopListener listener : this.listeners) {
                if (listener instanceof RefreshPauseListener) {
                    ((RefreshPauseListener) listener).onPause();
                }
            }
        }
    }

    @Override
    public void onReload() {
        // Releases the box and drops views, listeners and boxData. boxController is kept.
        // Until initBox runs again, getContainer returns null and fetches do nothing.
        BoxManager.releaseBox(this.version, this.location);
        this.boxData = null;
        this.context = null;
        this.rootContainer = null;
        this.container = null;
        this.blockListener = null;
        if (this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }
        WeakListenerRegistry.getInstance().removeListener(this);

    }

    /**
     * Reloads through requestData. Unchanged data then takes the refresh path of setBoxData
     * instead of rebuilding the box.
     */
    @Override
    public void onFragmentChanged(Fragment fragment) {
        // 刷新装修数据，这里应当重新加载一下数据去更新我们的布局
        requestData();
    }

    public void setBlockListener(HostStateListener blockListener) {
        this.blockListener = blockListener;
    }

    @Override
    public String getName() {
        return this.location;
    }

    @Override
    public ViewGroup getContainer() {
        // Returns the wrapped caller view when there is one; otherwise the inner layout, which is
        // null before render and after onReload.
        return this.rootContainer != null ? this.rootContainer : this.container;
    }

    @Override
    public boolean shouldClearContainer() {
        // Always true for this host.
        return true;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void addListener(ResumeStopListener boxListener) {
        // Any other listener type is silently ignored, so it never receives page events.
        if (boxListener instanceof ResumeStopListener2) {
            if (listeners == null) {
                listeners = new HashSet<ResumeStopListener>();
            }
            listeners.add(boxListener);
        }
    }

    @Override
    public void removeListener(ResumeStopListener boxListener) {
        // Removing a listener that is not registered, or removing one before any was added, does
        // nothing.
        if (listeners != null) {
            listeners.remove(boxListener);
        }
    }
}
