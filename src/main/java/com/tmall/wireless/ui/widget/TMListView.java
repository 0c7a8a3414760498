/*
 * A list view that appends a "load more" footer and fetches the next page when the user taps it or
 * scrolls near the end. enableAutoLoadMore inflates the footer, wires its click and installs a
 * scroll listener that calls getNextPage, which calls the registered listener and then
 * loadMoreOnLoading to show a spinner and post a 30-second timeout. The caller then reports the
 * outcome through loadMoreOnSuccessWithMore, loadMoreOnFail or loadMoreOnFinish, each of which
 * cancels that timeout and switches the footer state. The shared flags hasMore, pauseLoad,
 * autoLoad and addFooterView, together with the footer's clickable state, decide whether a load
 * may start. Because hasMore starts false, scrolling triggers nothing until
 * loadMoreOnSuccessWithMore has run once.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.uikit.feature.view.TListView;
import com.tmall.wireless.search.R;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.ui.feature.RecyclerCallback;
import com.tmall.wireless.ui.feature.TMSmoothScrollFeature;

public class TMListView
        extends TListView {

    /**
     * True while foot is attached as a footer, so addFooter never adds it twice and removal only
     * happens when it is attached.
     */
    private boolean addFooterView = false;
    /**
     * Set true only by loadMoreOnSuccessWithMore and false by loadMoreOnFinish; getNextPage
     * refuses to load while it is false.
     */
    private boolean hasMore = false;
    private boolean autoLoad = true; // 是否自动加载下一页
    RelativeLayout btFooter;//底部layout
    private ImageView progFooter;//进度动画ImageView
    private TextView tvFooter;//加载更多 TextView
    private View foot;//底部layout
    private loadMoreListener loadMorelistener;
    /**
     * Kept so the same listener instance can be removed before a new one replaces it.
     */
    private OnScrollListener onScrollListener = null;
    /**
     * Starts true, so scrolling loads nothing until an idle scroll state or a success/finish
     * result clears it; fail and the timeout set it again, leaving only a footer tap to retry.
     */
    boolean pauseLoad = true; // 暂停加载下一页

    public TMListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setDrawingCacheEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);

        // The feature must be added before setRecyclerListener below, because the overridden
        // setRecyclerListener looks it up to wrap the listener.
        TMSmoothScrollFeature feature = new TMSmoothScrollFeature();
        feature.constructor(context, attrs, defStyle);
        addFeature(feature);

        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
            }
        });

        init(context, attrs, defStyle);
    }

    public TMListView(Context context) {
        this(context, null);
    }

    public TMListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 启动自动加载下一页
     *
     * @param context
     * @param listener
     */
    public void enableAutoLoadMore(Context context, final loadMoreListener listener) {
        // Clears any previous listener, footer and scroll listener first, so calling this again
        // does not stack them.
        disableAutoLoadMore();

        autoLoad = true;
        loadMorelistener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);
        // An existing footer is reused only while it is still attached; otherwise a fresh one is
        // inflated.
        if (foot == null || !addFooterView) {
            foot = (View) inflater.inflate(R.layout.tm_mui_view_getmore_footer, null);
        }
        foot.setVisibility(View.GONE);
        btFooter = (RelativeLayout) foot.findViewById(R.id.list_getmore_foot);
        btFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btFooter is unclickable while loading or after the end, so taps in those states
                // do nothing.
                if (view.getId() == R.id.list_getmore_foot && listener != null && btFooter.isClickable()) {
                    loadMoreOnLoading();
                    listener.onLoadMore();
                }
            }
        });

        tvFooter = (TextView) foot.findViewById(R.id.list_getmore_foot_tv);
        progFooter = (ImageView) foot.findViewById(R.id.list_getmore_progress);

        loadMorelistener = listener;

        addFooter();

        removeOnScrollListener(onScrollListener);

        onScrollListener = new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 加载下一页
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (disablePreLoadOnScroll) {
                        getNextPage();
                    } else {
                        pauseLoad = false; // 只有滚动才加载下一页!!
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll runs on every scroll change; repeats are blocked because the first load
                // makes the footer unclickable, which getNextPage checks.
                if (!disablePreLoadOnScroll) {
                    getNextPage();
                }
            }

        };

        super.setOnScrollListener(onScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Any earlier registration of l is removed before adding it, so passing the same listener
        // again does not register it twice.
        super.removeOnScrollListener(l);
        super.setOnScrollListener(l);
    }

    private void getNextPage() {
        // Example: with getCount() 20, a last visible position of 15 qualifies (15 >= 15) and 14
        // does not; a position of 0 never qualifies.
        if (autoLoad && getLastVisiblePosition() > 0 && (getLastVisiblePosition() >= getCount() - 5) && hasMore
                && getVisibility() == View.VISIBLE
                && loadMorelistener != null && btFooter.isClickable() && !pauseLoad) {

            loadMoreOnLoading();
            loadMorelistener.onLoadMore();

        }
    }

    /**
     * When true, loading is tried only when a scroll comes to rest rather than on every scroll
     * change.
     */
    boolean disablePreLoadOnScroll = false;

    /**
     * 禁止滚动时预加载下一页, only click
     */
    public void disablePreLoadOnScroll(boolean disable) {
        disablePreLoadOnScroll = disable;
    }


    /**
     * 禁用自动加载下一页
     */
    public void disableAutoLoadMore() {
        // Removing the listener makes getNextPage and footer taps inert until enableAutoLoadMore
        // runs again.
        autoLoad = false;
        loadMorelistener = null;
        removeloadMoreFooterView();
        removeOnScrollListener(onScrollListener);
    }

    private final int MSG_LOADING_TIME_OUT = 1;
    // 加载超时后恢复为“点击加载更多”
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOADING_TIME_OUT:
                    pauseLoad = true;
                    showGetMore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 异步执行，UI线程回调函数
     * loadMoreOnSuccessWithMore 是指加载更多动作结束，并且本次加载成功，并且还有更多商品待加载
     */
    public void loadMoreOnSuccessWithMore() {
        // Cancels the timeout posted by loadMoreOnLoading so it cannot overwrite this result.
        mainHandler.removeMessages(MSG_LOADING_TIME_OUT);
        // With an empty list no footer is shown at all.
        if (getCount() == 0) {
            removeloadMoreFooterView();
        } else {
            pauseLoad = false;
            addFooter();
            showGetMore();
            hasMore = true;
        }
    }

    /**
     * 异步执行，UI线程回调函数
     * loadMoreOnFail 是指加载更多动作结束，并且本次加载失败。
     */
    public void loadMoreOnFail() {
        mainHandler.removeMessages(MSG_LOADING_TIME_OUT);
        if (getCount() == 0) {
            removeloadMoreFooterView();
        } else {
            // Scroll loading stays paused after a failure; the clickable fail footer is the way to
            // retry.
            pauseLoad = true;
            if (hasMore) {
                addFooter();
                showGetMoreFail();
            } else {
                // foot is used directly here, so this path expects enableAutoLoadMore to have
                // inflated it.
                foot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 异步执行，UI线程回调函数
     * loadMoreOnLoading 是指加载更多开始，正在加载中
     */
    void loadMoreOnLoading() {
        // 避免未完成不显示更多
        mainHandler.sendEmptyMessageDelayed(MSG_LOADING_TIME_OUT, 30000);
        // The 30000 ms timeout above is posted even when the list is empty, and each call adds
        // another pending message.
        if (getCount() == 0) {
            removeloadMoreFooterView();
        } else {
            addFooter();
            showWait();
        }
    }

    /**
     * 异步执行，UI线程回调函数
     * loadMoreOnFinish 是指加载更多动作结束，并且没有更多商品待加载了
     */
    public void loadMoreOnFinish() {
        loadMoreOnFinish(true);
    }

    public void loadMoreOnFinish(final boolean showEnd) {
        mainHandler.removeMessages(MSG_LOADING_TIME_OUT);
        if (getCount() == 0) {
            removeloadMoreFooterView();
        } else {
            pauseLoad = false;
            hasMore = false;

            // Posted to the main thread so heights are read after the current main-thread work
            // finishes rather than mid-update.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {

                    try {
                        boolean bEnd = showEnd;

                        // If the attached rows do not fill the list, the end footer is dropped;
                        // e.g. rows summing to 600 px in an 800 px list give bEnd false.
                        if (getListViewTotalHeight() < getMeasuredHeight()) {
                            bEnd = false;
                        }
                        showFinish(bEnd);

                    } catch (Throwable e) {
                    }
                }
            });
        }
    }


    private void addFooter() {
        if (!addFooterView) {
            addFooterView(foot);
            addFooterView = true;
        }
    }

    /**
     * Below API 19 addFooterView stays true after hiding, so a later addFooter only needs to make
     * the view visible again.
     */
    private void removeloadMoreFooterView() {
        // API 19 及以上移除 footer，否则仅隐藏
        if (Build.VERSION.SDK_INT >= 19) {
            if (addFooterView) {
                removeFooterView(foot);
                addFooterView = false;
            }
        } else {
            loadMoreHideFooter();
        }
    }


    /**
     * Sums only the currently attached child views (visible rows, including the footer if shown),
     * not every adapter item.
     */
    int getListViewTotalHeight() {
        int totalHeight = 0;

        int count = getChildCount();
        if (count > 0) {
            try {
                for (int i = 0; i < count; i++) {
                    View listItem = getChildAt(i);
                    totalHeight += listItem.getMeasuredHeight();
                }
            } catch (Exception e) {
            }
        }

        return totalHeight;
    }

    private void showWait() {
        if (btFooter != null) {
            // Making the footer unclickable blocks both taps and getNextPage until a result
            // arrives.
            btFooter.setClickable(false);
            foot.setVisibility(View.VISIBLE);
            progFooter.setImageResource(R.drawable.tm_common_loading_style_cat);
            ((AnimationDrawable) progFooter.getDrawable()).start();
            tvFooter.setText("玩命加载中");
        }
    }

    private void showGetMoreFail() {
        if (btFooter != null) {
            btFooter.setClickable(true);
            progFooter.setImageResource(R.drawable.tm_load_cat_fail);
            foot.setVisibility(View.VISIBLE);
            tvFooter.setText("点击加载更多");
        }
    }

    void showGetMore() {
        if (btFooter != null) {
            btFooter.setClickable(true);
            progFooter.setImageResource(R.drawable.tm_load_cat_full);
            foot.setVisibility(View.VISIBLE);
            tvFooter.setText("点击加载更多");
        }
    }

    void showFinish(boolean showEnd) {
        if (btFooter != null) {
            foot.setVisibility(View.VISIBLE);
            tvFooter.setText(ProxyRegistry.getProxy().getCommonUiManager().waterfallFooterEndTip());
            progFooter.setImageResource(R.drawable.tm_load_cat_end);
            btFooter.setClickable(false);

            // With showEnd false the end footer is shown and then immediately removed or hidden.
            if (!showEnd) {
                removeloadMoreFooterView();
            }
        }
    }

    public void loadMoreHideFooter() {
        if (foot != null) {
            foot.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the caller to start fetching the next page; it later reports back through the
     * loadMoreOn* methods.
     */
    public static interface loadMoreListener {
        public void onLoadMore();
    }

    @Override
    public void setRecyclerListener(AbsListView.RecyclerListener listener) {
        // When the smooth-scroll feature implements RecyclerCallback, it wraps the listener before
        // the base class receives it.
        final TMSmoothScrollFeature feature = (TMSmoothScrollFeature) findFeature(TMSmoothScrollFeature.class);
        if (feature != null && feature instanceof RecyclerCallback) {
            listener = (AbsListView.RecyclerListener) ((RecyclerCallback) feature).wrapRecycler(listener);
        }

        super.setRecyclerListener(listener);
    }
}
