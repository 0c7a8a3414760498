/*
 * A category's "today" item list, configured from a serialized category in the fragment arguments.
 * Each load first requests data for the first brand child. It then loads from the category's own
 * API if one is set, otherwise from the parent's default list. With the wheel feature on, an
 * auto-scroll mode moves the list a few pixels per frame through a self-rescheduling runnable. A
 * touch listener pauses that mode on touch-down and, on release, decides whether to resume or stop
 * it. The fragment also registers with a RecyclerTab1Fragment parent and broadcasts each
 * successful refresh.
 */
package com.taobao.ju.android.ui.item.recycler;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.nav.factory.FragmentFactory;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.feature.FeatureManager;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.ui.item.ItemListType;
import com.taobao.ju.android.ui.item.recycler.viewholder.HeaderViewHolder;
import com.taobao.ju.android.ui.main.recycler.RecyclerTab1Fragment;
import com.taobao.ju.android.wheelmode.WheelButton;
import com.taobao.ju.android.wheelmode.WheelController;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

public class TodayRecyclerItemListFragment extends RecyclerItemListFragment {
    /**
     * Argument key for the serialized CategoryMO that onCreate reads, together with its children
     * turned into brands.
     */
    public static final String BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY";

    private static final String TAG = TodayRecyclerItemListFragment.class.getSimpleName();

    private CategoryMO mCategoryMO;
    private List<BrandModel> mBrandList;

    private boolean mPreviewFeatureEnabled = false;
    private boolean mWheelModeEnabled = false;
    // 自动滚动提示按钮
    protected WheelButton mAutoWheel;
    /**
     * True while auto-scroll is running or only paused: pause leaves it set so resume can restart
     * it, while unschedule clears it.
     */
    boolean mBicybleMode = false;
    WheelController mWheelController =null;


