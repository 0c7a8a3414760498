/*
 * Extends CustomViewPager so that paging between gallery images works alongside a zoomable
 * TouchImageView held in mCurrentView. Both touch methods first call handleMotionEvent to get a
 * direction array. They pass the event to the default pager logic only when the image allows
 * paging, or when the sign of direction[0] matches the edge the image reports (onRightSide with a
 * negative value, onLeftSide with a positive one). Otherwise the pager stays put. On release, the
 * edge listener is told about a swipe beyond the first page, or a long enough swipe on one of the
 * last two pages. Exceptions from the default logic are caught and logged: any Exception in
 * onTouchEvent, only two runtime types in onInterceptTouchEvent.
 */
package com.taobao.ju.android.detail.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.protocol.common.DetailErrorReporter;
import com.taobao.ju.android.detail.widget.TouchImageView;

public class GalleryViewPager extends CustomViewPager {

    /**
     * Set from outside this class. While it is null, both touch methods fall back to plain
     * ViewPager behaviour with no edge callbacks.
     */
    public TouchImageView mCurrentView;
    /**
     * Integer division, read once when the view is built; for example, a screen width of 1080
     * gives 270.
     */
    private final int mPagingDistance = DetailConstants.screen_width / 4; // 滑到末页时，超过屏幕宽度的四分之一才触发末页回调

    public GalleryViewPager(Context context) {
        super(context);
        init();
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Turns off the edge glow, since the ends of the gallery are reported to the edge listener
        // instead.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCurrentView == null) {
            // 没有TouchImageView时，用系统默认的
            return super.onTouchEvent(ev);
        } else {
            // Stays false whenever no branch below forwards the event, so the pager does not move
            // for that event.
            boolean flag = false;
            float[] direction = handleMotionEvent(ev);
            // A release always goes to the default logic, even if the image cannot page, so a drag
            // that was already under way can settle.
            if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                try {
                    // Read before super handles the release, so index is the page the gesture
                    // started on, not the page it may settle to.
                    int index = getCurrentItem();
                    flag = super.onTouchEvent(ev);

                    // 图片处于不可翻页状态时，检查是否滑到了首页或末页的边界
                    if (!mCurrentView.pagerCanScroll()) {
                        OnPageEdgeScrollLimitListener limitListener = getOnPageEdgeScrollLimitListener();
                        // Last-page check, for example with 5 pages it fires only at index 3 or 4,
                        // and only if direction[0] is below -mPagingDistance.
                        if (direction != null
                                && mCurrentView.onRightSide
                                && direction[0] < -mPagingDistance
                                && getAdapter().getCount() - 2 <= index
                                && limitListener != null) {
                            limitListener.onPageLastScrollLimit();

                        }
                        // First-page check has no distance threshold: any positive direction[0] at
                        // index 0 fires it.
                        if (direction != null
                                && mCurrentView.onLeftSide
                                && direction[0] > 0
                                && index == 0
                                && limitListener != null) {
                            limitListener.onPageFirstScrollLimit();
                        }
                    }
                } catch (Exception exception) {
                    // A failure during release handling reports the event as not consumed.
                    DetailErrorReporter.printStackTrace(exception);
                    flag = false;
                }
            } else {
                // For every event other than release, the event reaches the pager only in the four
                // cases below; in all other cases the image keeps the gesture.
                if (mCurrentView.pagerCanScroll()) {
                    try {
                        flag = super.onTouchEvent(ev);
                    } catch (Exception exception) {
                        DetailErrorReporter.printStackTrace(exception);
                    }
                } else if (direction != null
                        && mCurrentView.onRightSide && direction[0] < 0) {
                    try {
                        flag = super.onTouchEvent(ev);
                    } catch (Exception exception) {
                        DetailErrorReporter.printStackTrace(exception);
                    }
                } else if (direction != null
                        && mCurrentView.onLeftSide && direction[0] > 0) {
                    try {
                        flag = super.onTouchEvent(ev);
                    } catch (Exception exception) {
                        DetailErrorReporter.printStackTrace(exception);
                    }
                } else if (direction == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
                    try {
                        flag = super.onTouchEvent(ev);
                    } catch (Exception exception) {
                        DetailErrorReporter.printStackTrace(exception);
                    }
                }
            }
            return flag;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        // On release the parent logic always sees the event here first, whatever the checks below
        // decide.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(ev);
        }
        // Computed for every event before the null check, so a null mCurrentView does not skip
        // handleMotionEvent.
        float[] direction = handleMotionEvent(ev);
        if (mCurrentView == null) {
            result = super.onInterceptTouchEvent(ev);
        } else if (mCurrentView.pagerCanScroll()) {
            // Only these two exception types are swallowed; any other exception from the default
            // logic reaches the caller.
            try {
                result =  super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                DetailErrorReporter.printStackTrace(e);
            } catch (ArrayIndexOutOfBoundsException e) {
                DetailErrorReporter.printStackTrace(e);
            }
        } else if (direction != null && mCurrentView.onRightSide
                && direction[0] < 0) {
            try {
                result = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                DetailErrorReporter.printStackTrace(e);
            } catch (ArrayIndexOutOfBoundsException e) {
                DetailErrorReporter.printStackTrace(e);
            }
        } else if (direction != null && mCurrentView.onLeftSide
                && direction[0] > 0) {
            try {
                result = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                DetailErrorReporter.printStackTrace(e);
            } catch (ArrayIndexOutOfBoundsException e) {
                DetailErrorReporter.printStackTrace(e);
            }
        } else if (direction == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
            try {
                result = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                DetailErrorReporter.printStackTrace(e);
            } catch (ArrayIndexOutOfBoundsException e) {
                DetailErrorReporter.printStackTrace(e);
            }
        }
        // False lets the child image go on receiving the gesture, instead of the pager taking it
        // over.
        return result;
    }
}
