/*
 * Lets a ViewPager hand horizontal drags to scrollable children, including BannerFrame banners. On
 * Honeycomb and later it defers to ViewPager; on older releases it walks the children itself,
 * topmost first, recursing into any child under the touch point.
 */
package com.taobao.ju.android.ui.main;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.box.extra.BannerFrame;
import com.taobao.verify.Verifier;

public class Tab1ViewPager extends ViewPager {

    public Tab1ViewPager(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    public Tab1ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // From Honeycomb on, the stock ViewPager check is used and the manual walk below is
        // skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            return super.canScroll(v, checkV, dx, x, y);
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Touch coordinates are moved into the child's space: x 100, scrollX 20 and child
                // left 50 give x 70 for the recursive call.
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        if (v instanceof BannerFrame) {
            return ((BannerFrame) v).canScrollHorizontal(-dx);
        }
        // dx is negated before asking, the same as for BannerFrame above; zero dx or checkV false
        // returns false.
        return dx != 0 && checkV && ViewCompat.canScrollHorizontally(v, -dx);
    }
}
