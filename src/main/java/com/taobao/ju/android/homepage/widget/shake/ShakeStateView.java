/*
 * Builds a red banner that shows one line of status text with an optional arrow, and slides it
 * open and closed by animating its own layout height. initView builds the text-and-arrow row in
 * code and centres it. onShow grows the height from 0 to 36dp over 300 ms and keeps the row
 * invisible until the end, then starts the breathing animation from setBreath. onDismiss stops
 * that animation, shrinks the height from 36dp to 0, then restores the height and hides the view.
 */
package com.taobao.ju.android.homepage.widget.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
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

import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

/**
 * 中间提示,执行中的动画效果
 * 
 */
public class ShakeStateView extends FrameLayout {

    private TextView mStateTv;
    private ImageView mArrow;
    /**
     * The text-and-arrow row, which is the only target of the breathing animation and is hidden
     * while the height animates.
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

    public ShakeStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundColor(Color.rgb(230, 20, 20));

        // 包含箭头和信息的layout,再加红色padding
        mCenterLay = new LinearLayout(context);
        mCenterLay.setOrientation(LinearLayout.HORIZONTAL);

        // 状态文字
        mStateTv = new TextView(context);
        mStateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        mStateTv.setTextColor(android.graphics.Color.WHITE);
        mStateTv.setSingleLine();
        // Caps the text at the screen width minus 42dp, so longer text ends in an ellipsis. Where
        // 42dp converts to 126 px, a 1080 px wide screen allows 954 px. A reported width of 0
        // skips the cap.
        if (context.getResources().getDisplayMetrics().widthPixels > 0) {
            int ellipsizeWidth = context.getResources().getDisplayMetrics().widthPixels
                    - HardwareUtil.dip2px(context, 42.0F);
            mStateTv.setMaxWidth(ellipsizeWidth);
        }
        mStateTv.setEllipsize(TextUtils.TruncateAt.END);
        mStateTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParam.gravity = Gravity.CENTER_VERTICAL;
        mCenterLay.addView(mStateTv, tvParam);

        // 箭头
        mArrow = new ImageView(context);
        mArrow.setScaleType(ImageView.ScaleType.FIT_XY);
        mArrow.setImageResource(R.drawable.jhs_homepage_shake_arrow);
        LinearLayout.LayoutParams arrowParam = new LinearLayout.LayoutParams(
                HardwareUtil.dip2px(context, 7.0F), HardwareUtil.dip2px(context, 13.0F));
        arrowParam.gravity = Gravity.CENTER_VERTICAL;
        arrowParam.setMargins(HardwareUtil.dip2px(context, 5.0F), 0, 0, 0);
        mCenterLay.addView(mArrow, arrowParam);

        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Together with the arrow's 5dp gap and 7dp width, these two 15dp margins add up to the
        // 42dp taken off the text width above, so text and arrow fit across the screen.
        centerParams.setMargins(HardwareUtil.dip2px(context, 15.0F), 0,
                HardwareUtil.dip2px(context, 15.0F), 0);
        centerParams.gravity = Gravity.CENTER;

        addView(mCenterLay, centerParams);

    }

    /**
     * 设置提示信息
     * 
     * @param text
     */
    public void setText(CharSequence text, boolean isClick) {
        if (mStateTv != null)
            mStateTv.setText(text);
        if (mArrow != null) {
            // INVISIBLE rather than GONE keeps the arrow's 12dp of space, so the same text sits in
            // the same place whether or not the arrow shows.
            mArrow.setVisibility(isClick ? VISIBLE : INVISIBLE);
            requestLayout();
        }
    }

    public void onShow() {
        final int oldHeight = 0;
        final int newHeight = HardwareUtil.dip2px(getContext(), 36.0f);

        // Made visible before the animation starts so that the growth from height 0 can be seen.
        this.setVisibility(View.VISIBLE);

        ValueAnimator mAnimator = ValueAnimator.ofInt(oldHeight, newHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated pixel height into the view's own layout params
                // and sets them again, which lays the view out anew. The cast requires the parent
                // to give this view MarginLayoutParams or a subclass.
                ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // 开始下滑时,间隔箭头和文字隐藏
                mCenterLay.setVisibility(View.INVISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 下滑时箭头和文字显示完毕,执行呼吸效果.
                mCenterLay.setVisibility(View.VISIBLE);
                // Breathing starts only once the row is shown at full height.
                setBreath();
            }
        });

        mAnimator.start();
    }

    public void onDismiss() {
        final int newHeight = 0;
        final int oldHeight = HardwareUtil.dip2px(getContext(), 36.0f);

        ValueAnimator mAnimator = ValueAnimator.ofInt(oldHeight, newHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Stops the breathing animation that onShow started at the end of its slide.
                mCenterLay.clearAnimation();

                // 开始收缩时,间隔箭头和文字隐藏
                mCenterLay.setVisibility(View.INVISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 收缩完成后恢复原高度并隐藏
                ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                // The height goes back to 36dp after hiding. INVISIBLE still keeps that space in
                // the parent's layout until the first frame of the next onShow sets it to 0.
                layoutParams.height = oldHeight;
                setLayoutParams(layoutParams);

                setVisibility(View.INVISIBLE);
            }
        });

        mAnimator.start();
    }

    /**
     * 设定状态提示的呼吸效果
     */
    public void setBreath() {
        // Loads a new animation from the resource on each call and runs it on the row only, so the
        // red background does not pulse. clearBreath and onDismiss clear it.
        Animation mBreathAnim = AnimationUtils.loadAnimation(getContext(),
                R.anim.jhs_homepage_shake_breathing);
        mCenterLay.startAnimation(mBreathAnim);
    }

    public void clearBreath() {
        // The null check lets this run before initView has created the row.
        if (mCenterLay != null) {
            mCenterLay.clearAnimation();
        }
    }

}
