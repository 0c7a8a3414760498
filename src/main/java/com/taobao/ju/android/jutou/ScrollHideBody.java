package com.taobao.ju.android.jutou;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;

public class ScrollHideBody extends FrameLayout {

    /**
     * Read once at construction; later resource changes are not picked up.
     */
    private int mHeaderHeight = getContext().getResources().getDimensionPixelSize(R.dimen.jhs_jutou_header_hide);

    public ScrollHideBody(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollHideBody(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollHideBody(Context context) {
        super(context);
    }

    // Measures taller by the hideable header's height so the body can fill the space once the header scrolls away
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The + binds tighter than |, so the header height is added to the size bits and the
        // original mode is kept. For example, a size of 1000 and a header of 150 are measured as
        // 1150 in the same mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) | MeasureSpec.getSize(heightMeasureSpec) + mHeaderHeight);
    }
    
}
