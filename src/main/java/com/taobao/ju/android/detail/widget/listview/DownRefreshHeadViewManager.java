/*
 * Builds and measures the pull-to-refresh header view, keeps its measured size, and switches the
 * arrow, progress bar and tip text for each refresh state. It starts the header hidden by giving
 * it a top padding of minus its measured height. It exposes padding and size so
 * DownRefreshControler can slide the header in and out, and its state numbers are the constants
 * defined on DownRefreshControler.
 */
package com.taobao.ju.android.detail.widget.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 处理下拉的headerView
 */
public class DownRefreshHeadViewManager {

    private LayoutInflater inflater;
    private ProgressBar progressBar;

    /**
     * pull状态显示的文字
     */
    private TextView tipsTextview;

    private DownRefreshHeadView headView;
    private ImageView arrowImageView;
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;

    private int headContentHeight;
    private int headContentWidth;

    /**
     * Damped pull distance at which the state switches to release-to-refresh. It is set equal to
     * the measured header height here and in updatePullLayout.
     */
    public int pullToRefreshHeight;

    /**
     * @param tipDrawable       下拉文字的背景
     * @param progressDrawable  刷新进度条
     * @param customHeaderView  用于覆盖下拉时的文字和刷新时的进度条的自定义下拉View
     */
    public DownRefreshHeadViewManager(Context context, Drawable tipDrawable, ProgressBar progressDrawable, View customHeaderView) {
        inflater = LayoutInflater.from(context);
        headView = new DownRefreshHeadView(context, tipDrawable, progressDrawable, customHeaderView);
        arrowImageView = headView.getArrow();
        progressBar = headView.getProgressbar();
        tipsTextview = headView.getrefreshStateText();
        // The header is measured before it is attached so its height is known both for hiding it
        // and for the pull threshold.
        measureView(headView);

        pullToRefreshHeight = headContentHeight = headView.getMeasuredHeight();
        headContentWidth = headView.getMeasuredWidth();
        headView.setPadding(0, -1 * headContentHeight, 0, 0);
        headView.invalidate();
        // The arrow flips 180 degrees around its center in 250 ms, and fillAfter keeps it flipped
        // after the animation ends. The reverse animation turns it back in 200 ms.
        animation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        String sizeInfo = "width:" + headContentWidth + " height:" + headContentHeight;

    }

    public View getView() {
        return headView;
    }

    public void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width comes from the layout params measured against a zero, unspecified parent spec.
        // Height is exact when the params give a positive size; otherwise it is unspecified, so
        // the view reports its full content height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        headView.setPadding(left, top, right, bottom);
    }

    public int getPaddingTop() {
        return headView.getPaddingTop();
    }

    public int getHeight() {
        // Returns the cached measured height, not the view's current laid-out height.
        return headContentHeight;
    }

    public int getWidth() {
        return headContentWidth;
    }

    /**
     * 在pulltoRefresh和releasetoRefresh状态互相转换时更改箭头样式和下拉view显示文字
     */
    public void changeHeaderViewByState(int state,boolean isBack) {

        switch (state) {
            case DownRefreshControler.RELEASE_To_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextview.setVisibility(View.VISIBLE);

                // The arrow's animation is cleared before it restarts so the flip always plays
                // from the beginning.
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(animation);

                tipsTextview.setText("\u677e\u5f00\u5237\u65b0");
                break;
            case DownRefreshControler.PULL_To_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextview.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);

                // Only a return from release-to-refresh turns the arrow back; a plain pull just
                // shows it unrotated.
                if (isBack) {
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseAnimation);

                    tipsTextview.setText("\u4e0b\u62c9\u5237\u65b0");
                } else {
                    tipsTextview.setText("\u4e0b\u62c9\u5237\u65b0");
                }
                break;

            case DownRefreshControler.REFRESHING:

                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);

                tipsTextview.setText("\u6b63\u5728\u5237\u65b0");
                break;
            case DownRefreshControler.DONE:
                // Visibility is left as it was, because the controller hides the header by
                // scrolling its padding instead.
                arrowImageView.clearAnimation();

                break;
        }
    }

    /**
     * 更新下拉布局的尺寸。
     */
    public void updatePullLayout() {
        // Re-measures after the header's content changes so the hide offset and pull threshold
        // match the new size. It does not move the header itself.
        if (headView != null) {
            measureView(headView);
            pullToRefreshHeight = headContentHeight = headView.getMeasuredHeight();
            headContentWidth = headView.getMeasuredWidth();
        }
    }
}
