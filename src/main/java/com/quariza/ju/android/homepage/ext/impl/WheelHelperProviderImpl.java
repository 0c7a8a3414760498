/*
 * Adds a floating wheel button over a RecyclerView list and, when the feature flag is on, drives a
 * hands-free auto-scroll mode. init attaches the button and a touch listener. A tap on the button
 * calls toggleBicyclerMode, which posts scrollRunnable; each autoScroll step scrolls a few pixels
 * and reposts itself through scheduleBicycleMode while mBicybleMode stays true. A drag past the
 * touch slop, reaching the last item, hide, or scrolling back above the first few items clear that
 * flag through unscheduleBicycleMode, while onPause only removes pending posts so onResume can
 * restart. The six-argument init must run before the other methods, since wheelButton is used
 * without null checks.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.feature.FeatureManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.injectproviders.IWheelHelperProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.Implementation;
import com.quariza.ju.android.homepage.ext.impl.wheel.WheelButton;
import com.quariza.ju.android.homepage.ext.impl.wheel.WheelController;

@Implementation
public class WheelHelperProviderImpl implements
        IWheelHelperProvider {
    /**
     * Count of items the list must reach, as a one-based last visible position, before onScrolled
     * shows the wheel button.
     */
    public static final int BEGIN_SHOW_NUM = 6;
    public String mCategoryName;
    public int mPageIndex;
    protected WheelButton wheelButton;
    private Callback callback;
    private View container;
    private RecyclerView recyclerView;
    public WheelController mWheelController = null;

    public Activity mContext;
    private boolean wheelModeEnabled = false;
    public float mTouchSlop;// 触摸滚动的最小距离（当触摸偏移距离大于此距离时才算滑动）
    public int mScrollStep = DisplayUtils.dip2px(Global.getApplication(), 2.0f);// 自动滚动的时候，控件要滚动的步进距离，也就是速度
    /**
     * Integer.MIN_VALUE means no finger is down. ACTION_DOWN resets it to 0, and onScrolled then
     * adds each verticalOffset until ACTION_UP or ACTION_CANCEL restores the sentinel; it also
     * gates the drag check in ACTION_MOVE.
     */
    public int mScrollDistanceWhenTouched = Integer.MIN_VALUE;
    public boolean mBicybleMode = false;//是否为自行车模式

    @Override
    public boolean isWheelModeEnable() {
        return wheelModeEnabled;
    }

    @Override
    public void init(Activity context, View recyclerView, String categoryName, int pageIndex, View container, Callback callback) {
        this.mContext = context;
        // The cast expects a RecyclerView; any other view throws ClassCastException here.
        this.recyclerView = (RecyclerView) recyclerView;
        this.mCategoryName = categoryName;
        this.mPageIndex = pageIndex;
        this.callback = callback;
        // Dropping the old controller makes the next long press inflate a fresh one into the new
        // container.
        mWheelController = null;
        init(container);
    }

    /**
     * Relies on mContext and recyclerView set by the six-argument init. Each call adds another
     * WheelButton to the container, and the field then points at the newest one.
     */
    public void init(View container) {
        this.container = container;
        wheelModeEnabled = FeatureManager.getInstance().featureEnabled("feature_wheel_mode");
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        wheelButton = new WheelButton(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.bottomMargin = DisplayUtils.dip2px(mContext, 20.0f);
        params.leftMargin = DisplayUtils.dip2px(mContext, 10.0f);
        ((ViewGroup) container).addView(wheelButton, params);
        // The button starts hidden; onScrolled or show reveals it once enough items have been
        // passed.
        wheelButton.setVisibility(View.GONE);
        if (wheelModeEnabled) {
            // Removing first stops a repeated init on the same RecyclerView from registering the
            // listener twice, which would handle each gesture twice. touchListener is a field
            // initialiser, so it already exists here even though it is declared further down.
            recyclerView.removeOnItemTouchListener(touchListener);
            recyclerView.addOnItemTouchListener(touchListener);
            wheelButton.setOnClickListener(new WheelClickListener(this));
            wheelButton.setOnLongClickListener(new WheelLongClickListener(this, container));
        }
    }

    // 用来实现自动向上滚动的Runnable
    private Runnable scrollRunnable = new AutoScrollRunnable(this);

    /**
     * Performs one scroll step of mScrollStep pixels and decides whether to keep going. Once the
     * last adapter item is fully visible, the mode is switched off so the chain stops at the end
     * of the list. Any exception, such as a layout manager that is not a LinearLayoutManager, is
     * swallowed, and the reschedule check below still runs with the current flag.
     */
    public void autoScroll() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        try {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            final int lastCompleteVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition <= recyclerView.getAdapter().getItemCount() - 1)
            {
                recyclerView.scrollBy(0, mScrollStep);
                wheelButton.startWheelAnim();
                if (lastCompleteVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                    mBicybleMode = false;
                    wheelButton.stopWheelAnim();
                }
            }
        } catch (Exception e) {
            //ignore
        }
        // This rescheduling keeps the scrolling continuous: each run posts the next one while the
        // flag is true. A false flag also clears keep-screen-on and the button animation.
        if (mBicybleMode) {
            scheduleBicycleMode();
        } else {
            unscheduleBicycleMode();
        }
    }

    // 切换自行车模式
    public void toggleBicyclerMode() {
        // The tag reports the state being switched to, because it is read before the flag flips:
        // "off" while the mode is currently on.
        TrackBuilder2 builder = TrackBuilder2.make(mContext, UTCtrlParam.JRT_LIST_WHEEL_MODE)
                .add(ParamType.PARAM_TITLE.name, mCategoryName)
                .add(ParamType.PARAM_PAGER_POS.name, mPageIndex)
                .add(ParamType.PARAM_ACTION.name, "click")
                .add(ParamType.PARAM_TAG.name, mBicybleMode ? "off" : "on");
        UserTrackHelper.click(wheelButton, builder, true);
        if (mBicybleMode) {
            unscheduleBicycleMode();
            if (callback != null) {
                callback.onStop();
            }
        } else {
            // Only the first step is posted here; autoScroll keeps the chain going and turns on
            // keep-screen-on through scheduleBicycleMode.
            mBicybleMode = true;
            if (recyclerView != null)
                recyclerView.post(scrollRunnable);
        }
    }

    // 使View自行车模式自动向上滚动
    public void scheduleBicycleMode() {
        // After onDestroy the container is null, so no further step is posted and the chain ends.
        if (container == null) {
            return;
        }
        container.setKeepScreenOn(true);
        mBicybleMode = true;
        if (recyclerView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // postOnAnimation runs the step on the next display frame; on older APIs the
                // fallback uses a fixed 17 ms delay.
                recyclerView.postOnAnimation(scrollRunnable);
            } else {
                recyclerView.postDelayed(scrollRunnable, 17);
            }
        }
    }

    // 去掉View的自行车模式
    public void unscheduleBicycleMode() {
        // Unlike pauseBicycleMode, this clears the flag, so resumeBicycleMode will not restart
        // scrolling afterwards.
        mBicybleMode = false;
        if (container != null)
            container.setKeepScreenOn(false);
        if (recyclerView != null)
            recyclerView.removeCallbacks(scrollRunnable);
        wheelButton.stopWheelAnim();
    }

    // 暂停自行车效果
    public void pauseBicycleMode() {
        // Leaves mBicybleMode untouched so resumeBicycleMode can restart from here.
        if (recyclerView != null)
            recyclerView.removeCallbacks(scrollRunnable);
    }

    // 恢复自行车模式
    public void resumeBicycleMode() {
        if (mBicybleMode) {
            scheduleBicycleMode();
        }
    }

    /**
     * Watches gestures without consuming them: onInterceptTouchEvent always returns false, so the
     * RecyclerView still scrolls under the finger. A drag beyond the touch slop stops auto-scroll
     * while wheelButton.isWheeling() is false. Lifting the finger or a cancelled gesture resumes
     * scrolling only if the flag is still set.
     */
    private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        // Y of the last ACTION_DOWN, the start point for the slop comparison.
        public float tempY;
        @Override
        public boolean onInterceptTouchEvent(RecyclerView container, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    tempY = e.getY();
                    mScrollDistanceWhenTouched = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (mScrollDistanceWhenTouched != Integer.MIN_VALUE) {
                        // Example: with a touch slop of 24 px, a finger 30 px from tempY counts as
                        // a drag, and one 10 px away does not.
                        if (Math.abs(tempY - e.getY()) > mTouchSlop) {
                            if (!wheelButton.isWheeling()) {
                                unscheduleBicycleMode();
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mScrollDistanceWhenTouched = Integer.MIN_VALUE;
                    if (!wheelButton.isWheeling()) resumeBicycleMode();
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    mScrollDistanceWhenTouched = Integer.MIN_VALUE;
                    // Unlike ACTION_UP, a cancelled gesture resumes without checking isWheeling.
                    resumeBicycleMode();
                    break;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    @Override
    public void onScrolled(View container, int dx, int dy, int verticalOffset) {
        if (wheelModeEnabled) {
            // Turns the zero-based index into a count of items reached. Example with dx 0: index 5
            // gives 6, which meets BEGIN_SHOW_NUM and shows the button; index 4 gives 5, which
            // hides it and stops auto-scroll. An empty list gives -1 + 1 = 0 and hides it.
            int lastVisibleItemPosition = ((LinearLayoutManager) ((RecyclerView) container).getLayoutManager()).findLastVisibleItemPosition() + 1;
            if (lastVisibleItemPosition >= BEGIN_SHOW_NUM + dx) {
                wheelButton.showWithAnimation(false);
            } else {
                wheelButton.hideWithAnimation(false);
                unscheduleBicycleMode();
            }
        }
        if (mScrollDistanceWhenTouched != Integer.MIN_VALUE) {
            mScrollDistanceWhenTouched += verticalOffset;
        }
    }

    @Override
    public void hide() {
        wheelButton.hideWithAnimation(false);
        unscheduleBicycleMode();
    }

    public void show() {
        wheelButton.showWithAnimation(false);
    }

    @Override
    public void onResume() {
        // Scrolling restarts only if the mode was on when paused, because resumeBicycleMode checks
        // mBicybleMode.
        if (wheelModeEnabled) {
            resumeBicycleMode();
        }
    }

    @Override
    public void onPause() {
        pauseBicycleMode();
    }

    @Override
    public void onDestroy() {
        // After this, scheduling calls find these fields null and post nothing. wheelButton is
        // kept, so unscheduleBicycleMode can still run.
        container = null;
        recyclerView = null;
        mContext = null;
    }
}
