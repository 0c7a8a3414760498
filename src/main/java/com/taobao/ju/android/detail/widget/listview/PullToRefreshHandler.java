/*
 * Drives pull-to-refresh for a ListView through a four-state machine: DONE, PULL_To_REFRESH,
 * RELEASE_To_REFRESH and REFRESHING. The list forwards touch events, its first visible position
 * and scroller progress. Moves while the list is at the top turn the damped vertical drag into
 * header top padding and switch states at the pull threshold; lifting the finger either hides the
 * header or starts a refresh and calls the listener. Refreshing and finished states animate the
 * padding through the shared Scroller, and touches are ignored until that animation ends.
 */
package com.taobao.ju.android.detail.widget.listview;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.ju.android.detail.widget.ListRichView;

public class PullToRefreshHandler {

    public static final int RELEASE_To_REFRESH = 0;
    public static final int PULL_To_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int DONE = 3;

    /**
     * True once a drag has begun with the list at its first item; padding is only adjusted while
     * it is set.
     */
    private boolean touchTracking;
    private int touchDownY;
    private int touchDownX;
    private HeadViewManager headViewManager;
    private ListRichView.OnRefreshListener refreshListener;
    private ListView listView;
    private Scroller scroller;
    private int state;
    private boolean enabled;  //是否支持下拉刷新
    /**
     * Set when the pull passes the threshold; it tells the header to turn the arrow back if the
     * user then pulls up below the threshold again.
     */
    private boolean refreshPending;
    /**
     * Kept up to date by onFirstVisibleItemChanged; tracking only starts when it is 0.
     */
    private int firstVisibleItem;

    /**
     * Blocks all touch handling while resetHeadViewPadding's scroll animation runs.
     */
    private boolean scrolling = false;  // Used to stop the user from touching it during automatic scroll
    private float factor = 1.3f; // the smaller the factor is , the greater the sensitivity is
    
    public PullToRefreshHandler(ListView lv, Scroller scroller,
                                Drawable dynamicDrawable, ProgressBar statusIcon, View leftIcon) {
        super();
        this.scroller = scroller;
        
        listView = lv;
        headViewManager = new HeadViewManager(lv.getContext(), dynamicDrawable, statusIcon, leftIcon);
        listView.addHeaderView(headViewManager.getView());

        // State and notifying flags
        state = DONE;
        // Pulling stays off until setonRefreshListener is called.
        enabled = false;

    }
    
