/*
 * Wraps a DownRefreshHeadView and keeps its measured size, which the pull handler uses for padding
 * and thresholds. The constructor measures the header before it is attached, hides it with a
 * negative top padding equal to its height, and prepares two arrow flip animations.
 * changeHeaderViewByState maps each PullToRefreshHandler state to the arrow, spinner and text, and
 * padding calls pass through to the header so the handler can slide it in and out.
 */
package com.taobao.ju.android.detail.widget.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HeadViewManager {
    
    private TextView stateText;
    private ProgressBar progressBar;
    private ImageView arrow;
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private LayoutInflater inflater;
    private DownRefreshHeadView headView;
    /**
     * Cached from the last measure pass; this is the amount of top padding needed to hide the
     * header completely.
     */
    private int headerHeight;
    private int headerWidth;
    /**
     * Distance the adjusted pull must reach before release triggers a refresh; it defaults to the
     * header height.
     */
    private int pullToRefreshHeight;

    public HeadViewManager(Context context, Drawable dynamicDrawable, ProgressBar statusIcon, View leftIcon) {
        inflater = LayoutInflater.from(context);
        headView = new DownRefreshHeadView(context, dynamicDrawable, statusIcon, leftIcon);
        arrow = headView.getArrow();
        progressBar = headView.getProgressbar();
        stateText = headView.getrefreshStateText();
        
        // The view is not attached yet, so it is measured by hand to learn its height before
        // anything is laid out.
        measureView(headView);
        headerHeight = headView.getMeasuredHeight();
        headerWidth = headView.getMeasuredWidth();
        pullToRefreshHeight = headerHeight;
        
        // A top padding of minus the full height pushes all of the content above the list's top
        // edge.
        headView.setPadding(0, -1 * headerHeight, 0, 0);
        headView.invalidate();
        
        // Animations
        rotateUpAnimation = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // The up animation turns the arrow from 0 to -180 degrees over 250 ms around its center;
        // fill-after keeps it turned when it ends.
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);
        // The down animation is the reverse turn, 50 ms shorter.
        rotateDownAnimation = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);
        
        "width:".concat(String.valueOf(headerWidth)).concat(" height:")
                .concat(String.valueOf(headerHeight));
    }

    /**
     * Return the header view of the manager
     * @return The header view
     */
    public View getView() {
        return headView;
    }
    
    public void measureView(View view) {
        
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED, so a MATCH_PARENT or WRAP_CONTENT width lets the view
        // take its own content width, while a fixed width gives EXACTLY that size.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int height;
        // A fixed positive height is used exactly; MATCH_PARENT (-1) or WRAP_CONTENT (-2) falls to
        // UNSPECIFIED, which yields the natural height.
        if (lpHeight > 0) {
            height = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }
    
    public void setPadding(int paddingLeft, int paddingTop, int paddingRight,
                           int paddingBottom) {
        headView.setPadding(paddingLeft, paddingTop, paddingRight,
                paddingBottom);
    }
    
    public int getPaddingTop() {
        return headView.getPaddingTop();
    }
    
    public int getHeight() {
        return headerHeight;
    }
    
    public int getWidth() {
        return headerWidth;
    }
    
    public void setPullToRefreshHeight(int height) {
        pullToRefreshHeight = height;
    }
    
    public int getPullToRefreshHeight() {
        return pullToRefreshHeight;
    }

    /**
     * The flag matters only for PULL_To_REFRESH: true means the arrow was flipped up by
     * RELEASE_To_REFRESH and has to turn back.
     */
    public void changeHeaderViewByState(int state, boolean flag) {
        switch (state) {
            case PullToRefreshHandler.RELEASE_To_REFRESH:
                arrow.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                // Clearing first stops a running flip, so the new one starts from a known angle.
                arrow.clearAnimation();
                arrow.startAnimation(rotateUpAnimation);
                stateText.setText("松开刷新");
        
                break;
            case PullToRefreshHandler.PULL_To_REFRESH:
                progressBar.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                arrow.clearAnimation();
                arrow.setVisibility(View.VISIBLE);
                
                if (flag) {
                    arrow.clearAnimation();
                    arrow.startAnimation(rotateDownAnimation);
                    stateText.setText("下拉刷新");
                } else {
                    stateText.setText("下拉刷新");
                }
                break;
            case PullToRefreshHandler.REFRESHING:
                progressBar.setVisibility(View.VISIBLE);
                arrow.clearAnimation();
                arrow.setVisibility(View.GONE);
                stateText.setText("正在刷新");
                break;
            // Only the animation is cleared; visibility and text stay as the previous state left
            // them until the next state change.
            case PullToRefreshHandler.DONE:
                arrow.clearAnimation();
                break;
        }
    }

    /**
     * Re-measure the header view and update its cached sizes
     */
    public void updatePullLayout() {
        if (this.headView != null) {
            measureView(headView);
            
            headerHeight = headView.getMeasuredHeight();
            headerWidth = headView.getMeasuredWidth();
            // This also discards any threshold set through setPullToRefreshHeight and sets it back
            // to the new height.
            pullToRefreshHeight = headerHeight;
        }
    }
}
