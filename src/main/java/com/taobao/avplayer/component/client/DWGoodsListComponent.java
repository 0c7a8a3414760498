/*
 * Builds and shows an overlay that lists goods items over the video, as paged grids or as a
 * vertical scrolling list depending on the screen type. The constructor trims the list in favorite
 * mode and creates the hidden root FrameLayout and the show and hide animations. renderView must
 * then be called to inflate the layout and fill it: a ViewPager with page indicators for landscape
 * full screen and normal mode, a RecyclerView otherwise. showComponentView and hideComponentView
 * toggle the root's visibility with a scale-and-fade animation, and the root is shown only when
 * the requested screen type matches the one given at construction. Taps on the close and go-video
 * icons are forwarded to the callback set through setGoodsListCallback.
 */
package com.taobao.avplayer.component.client;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.avplayer.core.IDWObject;
import com.taobao.avplayer.core.protocol.GoodsItem;
import com.taobao.avplayer.interactivelifecycle.backcover.widget.SpaceItemDecoration;
import com.taobao.avplayer.playercontrol.goodslist.DWGoodsListGridAdapter;
import com.taobao.avplayer.playercontrol.goodslist.DWGoodsListGridView;
import com.taobao.avplayer.playercontrol.goodslist.DWGoodsListRecyclerAdapter;
import com.taobao.avplayer.playercontrol.goodslist.IDWGoodsListCallback;
import com.taobao.avplayer.playercontrol.goodslist.IDWItemClickCallBack;
import com.taobao.interactive.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品Component
 */
public class DWGoodsListComponent implements IDWObject {
    /**
     * Number of items per ViewPager page, not the grid's column count, since the grid always has
     * two columns. Being static, it is shared by every instance and is reassigned to 2 or 4 each
     * time initViewPager runs.
     */
    private static int columnCount = 4;

    /**
     * Item limit in favorite mode; longer lists are cut in the constructor and flagged through
     * hasMoreGoods.
     */
    private final int pageSize = 12;

    private IDWGoodsListCallback goodsListCallback;

    protected DWVideoScreenType screenType;

    private ViewGroup rootView;

    private RecyclerView recyclerView;

    private ViewPager viewPager;

    private List<View> pageViews;

    private LinearLayout indicatorLayout;

    private List<GoodsItem> goodsList;

    /**
     * When true, the go-video icon replaces the close icon, the root gets no gray background, the
     * pager gets a top margin, and the last page may show a load-more tile.
     */
    private boolean goVideo;

    private boolean hasMoreGoods;          //是否有更多数据

    private boolean favorite;

    private DWContext context;

    private AnimationSet showAnimation;

    private AnimationSet hideAnimation;

    IDWItemClickCallBack itemClickCallback;

    public DWGoodsListComponent(DWContext context, List<GoodsItem> goodsList, boolean goVideo, boolean favorite, DWVideoScreenType screenType, IDWItemClickCallBack itemClickCallBack){

        this.context = context;
        this.screenType = screenType;
        this.goVideo = goVideo;
        this.itemClickCallback = itemClickCallBack;
        //favorite 模式下商品数量超过 pageSize 则截取并标记有更多数据
        if (favorite && goodsList != null && goodsList.size() > pageSize) {
            // Keeps pageSize - 1 items, so a list of 20 becomes its first 11. subList returns a
            // view backed by the caller's list, not a copy.
            this.goodsList = goodsList.subList(0, pageSize - 1);
            hasMoreGoods = true;
        } else {
            this.goodsList = goodsList;
        }
        initRootView();
        initAnimations();
        // favorite is assigned after the views are set up; it is first read in initViewPager,
        // which runs later from renderView.
        this.favorite = favorite;
    }

    private void initAnimations() {
        initShowAnimation();
        initHideAnimation();
    }

    private void initShowAnimation() {
        if (showAnimation == null) {
            // false lets each child keep its own interpolator, and the 300 ms duration set on the
            // set is applied to both children.
            showAnimation = new AnimationSet(false);
            // Scales only the height, from 80% to full, with the pivot at the view's top-left
            // corner, so the panel grows downward from its top edge while it fades in.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);

            // 透明度改变的动画
            final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
            showAnimation.addAnimation(scaleAnimation);
            showAnimation.addAnimation(alphaAnimation);
            showAnimation.setDuration(300);
        }
    }

    private void initHideAnimation() {
        if (hideAnimation == null) {
            hideAnimation = new AnimationSet(false);
            // Mirror of the show animation: the height shrinks from full to 80% toward the top
            // edge while the view fades out.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);

            final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            hideAnimation.addAnimation(scaleAnimation);
            hideAnimation.addAnimation(alphaAnimation);
            hideAnimation.setDuration(300);
        }
    }

