/*
 * Abstract base fragment that connects each page to its host activity's action bar, floating
 * overlays, tracking properties and shared error pages. When the activity is created, and each
 * time the fragment is shown again, it hands the host JuActivity's action bar to
 * onJuActionBarUpdate, which subclasses implement. Pausing hides the float views and unregisters
 * the misc-data listeners; resuming may try to show the overlays directly, then registers the
 * listeners again. Each error-page method builds an ErrorPageBuilder over the container id and
 * silently swallows any exception.
 */
package com.taobao.ju.android.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.common.ui.JuBaseFragment;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.errorpage.ErrorPageBuilder;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 描述: 基础fragment
 */
public abstract class JuFragment extends JuBaseFragment implements IJPageTrackProvider {

    public static final String TAG = "JuFragment";

    /**
     * Small overlay currently shown for this page; it is passed to FloatViewManager's show check
     * and replaced when a new one is shown.
     */
    private FloatViewBase mFloatView;
    private BigFloatViewBase mBigFloatView;
    /**
     * Both flags start false and onPause sets them true, so the first onResume makes no direct
     * attempt and relies on the registered listeners; resumes after a pause attempt to show
     * directly.
     */
    boolean mSmallFloatViewUpdateFromListener = false;
    boolean mBigFloatViewUpdateFromListener = false;
    protected LayoutInflater mInflater;
    private MiscDataChangedListener bigMiscDataChangedListener = new BigFloatViewFragmentListener(this);
    private MiscDataChangedListener smallMiscDataChangedListener = new SmallFloatViewFragmentListener(this);
    /**
     * Must be changed through setErrorPageContainerId before any show call for the error pages to
     * attach elsewhere.
     */
    protected int mErrorPageContainerId = R.id.jhs_root; // 错误页挂载的viewGroupID

    public View getActivityRootView() {
        // getActivity() is null once the fragment is detached, so this is only valid while
        // attached.
        return getActivity().findViewById(android.R.id.content);
    }

    /**
     * Fragment基类统一执行Activity的finish方法
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public JuActivity getJuActivity() {
        // Returns null for any host that is not a JuActivity, and callers must handle that.
        if (getActivity() instanceof JuActivity) {
            JuActivity activity = (JuActivity) getActivity();
            return activity;
        }
        return null;
    }

    protected JuActionBar getJuActionBar() {
        JuActivity activity = getJuActivity();
        if (activity != null) {
            return activity.getJuActionBar();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getJuActivity() is dereferenced directly here and in onHiddenChanged, so these paths
        // require the host to be a JuActivity.
        onJuActionBarUpdate(getJuActivity().getJuActionBar());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onJuActionBarUpdate(getJuActivity().getJuActionBar());
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support Fragment's private child fragment manager field after detaching;
            // if the field cannot be found or set, the exception is only logged.
            Field childFragmentManager = Fragment.class.
                    getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (Exception e) {
            Logger2.e(TAG,e);
        }
    }


    private void registerFloatViewLongConnection() {
        MiscDataUtils.registerMiscDataChangedListener(MiscType.SMALLFLOATVIEW,
                smallMiscDataChangedListener);
        MiscDataUtils.registerMiscDataChangedListener(MiscType.BIGFLOATVIEW,
                bigMiscDataChangedListener);
    }

    private void unRegisterFloatViewLongConnection() {
        MiscDataUtils.unregisterMiscDataChangedListener(MiscType.SMALLFLOATVIEW,
                smallMiscDataChangedListener);
        MiscDataUtils.unregisterMiscDataChangedListener(MiscType.BIGFLOATVIEW,
                bigMiscDataChangedListener);
    }

    final void tryShowFloatViewImmediately(MiscType type) {
        Activity act = getActivity();
        // Direct display is limited to the tab hosts, and to fragment classes that FragmentFactory
        // maps to a URL; otherwise nothing happens.
        if (act instanceof TabMainActivity || act instanceof HomeTabActivity) {
            String tmpUrl = FragmentFactory.getUrlByClazz(this.getClass());
            if (null != tmpUrl) {
                if (type == MiscType.BIGFLOATVIEW) {
                    // 大浮层
                    BigFloatViewInfo floatLayerInfo = FloatViewManager.getInstance().getFloatLayerInfo(tmpUrl);
                    // The current view is passed along with the info, so the manager can decide
                    // against showing a second overlay over the existing one.
                    if (FloatViewManager.getInstance().checkFloatLayerShouldShow(floatLayerInfo, tmpUrl, mBigFloatView)) {
                        mBigFloatView = FloatViewManager.getInstance().showFloatLayer(getActivity(),
                                tmpUrl, floatLayerInfo);
                    }
                } else if (type == MiscType.SMALLFLOATVIEW) {
                    // 小浮层
                    FloatViewInfo floatViewInfo = FloatViewManager.getInstance().getFloatViewInfo(tmpUrl);
                    if (FloatViewManager.getInstance().checkShouldShow(floatViewInfo, mFloatView)) {
                        mFloatView = FloatViewManager.getInstance().showFloatView(getActivity(),
                                floatViewInfo, tmpUrl);
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, so subclass overrides update tracking properties while the
        // page is still considered active.
        updatePageProps();
        // 页面离开后，回到前台时需直接尝试显示浮层
        if (!mSmallFloatViewUpdateFromListener) {
            mSmallFloatViewUpdateFromListener = true;
        }
        if (!mBigFloatViewUpdateFromListener) {
            mBigFloatViewUpdateFromListener = true;
        }
        // 清理浮层
        super.onPause();
        // The small overlay is hidden and released only if it is showing; a non-showing one keeps
        // its reference. The big overlay below is hidden unconditionally.
        if (null != mFloatView && mFloatView.isShow()) {
            mFloatView.hide();
            mFloatView = null;
        }
        if (null != mBigFloatView) {
            mBigFloatView.hide();
            mBigFloatView = null;
        }
        // Unregistering here, and registering again at the end of onResume, keeps misc-data
        // updates from reaching a page that is not resumed.
        unRegisterFloatViewLongConnection();
    }

    @Override public void onResume() {
        super.onResume();
        // 判断是否需要直接尝试显示浮层
        if (mSmallFloatViewUpdateFromListener) {
            tryShowFloatViewImmediately(MiscType.SMALLFLOATVIEW);
        }
        if (mBigFloatViewUpdateFromListener) {
            tryShowFloatViewImmediately(MiscType.BIGFLOATVIEW);
        }
        // Registered after the direct attempts, so the listeners only handle changes that arrive
        // from now on.
        registerFloatViewLongConnection();
    }


    @Override
    public String getPageName() {
        return null;
    }

    /**
     * 更新Track进出SpmLog所需的属性，子类可根据需要自己决定是否覆盖
     */
    public void updatePageProps() {
    }

