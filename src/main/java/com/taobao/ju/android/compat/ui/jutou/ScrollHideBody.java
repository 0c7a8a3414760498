/*
 * FrameLayout that measures itself taller than its parent allows, adding a fixed pixel height read
 * from the jhs_header_hide dimension. All three constructors load that same value, so the extra
 * height does not depend on how the view is created.
 */
package com.taobao.ju.android.compat.ui.jutou;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.ju.android.compat.R;

public class ScrollHideBody extends FrameLayout {
    private int mHeaderHeight;

    public ScrollHideBody(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_header_hide);
    }

    public ScrollHideBody(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_header_hide);
    }

    public ScrollHideBody(Context context) {
        super(context);
        mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_header_hide);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Extend the measured height by the height of the hideable header
        int height = MeasureSpec.getSize(heightMeasureSpec) + mHeaderHeight;
        // MeasureSpec keeps the mode in the top two bits and the size in the rest, so OR-ing the
        // old mode with the new size rebuilds a valid spec; an EXACTLY spec of 1000 px with a 150
        // px header becomes EXACTLY 1150 px.
        heightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec) | height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