    /**
     * Called by the list view when user touches the list view
     * 
     * @param event
     *            motion event
     */
    public void onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return;
        }
        if (scrolling) {
            return;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // When down, record that user has touched the list view
            // When the list view has scrolled to the top, record the touch coordinates
            if (firstVisibleItem == 0 && !touchTracking) {
                touchTracking = true;
                touchDownY = (int) event.getRawY();
                touchDownX = (int) event.getRawX();
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            // When up (cancel or no operation), release lock and perform appropriate action
            if (state != REFRESHING) {
                if (state == PULL_To_REFRESH) {
                    state = DONE;
                    updateHeaderView();
                } else if (state == RELEASE_To_REFRESH) {
                    state = REFRESHING;
                    updateHeaderView();
                    notifyRefresh();
                }
            }
            touchTracking = false;
            refreshPending = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // When move, adjust headerview and refresh according to the corresponding state
            int eventY = (int) event.getRawY();
            int eventX = (int) event.getRawX();
            // Starts tracking from this move when the down happened before the list reached the
            // top.
            if (!touchTracking && firstVisibleItem == 0) {
                touchTracking = true;
                touchDownY = eventY;
                touchDownX = eventX;
            }
            int marginTop = eventY - touchDownY;
            int marginLeft = eventX - touchDownX;
            LogUtil2.Logd("listview",marginTop+"");
            // The short-circuit avoids division by zero; integer division gives a nonzero result
            // only when the vertical move is at least as large as the horizontal, e.g. 30/10 = 3
            // passes, 5/20 = 0 is ignored.
            if ((marginLeft == 0 || Math.abs(marginTop / marginLeft) > 0) && state != REFRESHING && touchTracking) {
                if (state == RELEASE_To_REFRESH) {
                    // Pinning the selection to item 0 keeps the list from scrolling while the
                    // header is being stretched.
                    listView.setSelection(0);
                    // Dropping back below the threshold while still below the start point returns
                    // to PULL_To_REFRESH; refreshPending stays true so the arrow turns back.
                    if (adjustDistance(marginTop) < headViewManager.getPullToRefreshHeight() && eventY - touchDownY > 0) {
                        state = PULL_To_REFRESH;
                        updateHeaderView();
                    }
                } else if (state == PULL_To_REFRESH) {
                    listView.setSelection(0);
                    if (adjustDistance(marginTop) >= headViewManager.getPullToRefreshHeight()) {  
                        state = RELEASE_To_REFRESH;
                        refreshPending = true;
                        updateHeaderView();
                    } else if (eventY - touchDownY <= 0) {
                        state = DONE;
                        updateHeaderView();
                    }
                } else if (state == DONE) {
                    if (marginTop > 0) {
                        state = PULL_To_REFRESH;
                        updateHeaderView();
                    }
                }
                // Adjust the padding top if in PULL or RELEASE mode
                if (state == RELEASE_To_REFRESH || state == PULL_To_REFRESH) {
                    // The padding is the adjusted distance minus the header height; with height
                    // 150 and an adjusted distance of 100 the padding is -50, so 100 px of header
                    // show.
                    headViewManager.setPadding(0, adjustDistance(marginTop) + (-1 * headViewManager.getHeight()), 0, 0);
                }
            }
            break;
        default:
            break;
        }
    }
    
    // Scales the raw pull distance down by the screen height ratio and the damping factor
    private int adjustDistance(int distance) {
        if(headViewManager!=null){
            DisplayMetrics disMetrics = listView.getContext().getResources().getDisplayMetrics();
            int headerViewHeight = headViewManager.getPaddingTop()+headViewManager.getHeight();
            
            distance = (int) ((float) disMetrics.heightPixels / (disMetrics.heightPixels + headerViewHeight) / factor * distance);
        }
        return distance;
    }
    
    public void onScrollerStateChanged(int scrollY, boolean inProgress) {
        // Scroll updates arriving when no reset animation is active are ignored.
        if (scrolling) {
            if (inProgress) {
                headViewManager.setPadding(0, scrollY, 0, 0);
            } else {
                // The first update with inProgress false ends the animation and lets touches
                // through again.
                scrolling = false;
            }
        }
    }
    
    public void onFirstVisibleItemChanged(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }
    
    private void updateHeaderView() {
        headViewManager.changeHeaderViewByState(state, refreshPending);
        // refreshPending has been used for the arrow turn-back, so it is cleared to stop later
        // updates from repeating it.
        if (state == PULL_To_REFRESH && refreshPending) {
            refreshPending = false;
        } else if (state == REFRESHING) {
            resetHeadViewPadding(state);
        } else if (state == DONE) {
            resetHeadViewPadding(state);
        }
    }
    
    // Reset header view to specific state
    public void resetHeadViewPadding(int state) {
        int padding = 0;
        int paddingTop = headViewManager.getPaddingTop();
        int height = headViewManager.getHeight();
        // A height of 0 means the header measured empty; there is nothing to slide, and scrolling
        // stays false.
        if (height == 0) {
            return;
        }
        if (state == REFRESHING) {
            // Target padding for refreshing: 0 when the threshold equals the height, which shows
            // exactly the whole header.
            padding = headViewManager.getPullToRefreshHeight() - headViewManager.getHeight();
        } else if (state == DONE) {
            padding = -height;
        }
        scrolling = true;
        // Animates over 350 ms from the current padding to the target; with paddingTop 40 and
        // height 150 in DONE, it starts at 40 and moves by -190.
        scroller.startScroll(0, paddingTop, 0, padding - paddingTop, 350);
        listView.invalidate();
    }
    
    public void setonRefreshListener(ListRichView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Setting a listener is what turns pulling on.
        enabled = true;
    }
    
    // Call the listener to execute refreshing
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
    
    // Notified by the list view that refresh is completed
    public void onRefreshComplete() {
        // Hides the header with the DONE padding animation.
        state = DONE;
        updateHeaderView();
    }
    
    public void setIsRefreshing() {
        if (headViewManager != null) {
            state = REFRESHING;
            updateHeaderView();
            // Sets the refreshing padding right away so the header is shown even before any scroll
            // update arrives.
            headViewManager.setPadding(
                                       0,
                                       headViewManager.getPullToRefreshHeight()
                                               - headViewManager.getHeight(),
                                       0, 0);
        }
    }
    
    public HeadViewManager getHeadViewManager() {
        return headViewManager;
    }
    
    public void destroy() {
        // Only the listener is dropped; enabled stays true, and a later release into refresh calls
        // no one.
        refreshListener = null;
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        // A smaller factor divides the drag less, so the header follows the finger more closely.
        this.factor = factor;
    }
}
