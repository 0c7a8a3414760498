/*
 * Shows a horizontal bar of equally weighted tab items built from a list of Tab records, tracks
 * which tab is selected, and reports taps to an OnTabClickListener. On construction the bar takes
 * the current model from TabbarDataManager and passes its tab list to setData, which clears
 * selection state, inflates one item per tab and highlights the initial selection. Each item
 * stacks a normal and a selected icon in one container, and selecting a tab swaps their alpha.
 * Touches from every item go through one shared TabGestureDetector, whose listener is given the
 * position, tab and view before each event, so the single-tap, confirmed-tap and double-tap
 * callbacks report the touched tab. Attaching to a window applies the model's background and
 * height offset to the bar's grandparent view.
 */
package com.taobao.ju.android.tabbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IntentHelper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.service.JuIntentService;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class TabBar extends LinearLayout {

    private static final String TAG = TabBar.class.getSimpleName();

    public static final String ACTION_TABBAR_UPDATED = "action_tabbar_updated";

    private static final String TAG_TAB_ITEM = "tag_tabbar_item";
    private static final String TAG_TAB_ITEM_ICON = "tag_tabbar_item_icon";
    private static int mUpdateMode = 2;
    /**
     * Static fields are shared by every TabBar instance; init reads mTabbarFlag to label its
     * tracking event and falls back to the default flag when it is empty.
     */
    private static String mTabbarFlag = TabbarDataManager.DEFAULT_TABBAR_FLAG;
    /**
     * mBackground and mTabbarOffset record the colour and offset last applied by
     * setOffsetAndBgForTabbar.
     */
    private static String mBackground = "";
    private static int mTabbarOffset = 0;

    private Tab mSelectedTab = null;
    /**
     * Index of the highlighted tab, or -1 when none; only updateSelected sets it to a real
     * position.
     */
    private int mSelectedIndex = -1;
    /**
     * Index of the tab the data marks as selected; initTabs sets it and resetData does not clear
     * it.
     */
    private int mInitialIndex = -1;
    /**
     * Tab that was selected before the current one, kept up to date by onSingleTapUp; it stays -1
     * until a tap moves the selection.
     */
    private int mPreIndex = -1;
    private OnTabClickListener mOnTabClickListener;
    private List<Tab> mTabs;
    /**
     * Minimum gap in milliseconds between accepted single taps; with 0, a tap in the same
     * millisecond as the last accepted one is still rejected because the check is strictly
     * greater.
     */
    private long mClickInterval = 0;

    /**
     * Stops onSingleTapUp from accepting a new tap while the onClick callback for the previous tap
     * is still running.
     */
    private AtomicBoolean isClicking = new AtomicBoolean(false);
    /**
     * Starting at -1 lets the first tap pass the interval check.
     */
    private long mLastClickTime = -1;

    /**
     * isAllIconLoaded compares this count against two icons per tab; initTabs resets it to 0.
     */
    private AtomicInteger mLoadedIcon = new AtomicInteger(0);

    /**
     * One detector serves every tab item; dispatchTouch points its listener at the touched tab
     * before each event.
     */
    TabGestureDetector mGestureDetector;

    private boolean mHasDiscoverTab = false;

    public TabBar(Context context) {
        super(context);
        init(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mGestureDetector = new TabGestureDetector(getContext(), new TabClickGestureListener());
        // When no model is available the bar stays empty until setData is called.
        TabbarModel tabbarModel = TabbarDataManager.getTabBarData();
        if (tabbarModel != null) {
            setData(tabbarModel.tabbarArray);
            String tabbarFlag = TextUtils.isEmpty(mTabbarFlag) ? TabbarDataManager.DEFAULT_TABBAR_FLAG : mTabbarFlag;
            // Logs a tracking event with the tabbar flag and "on" when isAllIconLoaded holds,
            // "off" otherwise.
            JuUserTrack.ext("MISCDATA_STATUS", TrackBuilder.make(UTCtrlParam.EVENT)
                                                                            .add(ParamType.PARAM_TITLE.getName(),
                                                                                 tabbarFlag)
                                                                            .add(ParamType.PARAM_STATUS.getName(),
                                                                                 isAllIconLoaded() ? "on" : "off"));
        }
    }

    /**
     * set tab bar items data and display tab bar
     */
    public void setData(List<Tab> tabs) {
        // Clearing first means the list, the selection and the indexes reflect only the new tabs.
        resetData();
        initTabs(tabs, false);
        // After the rebuild, a false mHasDiscoverTab sets the app-wide tabbarOffset in JuAppState
        // to zero.
        if (!mHasDiscoverTab) {
            JuAppState.getInstance().tabbarOffset = 0;
        }
        invalidate();
    }

    /**
     * Sets a view's top margin to the model offset plus 3 dp and keeps its other margins; for
     * example, an offset of 5 gives an 8 dp top margin converted to pixels. Layout params that are
     * not MarginLayoutParams throw on the cast, and the exception is printed and ignored.
     */
    private void resetRedDotLp(View view) {
        if (view != null) {
            try {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                lp.setMargins(lp.leftMargin, DisplayUtils.dip2px(view.getContext(),
                                                                 TabbarDataManager.getTabbarOffset() + 3),
                              lp.rightMargin, lp.bottomMargin);
                view.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetData() {
        mSelectedIndex = -1;
        mPreIndex = -1;
        mSelectedTab = null;
        mHasDiscoverTab = false;
        if (mTabs != null) {
            mTabs.clear();
        }
    }

    private void initTabs(List<Tab> tabs, boolean needDot) {
        // Old item views are removed even when the new list is null or empty, which leaves an
        // empty bar.
        removeAllViews();
        if (tabs != null && tabs.size() > 0) {
            // The weight sum equals the tab count and each item gets weight 1, so with three tabs
            // each takes a third of the width.
            setWeightSum(tabs.size());
            mLoadedIcon.set(0);
            for (Tab tab : tabs) {
                addTab(tab, needDot);
                // mSelectedTab stays null for the whole loop, so each tab flagged selected
                // overwrites mInitialIndex and the last one wins; if no tab is flagged,
                // mInitialIndex keeps its earlier value.
                if (tab.isSelected() && mSelectedTab == null) {
                    mInitialIndex = tabs.indexOf(tab);
                }
            }
            // updateSelected ignores -1 and out-of-range values, so in those cases nothing is
            // highlighted.
            updateSelected(mInitialIndex);
        }
    }

    private void addTab(Tab tab, boolean needDot) {
        if (mTabs == null) {
            mTabs = new ArrayList<Tab>();
        }
        mTabs.add(tab);
        // indexOf returns the first equal element, so this index matches the list position when
        // the tabs are distinct.
        final int index = mTabs.indexOf(tab);
        View view = createViewForTab(index, tab);
        initTab(index, tab, view, needDot);
        bindActionForTab(index, tab, view);
        LayoutParams vlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                  ViewGroup.LayoutParams.MATCH_PARENT);
        vlp.weight = 1.0f;
        addView(view, vlp);
    }

    public View createViewForTab(int position, Tab tab) {
        // Inflated without a parent; addTab then attaches it with its own weighted layout params.
        final View item = LayoutInflater.from(getContext()).inflate(R.layout.jhs_ui_tabbar_item, null);
        // clickTab finds the item again through this tag, which carries the position as a suffix,
        // for example tag_tabbar_item2 for the third tab.
        item.setTag(TAG_TAB_ITEM + position);
        return item;
    }

    public void initTab(int position, Tab tab, View item, boolean needDot) {
        View tabIcon = item.findViewById(R.id.jhs_iv_tab_icons_container);
        // updateSelected finds this container by tag to swap icon alpha; both icons sit inside it,
        // so alpha alone decides which one shows.
        tabIcon.setTag(TAG_TAB_ITEM_ICON + position);
        JuImageView iv1 = (JuImageView)item.findViewById(R.id.jhs_iv_tab_icon_normal);
        JuImageView iv2 = (JuImageView)item.findViewById(R.id.jhs_iv_tab_icon_selected);
        // A null tab passes an empty string, which setTabbarImage treats as a drawable name.
        setTabbarImage(iv1, tab != null ? tab.getIcon() : "");
        setTabbarImage(iv2, tab != null ? tab.getSelectedIcon() : "");
    }

    private void setTabbarImage(JuImageView iv, String url) {
        // http, https and protocol-relative "//" addresses load from the network. Any other
        // non-null value is treated as a drawable name.
        if (!TextUtils.isEmpty(url) && (url.startsWith("https:") || url.startsWith("http:") || url.startsWith("//"))) {
            iv.setImageUrl(url);
        } else if (url != null) {
            //use local asset image
            int res = AppUtils.getDrawableFromName(url, getContext());
            // A zero id means the name did not resolve to a drawable, and the view keeps its
            // current image.
            if (res != 0) {
                iv.setImageResource(res);
            }
        }
    }

    public void bindActionForTab(final int position, final Tab tab, View item) {
        if (item != null) {
            // The touch listener is given this bar, the position and the tab, so the touch can be
            // attributed to this item.
            item.setOnTouchListener(new TabTouchListener(this, position, tab));
        }
    }

    /**
     * change item select state
     */
    public void updateSelected(int position) {
        // Does nothing when there are no tabs, when the position is out of range, or when that tab
        // is already selected; mPreIndex is never changed here.
        if (mTabs != null && position > -1 && position < mTabs.size() && mSelectedIndex != position) {
            // On the first selection mSelectedIndex is -1, no view has that tag and mSelectedTab
            // is null, so only the new item changes.
            final View unselectedItem = findViewWithTag(TAG_TAB_ITEM_ICON + mSelectedIndex);
            if (unselectedItem != null && mSelectedTab != null) {
                ViewCompat.setAlpha(unselectedItem.findViewById(R.id.jhs_iv_tab_icon_normal), 1.0f);
                ViewCompat.setAlpha(unselectedItem.findViewById(R.id.jhs_iv_tab_icon_selected), 0.0f);
            }
            final View item = findViewWithTag(TAG_TAB_ITEM_ICON + position);
            // Example: moving from 0 to 2 sets tab 0 to normal 1 and selected 0, and tab 2 to
            // normal 0 and selected 1.
            if (item != null) {
                ViewCompat.setAlpha(item.findViewById(R.id.jhs_iv_tab_icon_normal), 0.0f);
                ViewCompat.setAlpha(item.findViewById(R.id.jhs_iv_tab_icon_selected), 1.0f);
            }
            mSelectedIndex = position;
            mSelectedTab = mTabs.get(mSelectedIndex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Called from onAttachedToWindow because the method works through the bar's parent chain.
        setOffsetAndBgForTabbar();
    }

    public void setOffsetAndBgForTabbar() {
        String tabbarBgColor = TabbarDataManager.getTabbarBgColor();
        int tabbarOffset = TabbarDataManager.getTabbarOffset();

        // The background view and the height change belong to the grandparent of this bar, not to
        // the bar itself.
        View tabbar = (View)getParent();
        if (tabbar != null) {
            tabbar = (View)tabbar.getParent();
            if (tabbar != null) {
                View bg = tabbar.findViewById(R.id.jhs_bizcommon_tabbar_bg);
                if (bg != null) {
                    if (!TextUtils.isEmpty(tabbarBgColor)) {
                        try {
                            // If Color.parseColor rejects the colour string, the bundled tabbar
                            // drawable is used instead and the exception is logged.
                            bg.setBackgroundColor(Color.parseColor(tabbarBgColor));
                        } catch (Exception e) {
                            bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.jhs_bg_tabbar));
                            Logger.e(TAG, e);
                        }
                    } else {
                        bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.jhs_bg_tabbar));
                    }
                    String tabbarBgPic = TabbarDataManager.getTabbarBgPicUrl();
                    // Optional picture shown over the background; it is hidden when the model has
                    // no picture URL.
                    JuImageView divider = (JuImageView)bg.findViewById(R.id.jhs_bizcommon_tabbar_bg_pic);
                    if (!TextUtils.isEmpty(tabbarBgPic)) {
                        divider.setImageUrl(tabbarBgPic);
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.GONE);
                    }

                }
                // The grandparent must use RelativeLayout.LayoutParams or the cast throws. Height
                // is the offset in dp plus the standard bar height; for example, an offset of 10
                // at density 2 adds 20 px.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)tabbar.getLayoutParams();
                rlp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rlp.height = DisplayUtils.dip2px(getContext(), tabbarOffset)
                             + getContext().getResources().getDimensionPixelSize(R.dimen.jhs_height_bottom_tab);
                tabbar.setLayoutParams(rlp);
            }
        }
        // A null colour keeps the previously recorded background, while mTabbarOffset is
        // overwritten every time.
        if (tabbarBgColor != null) {
            mBackground = tabbarBgColor;
        }
        mTabbarOffset = tabbarOffset;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener and detector are dropped on detach, and onAttachedToWindow does not restore
        // them.
        destroy();
    }

    public void destroy() {
        mOnTabClickListener = null;
        mGestureDetector = null;
    }

    public void clickTab(int position) {
        // Selects a tab from code: it skips the click interval and isClicking checks, calls only
        // onClick and not onClickConfirm, and leaves mPreIndex unchanged. onClick fires even when
        // the tab is already selected.
        if (mTabs != null && position > -1 && position < mTabs.size()) {
            updateSelected(position);
            if (mOnTabClickListener != null) {
                Tab tab = mTabs.get(position);
                View item = findViewWithTag(TAG_TAB_ITEM + position);
                mOnTabClickListener.onClick(position, tab, item);
            }
        }
    }

    /**
     * onClick fires on every accepted tap, onClickConfirm fires later once the detector has ruled
     * out a double tap, and onDoubleClick fires on the second tap of a double tap.
     */
    public interface OnTabClickListener {
        public void onClick(int position, Tab tab, View item);

        public void onClickConfirm(int position, Tab tab, View item);

        public void onDoubleClick(int position, Tab tab, View item);
    }

    public boolean isAllIconLoaded() {
        // Each tab has two icons, so four tabs count as complete at 8; the result is false when no
        // tabs were ever added.
        return mLoadedIcon != null && mTabs != null && (mLoadedIcon.get() == mTabs.size() * 2);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /**
     * @return the mPreIndex
     */
    public int getPreIndex() {
        return mPreIndex;
    }

    /**
     * @return the mSelectedIndex
     */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * @return mSelectedTab
     */
    public Tab getSelectedTab() {
        return mSelectedTab;
    }

    /**
     * @return mInitialIndex
     */
    public int getInitialIndex() {
        return mInitialIndex;
    }

    /**
     * @return the mInitialTab
     */
    public Tab getInitialTab() {
        return getTab(mInitialIndex);
    }

    /**
     * @return the mPreTab
     */
    public Tab getPreTab() {
        // Falls back to the initial tab until a tap has recorded a previous index.
        if (mPreIndex != -1) {
            return getTab(mPreIndex);
        }
        return getTab(mInitialIndex);
    }

    /**
     * @return the mTabsCount
     */
    public int getTabsCount() {
        return mTabs != null ? mTabs.size() : 0;
    }

    /**
     * @param clickInterval the ClickInterval to set
     */
    public void setClickInterval(long clickInterval) {
        this.mClickInterval = clickInterval;
    }

    public Tab getTab(int position) {
        if (mTabs != null && position > -1 && position < mTabs.size()) {
            return mTabs.get(position);
        }
        return null;
    }

    public void clear() {
        // Drops only the manager's in-memory model; the views in this bar stay as they are.
        TabbarDataManager.clear();
    }

    /**
     * 获取下次的Tab拦数据
     *
     */
    public static void loadNextTimeTabIcons() {
        // Starts JuIntentService with the ACTION_JU_UPDATE_TABBAR action; any exception while
        // starting the service is logged and swallowed.
        try {
            Intent intent = IntentHelper.newIntentWithAction(AppHolder.getApplication(), JuIntentService.class,
                                                             "ACTION_JU_UPDATE_TABBAR");
            AppHolder.getApplication().startService(intent);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    class TabClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Position, tab and view of the touch being processed, written by dispatchTouch before
         * each event because one listener serves all items.
         */
        private int position;
        private Tab tab;
        private View tabView;

        /**
         * Set true when onSingleTapUp accepts a tap and false when isClicking was busy;
         * onSingleTapConfirmed reports only accepted taps.
         */
        private boolean tapAccepted;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true marks the down event as handled, so the detector reports the gesture
            // as consumed.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // GestureDetector calls this on the second tap instead of onSingleTapConfirmed; the
            // first tap has already passed through onSingleTapUp.
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onDoubleClick(position, tab, tabView);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap within mClickInterval ms of the last accepted tap is dropped, and tapAccepted
            // is left unchanged.
            if ((System.currentTimeMillis() - mLastClickTime) > mClickInterval) {
                if (!isClicking.get()) {
                    tapAccepted = true;
                    isClicking.set(true);
                    mLastClickTime = System.currentTimeMillis();
                    // Tapping the selected tab keeps the old previous index, while tapping another
                    // tab makes the current one the previous. For example, with 1 selected and 0
                    // previous, tapping 3 gives previous 1, and tapping 3 again keeps 1.
                    int preIndex = mSelectedIndex == position ? mPreIndex : mSelectedIndex;
                    updateSelected(position);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onClick(position, tab, tabView);
                    }
                    // Assigned after onClick, so getPreIndex called inside the callback still
                    // returns the value from before this tap.
                    mPreIndex = preIndex;
                    isClicking.set(false);
                } else {
                    tapAccepted = false;
                }
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapAccepted && mOnTabClickListener != null) {
                mOnTabClickListener.onClickConfirm(position, tab, tabView);
            }
            return super.onSingleTapConfirmed(e);
        }

        /**
         * @param position the position to set
         */
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * @param tab the tab to set
         */
        public void setTab(Tab tab) {
            this.tab = tab;
        }

        /**
         * @param tabView the tabView to set
         */
        public void setTabView(View tabView) {
            this.tabView = tabView;
        }
    }

    class TabGestureDetector extends GestureDetector {
        private TabClickGestureListener listener;

        public TabGestureDetector(Context context, TabClickGestureListener listener) {
            super(context, listener);
            this.listener = listener;
        }

        public boolean dispatchTouch(int position, Tab tab, View tabView, MotionEvent e) {
            if (listener != null) {
                listener.setPosition(position);
                listener.setTab(tab);
                listener.setTabView(tabView);
            }
            // The fields are set before the event is fed in, so any callback it triggers reports
            // this tab.
            return super.onTouchEvent(e);
        }
    }

}
