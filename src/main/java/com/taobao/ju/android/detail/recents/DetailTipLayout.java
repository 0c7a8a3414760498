/*
 * A LinearLayout that, once inflated, paints its child jhs_triangle_view with a TriangleDrawable
 * in a fixed dark colour. The constructors only delegate to LinearLayout.
 */
package com.taobao.ju.android.detail.recents;


import com.taobao.ju.android.detail.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DetailTipLayout extends LinearLayout {
    private View mTriangleView;

    public DetailTipLayout(Context context) {
        super(context);
    }

    public DetailTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DetailTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public DetailTipLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain jhs_triangle_view. Otherwise findViewById returns null,
        // and the next line throws.
        mTriangleView = findViewById(R.id.jhs_triangle_view);
        mTriangleView.setBackgroundDrawable(new TriangleDrawable(Color.parseColor("#151515")));
    }
}
