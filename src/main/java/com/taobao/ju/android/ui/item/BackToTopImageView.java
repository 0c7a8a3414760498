/*
 * Shows a back-to-top arrow that slides in once a list has scrolled past its third item and fades
 * out when the list returns near the top. The list's scroll handling feeds setVisibility(int,
 * int), which tracks the shown state in mBackTopShowed and calls showWithAnimation or
 * hideWithAnimation. Those two change visibility only from GONE to VISIBLE or back.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.taobao.ju.android.R;

public class BackToTopImageView extends ImageView {

    /**
     * Compared against the scrollState passed to setVisibility(int, int); only this value lets the
     * arrow appear.
     */
    private static final int SCROLL_TO_BOTTOM = 1;

    private Animation mTranslateAnim;
    private Animation mResetAlphaAnim;

    private boolean mBackTopShowed;


    public BackToTopImageView(Context context) {
        super(context);
    }

    public BackToTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor builds the animations. The others leave them null, so show and
        // hide then switch visibility without animating.
        initAnimation();
    }

    public BackToTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initAnimation() {
        // Starts 300 pixels below its final position and decelerates into place over 300 ms.
        mTranslateAnim = new TranslateAnimation(0, 0, 300, 0);
        mTranslateAnim.setDuration(300);
        mTranslateAnim.setInterpolator(new DecelerateInterpolator());

        // Fades from fully opaque to transparent over 300 ms.
        mResetAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
        mResetAlphaAnim.setDuration(300);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setImageResource(R.drawable.jhs_ic_list_backtop);
    }

    public void setVisibility(int firstVisibleItem, int scrollState) {
        // Example: firstVisibleItem 5 with scrollState 1 shows the arrow, while 5 with any other
        // state changes nothing; 2 or less hides it if it was shown.
        if (firstVisibleItem > 2) {
            if (!mBackTopShowed) {
                if (scrollState == SCROLL_TO_BOTTOM) {
                    showWithAnimation();
                    // Set even when showWithAnimation returned early because the view was not
                    // GONE.
                    mBackTopShowed = true;
                }
            }
        } else {
            if (mBackTopShowed) {
                hideWithAnimation();
            }
            // Reset on every call near the top, so the next scroll past item 2 can show the arrow
            // again.
            mBackTopShowed = false;
        }

    }

    public void showWithAnimation() {
        if (this.getVisibility() != View.GONE) {
            return;
        }

        if (mTranslateAnim != null) {
            clearAnimation();
            startAnimation(mTranslateAnim);
        }
        setVisibility(View.VISIBLE);
    }

    public void hideWithAnimation() {
        if (this.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mResetAlphaAnim != null) {
            clearAnimation();
            startAnimation(mResetAlphaAnim);
        }
        setVisibility(View.GONE);
    }
}