    /**
     * 更新Track页面属性
     */
    public void updateUTActivityPageProps(HashMap<String, String> props) {
        // A null props map or a host that is not a JuActivity makes this a no-op.
        if (props == null) {
            return;
        }
        JuActivity juActivity = getJuActivity();
        if (juActivity == null) {
            return;
        }
        TrackFacade.update(juActivity, props);
    }

    public void setErrorPageContainerId(int id) {
        mErrorPageContainerId = id;
    }

    //////////////////////////
    /////// 断网异常相关 /////
    //////////////////////////
    public void showNoNetwork() {
        try {
            // A new builder is created on every call, always targeting mErrorPageContainerId; any
            // failure leaves the page unchanged because the exception is swallowed.
            ErrorPageBuilder eBuilder = new ErrorPageBuilder(
                    JuFragment.this, mErrorPageContainerId);
            eBuilder.setErrorPageType(ErrorPageType.NONET)
                    .setOnNoNetClickListener(new FragmentRetryClickListener(this))
                    .showNoNet();
        } catch (Exception e) {

        }
    }

    //////////////////////////
    ///// 全局错误处理相关 ///
    //////////////////////////

    public void showLoadingTimeout() {
        try {
            ErrorPageBuilder eBuilder = new ErrorPageBuilder(
                    JuFragment.this,
                    mErrorPageContainerId);
            // The timeout page uses RetryClickListener2, while showLoadingTimeoutWithType uses
            // RetryButtonClickListener, so a retry from each page goes through a different
            // listener class.
            eBuilder.setErrorPageType(ErrorPageType.LOADINGTIMEOUT)
                    .setOnLoadingTimeoutClickListener(new RetryClickListener2(this))
                    .showLoadingTimeout();
        } catch (Exception e) {

        }
    }

    protected void showLoadingTimeoutWithType(ErrorPageType type) {
        try {
            ErrorPageBuilder eBuilder = new ErrorPageBuilder(
                    JuFragment.this,
                    mErrorPageContainerId);
            eBuilder.setErrorPageType(type).setOnLoadingTimeoutClickListener(
                    new RetryButtonClickListener(this)).showLoadingTimeout();
        } catch (Exception e) {

        }

    }

    public void showNoData() {
        try {
            ErrorPageBuilder eBuilder = new ErrorPageBuilder(JuFragment.this,
                    mErrorPageContainerId);
            // The page type comes from getErrorPageType, so a subclass override changes only the
            // no-data page.
            eBuilder.setErrorPageType(getErrorPageType()).showNoData();
        } catch (Exception e) {

        }
    }

    public void showTrafficLimit() {
        // Shows the traffic-limit case through the loading-timeout page, with the type set to
        // TRAFFIC_LIMIT.
        showLoadingTimeoutWithType(ErrorPageType.TRAFFIC_LIMIT);
    }

    /**
     * 在错误页面挂载时,如果你需要定制ErrorPageType,可以复写此函数
     */
    protected ErrorPageType getErrorPageType() {
        return ErrorPageType.DEFAULT;
    }

    public void showLoading() {
        try {
            ErrorPageBuilder eBuilder = new ErrorPageBuilder(JuFragment.this,
                    mErrorPageContainerId);
            eBuilder.showLoading();
        } catch (Exception e) {

        }
    }

    public void dismissNoDataTip() {
        try {
            ErrorPageBuilder eBuilder = new ErrorPageBuilder(JuFragment.this,
                    mErrorPageContainerId);
            // Dismisses through a fresh builder on the same container id, so the id must match the
            // one used to show the page.
            eBuilder.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * 重新加载
     */
    public void onRetry() {

    }


    protected abstract void onJuActionBarUpdate(JuActionBar juActionBar);
}
