/*
 * Shows a row of tab items that react to vertical scrolling. The indicator starts invisible and,
 * while it is being built, registers a scroll-changed listener on its view tree. onPullVertical
 * passes each scroll offset to every tab child's pull animation, but a run of zero offsets reaches
 * the children only once. animateIn slides the whole indicator in from half the parent's width,
 * once per enter flag.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.taobao.ju.android.compat.ui.scroll.log.DebugLog;
import com.taobao.ju.android.compat.ui.scroll.base.IndicatorItemView;
import com.taobao.ju.android.compat.ui.scroll.base.ScrollIndicator;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A simple scroll indicator whose tab items animate on vertical pull
 * 
 */
public class SimpleScrollIndicator extends ScrollIndicator<SimpleIndicatorItemView> {

    /**
     * indicator title height
     */
    private static final int DEFAULT_TEXT_HEIGHT = 100;

    /**
     * Default enter animation duration
     */
    private static final int DEFAULT_ENTER_INTERVAL = 300;

    Boolean isFullHide = false;

    /**
     * Starts true, so the first zero offset is passed on. Each non-zero offset sets it back to
     * true, which lets exactly one later zero reach the children.
     */
    private AtomicBoolean shouldAnimateZero = new AtomicBoolean(true);

    public SimpleScrollIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Field initializers run before the constructor bodies call init, so this listener already
     * exists when init registers it.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new IndicatorScrollListener(this);

    private void init(Context context, AttributeSet attrs) {
        setVisibility(View.INVISIBLE);
        getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    public int getScrollRange() {
        // This is the distance the pull animation scales against. It is the view height minus the
        // title height, so a height of 300 gives 200.
        return getHeight() - DEFAULT_TEXT_HEIGHT;
    }

    @Override
    public int getModifiedMeasuredHeight() {
        return super.getMeasuredHeight() - DEFAULT_TEXT_HEIGHT;
    }

    @Override
    public SimpleIndicatorItemView createIndicatorItem(Context context, int position) {
        return new SimpleIndicatorItemView(context);
    }

    @Override
    public void onPullVertical(boolean isPullDown, int scrollY) {
        // Trace: offset 40 animates and sets the flag to true. Offset 0 then animates and clears
        // the flag. A second 0 is skipped until a non-zero offset comes again.
        boolean isAnimateZeo = false;
        if (scrollY == 0) {
            isAnimateZeo = shouldAnimateZero.get();
            if (isAnimateZeo) {
                shouldAnimateZero.set(false);
            }
        } else {
            isAnimateZeo = true;
            shouldAnimateZero.set(true);
        }
        if (isAnimateZeo) {
            ViewGroup layout = getTabLayout();
            if (layout != null) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View v = layout.getChildAt(i);
                    // Only children that are IndicatorItemView receive the pull. The first
                    // argument is always true here.
                    if (v != null && v instanceof IndicatorItemView) {
                        ((IndicatorItemView) v).doPullVerticalAnimation(true, isPullDown, scrollY, getScrollRange());
                    }
                }
            }
            DebugLog.d("ScrollIndicator", "onPullDown", scrollY);
        }
    }

    public void animateIn() {
        // Clearing the flag before starting makes the slide run once, until the enter flag is set
        // again.
        if (isAnimateOnEnter()) {
            setAnimateOnEnter(false);
            // Moves horizontally from half the parent's width back to the view's own position. The
            // vertical position stays the same.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
            translateAnimation.setDuration(DEFAULT_ENTER_INTERVAL);
            // Applies the starting offset before the animation begins, so the indicator does not
            // flash at its final position first.
            translateAnimation.setFillBefore(true);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            translateAnimation.setAnimationListener(new IndicatorAnimationListener(SimpleScrollIndicator.this));
            startAnimation(translateAnimation);
        }
    }
}
