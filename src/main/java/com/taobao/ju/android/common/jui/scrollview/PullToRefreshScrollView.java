/*
 * A ScrollView with a pull-down header that triggers a refresh, and a rubber-band stretch past the
 * bottom of the content. init inserts the header into the first child, which must be a
 * LinearLayout. The header is hidden by a negative top padding equal to its measured height.
 * onTouchEvent runs a state machine over DONE, PULL_To_REFRESH, RELEASE_To_REFRESH, REFRESHING and
 * MOVE_BOTTOM, and turns finger travel divided by RATIO into header or bottom padding.
 * changeHeaderViewByState makes the arrow, spinner and tip text match the state. Touches are only
 * intercepted after setonRefreshListener, and the caller ends a refresh with onRefreshComplete.
 */
package com.taobao.ju.android.common.jui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class PullToRefreshScrollView extends ScrollView {

    private static final String TAG = "ElasticScrollView";

    private LinearLayout inner;
    /**
     * These are the values of state. MOVE_BOTTOM marks a drag that started at or past the bottom
     * edge.
     */
    private static final int DONE = 3;
    private static final int LOADING = 4;

    private static final int MOVE_BOTTOM = 5;

    private OnRefreshListener refreshListener;

    /**
     * Finger travel is divided by this before it becomes padding, so the header or bottom gap
     * moves a third as far as the finger. For example, a 150 px drag gives 50 px.
     */
    private static final int RATIO = 3;

    private LinearLayout headView;

    private TextView tipsTextview;

    private ImageView arrowImageView;

    private ProgressBar progressBar;

    /**
     * This is the header's measured height from init. Hiding the header uses minus this value, and
     * a pull of RATIO times this value arms the refresh.
     */
    private int headContentHeight;

    /**
     * This is the touch Y where the current top pull or bottom stretch began. Every padding value
     * is computed from the distance to it.
     */
    private int startY;

    /**
     * True once startY has been captured at scroll position 0 during the current gesture. It is
     * cleared on ACTION_UP.
     */
    private boolean isRecored;

    /**
     * Stays false until setonRefreshListener is called. While false, every touch goes straight to
     * the base ScrollView.
     */
    private boolean isRefreshable;

    private RotateAnimation animation;

    private RotateAnimation reverseAnimation;

    private static final int PULL_To_REFRESH = 1;

    private static final int RELEASE_To_REFRESH = 0;

    private static final int REFRESHING = 2;

    private int state;

    /**
     * Set when a pull crosses into RELEASE_To_REFRESH, so a later drop back to PULL_To_REFRESH
     * plays the reverse arrow rotation once.
     */
    private boolean isBack;

    /**
     * Marks a move event that started in a pull state, so that event is consumed instead of
     * scrolling the content.
     */
    private boolean canReturn;

    /**
     * Once the bottom has been reached, this stops ACTION_MOVE from restarting the stretch and
     * resetting startY on every event.
     */
    private boolean hasToBottom;

    private int offset;

    private PushRefreshCallBack callBack;

    /**
     * Caches the first child as the container that init adds the header to. The cast requires it
     * to be a LinearLayout.
     */
    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            inner = (LinearLayout) getChildAt(0);
        }
    }

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Uses the same rule as ExtendedScrollView: false when nothing overflows; otherwise scrolling
     * up needs an offset above 0 and scrolling down needs an offset below range minus one.
     */
    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0)
            return false;
        if (direction < 0) {
            return (offset > 0);
        } else {
            return (offset < range - 1);
        }
    }

    /**
     * Needs inner, which is set only by onFinishInflate, so call it after inflation. It also
     * resets isRefreshable to false, so setonRefreshListener must be called after it for pulls to
     * work.
     */
    public void init(Context context) {

        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jhs_jui_pull2refresh_scrollview_head, null);

        arrowImageView = (ImageView) headView.findViewById(R.id.jhs_jui_PushRefresh_img_arrow);
        tipsTextview = (TextView) headView.findViewById(R.id.jhs_jui_head_tipsTextView);
        progressBar = (ProgressBar) headView.findViewById(R.id.jhs_jui_PushRefresh_progress);

        // The header is not laid out yet, so it is measured by hand to learn the height that must
        // be hidden.
        measureView(headView);
        headContentHeight = headView.getMeasuredHeight();

        // A top padding of minus its own height pushes the header fully out of view. A 60 px
        // header gets a padding of -60.
        headView.setPadding(0, -1 * headContentHeight, 0, 0);

        headView.invalidate();

        // Index 0 puts the header above the existing content inside the same LinearLayout.
        inner.addView(headView, 0);
        inner.invalidate();

        // The arrow turns half a turn when the pull is far enough, and turns back when it is not.
        // setFillAfter keeps the end angle after each animation.
        animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        state = DONE;
        isRefreshable = false;

        canReturn = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Sums the measured heights of the children to get the content height, which is compared
        // with the view height below.
        int allChildHeight = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            allChildHeight += this.getChildAt(i).getMeasuredHeight();
        }

        // Scroll position at which the bottom is reached. It is not positive when the content
        // fits the view, and then the bottom stretch is not used.
        offset = allChildHeight - this.getHeight();

        if (isRefreshable) {

            switch (event.getAction()) {
                // A down at or past the bottom starts a bottom stretch from this Y. A down at the
                // very top records the start of a possible pull. Content 1500 px tall in a 1000 px
                // view gives offset 500, so scrollY 500 qualifies.
                case MotionEvent.ACTION_DOWN:

                    if (callBack != null) {
                        callBack.preExecute();
                    }

                    if (offset > 0 && getScrollY() >= offset && state != REFRESHING) {
                        hasToBottom = true;
                        state = MOVE_BOTTOM;
                        startY = (int) event.getY();
                    }
                    if (getScrollY() == 0 && !isRecored) {
                        isRecored = true;
                        startY = (int) event.getY();
                    }
                    break;

                // Releasing ends a bottom stretch by clearing the view's padding. For a top pull,
                // only RELEASE_To_REFRESH starts a refresh; a shorter pull snaps the header back
                // to hidden.
                case MotionEvent.ACTION_UP:

                    if (callBack != null) {
                        callBack.postExecute();
                    }

                    if (state == MOVE_BOTTOM) {
                        setPadding(0, 0, 0, 0);

                        hasToBottom = false;
                        state = DONE;

                    } else if (state != REFRESHING && state != LOADING) {
                        if (state == DONE) {
                            // 什么都不干
                        }
                        if (state == PULL_To_REFRESH) {
                            state = DONE;
                            changeHeaderViewByState();
                        }
                        if (state == RELEASE_To_REFRESH) {
                            state = REFRESHING;
                            changeHeaderViewByState();

                            // The listener runs after the header already shows the loading view.
                            // The header stays expanded until onRefreshComplete.
                            onRefresh();
                        }
                    }

                    // Per-gesture flags are reset so the next down can capture a fresh startY.
                    isRecored = false;
                    isBack = false;

                    break;

                case MotionEvent.ACTION_MOVE:

                    if (callBack != null) {
                        callBack.preExecute();
                    }

                    int tempY2 = (int) event.getY();

                    // If the content reaches the top during a drag, the pull starts from the
                    // current Y. This lets a drag that began lower down still open the header.
                    if (!isRecored && getScrollY() == 0) {
                        isRecored = true;
                        startY = tempY2;
                    }

                    if (!hasToBottom && offset > 0 && getScrollY() >= offset && state != REFRESHING) {
                        hasToBottom = true;
                        startY = (int) event.getY();
                        state = MOVE_BOTTOM;
                    }

                    // The bottom padding is a third of the upward travel since startY; startY 800
                    // and Y 500 give 100 px. The break skips the top-pull logic, and the event
                    // still reaches the base class.
                    if (state == MOVE_BOTTOM) {
                        int paddingValue = (startY - tempY2) / RATIO;
                        setPadding(0, 0, 0, paddingValue);
                        break;
                    }

                    if (state != REFRESHING && isRecored && state != LOADING) {

                        // 保证在设置padding的过程中，当前的位置一直是在head，否则如果当列表超出屏幕的话，当在上推的时候，列表会同时进行滚动

                        if (state == RELEASE_To_REFRESH) {

                            canReturn = true;

                            // If the pull falls below the threshold but is still downward, the
                            // state returns to PULL_To_REFRESH. Moving back to or above startY
                            // hides the header.
                            if (((tempY2 - startY) / RATIO < headContentHeight) && (tempY2 - startY) > 0) {
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();

                            }

                            else if (tempY2 - startY <= 0) {
                                state = DONE;
                                changeHeaderViewByState();

                            }

                        }

                        if (state == PULL_To_REFRESH) {

                            canReturn = true;

                            // Travel of at least RATIO times the header height arms the release,
                            // which is 180 px for a 60 px header. isBack makes a later retreat
                            // play the reverse arrow.
                            if ((tempY2 - startY) / RATIO >= headContentHeight) {
                                state = RELEASE_To_REFRESH;
                                isBack = true;
                                changeHeaderViewByState();

                            } else if (tempY2 - startY <= 0) {
                                state = DONE;
                                changeHeaderViewByState();

                            }
                        }

                        // These checks run in sequence within one event. A DONE state switched to
                        // PULL_To_REFRESH here still gets its padding set below in this same
                        // event. Any downward travel from startY begins a pull.
                        if (state == DONE) {
                            if (tempY2 - startY > 0) {
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();

                            }
                        }

                        if (state == PULL_To_REFRESH) {

                            // The top padding slides from minus the header height toward 0 as the
                            // finger moves. A 60 px header with 90 px of travel gives -60 + 30 =
                            // -30.
                            headView.setPadding(0, -1 * headContentHeight + (tempY2 - startY) / RATIO, 0, 0);

                        }

                        if (state == RELEASE_To_REFRESH) {

                            // This is the same formula as for PULL_To_REFRESH. Past the threshold
                            // the padding turns positive, leaving a gap above the header.
                            headView.setPadding(0, (tempY2 - startY) / RATIO - headContentHeight, 0, 0);

                        }

                        // canReturn is only set when the event began in a pull state. So the event
                        // that first starts a pull still reaches the base class, and later ones
                        // are consumed so the content does not scroll.
                        if (canReturn) {
                            canReturn = false;
                            return true;
                        }

                    }
                    
                default:
                    break;
            }
        }

        // Every event not consumed above, including all events before setonRefreshListener, gets
        // normal ScrollView handling.
        return super.onTouchEvent(event);
    }

    /**
     * Draws the header for the current state using headView and its children, so init must have
     * run first. REFRESHING shows the header fully and DONE hides it, both through the top
     * padding.
     */
    private void changeHeaderViewByState() {
        switch (state) {
            case RELEASE_To_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                tipsTextview.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(animation);

                tipsTextview.setText("释放立即刷新...");
                break;
            case PULL_To_REFRESH:
                tipsTextview.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);

                // Only a retreat from RELEASE_To_REFRESH rotates the arrow back. A fresh pull from
                // DONE shows it with no animation.
                if (isBack) {
                    isBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseAnimation);

                    tipsTextview.setText("下拉刷新...");
                } else {
                    tipsTextview.setText("下拉刷新...");
                }
                break;

            case REFRESHING:

                headView.setPadding(0, 0, 0, 0);

                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tipsTextview.setText("加载中...");
                break;
            case DONE:
                headView.setPadding(0, -1 * headContentHeight, 0, 0);

                arrowImageView.clearAnimation();
                // After the rotation is cleared, the arrow image is reset so the next pull starts
                // from the plain icon.
                arrowImageView.setImageResource(R.drawable.jhs_jui_icon_refresh_arrow);
                progressBar.setVisibility(View.INVISIBLE);
                tipsTextview.setText("下拉刷新...");
                break;
            default:
                break;
        }
    }

    /**
     * Measures a view that is not attached. The width spec is derived from a zero parent size. The
     * height is exact if the layout params give a positive height; otherwise it is unspecified, so
     * the view takes its natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;

        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Registering a listener is what switches on pull handling in onTouchEvent.
     */
    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        isRefreshable = true;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * While refresh is enabled, preExecute runs on every down and move event, and postExecute runs
     * on every up.
     */
    public interface PushRefreshCallBack {
        public void preExecute();

        public void postExecute();
    }

    /**
     * Hides the header and scrolls back to the top. Call it once the work started by the refresh
     * listener has finished.
     */
    public void onRefreshComplete() {
        state = DONE;

        changeHeaderViewByState();
        
        this.invalidate();
        
        this.scrollTo(0, 0);
    }

    private void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setCallBack(PushRefreshCallBack callBack) {
        this.callBack = callBack;
    }
}
