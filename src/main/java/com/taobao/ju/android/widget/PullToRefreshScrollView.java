/*
 * Scroll view whose first child, a LinearLayout picked up in onFinishInflate, gets a hidden header
 * inserted at its top by initHeader; dragging down from scroll position 0 reveals the header by a
 * third of the finger travel, and releasing past the header height calls the OnRefreshListener.
 * Dragging up at the bottom instead grows the view's bottom padding, which is dropped on release.
 * Touch handling is a state machine kept in refreshState, with atTop, atBottom and startY
 * anchoring each drag, and updateHeaderState turns each state into arrow, text and padding.
 * initHeader must run after inflation and before touches, setOnRefreshListener turns the handling
 * on, and onRefreshComplete ends a refresh.
 */
package com.taobao.ju.android.widget;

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

    /**
     * 刷新的状态
     */
    private final static int STATE_PULL_TO_REFRESH = 0x00;
    private final static int STATE_RELEASE_TO_REFRESH = 0x001;
    private final static int STATE_REFRESHING = 0x002;
    private final static int STATE_DONE = 0x003;
    private final static int STATE_PULL_NULL = 0x004;
    private final static int STATE_PUSH_TO_LOAD = 0x005;

    private LinearLayout headView;
    private TextView tipsTextView;
    private ImageView arrowImage;
    private ProgressBar progressBar;

    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;

    /**
     * Measured height of the header; a top padding of minus this value hides the header and a
     * padding of 0 shows it fully.
     */
    private int headHeight;
    /**
     * Finger y at which the current top or bottom drag was anchored; every pull distance is
     * measured from here.
     */
    private int startY;
    // 如果刷新是启用的
    private boolean refreshEnabled;
    // 当前状态
    private int refreshState;

    private int maxScroll;// 滚动的最大值
    private boolean atBottom;// 当前是否在底部
    private boolean atTop;// 当前是否在顶部
    /**
     * Set when the pull crosses the header height, so the next drop back below it plays
     * rotateDown.
     */
    private boolean pendingFlip;// 箭头是否需要翻回
    /**
     * Lets a move that changed the header state return true without passing the event to
     * ScrollView; it is cleared right after use.
     */
    private boolean consumeTouch;// 是否消费本次touch
    private LinearLayout contentView;
    private OnRefreshListener refreshListener;// 刷新的listener

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    /**
     * Needs contentView, so it must follow inflation with a LinearLayout first child. It also sets
     * refreshEnabled to false, so it has to be called before setOnRefreshListener or the
     * listener's enabling is undone.
     */
    public void initHeader(Context context) {
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull2refresh_scrollview_head, null);
        arrowImage = (ImageView) headView.findViewById(R.id.PushRefresh_img_arrow);
        tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
        progressBar = (ProgressBar) headView.findViewById(R.id.PushRefresh_progress);
        // The header has not been laid out yet, so it is measured by hand to learn its height
        // before it is hidden.
        measureView(headView);
        headHeight = headView.getMeasuredHeight();
        // A negative top padding equal to its own height pushes the whole header above the
        // content, e.g. a 60 px header gets top padding -60.
        headView.setPadding(0, -1 * headHeight, 0, 0);
        headView.invalidate();
        // Index 0 puts the header above the existing content inside the first child.
        contentView.addView(headView, 0);
        contentView.invalidate();

        // 动画
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(250);
        // fillAfter keeps the arrow turned after the 250 ms rotation until rotateDown or
        // clearAnimation resets it.
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(200);
        rotateDown.setFillAfter(true);

        refreshState = STATE_DONE;
        refreshEnabled = false;
        consumeTouch = false;
    }

    @Override
    protected void onFinishInflate() {
        // With no child declared in the layout, contentView stays null and initHeader then fails;
        // a first child that is not a LinearLayout fails the cast here.
        if (getChildCount() > 0) {
            contentView = (LinearLayout) getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Sums the measured heights of the children, e.g. 1500 px of content in a 1000 px view
        // gives maxScroll 500.
        int sumHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            sumHeight += getChildAt(i).getMeasuredHeight();
        }
        // Recomputed on every event. If the content is shorter than the view this is negative.
        maxScroll = sumHeight - getHeight();

        // Without a listener every event goes straight to ScrollView.
        if (refreshEnabled) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // pushCallBack hears onPullStart on DOWN and again on every MOVE, so it can fire
                // many times in one gesture.
                if (pushCallBack != null) {
                    pushCallBack.onPullStart();
                }

                // Bottom is checked before top. Content that fits the view, or a running refresh,
                // does not enter push-to-load.
                if (this.getScrollY() >= maxScroll && maxScroll > 0 && refreshState != STATE_REFRESHING) {
                    atBottom = true;
                    refreshState = STATE_PUSH_TO_LOAD;
                    startY = (int) event.getY();
                }

                // atTop is armed only once per gesture and cleared on ACTION_UP.
                if (this.getScrollY() == 0 && !atTop) {
                    atTop = true;
                    startY = (int) event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:

                if (pushCallBack != null) {
                    pushCallBack.onPullEnd();
                }

                // Ending a push drag drops the extra bottom padding and returns to DONE, whatever
                // the distance.
                if (refreshState == STATE_PUSH_TO_LOAD) { // 上拉到底部
                    setPadding(0, 0, 0, 0);
                    atBottom = false;
                    refreshState = STATE_DONE;
                } else if (refreshState == STATE_REFRESHING || refreshState == STATE_PULL_NULL) {
                    // do nothing
                } else {
                    if (refreshState == STATE_DONE) {

                    }

                    // Released before the pull reached the header height: the header is hidden
                    // again and no refresh starts.
                    if (refreshState == STATE_RELEASE_TO_REFRESH) {
                        refreshState = STATE_DONE;
                        updateHeaderState();
                    }

                    // Released past the header height: the header is pinned fully open and the
                    // listener is called, leaving refreshState at REFRESHING until
                    // onRefreshComplete.
                    if (refreshState == STATE_PULL_TO_REFRESH) {
                        refreshState = STATE_REFRESHING;
                        updateHeaderState();
                        notifyRefresh();
                    }
                }

                // Clearing atTop makes the next gesture re-anchor startY.
                atTop = false;
                pendingFlip = false;
                break;

            case MotionEvent.ACTION_MOVE:

                if (pushCallBack != null) {
                    pushCallBack.onPullStart();
                }

                int tmpY = (int) event.getY();

                // A drag that began mid-content anchors startY at the moment the scroll reaches
                // the top, so the pull distance counts only from there.
                if (atTop == false && getScrollY() == 0) {
                    atTop = true;
                    startY = tmpY;
                }

                if (atBottom == false && getScrollY() >= maxScroll && maxScroll > 0
                        && refreshState != STATE_REFRESHING) {
                    atBottom = true;
                    startY = (int) event.getY();
                    refreshState = STATE_PUSH_TO_LOAD;
                }

                if (refreshState == STATE_PUSH_TO_LOAD) {
                    // Dragging up from the anchor gives a positive bottom padding of a third of
                    // the travel, e.g. 90 px up adds 30 px; dragging down gives negative padding.
                    int diff = (startY - tmpY) / 3;
                    setPadding(0, 0, 0, diff);
                } else if (refreshState != STATE_REFRESHING && atTop && refreshState != STATE_PULL_NULL) {

                    // STATE_RELEASE_TO_REFRESH is the short-pull state shown as 下拉刷新, and
                    // STATE_PULL_TO_REFRESH is reached once a third of the pull is at least
                    // headHeight. With headHeight 60, a 90 px pull gives 30 and stays short, while
                    // 180 px gives 60 and switches. The checks below run in sequence, so one event
                    // can change state and then set the padding in the same pass.
                    if (refreshState == STATE_PULL_TO_REFRESH) {
                        consumeTouch = true;
                        if ((tmpY - startY) / 3 < headHeight && tmpY - startY > 0) {
                            refreshState = STATE_RELEASE_TO_REFRESH;
                            updateHeaderState();
                        } else if (tmpY - startY <= 0) {
                            refreshState = STATE_DONE;
                            updateHeaderState();
                        }

                    }

                    if (refreshState == STATE_RELEASE_TO_REFRESH) {
                        consumeTouch = true;
                        // Reaching the threshold sets pendingFlip so that falling back below it
                        // later plays rotateDown.
                        if ((tmpY - startY) / 3 >= headHeight) {
                            refreshState = STATE_PULL_TO_REFRESH;
                            pendingFlip = true;
                            updateHeaderState();
                        } else if (tmpY - startY <= 0) {
                            refreshState = STATE_DONE;
                            updateHeaderState();
                        }
                    }

                    // From DONE any downward travel opens the header; consumeTouch is not set
                    // here, so this event still reaches ScrollView.
                    if (refreshState == STATE_DONE) {
                        if (tmpY - startY > 0) {
                            refreshState = STATE_RELEASE_TO_REFRESH;
                            updateHeaderState();
                        }
                    }

                    if (refreshState == STATE_RELEASE_TO_REFRESH) {
                        // The header top follows a third of the travel, e.g. headHeight 60 and a
                        // 90 px pull give -60 + 30 = -30.
                        int top = -1 * headHeight + (tmpY - startY) / 3;
                        headView.setPadding(0, top, 0, 0);
                    }

                    // 下拉加载
                    if (refreshState == STATE_PULL_TO_REFRESH) {
                        // Past the threshold the padding keeps growing, e.g. 240 px gives 80 - 60
                        // = 20, pushing the header down past its natural position.
                        int top = (tmpY - startY) / 3 - headHeight;
                        headView.setPadding(0, top, 0, 0);
                    }

                    // Returning true keeps ScrollView from also scrolling for this move.
                    if (consumeTouch) {
                        consumeTouch = false;
                        return true;
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 改变刷新状态
     */
    private void updateHeaderState() {

        // Each state sets the header's arrow, text and progress bar; only REFRESHING and DONE set
        // its padding, and the other states leave that to onTouchEvent.
        switch (refreshState) {

        case STATE_PULL_TO_REFRESH: // 释放立即刷新
            arrowImage.setVisibility(View.VISIBLE);
            tipsTextView.setVisibility(View.VISIBLE);
            arrowImage.clearAnimation();
            arrowImage.startAnimation(rotateUp);
            tipsTextView.setText("释放立即刷新...");
            break;
        case STATE_RELEASE_TO_REFRESH: // 下拉刷新
            tipsTextView.setVisibility(View.VISIBLE);
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.VISIBLE);
            // rotateDown runs only when coming back from STATE_PULL_TO_REFRESH; otherwise the
            // arrow is left cleared and unrotated.
            if (pendingFlip) { // 小箭头翻动
                pendingFlip = false;
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateDown);
                tipsTextView.setText("下拉刷新...");
            } else {
                tipsTextView.setText("下拉刷新...");
            }
            break;
        case STATE_REFRESHING: // 事实刷新中。。
            headView.setPadding(0, 0, 0, 0);
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            tipsTextView.setText("加载中...");
            break;
        case STATE_DONE: // 刷新完成,恢复初始状态
            // Hides the header again with the same negative top padding that initHeader set.
            headView.setPadding(0, -1 * headHeight, 0, 0);
            arrowImage.clearAnimation();
            arrowImage.setImageResource(R.drawable.icon_refresh_arrow);
            progressBar.setVisibility(View.INVISIBLE);
            tipsTextView.setText("下拉刷新...");
            break;
        }
    }

    /**
     * 测量
     * 
     * @param child
     */
    private void measureView(View child) {

        // A view inflated without a parent carries no layout params, so fill-width and wrap-height
        // params are used instead.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // Only a fixed positive height is measured exactly; MATCH_PARENT and WRAP_CONTENT are
        // negative constants and fall to UNSPECIFIED, which lets the header take its natural
        // height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    /** 设置刷新监听 */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Setting a listener is what turns refresh handling on; passing null still enables it, and
        // notifyRefresh then does nothing.
        refreshEnabled = true;
    }

    /**
     * 回调
     */
    public interface OnRefreshListener {

        public void onRefresh();
    }

    public interface PushRefreshCallBack {

        public void onPullStart();

        public void onPullEnd();

    }

    private PushRefreshCallBack pushCallBack;

    /**
     * The listener's owner has to call this after onRefresh; until then refreshState stays
     * REFRESHING and pulls are ignored. scrollTo(0, 0) returns the content to its top with the
     * header hidden.
     */
    public void onRefreshComplete() {
        refreshState = STATE_DONE;
        updateHeaderState();
        invalidate();
        scrollTo(0, 0);
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}
