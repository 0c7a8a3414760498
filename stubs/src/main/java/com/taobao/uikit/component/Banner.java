// Stand-in for uikit's banner (com.taobao.uikit.component): a pager of the adapter's pages with a page indicator
// (id R.id.indicator) below; auto scroll turns to the next page every few seconds while the banner is shown.
package com.taobao.uikit.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.taobao.uikit.R;

public class Banner extends FrameLayout {
    private static final long SCROLL_INTERVAL = 3000;

    private final ViewPager pager;
    private final IndicatorView indicator;
    private float ratio;
    private boolean autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
                postDelayed(this, SCROLL_INTERVAL);
            }
        }
    };

    public Banner(Context context) {
        super(context);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        indicator.setId(R.id.indicator);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setIndex(position);
            }
        });
    }

    /** Height over width; the banner's height follows its width. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        removeCallbacks(next);
        if (autoScroll && isAttachedToWindow()) {
            postDelayed(next, SCROLL_INTERVAL);
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        indicator.setTotal(adapter == null ? 0 : adapter.getCount());
        indicator.setIndex(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScroll(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
