/*
 * Builds a banner for the shake feature: a FrameLayout with a background drawable around a
 * centered horizontal row of a single-line white label and a small arrow. onShow makes the view
 * visible and grows its layout height from 0 to 36dp over 300ms, hiding the row while it grows and
 * starting the breathing animation on it at the end. onDismiss shrinks the height to 0, then
 * restores 36dp and hides everything. setText changes the label and the arrow, and clearBreath
 * stops the breathing. Both animations cast the layout params to MarginLayoutParams, so the parent
 * must supply that type.
 */
package com.taobao.ju.android.common.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;

/**
 * 摇一摇状态文案View
 */
public class ShakeStateView extends FrameLayout {
    private ImageView mArrow;

    private TextView mStateTv;

    /**
     * Row container; the show, dismiss and breath animations act on it rather than on the whole
     * banner.
     */
    LinearLayout mCenterLay;

    public ShakeStateView(Context context) {
        super(context);
        initView(context);
    }

    public ShakeStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShakeStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so each instance gets the same child tree whatever its XML
     * attributes.
     */
    private void initView(Context context) {
        setBackgroundResource(R.drawable.jhs_jui_ic_push_tip_bg);
        mCenterLay = new LinearLayout(context);
        mCenterLay.setOrientation(LinearLayout.HORIZONTAL);

        mStateTv = new TextView(context);
        mStateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mStateTv.setTextColor(Color.WHITE);
        mStateTv.setSingleLine();
        // Caps the label at the screen width minus 42dp, which is the two 15dp side margins plus
        // the 7dp arrow and its 5dp margin. Long text therefore ends in an ellipsis instead of
        // pushing the arrow out. For example, a 1080px screen at density 3 gives a maxWidth of
        // about 1080 - 126 = 954px. A width that reads as 0 skips the cap.
        if (context.getResources().getDisplayMetrics().widthPixels > 0) {
            int maxWidth = context.getResources().getDisplayMetrics().widthPixels
                    - DisplayUtils.dip2px(context, 42);
            mStateTv.setMaxWidth(maxWidth);
        }
        mStateTv.setEllipsize(TextUtils.TruncateAt.END);
        mStateTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvLps = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLps.gravity = Gravity.CENTER_VERTICAL;
        mCenterLay.addView(mStateTv, tvLps);

        mArrow = new ImageView(context);
        mArrow.setScaleType(ImageView.ScaleType.FIT_XY);
        mArrow.setImageResource(R.drawable.jhs_homepage_shake_arrow);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 7), DisplayUtils.dip2px(context,
                13));
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.setMargins(DisplayUtils.dip2px(context, 5), 0, 0, 0);
        mCenterLay.addView(mArrow, lp);

        LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lps.setMargins(DisplayUtils.dip2px(context, 15), 0, DisplayUtils.dip2px(context, 15), 0);
        lps.gravity = Gravity.CENTER;
        addView(mCenterLay, lps);
    }

    /**
     * The two arguments apply independently, and a null child is passed over.
     */
    public void setText(CharSequence text, boolean showArrow) {
        if (mStateTv != null) {
            mStateTv.setText(text);
        }

        if (mArrow != null) {
            // INVISIBLE rather than GONE keeps the arrow's slot and margin, so the centered text
            // does not shift when the arrow toggles.
            mArrow.setVisibility(showArrow ? View.VISIBLE : View.INVISIBLE);

            // Requests a new layout because a different text length changes the width of the
            // wrap-content row.
            requestLayout();
        }
    }

    public void onShow() {
        final int height = DisplayUtils.dip2px(getContext(), 36);

        setVisibility(View.VISIBLE);

        // The height animates from 0 to 36dp, for example 0 to 108px at density 3. The layout
        // params are rewritten on every frame so the parent re-lays out the banner as it grows.
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) getLayoutParams();
                lps.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(lps);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The row is hidden while the box grows, so the text is not drawn clipped inside a
                // partly open banner.
                mCenterLay.setVisibility(View.INVISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCenterLay.setVisibility(View.VISIBLE);
                // Breathing starts only after the grow finishes, so the two animations never
                // overlap.
                setBreath();
            }
        });
        animator.start();
    }

    public void onDismiss() {
        final int height = DisplayUtils.dip2px(getContext(), 36);
        // Starts from the fixed 36dp, not from the current height, so a dismiss during an
        // unfinished show first snaps to full height.
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                // Puts the height back to 36dp in the same callback that hides the view, so onShow
                // later regrows it from 0.
                lp.height = height;
                setLayoutParams(lp);
                // Stops the breathing animation that onShow started before the row is hidden.
                mCenterLay.clearAnimation();
                mCenterLay.setVisibility(View.INVISIBLE);
                setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Loads the animation afresh on each call and starts it on the row, replacing any animation
     * already running there.
     */
    public void setBreath() {
        Animation showAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.jhs_homepage_shake_breathing);
        mCenterLay.startAnimation(showAnimation);
    }

    public void clearBreath() {
        // Clearing when no animation runs has no effect, so this can be called at any time.
        if (mCenterLay != null) {
            mCenterLay.clearAnimation();
        }
    }
}
