/*
 * Adds pull-to-refresh to a ListView by installing a header view above the list and tracking
 * vertical drags in onTouchEvent while the list is at its top. It moves between the states DONE,
 * PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING. While the finger is down, it sets the
 * header's top padding from a damped drag distance. On release or completion it hands the header
 * to the shared Scroller, and the owner must feed the scroller's position back through
 * onScrollerStateChanged and report the first visible item through onFirstVisibleItemChanged.
 * Nothing happens until setonRefreshListener enables refreshing.
 */
package com.taobao.ju.android.detail.widget.listview;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.ju.android.detail.widget.ListRichView;

/**
 * 处理下拉刷新的类，在onTouchEvent中增加处理顶部弹跳的方法
 */
public class DownRefreshControler {
    public static final int RELEASE_To_REFRESH = 0;
    public static final int PULL_To_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int DONE = 3;
    private Scroller mScroller;
    private ListView mListView;
    /**
     * Damping divisor used by getTopRealScrollY; a larger value makes the header follow the finger
     * more slowly.
     */
    public float factor = 1.3f;
    /**
     * 获取当前的第一个item的index
     */
    private int firstItemIndex;
    private int startY;
    private int startX;

    private int state;
    /**
     * Set on entering RELEASE_To_REFRESH so that a later return to PULL_To_REFRESH plays the
     * reverse arrow animation once.
     */
    private boolean isBack;
    /**
     * Whether a start point has been recorded for the current gesture; it is set only while the
     * list shows its first item.
     */
    private boolean isRecored;
    public DownRefreshHeadViewManager headViewManager;

    private ListRichView.OnRefreshListener refreshListener;
    private boolean isRefreshable;

    /**
     * mScroller最近是否也正在滑动中
     */
    private boolean mIsScrolling = false;

    /**
     * @param tipDrawable       下拉文字的背景
     * @param progressDrawable  刷新进度条
     * @param customHeaderView  用于覆盖下拉时的文字和刷新时的进度条的自定义下拉View
     */
    public DownRefreshControler(ListView listview, Scroller scroller, Drawable tipDrawable, ProgressBar progressDrawable, View customHeaderView) {
        mScroller = scroller;
        mListView = listview;
        headViewManager = new DownRefreshHeadViewManager(listview.getContext(), tipDrawable, progressDrawable, customHeaderView);
        listview.addHeaderView(headViewManager.getView());
        state = DONE;
        isRefreshable = false;
    }

    public void onTouchEvent(MotionEvent event) {
        // Touches are ignored until a listener is set, and also while a reset animation runs, so a
        // drag cannot fight the scroller.
        if (!isRefreshable || mIsScrolling) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (firstItemIndex == 0 && !isRecored) {
                    isRecored = true;
                    startY = (int) event.getRawY();
                    startX = (int) event.getRawX();
                }
                break;
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_OUTSIDE:

            case MotionEvent.ACTION_UP:

                // Releasing short of the threshold hides the header again, while releasing past it
                // starts a refresh and calls the listener. The gesture flags are cleared for the
                // next gesture either way.
                if (state != REFRESHING) {
                    if (state == PULL_To_REFRESH) {
                        state = DONE;
                        changeHeaderViewByState();
                    }
                    if (state == RELEASE_To_REFRESH) {
                        state = REFRESHING;
                        changeHeaderViewByState();
                        onRefresh();
                    }
                }
                isRecored = false;
                isBack = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int tempY = (int) event.getRawY();
                int tempX = (int) event.getRawX();
                if (!isRecored && firstItemIndex == 0) {
                    isRecored = true;
                    startY = tempY;
                    startX = tempX;
                }
                //下拉时候有水平移动，忽略
                int distance = tempY - startY;
                int distancex = tempX - startX;
                LogUtils.Logd("listview", distance + "");
                // Integer division makes this pass only when the vertical distance is at least the
                // horizontal one. For example, dy 40 and dx 30 pass (ratio 1), while dy 30 and dx
                // 40 fail (ratio 0).
                if (distancex == 0 || Math.abs(distance / distancex) > 0) {
                    if (state != REFRESHING && isRecored) {
                        if (state == RELEASE_To_REFRESH) {
                            mListView.setSelection(0);
                            if (getTopRealScrollY(distance) < headViewManager.pullToRefreshHeight && (tempY - startY) > 0) {
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            }
                        } else if (state == PULL_To_REFRESH) {
                            mListView.setSelection(0);
                            if (getTopRealScrollY(distance) >= headViewManager.pullToRefreshHeight) {
                                state = RELEASE_To_REFRESH;
                                isBack = true;
                                changeHeaderViewByState();
                            } else if ((tempY - startY) <= 0) {
                                state = DONE;
                                changeHeaderViewByState();
                            }
                        } else if (state == DONE) {
                            if (distance > 0) {
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            }
                        }

                        if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
                            // A padding of minus the header height hides the header, and adding
                            // the damped distance reveals it. It is fully shown, at padding 0,
                            // once the damped distance equals the height.
                            headViewManager.setPadding(0, -1 * headViewManager.getHeight() + getTopRealScrollY(distance), 0, 0);
                        }
                    }
                }

