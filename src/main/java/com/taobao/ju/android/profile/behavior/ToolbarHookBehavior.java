/*
 * Fades the attached view as a RecyclerView in the same CoordinatorLayout moves. On the first
 * dependency change it pads and grows the view by the status bar height and paints its background.
 * After that, every change sets alpha from how far the list's top sits below the view.
 */
package com.taobao.ju.android.profile.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.ju.android.profile.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

public class ToolbarHookBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Distance between the list's top and the view's bottom, taken right after setup; while it is
     * zero, setup runs.
     */
    private float deltaY;

    public ToolbarHookBehavior() {
    }

    public ToolbarHookBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int statusBarHeight = DisplayUtils.getStatusBarHeight(child.getResources());
        if (deltaY == 0) {
            child.setPadding(0, statusBarHeight, 0, 0);
            child.getLayoutParams().height += statusBarHeight;
            child.setBackgroundColor(child.getContext().getResources().getColor(R.color.jhs_main_color));
            deltaY = dependency.getY() - child.getLayoutParams().height;
        }
        float y = dependency.getY() - child.getLayoutParams().height;
        // Example: deltaY 300 and a list top 150 below the view give alpha 0.5; at or above the
        // view's bottom, y clamps to 0, so alpha is 1.
        child.setAlpha(1 - (y < 0 ? 0 : y) / deltaY);
        return true;
    }
}
