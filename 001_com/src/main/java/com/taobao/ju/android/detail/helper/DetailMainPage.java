/*
 * Builds and drives the main item-detail screen inside a given container: a vertical two-page
 * pager whose first page is a list fed by DetailMainViewAdapter and whose second page is a frame
 * holding a go-top button and, once created, a DetailBottomView. The pager, the go-top button and
 * the bottom view share one ListVideoController. Scrolling the first list fades the action bar
 * from translucent to solid, and page changes or the go-top button tear down any playing video.
 * Callers must register the action bar before buildMainFrame, and build the frame before
 * refreshLayout or initMainBottomViews. destroy releases the views and drops the two event-bus
 * subscriptions that show and hide the container.
 */
package com.taobao.ju.android.detail.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.taobao.android.detail.kit.view.adapter.main.DetailMainViewAdapter;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.utils.ControlTracker;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.protocol.utils.DetailErrorReporter;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.structure.DetailBundle;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventBusInstance;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.adapter.ViewListPagerAdapter;
import com.taobao.ju.android.detail.video.ListVideoController;
import com.taobao.ju.android.detail.widget.DetailBottomView;
import com.taobao.ju.android.detail.widget.DetailListView;
import com.taobao.ju.android.detail.widget.viewpager.VerticalViewPager;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * detail主窗口
 * description 详情数据渲染类,渲染到ItemDetailActivity中指定位置
 */
public class DetailMainPage implements EventSubscriber, IDetailPage {
    public static final String TAG = "DetailMainPage";
    private VerticalViewPager pager;
    public static final String PAGENAME = "Page_Detail";
    /**
     * Filled by buildMainFrame with the pager and both pages; destroy later walks these views for
     * their window tokens and then clears the list.
     */
    private ArrayList<View> windowViews = new ArrayList<View>();

    private ViewGroup container;//绑定到的容器
    private ActionBarHelper actionBar;
    private DetailListView topListView;
    private DetailMainViewAdapter mainAdapter;
    private DetailBottomView bottomView;
    private ListVideoController videoManager;
    private Button goTopButton;//回到顶部按钮
    private FrameLayout bottomContainer;//下滑视图容器
    private DetailBundle detailData;
    /**
     * Set only by the go-top click, then read and reset by the next onPageSelected call for a
     * position other than 1.
     */
    private boolean backToTop = false;//回到顶部
    private ItemDetailActivity activity;

    /**
     * The adapter is created before any views exist. The page subscribes to event ids 20017 and
     * 20018, which handleEvent maps to show and hide; destroy unregisters both.
     */
    public DetailMainPage(ItemDetailActivity activity, ViewGroup container) {
        this.container = container;
        this.activity = activity;
        mainAdapter = new DetailMainViewAdapter(this.activity);
        EventBusInstance instance = EventBus.getInstance(this.activity);
        if (instance != null) {
            instance.register(20017, this);
            instance.register(20018, this);
        }
    }