    public void setGoodsListCallback(IDWGoodsListCallback goodsListCallback) {
        this.goodsListCallback = goodsListCallback;
    }

    /**
     * 生成ViewPager的多页商品视图
     */
    private void initViewPager() {
        int sourceSize = goodsList.size();
        pageViews = new ArrayList<>();
        // NORMAL pages hold 2 items, one row of the two-column grid; every other screen type holds
        // 4, two rows.
        columnCount = screenType == DWVideoScreenType.NORMAL ? 2 : 4;
        //商品总数按每页数量向上取整得到页数
        int pageCount = sourceSize % columnCount == 0? sourceSize / columnCount : sourceSize / columnCount + 1;
        // An empty list gives zero pages, so the pager has no pages and no indicators are added.
        for (int i = 0; i < pageCount; i++) {
            //直接使用GridView
            final GridView gridView = new DWGoodsListGridView(context.getActivity());
            gridView.setNumColumns(2);
            int toIndex;
            // With 11 items and 4 per page there are 3 pages covering [0,4), [4,8) and [8,11).
            // Only the last page of a total that does not divide evenly is cut short at
            // sourceSize.
            if (sourceSize % columnCount != 0 && (i + 1) >= pageCount) {
                //不能整除 && 最后一页
                toIndex = sourceSize;
            } else {
                //整除 || 不是最后一页
                toIndex = (i + 1) * columnCount;
            }
            DWGoodsListGridAdapter gridAdapter = new DWGoodsListGridAdapter(
                    goodsList.subList(i * columnCount, toIndex), context
                    , itemClickCallback);
            // The load-more tile needs all three flags. hasMoreGoods is set only when the
            // constructor trimmed a favorite list, so the tile appears only in that case.
            if (i == pageCount-1 && hasMoreGoods && favorite && goVideo) {
                //最后一页放“查看更多”的图标
                gridAdapter.setLoadMoreData(true);
            }
            gridAdapter.setFavorite(favorite);
            gridView.setAdapter(gridAdapter);
            // Each grid is wrapped in a centered FrameLayout, and these wrappers are the page
            // views handed to the pager adapter.
            FrameLayout gridLayout = new FrameLayout(context.getActivity());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            gridLayout.addView(gridView, layoutParams);
            if (screenType == DWVideoScreenType.NORMAL) {
                gridView.setHorizontalSpacing(DWScreenUtils.dip2px(context.getActivity(), 10f));
                gridView.setVerticalSpacing(DWScreenUtils.dip2px(context.getActivity(), 20f));
            } else {
                gridView.setHorizontalSpacing(DWScreenUtils.dip2px(context.getActivity(), 30f));
                gridView.setVerticalSpacing(DWScreenUtils.dip2px(context.getActivity(), 30f));
            }
            ViewPager.LayoutParams pageParams = new ViewPager.LayoutParams();
            pageParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            pageParams.gravity = Gravity.CENTER;
            gridLayout.setLayoutParams(pageParams);
            pageViews.add(gridLayout);
        }
        //多页，添加指示器
        if (pageCount > 1) {
            addIndicators(pageCount);
        }
    }

    /**
     * 初始化指示器
     */
    private void addIndicators(int count) {
        for (int index = 0; index < count; index++) {
            View childView = LayoutInflater.from(context.getActivity()).inflate(R.layout.dw_goodslist_indicator_layout, null);
            indicatorLayout.addView(childView);
        }
        // The first indicator starts selected to match page 0, and onPageSelected in renderView
        // moves the selection afterward. This method is only called with count > 1, so child 0
        // exists.
        indicatorLayout.getChildAt(0).setSelected(true);
    }

