/*
 * A LinearLayout whose only work of its own is to paint its child jhs_triangle_view with a
 * TriangleDrawable in colour #151515 once inflation has finished; the four constructors just pass
 * through to LinearLayout.
 */
package com.taobao.ju.android.detail.recents;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.ju.android.detail.DetailResources;

/**
 * 详情多宝箱tip View
 *
 */
public class DetailTipLayout extends LinearLayout {
    private View mTriangleView;

    public DetailTipLayout(Context context) {
        super(context);
    }

    public DetailTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailTipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DetailTipLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so the lookup happens here; the inflated
        // layout must contain this id or the next line fails on null.
        mTriangleView = findViewById(DetailResources.IdResource.jhs_triangle_view);
        mTriangleView.setBackgroundDrawable(new TriangleDrawable(Color.parseColor("#151515")));
    }
}
