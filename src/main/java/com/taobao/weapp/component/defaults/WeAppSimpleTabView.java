/*
 * Builds a tab container from a vertical layout holding a horizontally scrolling header row of tab
 * cells above a ViewPager whose pages are the child component views. Header data yields one
 * tab-cell record and optional tracking info per index, and setAdapter later hands the page list
 * and cell list to one adapter. The header listens to the pager, rebuilds and restyles its cells,
 * and forwards page selections to the outer listener, which lazily generates that page's component
 * and reports a click event. mSelectedTabIndex is shared by both classes: the header writes it,
 * and addSubview and addTab read it.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppMessageCenter.MsgType;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.WeAppDataParser;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppTabCellDO;
import com.taobao.weapp.style.ComponentStyleReader;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.IconPagerAdapter;
import com.taobao.weapp.view.IcsLinearLayout;
import com.taobao.weapp.view.PageIndicator;
import com.taobao.weapp.view.SliderTabViewPageAdapter;
import com.taobao.weapp.view.WeBasicLinearLayout;
import com.taobao.weapp.view.WeTabCellRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tab容器
 *
 */
public class WeAppSimpleTabView extends WeAppContainer {
    // Tab可见区域的view
    public NativeTabView mTabHeader;
    // Tab内容区域的view
    public ViewPager mTabBody;

    // userTrack类型
    private class UserTrack {
        @SuppressWarnings("unused")
        public boolean isFirstEnter = true;
        /**
         * Filled by getUtParam from a cell's "userTrack" map: utName and utType are taken as
         * strings, and utParams keeps only String and Integer values.
         */
        public String utName;
        public String utType;
        public HashMap<String, Serializable> utParams;
    };

    // userTrack
    private SparseArray<UserTrack> mUserTrackTab;


    /**
     * One record per header data item, appended by parseJsonObj in data order, so list position
     * equals tab index; addTab and setTabCellBackground read it by that index.
     */
    private ArrayList<WeAppTabCellDO> mTabCellsList;

    /**
     * Fires from the header's click listener only when the tapped tab is already the pager's
     * current item.
     */
    public interface OnTabReselectedListener {
        /**
         * Callback when the selected tab has been reselected.
         * @param position Position of the current center item.
         */
        void onTabReselected(int position);
    }

    /**
     * Pages shown by the body pager. With lazy loading and no foreach, initView fills it with one
     * empty FrameLayout per sub view, and components are later added into those placeholders;
     * otherwise each added component view becomes a new page.
     */
    public ArrayList<View> mTabBodyViewsList;
    /**
     * Assigned to the header rather than the pager, because setViewPager makes the header the
     * pager's listener and the header forwards each callback here.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Set by NativeTabView.setViewPager; until then onMeasure must not recenter, since
     * setCurrentItem throws while no pager is bound.
     */
    private boolean isInitSuccess = false;
    public LinearLayout tabView;

    /**
     * Written by NativeTabView.setCurrentItem before the page change is forwarded, so
     * lazyLoadComponent and addSubview see the page being loaded; also chooses which cell addTab
     * styles as selected.
     */
    protected int mSelectedTabIndex;

    public WeAppSimpleTabView(Activity context, WeAppComponentDO configurableView, View parentView, WeAppEngine engine, Map<String, Object> extendParams) {
        super(context, configurableView, parentView, engine, extendParams);
    }

