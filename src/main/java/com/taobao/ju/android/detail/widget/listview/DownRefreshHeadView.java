/*
 * Builds the pull-to-refresh header's view tree in code rather than from XML. A full-width
 * container holds a centered row, which sits below an optional caller-supplied icon or is centered
 * when no icon is given. The row has a fixed-size frame where the arrow image and a progress bar
 * share the same spot, with the status text to its right. The getters hand these three children to
 * HeadViewManager, which switches their visibility, text and animation as the refresh state
 * changes.
 */
package com.taobao.ju.android.detail.widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownRefreshHeadView extends LinearLayout {
    
    /**
     * Assigned once in init and never replaced, so the getters always return the same views.
     */
    private TextView mrefreshState;
    private ImageView mArrow;
    private ProgressBar mProgressbar;
    public int TIMECOLOR = 0xB89766;
    /**
     * Public, static and mutable, so a change here affects only headers built afterwards, across
     * every instance.
     */
    public static int STATE_ICON_LEFT_PADDING = 36;

    /**
     * Uses no custom drawable, the default small progress bar and no top icon.
     */
    public DownRefreshHeadView(Context context) {
        super(context);
        init(context, null, null, null);
    }
    
    public DownRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes go only to the LinearLayout superclass; init receives nulls, so the
        // layout matches the single-argument constructor.
        init(context, null, null, null);
    }

    public DownRefreshHeadView(Context context, Drawable dynamicDrawable, ProgressBar statusIcon, View leftIcon) {
        super(context);
        init(context, dynamicDrawable, statusIcon, leftIcon);
    }

    private void init(Context context, Drawable dynamicDrawable, ProgressBar statusIcon, View leftIcon) {
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout container = new RelativeLayout(context);
        addView(container, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout middleLayout = new RelativeLayout(context);
        middleLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        final RelativeLayout.LayoutParams middleLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (leftIcon != null) {
            // The rule refers to the icon's id, so a caller-supplied icon needs an id for the row
            // to sit below it.
            middleLayoutParam.addRule(RelativeLayout.BELOW, leftIcon.getId());
        } else {
            // -1 is RelativeLayout.TRUE; without a top icon the row is centered in the container.
            middleLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            middleLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        }
        middleLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        container.addView(middleLayout, middleLayoutParam);

        if (null != leftIcon) {
            RelativeLayout.LayoutParams leftIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            leftIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            leftIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            // The icon is added after the row, but RelativeLayout resolves positions by rule, not
            // by insertion order.
            container.addView(leftIcon, leftIconParams);
        }
        
        FrameLayout frameLayout = new FrameLayout(context);
        // The size is in dp converted to pixels; at density 3 the frame is 60 by 150 px, wide
        // enough for the arrow or spinner.
        RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams((int) (20.0f * density), (int) (50.0f * density));
        frameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        frameLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        middleLayout.addView(frameLayout, frameLayoutParams);

        ImageView arrow = new ImageView(context);
        FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.gravity = Gravity.CENTER;
        frameLayout.addView(arrow, arrowParams);
        mArrow = arrow;
        // A null drawable leaves the arrow empty but still in place, so the manager can animate it
        // safely.
        mArrow.setImageDrawable(dynamicDrawable);

        if (statusIcon == null) {
            // Falls back to the platform's small progress style when the caller supplies no
            // spinner.
            statusIcon = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        }
        FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBarParams.gravity = Gravity.CENTER;
        frameLayout.addView(statusIcon, progressBarParams);
        // Hidden at start; it shares the frame with the arrow and is only shown in the refreshing
        // state.
        statusIcon.setVisibility(View.GONE);
        mProgressbar = statusIcon;

        RelativeLayout statusLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams statusLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusLayoutParam.addRule(RelativeLayout.RIGHT_OF, frameLayout.getId());
        // 36 dp becomes 72 px at density 2.
        statusLayoutParam.leftMargin =  (int) (STATE_ICON_LEFT_PADDING * density);
        statusLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        middleLayout.addView(statusLayout, statusLayoutParam);

        TextView textView_Status = new TextView(context);
        // Initial prompt text; HeadViewManager replaces it on every state change.
        textView_Status.setText("下拉刷新");
        textView_Status.setTextSize(14.0f);
        textView_Status.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams textViewParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER;
        statusLayout.addView(textView_Status, textViewParams);
        mrefreshState = textView_Status;
    }
    
    public ImageView getArrow() {
        return mArrow;
    }
    
    public ProgressBar getProgressbar() {
        return mProgressbar;
    }
    
    public TextView getrefreshStateText() {
        return mrefreshState;
    }
    
}