    /**
     * 创建主结构
     */
    public void buildMainFrame() {
        // Requires registerActionBarReference to have been called first, because the pager's top
        // margin is read from the action bar's height.
        this.pager = (VerticalViewPager) View.inflate(activity, DetailResources.LayoutResource.jhs_detail_main, null);
        pager.setMarginTopHeight(actionBar.getHeight());
        //设置竖直滚动监听
        pager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the bottom container page. The go-top button is raised so it draws
                // above that page's content, and a tracking click carrying the current item and ju
                // ids is sent when the model is available.
                if (position == 1) {
                    if (goTopButton != null) {
                        goTopButton.bringToFront();
                    }
                    if (null != activity && null != activity.getController() && null != activity.getController().getJuDetailModel()) {
                        JuUserTrack.hasNoClickStatusThenClick(pager, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_PAGE_Detail).add(ParamType.PARAM_ITEM_ID.getName(), activity.getController().getJuDetailModel().itemId).add(ParamType.PARAM_JU_ID.getName(), activity.getController().getJuDetailModel().juId));
                    }
                } else {
                    // Any other position is reached either through the go-top click or a manual
                    // swipe back. Only the go-top path scrolls the list to row 0, but every such
                    // change stops video playback.
                    if (backToTop) {
                        backToTop = false;
                        View listView = pager.getChildAt(1);
                        if (listView instanceof DetailListView) {
                            ((DetailListView) listView).setSelection(0);
                        }
                    }

                    if (videoManager != null) {
                        videoManager.destroyVideoView();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Dividers are removed and the scroll listener is attached, so action bar styling follows
        // this list's vertical offset.
        this.topListView = (DetailListView) View.inflate(activity, DetailResources.LayoutResource.jhs_detail_main_top, null);
        this.topListView.setDivider(null);
        this.topListView.setDividerHeight(0);
        topListView.setOnScrollYDistanceChangeListener(scrollListener);
        this.bottomContainer = (FrameLayout) View.inflate(activity, DetailResources.LayoutResource.jhs_detail_main_down, null);
        // This single controller is handed to the bottom view in initMainBottomViews and is also
        // used by the pager listener and the go-top click to destroy the video view.
        videoManager = new ListVideoController();

        goTopButton = (Button) bottomContainer.findViewById(DetailResources.IdResource.detail_main_bottom_gotop);
        goTopButton.setBackgroundResource(DetailResources.DrawableResource.jhs_detail_main_desc_gotop);

        goTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlTracker.ctrlClicked(activity, "BackToTop");
                // The flag is set before the page change so that onPageSelected for page 0 sees it
                // and resets the list.
                backToTop = true;
                if (videoManager != null) {
                    videoManager.destroyVideoView();
                }
                pager.setCurrentItem(0, true);//点击Go Top回到第一屏
            }
        });
        // Page order matters: index 0 is the list and index 1 the bottom container, matching the
        // position checks in onPageSelected and goToCommentPage.
        ArrayList<View> viewList = new ArrayList<View>();
        viewList.add(topListView); //第一屏
        viewList.add(bottomContainer); //第二屏
        ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(viewList);
        pager.setAdapter(pagerAdapter);
        container.addView(pager);
        // Recorded so destroy can pass each view's window token to the input method manager.
        windowViews.add(pager);
        windowViews.add(topListView);
        windowViews.add(bottomContainer);
    }

    /**
     * 将所有数据绑定进容器
     */
    private void bindContents() {
        // Does nothing until buildMainFrame has created topListView and refreshLayout has supplied
        // data with contents. The adapter is set again on every call so the list rebinds to the
        // new source.
        if (detailData != null && detailData.contents != null && mainAdapter != null) {
            mainAdapter.setDataSource(detailData.contents);
            topListView.setAdapter(mainAdapter);
        }
    }

    //注册actionBar的引用，设置action的透明变化
    public void registerActionBarReference(ActionBarHelper actionBar) {
        this.actionBar = actionBar;
    }

    //使用渐变透明度来改变actionbar图标的Alpha
    private void setActionBarAlpha(float alpha) {
        if (actionBar != null) {
            // The float alpha is applied to the left, right and second-right icons. It is 0.8 at
            // the top of the list and 0.0 once the bar is solid.
            actionBar.getLeft().setImageAlpha(alpha);
            actionBar.getRight().setImageAlpha(alpha);
            actionBar.getRight2().setImageAlpha(alpha);
        }
    }

    public void renderActionBarAlpha() {
        setActionBarBackground(0);
        setActionBarAlpha(0.8f);
    }

    public void renderActionBarSolid() {
        setActionBarBackground(255);
        setActionBarAlpha(0.0f);
    }

    private void setActionBarBackground(int alpha) {
        if (actionBar != null) {
            // Only the low 8 bits are kept and then shifted into the alpha byte over white RGB.
            // For example, 128 gives 0x80000000 | 0xFFFFFF = 0x80FFFFFF, a half-transparent white
            // bar, with the divider hidden because only 255 shows it.
            alpha = alpha & 0xFF;
            int alpha24to32 = alpha << 24;
            actionBar.setBackgroundColor((alpha24to32 | 0xffffff));
            if (alpha == 255)
                actionBar.setBottomDividerVisible(View.VISIBLE);
            else
                actionBar.setBottomDividerVisible(View.GONE);
        }
    }

    //用刻度条监听主listview的移动事件,根据事件内容定化actionbar的样式
    private DetailListView.OnScrollYDistanceChangeListener scrollListener = new DetailListView.OnScrollYDistanceChangeListener() {
        // The fade distance is 300 scaled by screen density; at density 3 this is 900 pixels.
        int threshold = (int) (300 * DetailConstants.screen_density);

        @Override
        public void onScrollYChange(int currentY, int deltaY) {
            if (actionBar != null) {
                // At offset 0 the bar is fully transparent, and at or past the threshold it is
                // solid. Between the two, the background and icon alpha are interpolated, but only
                // when currentY and deltaY differ by more than 2.
                if (currentY == 0) {
                    renderActionBarAlpha();
                } else if (currentY >= threshold) {
                    renderActionBarSolid();
                } else if (Math.abs(currentY - deltaY) > 2) {
                    // With a threshold of 900 and currentY 450, the background alpha is
                    // 450*255/900 = 127 and the icon alpha is 0.8 - 0.5 = 0.3.
                    setActionBarBackground(currentY * 255 / threshold);
                    float alpha = 0.8f - (float) currentY / (float) threshold;
                    setActionBarAlpha(alpha);
                }
            }
        }

        @Override
        public void onScrollToEnd() {
            // Reaching the end of the list forces the solid style whatever the offset.
            if (actionBar != null)
                renderActionBarSolid();
        }

        @Override
        public void onScrollStartFromEnd() {
        }
    };

    public void initMainBottomViews() {
        // Needs bottomContainer from buildMainFrame; without a node bundle wrapper nothing is
        // added. resetView removes the bottom view, so this must run again after a reset.
        if (detailData != null && detailData.nodeBundleWrapper != null) {
            bottomView = new DetailBottomView(activity, activity.getSupportFragmentManager());
            bottomContainer.addView(bottomView);
            bottomView.setViewVideoManager(videoManager);
            bottomView.setDetailViewPagerAdapter(detailData.nodeBundleWrapper);
        }
    }

    //暂停
    public void stop() {
        // Pauses every component holder the adapter reports and drops the go-top background
        // drawable. resume reverses both.
        if (mainAdapter != null && mainAdapter.getComponentList() != null) {
            for (BaseViewHolder2 component : mainAdapter.getComponentList()) {
                component.onPause(true, true);
            }
        }
        if (goTopButton != null) {
            goTopButton.setBackgroundDrawable(null);
            DetailErrorReporter.Logd(TAG, "remove MainBottomGoTop button's backgroud drawable from mem.");
        }
    }

    //恢复
    public void resume() {
        if (mainAdapter != null && mainAdapter.getComponentList() != null) {
            for (BaseViewHolder2 component : mainAdapter.getComponentList()) {
                component.onResume();
            }
        }
        if (goTopButton != null) {
            // The drawable is loaded again from resources because stop set the background to null.
            Drawable drawable = activity.getResources().getDrawable(DetailResources.DrawableResource.jhs_detail_main_desc_gotop);
            goTopButton.setBackgroundDrawable(drawable);
            DetailErrorReporter.Logd(TAG, "set and load MainBottomGoTop button's backgroud from disk.");
        }
    }

    //翻页重置
    public void resetView() {
        // Returns to page 0 and the top of the list only once the frame has been built. The bottom
        // view is always removed and its reference dropped, so initMainBottomViews must run again
        // to rebuild it.
        if (null != topListView) {
            pager.setCurrentItem(0);
            topListView.scrollTo(0, 0);
        }
        bottomContainer.removeAllViews();
        bottomView = null;
    }

    //销毁
    public void destroy() {
        if (mainAdapter != null) {
            mainAdapter.destroy();
        }

        if (container != null) {
            // Only the container's first child is checked. If it is the pager, each DetailListView
            // child is destroyed and the pager's listener and adapter are detached.
            View child = container.getChildAt(0);
            if (child instanceof VerticalViewPager) {
                for (int i = 0; i < ((VerticalViewPager) child).getChildCount(); i++) {
                    View v = ((VerticalViewPager) child).getChildAt(i);
                    if (v != null && v instanceof DetailListView)
                        ((DetailListView) v).destroy();
                }
                ((VerticalViewPager) child).setOnPageChangeListener(null);
                ((VerticalViewPager) child).setAdapter(null);
            }
        }
        if (windowViews != null && !windowViews.isEmpty()) {
            // The hidden windowDismissed method is looked up by reflection and called with each
            // recorded view's window token, then with null. Any failure, such as the method being
            // absent, is logged, and the list is still cleared.
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                Class<?> cmmc = Class.forName("android.view.inputmethod.InputMethodManager");
                Method windowDismissed = cmmc.getDeclaredMethod("windowDismissed", IBinder.class);
                for (View view : windowViews) {
                    windowDismissed.invoke(imm, view.getWindowToken());
                }
                windowDismissed.invoke(imm, (IBinder) null);
            } catch (Exception e) {
                DetailErrorReporter.printStackTrace(e);
            }

            windowViews.clear();
        }

        // Drops the two subscriptions made in the constructor.
        EventBusInstance instance = EventBus.getInstance(activity);
        if (instance != null) {
            instance.unregister(20017, this);
            instance.unregister(20018, this);
        }
    }

    public void refreshLayout(DetailBundle detailData) {
        // A null bundle is ignored and the previous data kept. Otherwise the bundle replaces the
        // stored one, and any Throwable from binding is logged rather than rethrown.
        if (detailData != null) {
            try {
                this.detailData = detailData;
                //绑定Main的其他组件数据
                bindContents();
            } catch (Throwable e) {
                DetailErrorReporter.printStackTrace(e);
            }
        }
    }

    @Override
    public String getPageName() {
        return PAGENAME;
    }

    @Override
    public void show() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPageBack() {
        return true;
    }

    @Override
    public EventResult handleEvent(Event event) {
        // Events 20017 and 20018 show and hide the container; a null event or any other id returns
        // FAILURE.
        if (event == null) {
            return EventResultCode.FAILURE;
        }
        switch (event.getEventId()) {
            case 20017:
                show();
                return EventResultCode.SUCCESS;
            case 20018:
                hide();
                return EventResultCode.SUCCESS;
            default:
                return EventResultCode.FAILURE;
        }
    }

    @Override
    public ThreadMode getThreadMode() {
        // Requests delivery on the main thread, where handleEvent changes the container's
        // visibility.
        return ThreadMode.MainThread;
    }

    public void goToCommentPage(Object o) {
        // Switches to page 1 and forwards the argument to the bottom view's comment tab. This
        // depends on initMainBottomViews having created bottomView.
        pager.setCurrentItem(1);
        bottomView.goToCommentTab(o);

    }
}
