/*
 * Adds a paged "load more" footer to a feature-based recycler view and drives it through a small
 * state machine. enableAutoLoadMore inflates the footer, attaches it and installs a scroll
 * listener; when the last visible item comes within earlyCountForAutoLoad of the end,
 * loadMoreOnLoading shows a waiting footer and the listener is called. The caller then reports the
 * outcome through loadMoreOnSuccessWithMore, loadMoreOnFail or loadMoreOnFinish, each of which
 * cancels the 30-second timeout that loadMoreOnLoading posted. hasMore, pauseLoad and the footer's
 * clickable flag are shared between the scroll listener, the outcome methods and the timeout
 * handler, and together decide whether another page may be requested. Touch and layout errors from
 * the superclass are caught and logged.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.uikit.feature.view.TRecyclerView;
import com.tmall.wireless.search.R;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.ui.feature.ITMPullToRefreshCallback;
import com.tmall.wireless.ui.feature.RecyclerCallback;
import com.tmall.wireless.ui.feature.TMRecyclerViewSmoothScrollFeature;
import com.tmall.wireless.ui.util.LoadMoreHints;
import com.tmall.wireless.ui.util.ScreenInfo;

import java.lang.ref.WeakReference;

public class TMRecyclerView extends TRecyclerView {

    private final String TAG = "TMRecyclerView";

    /**
     * Footer child views, found by id from the footer inflated in enableAutoLoadMore; they stay
     * null until that method runs.
     */
    private TextView tvFooter;
    private View foot;
    /**
     * Its clickable flag doubles as the "ready to load" flag: showWait and showFinish clear it,
     * and both the click handler and the scroll listener refuse to start a load while it is false.
     */
    ViewGroup btFooter;
    private TMImageView progFooter;
    /**
     * Tracks whether foot is currently attached as a footer view, so addFooter attaches it once
     * and removeloadMoreFooterView detaches it only when attached.
     */
    private boolean addFooterView;
    /**
     * Set true only by loadMoreOnSuccessWithMore and false by loadMoreOnFinish, so auto-loading on
     * scroll starts only after a page has been reported as having more.
     */
    private boolean hasMore;//翻页时，是否还有undisplayed，默认没有

    private LoadMoreListener loadMorelistener;
    private boolean autoLoad = true;//是否自动加载更多
    private OnScrollListener onScrollListener;//滑动事件，用于自动翻页
    /**
     * Starts true, so no auto-load fires until a scroll comes to rest or a success or finish
     * report clears it.
     */
    private boolean pauseLoad = true;//加载失败或超时后暂停自动翻页，直到滚动停止
    /**
     * A load is triggered once the last visible position reaches totalCount minus this value; with
     * 40 items and the default 5 that is position 35.
     */
    private int earlyCountForAutoLoad = 5;
    private static final int MSG_LOADING_TIME_OUT = 1;
    /**
     * Bound to the main looper so the timeout message and the posted finish check run on the UI
     * thread whichever thread builds the view.
     */
    private final Handler mainHandler = new TimeoutHandler(this, Looper.getMainLooper());
    private ITMPullToRefreshCallback pullcallback = null;
    private boolean enablePullToRefresh = false;


    /**
     * The smooth-scroll feature is added before the recycler listener is set, because the
     * overridden setRecyclerListener looks that feature up to wrap the listener.
     */
    private void initFeature(Context context, AttributeSet attrs, int defStyle) {
        setDrawingCacheEnabled(false);
        setChildrenDrawingCacheEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        TMRecyclerViewSmoothScrollFeature feature = new TMRecyclerViewSmoothScrollFeature();
        feature.constructor(context, attrs, defStyle);
        addFeature(feature);

        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onViewRecycled(ViewHolder holder) {
            }
        });

        // Turning off change animations makes notifyItemChanged rebind in place instead of
        // cross-fading two holders.
        if (getItemAnimator() != null) {
            ItemAnimator animator = getItemAnimator();
            if ((animator instanceof SimpleItemAnimator)) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * When the smooth-scroll feature is present and implements RecyclerCallback, the given
     * listener is replaced by the feature's wrapper before reaching the superclass.
     */
    @Override
    public void setRecyclerListener(RecyclerListener listener) {
        TMRecyclerViewSmoothScrollFeature feature = findFeature(TMRecyclerViewSmoothScrollFeature.class);
        if (feature != null && feature instanceof RecyclerCallback) {
            RecyclerCallback recyclerCallback = (RecyclerCallback) feature;
            listener = (RecyclerListener) recyclerCallback.wrapRecycler(listener);
        }

        super.setRecyclerListener(listener);
    }

    /**
     * A null argument is ignored, so a callback once set cannot be cleared through this method.
     */
    public void setPullToRefreshCallBack(ITMPullToRefreshCallback pullcallback) {
        if (null != pullcallback) {
            this.pullcallback = pullcallback;
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public TMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Features are installed after the superclass constructor, so all three constructors end
        // up here through chaining.
        initFeature(context, attrs, defStyle);
    }
    public TMRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TMRecyclerView(Context context) {
        this(context, (AttributeSet)null);
    }

    public void earlyCountForAutoLoad(int earlyCount) {
        this.earlyCountForAutoLoad = earlyCount;
    }

    public interface LoadMoreListener {
        public void onLoadMore();
    }

    /**
     * Returns true when the first visible position is 0 and the last visible one is the adapter's
     * last item, meaning every item fits on screen; with 8 items showing positions 0 through 7 it
     * is true. For staggered grids only the first span's positions are compared, defaulting to 0.
     * Any other layout manager yields false.
     */
    boolean shortThanOneScreen() {
        boolean ret = false;
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstPos = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            int lastpos = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            int allCount = getAdapter().getItemCount();
            if (firstPos == 0 && lastpos == (allCount - 1)) {
                ret = true;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            int firstPos = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
            int lastpos = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
            int allCount = getAdapter().getItemCount();
            if (firstPos == 0 && lastpos == (allCount - 1)) {
                ret = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int firstMin = 0;
            int lastMax = 0;
            if (firstPositions != null && (firstPositions.length > 0)) {
                firstMin = firstPositions[0];
            }
            if (lastPositions != null && (lastPositions.length > 0)) {
                lastMax = lastPositions[0];
            }
            int allCount = getAdapter().getItemCount();
            if (firstMin == 0 && lastMax == (allCount - 1)) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Calls disableAutoLoadMore first, so repeated calls do not stack footers or scroll listeners;
     * the footer is inflated hidden and only shown by addFooter once the adapter has items.
     */
    public void enableAutoLoadMore(final Context context, final LoadMoreListener listener) {
        disableAutoLoadMore();
        this.autoLoad = true;
        this.loadMorelistener = listener;

        foot = LayoutInflater.from(context).inflate(R.layout.tm_mui_view_getmore_footer, null);
        foot.setVisibility(View.GONE);

        btFooter = (ViewGroup) foot.findViewById(R.id.list_getmore_foot);
        btFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click starts a load only while the footer is clickable, i.e. in the "get more"
                // or "failed" states, not while waiting or finished.
                if (v.getId() == R.id.list_getmore_foot && listener != null) {
                    if (btFooter.isClickable()) {
                        loadMoreOnLoading();
                        listener.onLoadMore();
                    }
                }
            }
        });
        tvFooter = (TextView) foot.findViewById(R.id.list_getmore_foot_tv);
        progFooter = (TMImageView) foot.findViewById(R.id.list_getmore_progress);
        // Scales a 62x40 size from a 320 dpi baseline with rounding; at 480 dpi the width is 93
        // and the height 60.
        float density = ScreenInfo.getInstance(getContext()).getScreenDensityDpi();
        progFooter.getLayoutParams().width = (int) (density / 320.0F * 62.0F + 0.5F);
        progFooter.getLayoutParams().height = (int) (density / 320.0F * 40.0F + 0.5F);

        progFooter.setImageUrl(com.taobao.phenix.request.c.wrapRes(ProxyRegistry.getProxy().getCommonUiManager().getTmRecyclerViewFooterRes()));

        this.loadMorelistener = listener;

        addFooter();

        // Any listener from a previous call is dropped before the new one is created, so only one
        // load trigger is active.
        removeOnScrollListener(onScrollListener);
        onScrollListener = new OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each gate returns early: auto-load off, or no further page known.
                if (!autoLoad) {
                    return;
                }

                if (!hasMore) {
                    return;
                }

                int firstVisiblePosition = 0, lastVisiblePosition = 0, totalCount = 0;
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
                    lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    totalCount = getAdapter().getItemCount();
                } else if (layoutManager instanceof GridLayoutManager) {
                    firstVisiblePosition = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
                    lastVisiblePosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
                    totalCount = getAdapter().getItemCount();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int[] firstPositions = ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(null);
                    int[] lastPositions = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null);
                    if (firstPositions != null && (firstPositions.length > 0)) {
                        firstVisiblePosition = firstPositions[0];
                    }
                    if (lastPositions != null && (lastPositions.length > 0)) {
                        lastVisiblePosition = lastPositions[0];
                    }
                    totalCount = getAdapter().getItemCount();
                } else {
                    // Positions are only read for the three known layout managers; with any other,
                    // no auto-load happens.
                    return;
                }

                // lastVisiblePosition > 0 skips the case where nothing is laid out yet; with 30
                // items and an early count of 5, positions 25 and above trigger.
                if (lastVisiblePosition > 0 && (lastVisiblePosition >= (totalCount - earlyCountForAutoLoad))) {
                    if (listener != null) {
                        if (btFooter.isClickable()) {
                            // Even when ready, a load is held back after a failure or timeout
                            // until the user stops scrolling.
                            if (pauseLoad) {
                                return;
                            }
                            // No load is started while the view itself is hidden.
                            if (getVisibility() == VISIBLE) {
                                loadMoreOnLoading();
                                listener.onLoadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reaching the idle state lifts the pause, so the next scroll near the end may
                // retry.
                if (newState == SCROLL_STATE_IDLE) {
                    pauseLoad = false;
                }
            }
        };

        setOnScrollListener(onScrollListener);
    }

    /**
     * Clears the listener and flag, detaches the footer and removes the scroll listener, so
     * neither scrolling nor footer clicks can request pages afterward.
     */
    public void disableAutoLoadMore() {
        this.autoLoad = false;
        this.loadMorelistener = null;
        removeloadMoreFooterView();
        removeOnScrollListener(onScrollListener);
    }

    public void loadMoreHideFooter() {
        if (foot != null) {
            foot.setVisibility(View.GONE);
        }
    }

    /**
     * With items present it lifts the pause, shows a clickable "get more" footer and marks that
     * more pages exist; an empty list instead detaches the footer.
     */
    public void loadMoreOnSuccessWithMore() {
        mainHandler.removeMessages(MSG_LOADING_TIME_OUT);
        if (getItemCount() == 0) {
            removeloadMoreFooterView();
        } else {
            pauseLoad = false;
            addFooter();
            showGetMore();
            hasMore = true;
        }
    }

    /**
     * Pauses auto-loading so a failed request is not retried on every scroll event; the footer
     * offers a manual retry only if more pages were expected, otherwise it is hidden.
     */
    public void loadMoreOnFail() {
        mainHandler.removeMessages(MSG_LOADING_TIME_OUT);
        if (getItemCount() == 0) {
            removeloadMoreFooterView();
        } else {
            pauseLoad = true;
            if (hasMore) {
                addFooter();
                showGetMoreFail();
            } else {
                foot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call queues another timeout message; the outcome methods remove all pending ones. If
     * none is reported within 30 seconds, TimeoutHandler pauses loading and shows "get more".
     */
    void loadMoreOnLoading() {
        mainHandler.sendEmptyMessageDelayed(MSG_LOADING_TIME_OUT, 30 * 1000);
        if (getItemCount() == 0) {
            removeloadMoreFooterView();
        } else {
            addFooter();
            showWait();
        }
    }

    public void loadMoreOnFinish() {
        this.loadMoreOnFinish(true);
    }
    /**
     * Marks the end of paging and clears the pause. The end footer is kept only if keepFooter is
     * true and the content is longer than one screen, and the check is posted to the main handler
     * so it runs on a later pass instead of inside the caller; any error there is swallowed.
     */
    public void loadMoreOnFinish(final boolean keepFooter) {
        mainHandler.removeMessages(MSG_LOADING_TIME_OUT);
        if (getItemCount() == 0) {
            removeloadMoreFooterView();
        } else {
            pauseLoad = false;
            hasMore = false;
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        showFinish(keepFooter && !shortThanOneScreen());
                    } catch (Throwable error) {
                        // ignored
                    }
                }

            });
        }
    }

    /**
     * Visibility follows the adapter: shown when it has items, gone when it is null or empty. The
     * footer view is attached at most once.
     */
    private void addFooter() {
        if (foot != null) {

            RecyclerView.Adapter adapter = this.getAdapter();
            if ((adapter != null) && (adapter.getItemCount() != 0)) {
                foot.setVisibility(View.VISIBLE);
            } else {
                foot.setVisibility(View.GONE);
            }

            if (!addFooterView) {
                addFooterView(foot);
                addFooterView = true;
            }
        }
    }

    private void removeloadMoreFooterView() {
        if (addFooterView) {
            removeFooterView(foot);
            addFooterView = false;
        }
    }

    /**
     * Makes the footer non-clickable and shows the waiting text. If the image's drawable is of
     * that library type and not playing, it is started; any other drawable is replaced by
     * reloading the footer resource from the proxy.
     */
    private void showWait() {
        if (btFooter != null) {
            btFooter.setClickable(false);
            foot.setVisibility(View.VISIBLE);
            Drawable drawable = progFooter.getDrawable();
            if ((drawable != null) && (drawable instanceof com.taobao.phenix.animate.b)) {
                com.taobao.phenix.animate.b ad = (com.taobao.phenix.animate.b) drawable;
                if (!ad.isPlaying()) {
                    ad.start();
                }
            } else {
                progFooter.setImageUrl(com.taobao.phenix.request.c.wrapRes(ProxyRegistry.getProxy().getCommonUiManager().getTmRecyclerViewFooterRes()));
            }
            tvFooter.setText("玩命加载中");
        }
    }

    /**
     * Same clickable footer as showGetMore, but with the failure image.
     */
    private void showGetMoreFail() {
        if (btFooter != null) {
            btFooter.setClickable(true);
            progFooter.setImageResource(R.drawable.tm_load_cat_fail);
            foot.setVisibility(View.VISIBLE);
            tvFooter.setText("点击加载更多");
        }
    }

    private void showGetMore() {
        if (btFooter != null) {
            btFooter.setClickable(true);

            progFooter.setImageResource(R.drawable.tm_load_cat_full);
            foot.setVisibility(View.VISIBLE);
            tvFooter.setText("点击加载更多");
        }
    }

    /**
     * Shows the end tip and end image from the common UI manager and disables clicks, so neither
     * clicks nor scrolling can request more; the footer is then attached or detached according to
     * the argument.
     */
    void showFinish(boolean addFooter) {
        if (btFooter != null) {

            tvFooter.setText(ProxyRegistry.getProxy().getCommonUiManager().waterfallFooterEndTip());

            progFooter.setImageUrl(com.taobao.phenix.request.c.wrapRes(ProxyRegistry.getProxy().getCommonUiManager().getTmRecyclerViewEndRes()));

            btFooter.setClickable(false);

            if (addFooter) {
                addFooter();
            } else {
                removeloadMoreFooterView();
            }
        }
    }

    /**
     * Wraps whatever footer exists now, which is null before enableAutoLoadMore.
     */
    public LoadMoreHints.LoadMoreFooter getLoadMoreFooter() {
        return new LoadMoreHints.LoadMoreFooter(foot);
    }

    /**
     * Returns 0 when the layout manager has no children. For staggered grids it takes the smallest
     * first-visible position across spans.
     */
    public int getFirstVisiblePosition() {
        int firstVisiblePosition = 0;
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager.getChildCount() != 0) {
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                firstVisiblePosition = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastPositions = ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(null);
                if (lastPositions != null && (lastPositions.length > 0)) {
                    // start high so the smallest span position wins
                    firstVisiblePosition = 65535;
                    for (int i : lastPositions) {
                        if (i < firstVisiblePosition) {
                            firstVisiblePosition = i;
                        }
                    }
                }
            }

        }
        return firstVisiblePosition;
    }

    /**
     * Returns 0 when there are no children; for staggered grids it takes the largest last-visible
     * position across spans, starting from 0.
     */
    public int getLastVisiblePosition() {
        int lastVisiblePosition = 0;
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager.getChildCount() != 0) {
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                lastVisiblePosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastPositions = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null);
                if (lastPositions != null && (lastPositions.length > 0)) {
                    for (int i : lastPositions) {
                        if (i > lastVisiblePosition) {
                            lastVisiblePosition = i;
                        }
                    }
                }
            }

        }
        return lastVisiblePosition;
    }

    /**
     * If the superclass throws, the error is logged and the event is reported as consumed, since
     * result keeps its initial true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean result = true;
        try {
            result = super.onTouchEvent(e);
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return result;
    }

    /**
     * Layout errors from the superclass are logged instead of propagated, leaving children as they
     * were before the failed pass.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Only VISIBLE, GONE and INVISIBLE are applied; any other value, or a missing footer, is
     * ignored.
     */
    public void setFooterVisibility(int visibility) {
        if (null != foot && (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE)) {
            foot.setVisibility(visibility);
        }
    }

    /**
     * Holds the view through a weak reference, so a pending 30-second timeout message does not
     * keep a discarded view alive.
     */
    private static class TimeoutHandler extends Handler {
        private final WeakReference<TMRecyclerView> viewRef;

        public TimeoutHandler(TMRecyclerView view) {
            viewRef = new WeakReference<TMRecyclerView>(view);
        }

        public TimeoutHandler(TMRecyclerView view, Looper looper) {
            super(looper);
            viewRef = new WeakReference<TMRecyclerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewRef != null) {
                TMRecyclerView view = viewRef.get();
                if (view != null) {
                    switch (msg.what) {
                        // On timeout, loading is paused until scrolling stops and the footer
                        // becomes clickable again so the user can retry by hand.
                        case MSG_LOADING_TIME_OUT: {
                            view.pauseLoad = true;
                            view.showGetMore();
                        }
                        break;

                        default:
                            break;
                    }
                    super.handleMessage(msg);
                }
            }
        }
    }
}