                break;
        }
    }

    /**
     * scroller变化的时候需要调用这个方法
     *
     * @param currY
     * @param isScrolling
     */
    public void onScrollerStateChanged(int currY, boolean isScrolling) {
        // Acts only while a reset animation started here is running. The first call with
        // isScrolling false ends it and turns touch handling back on.
        if (mIsScrolling) {
            if (isScrolling) {
                //正在scroll自动纠偏
                headViewManager.setPadding(0, currY, 0, 0);
            } else {
                mIsScrolling = false;
            }
        }
    }

    /**
     * onScroll中要调用这个方法
     *
     * @param currentFirstVisibleItem
     */
    public void onFirstVisibleItemChanged(int currentFirstVisibleItem) {
        firstItemIndex = currentFirstVisibleItem;
    }

    /**
     * 在pulltoRefresh和releasetoRefresh状态互相转换时更改箭头样式和下拉view显示文字
     */
    private void changeHeaderViewByState() {
        headViewManager.changeHeaderViewByState(state, isBack);

        // Once the reverse arrow animation has started for this move, isBack is cleared so it does
        // not play again.
        if (state == PULL_To_REFRESH && isBack) {
            isBack = false;
        } else if (state == REFRESHING) {
            resetHeadViewPadding(state);
        } else if (state == DONE) {
            resetHeadViewPadding(state);
        }
    }

    /**
     * 重置头部警告条
     *
     * @param state
     */
    public void resetHeadViewPadding(int state) {
        //重置头部警告区域
        int topHeight = 0;
        int resetHeight = 0;
        topHeight = headViewManager.getHeight();
        if (topHeight == 0) {
            return;
        }
        if (state == REFRESHING) {
            // This is the target padding for REFRESHING. Since pullToRefreshHeight starts equal to
            // the height, it is normally 0, a fully shown header. For DONE the target is minus the
            // height, fully hidden.
            resetHeight = (headViewManager.pullToRefreshHeight - headViewManager.getHeight());
        } else if (state == DONE) {
            resetHeight = -topHeight;
        }

        mIsScrolling = true;

        // Scrolls from the current padding to the target over 350 ms. The padding itself is
        // applied through onScrollerStateChanged as the owner reports the scroller's position.
        mScroller.startScroll(0, headViewManager.getPaddingTop(), 0, resetHeight - headViewManager.getPaddingTop(), 350);

        mListView.invalidate();
    }

    public void setonRefreshListener(ListRichView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        isRefreshable = true;

    }

    private void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 获取完数据后可以调用这个方法回调
     */
    public void onRefreshComplete() {
        state = DONE;
        changeHeaderViewByState();
    }

    public void setIsRefreshing() {
        if (headViewManager != null) {
            state = REFRESHING;
            changeHeaderViewByState();
            // Puts the header straight at its refreshing position, for refreshes started by code
            // instead of by a pull.
            headViewManager.setPadding(0, headViewManager.pullToRefreshHeight - headViewManager.getHeight(), 0, 0);
        }
    }

    /**
     * 获取实际滑动的偏移量.
     * 实际滑动的偏移量与屏幕的高度以及pullToRefresh布局的高度有关
     *
     * @param distanceY
     * @return
     */
    private int getTopRealScrollY(int distanceY) {
        if (headViewManager != null) {
            DisplayMetrics dm = mListView.getContext().getResources().getDisplayMetrics();
            int paddingTop = headViewManager.getPaddingTop();
            int diffY = paddingTop + headViewManager.getHeight();
            // Scales the raw drag by screen height over (screen height plus the header's visible
            // part), then divides by factor. For example, with heightPixels 1920, a hidden header
            // (diffY 0) and factor 1.3, a 130 px drag becomes 1920 / 1920 / 1.3 * 130 = 100 px.
            distanceY = (int) (dm.heightPixels / (float) (dm.heightPixels + diffY) / factor * distanceY);
        }
        return distanceY;
    }

    /**
     * 父组件结束时调用destroy
     */
    public void destroy() {
        // After this, a refresh reached by touch no longer notifies anyone, because onRefresh
        // checks for null.
        refreshListener = null;
    }

}
