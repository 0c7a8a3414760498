/*
 * A search-result RecyclerView whose first header item is an inflated placeholder sized to match
 * an external header view. The list slides that header up out of view when the first visible
 * position grows and back down when it shrinks. setRealHeadView wires the height tracking and
 * setBlewHead adjusts it. The private scroll listener drives moveHead, forwards events to an outer
 * listener and sums the scroll distance. movingDir is shared by the listener and
 * moveHeadUp/moveHeadDown, and the change2 methods swap layout managers and item decorations for
 * list, waterfall and funny-search modes.
 */
package com.tmall.wireless.module.search.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.funnysearch.TMSearchGenericItemDecoration;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.widget.TMRecyclerView;

import java.util.concurrent.Callable;

public class TMSearchResultQuickReturnList extends TMRecyclerView {
    /**
     * Last direction the header was moved; onScrolled compares against it so a move only runs when
     * the direction flips.
     */
    protected static final int MOVING_DOWNWARDS = 1;
    protected static final int MOVING_IDLE = 0;
    protected static final int MOVING_UPWARDS = -1;
    private LinearLayout cmSrpAboveResultContainer;
    /**
     * Height that the below-header view counts as while it is visible, set by setBlewHead.
     */
    int defaultCeilingheight = 0;

    private boolean hasInit;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Current placeholder height, and also the distance the header slides up to hide.
     */
    public int headHeight;

    RecyclerView.OnScrollListener outerScrollListener;

    /**
     * Only stores the values; they take effect on the real header's next global layout.
     */
    public void setBlewHead(View headView, int ceilingHeight) {
        blewHeadView = headView;
        defaultCeilingheight = ceilingHeight;
    }