    public View getView() {
        return rootView;
    }

    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE ? true : false;
    }

    protected void initRootView() {
        rootView = new FrameLayout(context.getActivity());
        if (!goVideo) {
            // Only the non-go-video mode gets a gray backdrop; in go-video mode the root stays
            // transparent.
            rootView.setBackgroundColor(context.getActivity().getResources().getColor(R.color.dw_interactive_sdk_gray_a));
        }
        // Starts hidden until showComponentView makes it visible.
        rootView.setVisibility(View.GONE);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //event intercept click event
            }
        });
    }

    /**
     * 初始化ViewPager、RecyClerView
     */
    public void renderView() {
        LinearLayout view;
        // Landscape full screen and normal mode use the pager layout and any other screen type
        // uses the list layout. The same condition decides below whether a ViewPager or a
        // RecyclerView is looked up.
        if (screenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN || screenType == DWVideoScreenType.NORMAL) {
            view = (LinearLayout) LayoutInflater.from(context.getActivity()).inflate(R.layout.dw_goodslist_layout, null);
        } else {
            view = (LinearLayout) LayoutInflater.from(context.getActivity()).inflate(R.layout.dw_goodslist_portriatfull_layout, null);
        }
        //关闭按钮
        ImageView closeIcon = (ImageView) view.findViewById(R.id.dw_goodslist_close_icon);
        if (screenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN) {
            // Landscape full screen enlarges the close icon to 32 dp square; other modes keep the
            // size from the layout.
            closeIcon.getLayoutParams().width = DWScreenUtils.dip2px(context.getActivity(), 32f);
            closeIcon.getLayoutParams().height = DWScreenUtils.dip2px(context.getActivity(), 32f);
        }
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsListCallback != null) {
                    goodsListCallback.closeViewEvent(true);
                }
            }
        });
        ImageView govideoIcon = (ImageView) view.findViewById(R.id.dw_goodslist_govideo_icon);
        // In go-video mode the go-video icon takes the close icon's place. Both icons report
        // closeViewEvent(true), so the callback receives the same event from either.
        if (goVideo) {
            view.findViewById(R.id.dw_goodslist_govideo_icon).setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        }
        govideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsListCallback != null) {
                    goodsListCallback.closeViewEvent(true);
                }
            }
        });

        if (screenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN || screenType == DWVideoScreenType.NORMAL) {
            // 横屏全屏、普通模式
            viewPager = (ViewPager) view.findViewById(R.id.dw_goodslist_viewpager_layout);
            indicatorLayout = (LinearLayout) view.findViewById(R.id.dw_goodslist_indicator_layout);
            // indicatorLayout must be found before initViewPager, because addIndicators adds the
            // indicator views to it.
            initViewPager();
            ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(adapter);
            if (viewPager.getLayoutParams() != null && viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                if (goVideo) {
                    ((LinearLayout.LayoutParams)viewPager.getLayoutParams()).topMargin = DWScreenUtils.dip2px(context.getActivity(), 10f);
                }
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Marks only the indicator at the new position as selected; with a single page
                    // there are no indicators and the loop does nothing.
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        if (i == position) {
                            indicatorLayout.getChildAt(i).setSelected(true);
                        } else {
                            indicatorLayout.getChildAt(i).setSelected(false);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // 其他屏幕类型（竖屏全屏）
            recyclerView = (RecyclerView) view.findViewById(R.id.dw_goodslist_recyclerview);
            // Portrait full screen shows every kept item in one vertical list, without pages,
            // indicators or a load-more tile.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            //设置RecycleView边距
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                    DWScreenUtils.dip2px(context.getActivity(), 12f),
                    DWScreenUtils.dip2px(context.getActivity(), 24f),
                    DWScreenUtils.dip2px(context.getActivity(), 12f),
                    DWScreenUtils.dip2px(context.getActivity(), 24f));
            recyclerView.addItemDecoration(spaceItemDecoration);
            DWGoodsListRecyclerAdapter recyclerAdapter = new DWGoodsListRecyclerAdapter(goodsList, context, itemClickCallback);
            recyclerView.setAdapter(recyclerAdapter);
        }
        // The inflated layout is appended to rootView, which stays GONE until showComponentView.
        rootView.addView(view);
    }

    /**
     * A call with a screen type other than the one given at construction hides the root instead of
     * showing it.
     */
    public void showComponentView(DWVideoScreenType screenType) {

        // Every show starts at page 0; when this changes the page, onPageSelected also moves the
        // indicator selection back. viewPager is null before renderView and in the RecyclerView
        // layout.
        if(viewPager != null)viewPager.setCurrentItem(0);
        if (screenType == this.screenType) {
            rootView.setVisibility(View.VISIBLE);
            // Clearing first drops any animation still attached to the root, so the show animation
            // starts from its beginning.
            rootView.clearAnimation();
            rootView.startAnimation(showAnimation);
            rootView.setAnimation(showAnimation);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    public void hideComponentView() {
        // The root is set GONE only when the hide animation ends, so it stays on screen for the
        // 300 ms fade. If the root is not visible, no animation is started and its visibility is
        // left unchanged.
        if (rootView != null) {
            if (hideAnimation != null) {
                // The single hideAnimation instance gets a new listener on every call, replacing
                // the previous one.
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        rootView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rootView.clearAnimation();
                if (rootView.getVisibility() == View.VISIBLE) {
                    rootView.startAnimation(hideAnimation);
                }
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    public void destroy() {

    }

    /**
     * Serves the prebuilt page views by position. instantiateItem adds the view for a position and
     * returns that same view as the page key, isViewFromObject matches by identity, and
     * destroyItem removes it, so the same view instance is added again when the user scrolls back.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<View> data;

        ViewPagerAdapter(List<View> pageViews) {
            this.data = pageViews;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(data.get(position));
            return data.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(data.get(position));
        }
    }

}