    @Override
    protected void initView() {
        // Nothing is built without an engine, because views are attached by sending ADD_VIEW
        // messages through it and the header's constructor also uses it.
        if (engine != null) {
            tabView = new WeBasicLinearLayout(context);
            tabView.setOrientation(LinearLayout.VERTICAL);

            mTabHeader = new NativeTabView(context, null, configurableViewDO);

            // tab的换页事件监听
            mPageChangeListener = new ViewPager.OnPageChangeListener() {

                // Reached through NativeTabView.onPageSelected, after the header has already
                // updated mSelectedTabIndex and restyled its cells.
                @Override
                public void onPageSelected(int position) {
                    // 懒加载容器内对应的组件
                    lazyLoadComponent(position);
                    //UserTrack
                    if (mUserTrackTab != null && mUserTrackTab.get(position) != null && mUserTrackTab.get(position).utType != null) {
                        // Reports a click event only for tabs whose header data carried a
                        // userTrack map with a type.
                        getEngine().clickUserTrack(mUserTrackTab.get(position).utType.toString(), mUserTrackTab.get(position).utName,
                                mUserTrackTab.get(position).utParams);
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            };
            // Set on the header, not the pager; the header becomes the pager's own listener in
            // setViewPager and passes each event on.
            mTabHeader.setOnPageChangeListener(mPageChangeListener);

            mTabBody = new ViewPager(context, null);

            mTabHeader.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTabBody.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Header goes in before the body so it sits on top in the vertical layout.
            engine.sendMessage(MsgType.ADD_VIEW, tabView, mTabHeader);
            engine.sendMessage(MsgType.ADD_VIEW, tabView, mTabBody);

            /***** 这里做了插入占位符的操作：用于懒加载 *****/
            view = tabView;
            // 不是node 需要初始化占位符数量
            if (configurableViewDO.isLazyLoadOpen && configurableViewDO.subViews != null && configurableViewDO.foreach == null) {
                // One placeholder per declared sub view keeps page count and tab count aligned
                // before any component exists; mTabBodyViewsList must already exist, which init
                // ensures by calling initBaseData first.
                for (int i = 0; i < configurableViewDO.subViews.size(); i++) {
                    mTabBodyViewsList.add(new FrameLayout(context));
                }
            }

        }
    }

    @Override
    protected void init() {
        // The lists must exist before any hook that fills them runs, and setAdapter comes last
        // because it hands both filled lists to the adapter.
        initBaseData();
        super.init();
        setAdapter();
    }

    private void setAdapter() {
        // The page list and cell list are passed together, so a page's position and its tab cell
        // share one index.
        SliderTabViewPageAdapter sliceTabViewPageAdapter = new SliderTabViewPageAdapter(mTabBodyViewsList, mTabCellsList);
        mTabBody.setAdapter(sliceTabViewPageAdapter);

        // 设置tab cell的选中项（通过渲染数据dataBing.selectedIndex取值）
        Object selectedIndex = mDataManager.getObjectFromDataPool(mStyleManager.getSelectedIndex());
        if (selectedIndex != null) {
            if (selectedIndex instanceof Number) {
                mSelectedTabIndex = ((Number) selectedIndex).intValue();
            } else if (selectedIndex instanceof String && TextUtils.isDigitsOnly(selectedIndex.toString())) {
                mSelectedTabIndex = Integer.parseInt(selectedIndex.toString());
            } else {
                mSelectedTabIndex = 0;
            }
        } else {
            mSelectedTabIndex = 0;
        }

        // ViewPager reports a page selection only when the item changes, and page 0 is already
        // current, so selecting it never reaches the listener; page 0 is therefore lazily loaded
        // here directly.
        if (mSelectedTabIndex == 0) {
            lazyLoadComponent(0);
            Log.d("WeAppSimpleTabView", "lazyLoadComponent");
        }

        // Binds the header, which builds one cell per adapter page and selects the initial index;
        // a non-zero index changes the page and so triggers lazy loading through the listener.
        mTabHeader.setViewPager(mTabBody, mSelectedTabIndex);
    }

    /**
     * 初始化数据
     */
    private void initBaseData() {

        mTabCellsList = new ArrayList<WeAppTabCellDO>();
        mTabBodyViewsList = new ArrayList<View>();

    }

    @Override
    public View getView() {
        return tabView;
    }

    @Override
    public void putUserTrackToManager() {
        // Registers this component so the engine's tracking manager can later call sendUserTrack.
        engine.getUserTrackManager().addComponent(this);
    }

    @Override
    public boolean sendUserTrack() {
        boolean isSent = false;
        // Sends an appearance event for each entry stored under keys 0 to size minus one, and
        // returns true whenever any tracking data was parsed, even if no entry was sent.
        if (mUserTrackTab != null) {
            int size = mUserTrackTab.size();
            for (int i = 0; i < size; i++) {
                UserTrack ut = mUserTrackTab.get(i);
                if (ut != null) {
                    // Appearance events use the same name, type and parameters that onPageSelected
                    // uses for click events.
                    engine.appearUserTrack(ut.utType.toString(), ut.utName, ut.utParams);
                }
            }
            isSent = true;
        }
        return isSent;
    }

    /**
     * 绑定css
     */
    @Override
    protected void bindingCSS() {
        // Styling is applied only when a header configuration, a style reader and a style binding
        // all exist; otherwise the base styles are skipped too.
        if (mTabHeader == null || configurableViewDO == null
                || configurableViewDO.headerView == null || mStyleManager == null || configurableViewDO.styleBinding == null) {
            return;
        }
        super.bindingCSS();

        ComponentStyleReader styleMgr = mStyleManager;//新的css读取器
        if (!styleMgr.isShowTab()) {
            Log.d("WeAppSimpleTabView", "isShowTab->GONE");
            // 针对具有经典模式的首页组建，不显示Tab
            mTabHeader.setVisibility(View.GONE);
        }
        if (styleMgr.getTabCellHeight() > 0) {
            // The tab cell height from the style is converted by getSize before it replaces the
            // header's wrap-content height.
            mTabHeader.getLayoutParams().height = getSize(styleMgr.getTabCellHeight());
        }

        // 设置tab body的高度
        if(styleMgr.getHeight() > 0){
			// The body gets the remaining height. For example, a total height of 500 and a tab
			// cell height of 80 give getSize(420); with no tab cell height the body takes all 500.
			mTabBody.getLayoutParams().height = getSize(styleMgr.getHeight() - styleMgr.getTabCellHeight());
		}

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindingData() {
        if (mTabHeader == null || configurableViewDO == null
                || configurableViewDO.headerView == null || mStyleManager == null) {
            return;
        }
        // The header's "array" binding is either the list itself or a string key that is resolved
        // against the data pool.
        Object array = configurableViewDO.headerView.dataBinding.get("array");
        if (array instanceof String) {
            array = getDataManager().getObjectFromDataPool((String) array);
        }
        // The cast is unchecked; only a List result is iterated, and each item must be a map.
        List<Map<String, Object>> data = (List<Map<String, Object>>) array;

        if (array instanceof List) {
            for (int i = 0; i < data.size(); i++) {
                Map<String, Object> cellDataMap = data.get(i);
                // Cell records and tracking entries are built from the same index i, so tab i,
                // page i and tracking entry i line up.
                parseJsonObj(cellDataMap);
                getUtParam(cellDataMap, i);
            }
        }
    }

    @Override
    protected void addSubViews(Activity activity, WeAppComponentDO componentDO, View parentView, List<WeAppComponentDO> subComponentDOList, WeAppEngine engine, boolean notify, Map<String, Object> extendParams) {
        // With lazy loading and no foreach, children are not built at setup time;
        // lazyLoadComponent builds each one when its page is first selected.
        if (configurableViewDO == null || (configurableViewDO.isLazyLoadOpen && configurableViewDO.foreach == null)) {
            return;
        }
        super.addSubViews(activity, componentDO, parentView, subComponentDOList, engine, notify, extendParams);
    }

    @Override
    public boolean addSubview(WeAppComponent targetComponent, View parentView, boolean notify) {
        boolean isCompleted = false;
        if (targetComponent != null && targetComponent.getView() != null && parentView != null) {
            // 懒加载需要刻意不把组件list/grid容器添加到foreach对应的组建中
            // 懒加载不需要判断订阅数据变更里的组件树foreach对应，因为其中有特殊逻辑写死了不允许懒加载容器有foreach组件存在
            if (configurableViewDO.isLazyLoadOpen && configurableViewDO.foreach == null) {
                // The placeholder at the selected index receives the component, which holds
                // because lazyLoadComponent only runs after mSelectedTabIndex points at the page
                // being loaded.
                View tv = mTabBodyViewsList.get(mSelectedTabIndex);
                if (tv instanceof FrameLayout) {
                    if (engine != null) {
                        engine.sendMessage(MsgType.ADD_VIEW, tv, targetComponent.getView());
                    }
                    // Refreshes the body adapter so the placeholder page shows its new content.
                    notifyDataSetChanged();
                    return true;
                }
            }

            // getRealView always returns mTabBody, so this holds whenever the pager exists, and
            // the component view is appended as a new page.
            if (getRealView() instanceof ViewPager) {
                mTabBodyViewsList.add(targetComponent.getView());
                isCompleted = true;
            }
        }
        return isCompleted;
    }

    protected void lazyLoadComponent(int curSelectedTabIndex) {
        // 懒加载处理
        // 不是懒加载的队列不需要考虑buzz的问题
        // 不是node不需要考虑添加子组件
        if (configurableViewDO.isLazyLoadOpen && configurableViewDO.foreach == null) {
            if (configurableViewDO == null || configurableViewDO.subViews == null || configurableViewDO.subViews.size() == 0) {
                return;
            }
            // Only the sub view whose position equals the selected tab is built. Its
            // isLazyLoadOpen flag is then set to true as a loaded marker, so selecting the same
            // tab again does not build it a second time.
            for (int i = 0; i < configurableViewDO.subViews.size(); ++i) {
                WeAppComponentDO curComponentDO = configurableViewDO.subViews.get(i);
                if (curComponentDO != null && i == curSelectedTabIndex && !curComponentDO.isLazyLoadOpen) {
                    generateAndAddSubView(curComponentDO, i, getRealView(), false, null);
                    curComponentDO.isLazyLoadOpen = true;
                }
            }
        }
    }

    @Override
    public ViewGroup getRealView() {
        return mTabBody;
    }

    /**
     * Builds the tracking entry for tab index from a cell's "userTrack" map; cells without that
     * map get no entry, and onPageSelected and sendUserTrack skip those indexes.
     */
    private void getUtParam(Map<String, Object> cellDataMap, int index) {
        //----------------------------------user Track---------------------------------------------------------
        Map<String, Object> userObj = (Map<String, Object>) cellDataMap.get("userTrack");
        if (null != userObj) {
            UserTrack utInfo = new UserTrack();
            // utName and utType are read with toString, so both keys are required whenever a
            // userTrack map is present.
            utInfo.utName = userObj.get("utName").toString();
            utInfo.utType = userObj.get("utType").toString();
            utInfo.utParams = new HashMap<String, Serializable>();
            Iterator it = userObj.get("utParams") == null ? null : ((Map<String, Object>) userObj.get("utParams")).entrySet().iterator();
            if (it != null && it.hasNext()) {
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    if (key != null) {
                        Object value = entry.getValue();
                        if (value != null) {
                            if (value instanceof String) {
                                String tempStr = (String) value;
                                // A string starting with "$" is a reference into the engine's
                                // shared data pool and is replaced by the value found there.
                                if (tempStr.startsWith("$") && engine != null) {
                                    value = WeAppDataParser.getData(engine.getSharedDataPool(), tempStr);
                                }
                            }
                            // Only String and Integer values are kept. For example
                            // {"a":"x","b":3,"c":true} stores a and b and drops c, and a "$"
                            // reference that resolves to neither type is dropped as well.
                            if (value instanceof String) {
                                utInfo.utParams.put(key, (String) value);
                            } else if (value instanceof Integer) {
                                utInfo.utParams.put(key, (Integer) value);
                            }
                        }
                    }
                }
            }
            if (mUserTrackTab == null)
                mUserTrackTab = new SparseArray<UserTrack>();
            // Keyed by tab index so the page-selection listener can look up the entry by position.
            mUserTrackTab.put(index, utInfo);
        }
        //----------------------------------user Track---------------------------------------------------------
    }

    /**
     * @Title: getTextSize @Description: 获取字体大小 @param @return 设定文件 @return
     *         float 返回类型 @throws
     */
    @Override
    public float getTextSize() {
        // Returns 0 when the header or style reader is missing, which is also the size
        // setTabCellDefaultStyle would then receive.
        if (mTabHeader == null || configurableViewDO == null
                || configurableViewDO.headerView == null || mStyleManager == null) {
            return 0;
        }
        // 当屏幕宽度小于WeAppEnvironment.BASE_WIDTH时候将标题文字大小减小6
        int screenWidth = WeAppEnvironment.getCurrentApplication()
                .getResources().getDisplayMetrics().widthPixels;
        // On screens narrower than the base width the header font is reduced by 6 before
        // conversion; for example, a configured size of 30 is passed to getTextSize(float) as 24
        // and the result is converted with px2sp.
        if (screenWidth < WeAppEnvironment.BASE_WIDTH) {
            float fontSize = mStyleManager.getHeaderFontSize() - 6;
            return (float) ViewUtils.px2sp(getTextSize(fontSize));
        }
        return ViewUtils.px2sp(getTextSize(mStyleManager.getHeaderFontSize()));
    }

    /**
     * @Title: getSelectedTextSize @Description: 选中时的字体大小 @param @return
     *         设定文件 @return float 返回类型 @throws
     */
    public float getSelectedTextSize() {
        if (mTabHeader == null || configurableViewDO == null
                || configurableViewDO.headerView == null || mStyleManager == null) {
            return 0;
        }
        // 当屏幕宽度小于WeAppEnvironment.BASE_WIDTH时候将标题文字大小减小6
        int screenWidth = WeAppEnvironment.getCurrentApplication()
                .getResources().getDisplayMetrics().widthPixels;
        // Same narrow-screen reduction as getTextSize, applied to the selected-state font size.
        if (screenWidth < WeAppEnvironment.BASE_WIDTH) {
            float fontSize = mStyleManager.getSelectedFontSize() - 6;
            return (float) ViewUtils.px2sp(getTextSize(fontSize));
        }
        return ViewUtils.px2sp(getTextSize(mStyleManager.getSelectedFontSize()));
    }

    protected void setTabCellBackground(WeTabCellRelativeLayout tabCell, boolean isSelected, int index) {
        if (tabCell == null || configurableViewDO == null
                || configurableViewDO.headerView == null || mStyleManager == null || engine == null) {
            return;
        }
        Log.d("WeAppSimpleTabView", "setTabCellBackground isSelected:" + isSelected + " position:" + index);
        // An index with no parsed cell record leaves the background unchanged.
        if (mTabCellsList.size() > index) {
            WeAppTabCellDO tabCellDO = mTabCellsList.get(index);
            // 设置背景
            if (isSelected) {
                Log.d("WeAppSimpleTabView", "设置背景色");
                // 设置选中背景
                if (!TextUtils.isEmpty(mStyleManager.getSelectedBackgroundImage())) {
                    engine.sendMessage(MsgType.LOAD_BACKGROUND, this, tabCell, mStyleManager.getSelectedBackgroundImage());
                } else if (!TextUtils.isEmpty(tabCellDO.mSelectedBackgroundImage)) {
                    engine.sendMessage(MsgType.LOAD_BACKGROUND, this, tabCell, tabCellDO.mSelectedBackgroundImage);
                }
                // 设置选中背景色
                else if (!TextUtils.isEmpty(mStyleManager.getSelectedBackgroundColor()) && mStyleManager.getSelectedBackgroundColor().startsWith("#")) {
                    int bgColorInt = AndroidUtils.getColor(mStyleManager.getSelectedBackgroundColor());
                    // AndroidUtils.getColor returns Integer.MIN_VALUE for a color it cannot use,
                    // and in that case the background is left as it is.
                    if (bgColorInt != Integer.MIN_VALUE) {
                        tabCell.setBackgroundColor(bgColorInt);
                    }
                } else {
                    Log.d("WeAppSimpleTabView", "没有执行设置选中色");
                }
            } else {
                // 设置非选中背景
                if (!TextUtils.isEmpty(mStyleManager.getHeaderBackgroundImage())) {
                    engine.sendMessage(MsgType.LOAD_BACKGROUND, this, tabCell, mStyleManager.getHeaderBackgroundImage());
                } else if (!TextUtils.isEmpty(tabCellDO.mBackgroundImage)) {
                    engine.sendMessage(MsgType.LOAD_BACKGROUND, this, tabCell, tabCellDO.mBackgroundImage);
                }
                // 设置非选中背景色
                else if (!TextUtils.isEmpty(mStyleManager.getHeaderBackgroundColor()) && mStyleManager.getHeaderBackgroundColor().startsWith("#")) {
                    int bgColorInt = AndroidUtils.getColor(mStyleManager.getHeaderBackgroundColor());
                    if (bgColorInt != Integer.MIN_VALUE) {
                        tabCell.setBackgroundColor(bgColorInt);
                    }
                }
            }
        }
    }

    /**
     * 解析各个tabCell数据
     *
     * @param tabCellObj
     */
    public void parseJsonObj(Map<String, Object> tabCellObj) {
        // Each key is optional and is cast directly, so present values must already have the
        // expected types: String for text and images, Boolean for the red dot, Double for the
        // message count.
        WeAppTabCellDO tabCellDO = new WeAppTabCellDO();
        if (tabCellObj.containsKey("selectedBackgroundImage")) {
            tabCellDO.mSelectedBackgroundImage = (String) tabCellObj.get("selectedBackgroundImage");
        }

        if (tabCellObj.containsKey("iconUrl")) {
            tabCellDO.mIconUrl = (String) tabCellObj.get("iconUrl");
        }

        if (tabCellObj.containsKey("isShowRedHot")) {
            // The data key "isShowRedHot" fills the red-dot flag.
            tabCellDO.mIsShowRedDot = (Boolean) tabCellObj.get("isShowRedHot");
        }

        if (tabCellObj.containsKey("newMsgNum")) {
            // The count arrives as a double and is rounded; for example, 3.6 becomes 4 and 2.4
            // becomes 2.
            tabCellDO.mNewMsgNum = Long.valueOf(Math.round((Double) tabCellObj.get("newMsgNum")));
        }

        if (tabCellObj.containsKey("backgroundImage")) {
            tabCellDO.mBackgroundImage = (String) tabCellObj.get("backgroundImage");
        }

        if (tabCellObj.containsKey("title")) {
            tabCellDO.mTitle = (String) tabCellObj.get("title");
        }
        // Appending in call order is what ties each record to its tab index.
        this.mTabCellsList.add(tabCellDO);
    }

    @Override
    public void notifyDataSetChanged() {
        // Only the body adapter is refreshed; the header cells are rebuilt separately by
        // NativeTabView.notifyDataSetChanged.
        if (mTabBody.getAdapter() != null) {
            mTabBody.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void removeView(View view) {
        if (mTabBodyViewsList != null && mTabBodyViewsList.size() > 0) {
            // Removes the page view from the list but does not refresh the adapter.
            mTabBodyViewsList.remove(view);
        }
    }

    /**
     * WeAppTabSimpleView的tab可见区域view
     *
     *
     */
    public class NativeTabView extends HorizontalScrollView implements PageIndicator {

        /**
         * Holds the same component configuration as the outer class, passed in at construction.
         */
        private WeAppComponentDO configurableViewDO;
        /**
         * Used in place of a null page title so every page still gets a tab cell.
         */
        private final CharSequence EMPTY_TITLE = "";
        /**
         * Pending scroll that centres the selected tab; it is kept so it can be cancelled or
         * re-posted when the view is detached or attached.
         */
        protected Runnable mTabSelector;
        // 左右tab布局的linearlayout
        protected final IcsLinearLayout mTabLayout;
        protected OnTabReselectedListener mTabReselectedListener;
        // 每个标题(tab)的允许的最大宽度
        protected int mMaxTabWidth;
        // 与之做关联的viewPager的可见区域view
        protected ViewPager mViewPager;
        // 与之做关联的viewPage的换页事件监听
        protected ViewPager.OnPageChangeListener mListener;
        // tab点击监听事件
        protected final View.OnClickListener mTabClickListener = new View.OnClickListener() {
            // Selecting the page through the pager fires onPageSelected, which restyles the tabs
            // and triggers lazy loading; tapping the current tab calls the reselect listener
            // instead.
            @Override
            public void onClick(View view) {
                WeTabCellRelativeLayout tabCell = (WeTabCellRelativeLayout) view;
                final int oldSelected = mViewPager.getCurrentItem();
                final int newSelected = tabCell.tabCellIndex;
                mViewPager.setCurrentItem(newSelected);
                if (oldSelected == newSelected && mTabReselectedListener != null) {
                    mTabReselectedListener.onTabReselected(newSelected);
                }
            }
        };

        /**
         * Depends on the outer engine being set, because the inner layout is attached through an
         * ADD_VIEW message.
         */
        public NativeTabView(Context context, AttributeSet attrs, WeAppComponentDO configurableView) {
            super(context, attrs);
            this.configurableViewDO = configurableView;
            setHorizontalScrollBarEnabled(false);
            mTabLayout = new IcsLinearLayout(context);
            // 此处将mTabLayout添加至NativeTabView中
            engine.sendMessage(MsgType.ADD_VIEW, this, mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * @param listener Listener to set
         */
        public void setOnTabReselectedListener(OnTabReselectedListener listener) {
            mTabReselectedListener = listener;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // Filling the viewport only under an exact width lets weighted cells stretch across
            // the full width.
            final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
            setFillViewport(lockedExpanded);

            final int childCount = mTabLayout.getChildCount();
            // The maximum tab width comes from the offered width. For example, at 1080 pixels, 5
            // tabs give 432, 2 tabs give 540, and a single tab or an unspecified mode gives -1.
            if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
                if (childCount > 2) {
                    // tab总个数大于2的时候设置为屏宽0.4倍
                    mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
                } else {
                    // tab总个数等于2的时候设置为屏宽的0.5倍
                    mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
                }
            } else {
                // tab总个数小于等于1的时候设置为-1
                mMaxTabWidth = -1;
            }

            final int oldWidth = getMeasuredWidth();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            final int newWidth = getMeasuredWidth();

            // After the first bind, a change of measured width re-selects the current tab so the
            // scroll position is centred again.
            if (isInitSuccess && lockedExpanded && oldWidth != newWidth) {
                // 在父类onMeasure后重新计算这两个width(屏宽)
                // Recenter the tab display if we're at a new (scrolled) position
                setCurrentItem(mSelectedTabIndex);
            }
        }

        private void animateToTab(final int position) {
            final View tabView = mTabLayout.getChildAt(position);
            // Cancelling the previous runnable means only the latest selection scrolls.
            if (mTabSelector != null) {
                removeCallbacks(mTabSelector);
            }
            mTabSelector = new Runnable() {
                @Override
                public void run() {
                    if(tabView != null){
                        // Centres the tab in the visible width; for example, a tab at left 600 and
                        // 200 wide in a 1000-wide view scrolls to 600 - 400 = 200.
                        final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                        smoothScrollTo(scrollPos, 0);
                        mTabSelector = null;
                    }
                }
            };
            // 待出发的runnable
            post(mTabSelector);
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // 动画效果显示到选中tab
            if (mTabSelector != null) {
                // Re-post the selector we saved
                post(mTabSelector);
            }
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (mTabSelector != null) {
                removeCallbacks(mTabSelector);
            }
        }

        /**
         * @描述：添加tab,包括tab的点击事件监听
         * @param index
         * @param text 标题
         * @param iconResId 图标
         */
        protected void addTab(int index, CharSequence text, int iconResId) {
            // Cells are created only when a header configuration, a style reader and an engine are
            // all present.
            if (configurableViewDO.headerView == null || mStyleManager == null || engine == null) {
                return;
            }
            WeTabCellRelativeLayout tabCell = new WeTabCellRelativeLayout(WeAppEnvironment.getCurrentApplication(), null);
            tabCell.tabCellIndex = index;
            tabCell.setFocusable(true);
            tabCell.setOnClickListener(mTabClickListener);
            tabCell.mTvTabLabel.setText(text);

            // When cell records exist, one is expected at every index the adapter reports.
            if (mTabCellsList.size() > 0) {
                String iconUrl = mTabCellsList.get(index).mIconUrl;
                // The count is formatted for display and then parsed back, so the badge shows only
                // when the formatted number is positive.
                String newMsgNum = StringUtils.numberToStringMax99(mTabCellsList.get(index).mNewMsgNum);
                Boolean isShowRedHot = mTabCellsList.get(index).mIsShowRedDot;

                if (!TextUtils.isEmpty(iconUrl)) {
                    engine.sendMessage(MsgType.LOAD_IMAGE, this, tabCell.mImgIcon, iconUrl);
                    tabCell.mImgIcon.setVisibility(VISIBLE);
                } else if (!TextUtils.isEmpty(mStyleManager.getIconUrl())) {
                    engine.sendMessage(MsgType.LOAD_IMAGE, this, tabCell.mImgIcon, mStyleManager.getIconUrl());
                    tabCell.mImgIcon.setVisibility(VISIBLE);
                }

                if (isShowRedHot) {
                    tabCell.mImgTabRedHot.setVisibility(VISIBLE);
                }

                if (Integer.parseInt(newMsgNum) > 0) {
                    tabCell.mTvTabNewMsgNum.setText(newMsgNum);
                    tabCell.mTvTabNewMsgNum.setVisibility(VISIBLE);
                }
            }

            setTabCellDefaultStyle(tabCell);
            LinearLayout.LayoutParams params;
            // A positive style width gives every cell a fixed width; otherwise each cell takes
            // weight 1, so the cells share the row equally.
            if ((this.configurableViewDO.headerView != null) && (mStyleManager != null) && (mStyleManager.getTabCellWidth() > 0)) {
                params = new LinearLayout.LayoutParams(mStyleManager.getTabCellWidth(), LayoutParams.MATCH_PARENT);
            } else {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            // The initial background follows mSelectedTabIndex; setCurrentItem later restyles all
            // cells when the selection changes.
            if (mSelectedTabIndex == index) {
                setTabCellBackground(tabCell, true, index);
            } else {
                setTabCellBackground(tabCell, false, index);
            }

            Log.d("WeAppSimpleTabView", "addTab");
            engine.sendMessage(MsgType.ADD_VIEW, mTabLayout, tabCell, params);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        /**
         *当viewpager的页面切换时，改变tab
         */
        @Override
        public void onPageSelected(int position) {
            // Header state is updated before forwarding, so the outer listener's lazy load sees
            // the new mSelectedTabIndex.
            setCurrentItem(position);
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void setViewPager(ViewPager view) {
            // Binding the same pager twice is ignored, which avoids rebuilding the cells.
            if (mViewPager == view) {
                return;
            }
            if (mViewPager != null) {
                // Detaches the old pager from this header so it no longer sends callbacks here.
                mViewPager.setOnPageChangeListener(null);
            }
            final PagerAdapter adapter = view.getAdapter();
            if (adapter == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }

            mViewPager = view;
            isInitSuccess = true;
            // The header becomes the pager's only page-change listener, and it forwards events to
            // mListener.
            view.setOnPageChangeListener(this);
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            // Cells are rebuilt from scratch, one per adapter page, so the tab count always
            // follows the adapter count.
            mTabLayout.removeAllViews();
            PagerAdapter adapter = mViewPager.getAdapter();
            IconPagerAdapter iconAdapter = adapter instanceof IconPagerAdapter ? (IconPagerAdapter) adapter : null;
            final int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                CharSequence title = adapter.getPageTitle(i);
                if (title == null) {
                    title = EMPTY_TITLE;
                }
                int iconResId = 0;
                if (iconAdapter != null) {
                    iconResId = iconAdapter.getIconResId(i);
                }
                addTab(i, title, iconResId);
            }
            // Clamps an index above the page count; for example, with 3 pages an index of 5
            // becomes 2.
            if (mSelectedTabIndex > count) {
                mSelectedTabIndex = count - 1;
            }
            setCurrentItem(mSelectedTabIndex);
            requestLayout();
        }

        @Override
        public void setViewPager(ViewPager view, int initialPosition) {
            Log.d("WeAppSimpleTabView", "setViewPager initialPosition:" + initialPosition);
            // The bind already selects mSelectedTabIndex; the explicit initial position then
            // overrides it.
            setViewPager(view);
            setCurrentItem(initialPosition);
            requestLayout();
        }

        @Override
        public void setCurrentItem(int item) {
            Log.d("WeAppSimpleTabView", "setCurrentItem");
            if (mViewPager == null) {
                Log.d("WeAppSimpleTabView", "mViewPager==null");
                throw new IllegalStateException("ViewPager has not been bound.");
            }
            // Writes the shared outer field first, so anything reacting to the page change below
            // reads the new index.
            mSelectedTabIndex = item;
            mViewPager.setCurrentItem(item);
            final int tabCount = mTabLayout.getChildCount();
            Log.d("WeAppSimpleTabView", "tabCount" + tabCount);
            for (int i = 0; i < tabCount; i++) {
                final View child = mTabLayout.getChildAt(i);
                final boolean isSelected = (i == item);
                // Every cell is restyled, so exactly one cell, the one matching item, takes the
                // selected look.
                changeTabCellState((WeTabCellRelativeLayout) child, isSelected, i);
                if (isSelected) {
                    animateToTab(item);
                }
            }
        }

        @Override
        public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            // Receives the events forwarded from the pager; the outer class uses it for lazy
            // loading and click tracking.
            mListener = listener;
        }

        private void setTabCellDefaultStyle(WeTabCellRelativeLayout tabCell) {
            if (tabCell == null || configurableViewDO == null
                    || configurableViewDO.headerView == null || mStyleManager == null) {
                return;
            }
            tabCell.mTvTabLabel.setGravity(Gravity.CENTER);
            // Label padding is 11 dp horizontally and 6 dp vertically, converted to pixels.
            tabCell.mTvTabLabel.setPadding(ViewUtils.dip2px(11), ViewUtils.dip2px(6), ViewUtils.dip2px(11), ViewUtils.dip2px(6));
            tabCell.mTvTabLabel.setMaxLines(1);
            tabCell.mTvTabLabel.setTextSize(getTextSize());
            if (mStyleManager.isFontBold()) {
                tabCell.mTvTabLabel.getPaint().setFakeBoldText(true);
            }
            int headerTextColorInt = AndroidUtils.getColor(mStyleManager.getHeaderTextColor());
            if (headerTextColorInt != Integer.MIN_VALUE) {
                tabCell.mTvTabLabel.setTextColor(headerTextColorInt);
            }
        }

        /**
         * 根据选中状态，改变Tab Cell
         *
         * @param tabCell        TabCell
         * @param isSelected     是否选中
         * @param currentTabCell 当前选中索引
         */
        private void changeTabCellState(WeTabCellRelativeLayout tabCell, boolean isSelected, int currentTabCell) {
            if (tabCell == null || configurableViewDO == null
                    || configurableViewDO.headerView == null || mStyleManager == null) {
                return;
            }

            // Selecting a cell hides its red dot and message badge and clears the count; nothing
            // shown here shows them again when the cell is deselected.
            if (isSelected) {
                tabCell.mImgTabRedHot.setVisibility(GONE);
                tabCell.mTvTabNewMsgNum.setVisibility(GONE);
                tabCell.mTvTabNewMsgNum.setText("");
                setTabCellSelectedStyle(tabCell);
            } else {
                setTabCellDefaultStyle(tabCell);
            }
            // Background is reapplied on every state change so the selected and unselected images
            // or colors swap.
            setTabCellBackground(tabCell, isSelected, currentTabCell);
        }

        /**
         * 设置选中Cell标签样式
         */
        private void setTabCellSelectedStyle(WeTabCellRelativeLayout tabCell) {
            if (tabCell == null || configurableViewDO == null || configurableViewDO.headerView == null
                    || mStyleManager == null) {
                return;
            }
            // Only the text size and color change in the selected state; padding, gravity and
            // boldness stay as the default style set them.
            tabCell.mTvTabLabel.setTextSize(getSelectedTextSize());

            int selectedTextColorInt = AndroidUtils.getColor(mStyleManager.getSelectedTextColor());
            if (selectedTextColorInt != Integer.MIN_VALUE) {
                tabCell.mTvTabLabel.setTextColor(selectedTextColorInt);
            }
        }
    }
}