    /**
     * The listener stays registered and runs on every layout pass. It only touches the placeholder
     * when the computed height changes, because setLayoutParams requests another layout.
     */
    public void setRealHeadView(final View headView) {
        realHeadView = headView;

        if (realHeadView != null) {
            ViewTreeObserver vto = realHeadView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //提供fakeHeadview的动态高度
                    int newHeadHeight = realHeadView.getHeight();

                    if (blewHeadView != null && blewHeadView.getVisibility() == View.VISIBLE) {
                        // Example: real header 200, below view visible and 60 tall, ceiling 40 →
                        // 200 + 40 − 60 = 180.
                        newHeadHeight += defaultCeilingheight - blewHeadView.getHeight();
                    }

                    if (headHeight != newHeadHeight && placeHolderView != null) {
                        ViewGroup.LayoutParams params = placeHolderView.getLayoutParams();
                        params.height = newHeadHeight;
                        placeHolderView.setLayoutParams(params);

                        headHeight = newHeadHeight;
                    }
                }
            });
        }
    }

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private TMSearchListModeItemDecoration listModeItemDecoration;
    private TMSearchGenericItemDecoration listModeFunnySearchDecoration;
    private TMSearchWaterfallModeItemDecoration waterfallModeItemDecoration;

    private boolean lockHeaderMove;

    public interface IMoveHeaderListener {
        int MOVE_DOWNWARDS = 1;
        int MOVE_UPWARDS = -1;

        void moveHeader(int dir);
    }
    private IMoveHeaderListener moveHeaderListener;

    ValueAnimator mvHeaderAnim;

    /**
     * Sum of dy since the last resetHead, returned by getDistToTop.
     */
    int absScrolledPos = 0;

    View realHeadView;
    View blewHeadView;

    /**
     * First visible and first fully visible adapter positions from the latest scroll, or -1 after
     * a reset; for a staggered grid only the first span's values are kept.
     */
    public static class ScrollVisibleState {
        public int firstVisiblePosition;
        public int firstCompletelyVisiblePositon;

        protected void reset() {
            firstVisiblePosition = -1;
            firstCompletelyVisiblePositon = -1;
        }
    }
    ScrollVisibleState visibleState = new ScrollVisibleState();

    protected int movingDir = MOVING_IDLE;

    public TMSearchResultQuickReturnList(Context context) {
        super(context);
        init();
    }

    public TMSearchResultQuickReturnList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TMSearchResultQuickReturnList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    View placeHolderView;

    public LinearLayout getCmSrpAboveResultContainer() {
        return cmSrpAboveResultContainer;
    }

    /**
     * hasInit guards against inflating and adding the header twice. The decorations are built once
     * so the mode switches can remove them by identity. The internal listener is set through
     * super, and outside code gets events through setOuterScrollListener.
     */
    private void init() {
        if (!hasInit) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.tm_search_fake_header, null, false);
            placeHolderView = headerView.findViewById(R.id.placeholder);
            addHeaderView(headerView);

            cmSrpAboveResultContainer  = (LinearLayout) headerView.findViewById(R.id.tm_search_component_cm_srp_above_result_container);

            super.setOnScrollListener(scrollListener);

            listModeItemDecoration   = new TMSearchListModeItemDecoration(5);
            listModeFunnySearchDecoration   = new TMSearchGenericItemDecoration(0, 0, 0, ScreenUtil.dip2px(2f));
            waterfallModeItemDecoration   = new TMSearchWaterfallModeItemDecoration(ScreenUtil.dip2px(2f));

            hasInit   = true;
        }
    }

    public void setOuterScrollListener(RecyclerView.OnScrollListener outerScrollListener) {
        this.outerScrollListener = outerScrollListener;
    }

    /**
     * Snaps the header back with no animation unless the header is locked, then clears the scroll
     * sum and the visible positions.
     */
    public void resetHead() {
        moveHead(0, false);
        absScrolledPos = 0;

        visibleState.reset();
    }

    /**
     * While locked, both moveHead variants return without moving or notifying.
     */
    public void lockHead(boolean lock) {
        lockHeaderMove = lock;
    }

    /**
     * Any running header animation is canceled first so two animators never drive translationY at
     * once. Animated moves run 350 ms from the current translation to dy. The listener is told at
     * the start of the move, not at its end: a negative dy reports upward, and 0 or positive
     * reports downward.
     */
    public void moveHead(int dy, boolean anim) {
        if (realHeadView != null && !lockHeaderMove) {
            if (mvHeaderAnim != null) {
                mvHeaderAnim.cancel();
                mvHeaderAnim   = null;
            }

            if (anim) {
                mvHeaderAnim   = ValueAnimator.ofInt((int)realHeadView.getTranslationY(), dy).setDuration(350);
                mvHeaderAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        realHeadView.setTranslationY((Integer)animation.getAnimatedValue());
                    }
                });
                mvHeaderAnim.start();
            } else {
                realHeadView.setTranslationY(dy);
            }

            if (moveHeaderListener != null) {
                moveHeaderListener.moveHeader(dy < 0 ? IMoveHeaderListener.MOVE_UPWARDS : IMoveHeaderListener.MOVE_DOWNWARDS);
            }
        }
    }

    /**
     * Sets movingDir even when the header is locked, so the scroll listener won't start another
     * downward move until the direction flips.
     */
    public void moveHeadDown(final Callable<Integer> callable) {
        moveHead(0, true, callable);

        movingDir = MOVING_DOWNWARDS;
    }

    public void moveHeadUp(final Callable<Integer> callable) {
        // Hides the header only when the first visible position is past 0; otherwise both the
        // header and movingDir are left as they are.
        if (visibleState.firstVisiblePosition > 0) {
            moveHead(-headHeight, true, callable);

            movingDir = MOVING_UPWARDS;
        }
    }

    /**
     * Works like the two-argument moveHead, plus a callback that runs when an animated return to 0
     * reaches 0.
     */
    public void moveHead(final int dy, boolean anim, final Callable<Integer> callable) {
        if (realHeadView != null && !lockHeaderMove) {
            if (mvHeaderAnim != null) {
                mvHeaderAnim.cancel();
                mvHeaderAnim   = null;
            }

            if (anim) {
                mvHeaderAnim   = ValueAnimator.ofInt((int)realHeadView.getTranslationY(), dy).setDuration(350);
                mvHeaderAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        realHeadView.setTranslationY((Integer)animation.getAnimatedValue());

                        // 动画回到顶部时执行回调
                        if (callable != null && dy == 0 && (Integer)animation.getAnimatedValue() == 0) {
                            try {
                                callable.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            animation.cancel();
                        }
                    }
                });
                mvHeaderAnim.start();
            } else {
                realHeadView.setTranslationY(dy);
            }

            if (moveHeaderListener != null) {
                moveHeaderListener.moveHeader(dy < 0 ? IMoveHeaderListener.MOVE_UPWARDS : IMoveHeaderListener.MOVE_DOWNWARDS);
            }
        }
    }

    public void setMoveHeaderListener(IMoveHeaderListener listener) {
        this.moveHeaderListener = listener;
    }

    public int getDistToTop() {
        return absScrolledPos;
    }

    public ScrollVisibleState getScrollVisibleState() {
        return visibleState;
    }

    /**
     * prevVisiablePosition holds the previous first visible position, clamped to at least 0.
     */
    private RecyclerView.OnScrollListener scrollListener   = new RecyclerView.OnScrollListener() {
        int prevVisiablePosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (outerScrollListener != null) {
                outerScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);

            RecyclerView.LayoutManager layoutManager   = getLayoutManager();

            // Fills visibleState from whichever layout manager is active; any other manager leaves
            // the old values in place.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager   = (StaggeredGridLayoutManager)layoutManager;

                int spanCount   = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
                visibleState.firstVisiblePosition = manager.findFirstVisibleItemPositions(new int[spanCount])[0];
                visibleState.firstCompletelyVisiblePositon    = manager.findFirstCompletelyVisibleItemPositions(new int[spanCount])[0];
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager   = (LinearLayoutManager)layoutManager;

                visibleState.firstVisiblePosition = manager.findFirstVisibleItemPosition();
                visibleState.firstCompletelyVisiblePositon = manager.findFirstCompletelyVisibleItemPosition();
            }

            // Direction comes from the change in first visible position, not from dy, so scrolling
            // within one item does nothing. Example: positions 3→4 hides the header, 4→5 does
            // nothing more, and 5→4 shows it again.
            if (visibleState.firstVisiblePosition > prevVisiablePosition) {
                if (movingDir != MOVING_UPWARDS) {
                    moveHead(-headHeight, true);

                    movingDir   = MOVING_UPWARDS;
                }
            } else if (visibleState.firstVisiblePosition < prevVisiablePosition) {
                    if (movingDir != MOVING_DOWNWARDS) {
                        moveHead(0, true);
                        movingDir   = MOVING_DOWNWARDS;
                    }
            }

            // -1 is clamped to 0, so the next real position compares against 0.
            prevVisiablePosition   = visibleState.firstVisiblePosition < 0 ? 0 : visibleState.firstVisiblePosition;

            if (outerScrollListener != null) {
                outerScrollListener.onScrolled(view, dx, dy);
            }

            // Added after the outer listener runs, so during its callback getDistToTop still
            // returns the total from before this scroll.
            absScrolledPos += dy;
        }
    };

    /**
     * spanCount only applies when the manager is first created; later calls reuse it with the
     * original span count. All three decorations are removed before one is added, so repeated
     * switches never stack duplicates.
     */
    public void change2WaterfallMode(int spanCount) {
        if (staggeredGridLayoutManager   == null) {
            staggeredGridLayoutManager   = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        }
        setLayoutManager(staggeredGridLayoutManager);

        removeItemDecoration(waterfallModeItemDecoration);
        removeItemDecoration(listModeItemDecoration);
        removeItemDecoration(listModeFunnySearchDecoration);

        addItemDecoration(waterfallModeItemDecoration);
    }

    /**
     * Shares its LinearLayoutManager with change2FunnySearchMode.
     */
    public void change2ListMode() {
        if (linearLayoutManager == null) {
            linearLayoutManager   = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }
        setLayoutManager(linearLayoutManager);

        removeItemDecoration(listModeItemDecoration);
        removeItemDecoration(waterfallModeItemDecoration);
        removeItemDecoration(listModeFunnySearchDecoration);

        addItemDecoration(listModeItemDecoration);
    }

    public void changeListMode() {

    }

    public void change2FunnySearchMode() {
        if (linearLayoutManager == null) {
            linearLayoutManager   = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }

        // Any ongoing scroll is stopped before the decorations and layout manager change; in this
        // mode the manager is set last.
        stopScroll();

        removeItemDecoration(listModeItemDecoration);
        removeItemDecoration(waterfallModeItemDecoration);
        removeItemDecoration(listModeFunnySearchDecoration);

        addItemDecoration(listModeFunnySearchDecoration);

        setLayoutManager(linearLayoutManager);
    }
}