    /**
     * Pixels scrolled per auto-scroll frame: twice the scaled density, truncated to int, so a
     * scaledDensity of 3.0 gives 6.
     */
    int mScrollStep = (int) (2 * JuApp.getApp().getResources().getDisplayMetrics().scaledDensity);
    float mTouchSlop;
    /**
     * Vertical distance scrolled since the current touch-down. Integer.MIN_VALUE means no touch is
     * being tracked, so scroll callbacks do not add to it.
     */
    int mScrollDistanceWhenTouched = Integer.MIN_VALUE;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null && args.containsKey(BUNDLE_KEY_CATEGORY)){
            mCategoryMO = (CategoryMO) args.getSerializable(BUNDLE_KEY_CATEGORY);
            mBrandList = OptionTranslator.translateCategoryToBrand(mCategoryMO.children);
        }
        // Registers with the tab parent; onDestroy removes the same entry.
        if (getParentFragment()!=null && getParentFragment() instanceof RecyclerTab1Fragment) { // 标记为滚动连接过fragment
            ((RecyclerTab1Fragment)getParentFragment()).addLoadedChild(this);
        }

        // Both flags are read once here; onResume re-reads only the preview flag, so the wheel
        // flag stays as read at creation.
        mPreviewFeatureEnabled = FeatureManager.getInstance().featureEnabled("feature_preview_pic");
        mWheelModeEnabled = FeatureManager.getInstance().featureEnabled("feature_wheel_mode");


        // Scaled touch slop in pixels, used to tell a tap from a drag while auto-scrolling.
        mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setHeaderSource(1);
    }

    @Override
    public void onDestroy() {
        // The header view holder is destroyed before super.onDestroy runs.
        if(mListView!=null){
            // 销毁头部视图
            RecyclerView.ViewHolder vh = mListView.getHeaderViewHolder();
            if (vh instanceof HeaderViewHolder) {
                ((HeaderViewHolder) vh).onDestroy();
            }
        }
        if (getParentFragment()!=null && getParentFragment() instanceof RecyclerTab1Fragment) { // 移除标记的滚动连接fragment
            ((RecyclerTab1Fragment)getParentFragment()).removeLoadedChild(this);
        }
        super.onDestroy();
    }

    @Override
    protected void getItemList() {
        loadBrandData();
        getTodayItemList();
    }
    /**
     * 获取今天要卖的列表
     */
    private void getTodayItemList() {
        // With a category API: uses mLoader with the current page, page size and clear flag, or
        // else the business manager without paging. Without one, the parent's default list is
        // loaded.
        boolean hasApi = mCategoryMO.extend != null && !StringUtils2.isEmpty(mCategoryMO.extend.api);
        if (hasApi) {
            if (mLoader != null) {
                mLoader.getRecommendOptionItems(mCategoryMO.extend.api, mBusinessManager.getCurrPage(), mBusinessManager.getPageSize(), this, mIsClearData);
            } else {
                mBusinessManager.getRecommendOptionItems(mCategoryMO.extend.api, null, this);
            }
        } else {
            super.getItemList();
        }
    }
    @Override
    public boolean refreshData() {
        // The "today_list_refresh" broadcast is sent only when the parent reports a successful
        // refresh.
        boolean ret = super.refreshData();
        if (ret) {
            Logger2.w(TAG, "刷新成功。。");
            Intent intent = new Intent("today_list_refresh");
            this.getActivity().sendBroadcast(intent);
        }
        return ret;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the pending runnable is removed; mBicybleMode stays set so onResume can restart
        // auto-scroll.
        pauseBicycleMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume时若图片预览开关变化则刷新列表
        boolean previewFeatureEnabled = FeatureManager.getInstance().featureEnabled("feature_preview_pic");
        // A changed preview flag rebinds every visible row through notifyDataSetChanged.
        if (previewFeatureEnabled != mPreviewFeatureEnabled) {
            mPreviewFeatureEnabled = previewFeatureEnabled;
            mAdapter.notifyDataSetChanged();
        }
        if(mWheelModeEnabled){
            // Restarts auto-scroll only if it was active before the pause.
            resumeBicycleMode();
        }
    }

    public void loadBrandData() {
        if(mBrandList.size()==0){
            return;
        }
        // Only the first brand entry is loaded, and a null first entry is skipped.
        BrandModel brandInfo = mBrandList.get(0);
        if (brandInfo != null) {
            super.loadBrandData(brandInfo);
        }
    }


    @Override
    public boolean addUTListLoadPoint(View view, JTrackParams pageInfo) {
        // Load tracking is recorded only when this page is the parent's current ViewPager page;
        // under any other parent, or off-screen, it returns false.
        if(getParentFragment() instanceof RecyclerTab1Fragment && ((RecyclerTab1Fragment)getParentFragment()).getCurrentItem() == mPosInViewpager)
            return super.addUTListLoadPoint(view, pageInfo);
        return false;
    }

    public static TodayRecyclerItemListFragment createNewInstance(Bundle data) {
        TodayRecyclerItemListFragment fragment = new TodayRecyclerItemListFragment();
        // Writes pageUrl and fromListType into the caller's bundle before attaching it as
        // arguments.
        data.putString("pageUrl", FragmentFactory.getUrlByClazz(RecyclerTab1Fragment.class));
        data.putString("fromListType", ItemListType.TODAY.getTitle());
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAutoWheel = (WheelButton) getView().findViewById(R.id.jhs_auto_wheel);
        // The wheel button starts hidden; setBackTopImgVisibility shows it.
        mAutoWheel.setVisibility(View.GONE);


        if (mWheelModeEnabled) {
            // Removing the listener before adding it keeps a repeated onActivityCreated from
            // registering it twice.
            mListView.removeOnItemTouchListener(mOnItemTouchListener);
            mListView.addOnItemTouchListener(mOnItemTouchListener);
            mAutoWheel.setOnClickListener(new BicyclerModeClickListener(this));
            mAutoWheel.setOnLongClickListener(new WheelLongClickListener(this));
        }


    }

    @Override
    protected void setBackTopImgVisibility(int firstVisibleItem, int dy) {

        if (!mWheelModeEnabled) {
            super.setBackTopImgVisibility(firstVisibleItem, dy);
        }else if (mBackToTopImg != null) {
            // In wheel mode, the back-to-top image and wheel button show only while the first
            // visible row shares GOODS's section key, meaning any of the four mixed item types.
            // Otherwise both hide and auto-scroll stops fully.
            int firstItemType = mListView.getAdapter().getItemViewType(firstVisibleItem);
            RecyclerItemType firstRiType = RecyclerItemType.getByViewType(firstItemType);
            if (RecyclerItemType.GOODS.getParentType().equals(firstRiType.getParentType())) {
                mBackToTopImg.showWithAnimation();
                mAutoWheel.showWithAnimation();
            } else {
                mBackToTopImg.hideWithAnimation();
                mAutoWheel.hideWithAnimation();
                unscheduleBicycleMode();
            }

        }
    }


    private RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Touch-down pauses auto-scroll and starts counting scroll distance from 0.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                pauseBicycleMode();
                mScrollDistanceWhenTouched = 0;
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                // 如果是自动滚动状态,滚动幅度不超过touchSlop视为点击.
                if (mBicybleMode && (mScrollDistanceWhenTouched > 20)) {
                    // 切换到自动滚动
                    resumeBicycleMode();
                } else {
                    // Reached when auto-scroll was off or the drag was 20 px or less downward; the
                    // mode is captured before unschedule clears it. With a touch slop of 24, a 5
                    // px tap while auto-scrolling stops the scroll and intercepts the release, so
                    // the row underneath gets no click. An upward drag of 100 px also stops the
                    // scroll, but the event is not intercepted.
                    boolean isAutoScroll = mBicybleMode;
                    unscheduleBicycleMode();

                    if (isAutoScroll && Math.abs(mScrollDistanceWhenTouched) <= mTouchSlop) {
                        return true;
                    }
                }

                // Resetting to the sentinel stops onListViewScrolled from adding further distance.
                mScrollDistanceWhenTouched = Integer.MIN_VALUE;
            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    };

    @Override
    protected void onListViewScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListViewScrolled(recyclerView, dx, dy);

        // Distance is added only while a touch is being tracked.
        if (mScrollDistanceWhenTouched != Integer.MIN_VALUE) {
            mScrollDistanceWhenTouched += dy;
        }
    }

    /**
     * A single runnable instance, so removeCallbacks in pause and unschedule cancels exactly what
     * was posted.
     */
    private Runnable mBicycleModeRunnable = new AutoScrollRunnable(this);

    final void autoScroll() {
        if (mListView != null && mListView.getAdapter() != null) {
            boolean hasMore = false;

            try {
                // More content remains while the last visible position is before the final adapter
                // index. For example, with 40 items, a last visible position of 39 ends
                // auto-scroll.
                hasMore = (mListView.getLastVisiblePosition() < (mListView.getAdapter().getItemCount() - 1));

                if (hasMore) {
                    mListView.scrollBy(0, mScrollStep);
                    mAutoWheel.startWheelAnim();
                } else {
                    // Reaching the end clears the mode, so the check below unschedules and stops
                    // the animation.
                    mBicybleMode = false;
                    mAutoWheel.stopWheelAnim();
                }
            } catch (Exception e) {
                // ignore
            }

            // While the mode stays on, the next step is posted for the next frame.
            if (mBicybleMode) {
                scheduleBicycleMode();
            } else {
                unscheduleBicycleMode();
            }
        }
    }


    final void toggleBicyclerMode() {

        // The tag records the state being switched to: "off" when auto-scroll is currently on.
        JParamBuilder builder = JParamBuilder.make(getActivity(), UTCtrlParam.JRT_LIST_WHEEL_MODE)
                .add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
                .add(ParamType.PARAM_PAGER_POS.getName(), getPosInViewpager())
                .add(ParamType.PARAM_ACTION.getName(), "click")
                .add(ParamType.PARAM_TAG.getName(), mBicybleMode ? "off" : "on");

        TrackFacade.click(mAutoWheel, builder);
        // Turning on posts the runnable at once; autoScroll then reschedules itself each frame
        // until stopped.
        if (mBicybleMode) {
            unscheduleBicycleMode();
        } else {
            mBicybleMode = true;
            if (mListView != null) {
                mListView.post(mBicycleModeRunnable);
            }
        }
    }

    /**
     * 发送执行滚动的消息,并进入自动滚动模式
     */
    public void scheduleBicycleMode() {

        // Keeps the screen on while auto-scrolling; unschedule turns this off. getView must be
        // non-null here.
        getView().setKeepScreenOn(true);
        mBicybleMode = true;
        if (mListView != null) {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
            // API 16 and later post to the next animation frame; older versions post after 17 ms,
            // about one frame at 60 Hz.
            if (SDK_INT >= 16) {
                mListView.postOnAnimation(mBicycleModeRunnable);
            } else {
                mListView.postDelayed(mBicycleModeRunnable, 17);
            }
        }
    }

    /**
     * 取消执行自动滚动消息
     */
    public void unscheduleBicycleMode() {
        // A full stop that clears the mode, the keep-screen-on flag, the pending runnable and the
        // wheel animation.
        mBicybleMode = false;
        if (getView() != null) {
            getView().setKeepScreenOn(false);
        }
        if (mListView != null) {
            mListView.removeCallbacks(mBicycleModeRunnable);
        }
        mAutoWheel.stopWheelAnim();
   }


    /**
     * 暂停自动滚动
     */
    public void pauseBicycleMode() {
        // Unlike unschedule, pausing leaves the mode flag, keep-screen-on and the animation
        // unchanged.
        if (mListView != null) {
            mListView.removeCallbacks(mBicycleModeRunnable);
        }
    }

    /**
     * 继续自动滚动, 前提是已经启动自动滚动
     */
    public void resumeBicycleMode() {
        if (mBicybleMode) {
            scheduleBicycleMode();
        }
    }

}
