/*
 * Manages the Weex view shown after the puzzle completes. renderWeex starts rendering from a URL
 * with a listener that reports back. showWeex records the request and, once mRenderSuccess is
 * true, adds the view centred on the video with a scale-in animation. The view is released after
 * an auto-close time counted in timeTick, on video complete or close, or through close().
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.weex.DWWeexInstance;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.common.WXRenderStrategy;

public class LogoWeexController {
    public View mWeexView;
    /**
     * A value of 0 turns off auto-close in timeTick.
     */
    private int mAutoCloseSeconds = 0;
    private Context mContext;
    private DWInstance mDWInstance;
    public boolean mRenderSuccess;
    public boolean mShowWeex;
    private boolean mWeexVisible;
    private String mWeexUrl;
    private String mWeexOptions;
    /**
     * Tick at which the view was first seen visible; 0 means not yet recorded.
     */
    private int mStartTick;
    private DWWeexInstance mWeexComponent;

    public LogoWeexController(Context context, DWInstance dWInstance, String weexUrl, String weexOptions, String autoCloseSeconds) {
        this.mDWInstance = dWInstance;
        this.mContext = context;
        this.mWeexUrl = weexUrl;
        this.mWeexOptions = weexOptions;
        if (autoCloseSeconds != null) {
            // Non-numeric text throws NumberFormatException; a null value leaves auto-close off.
            this.mAutoCloseSeconds = Integer.parseInt(autoCloseSeconds);
        }
    }

    public void renderWeex() {
        this.mWeexComponent = new DWWeexInstance(this.mContext, this.mDWInstance);
        this.mWeexComponent.mDWLogoWeexController = this;
        // forced to vertical while rendering; the render listener restores the previous value
        boolean forceVertical = WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN;
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = true;
        this.mWeexComponent.registerRenderListener(new WeexRenderListener(this, forceVertical));
        // -2 for both sizes is WRAP_CONTENT.
        this.mWeexComponent.renderByUrl("DW", this.mWeexUrl, null, this.mWeexOptions, -2, -2, WXRenderStrategy.APPEND_ONCE);
    }

    public void close() {
        if (this.mWeexView != null) {
            this.mDWInstance.removeLogo(this.mWeexView);
        }
        releaseWeex();
    }

    public void timeTick(int currentTime) {
        if (this.mAutoCloseSeconds != 0) {
            // With mAutoCloseSeconds 5: the first tick while visible, say 12, is stored, ticks 13
            // to 16 do nothing, and tick 17 releases. Ticks before the view is visible keep
            // mStartTick at 0, so recording waits.
            if (this.mStartTick == 0) {
                this.mStartTick = this.mWeexVisible ? currentTime : 0;
            } else if (currentTime - this.mStartTick >= this.mAutoCloseSeconds) {
                releaseWeex();
            }
        }
    }

    public void onVideoComplete() {
        if (this.mWeexVisible) {
            releaseWeex();
        }
    }

    public void onVideoClose() {
        if (this.mWeexVisible) {
            releaseWeex();
        }
    }

    public void showWeex() {
        // The request is recorded even before rendering succeeds; the view is added only when
        // mRenderSuccess is true.
        this.mShowWeex = true;
        if (this.mRenderSuccess) {
            this.mWeexComponent.prepare();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            // Gravity 17 is Gravity.CENTER, so the view is centred at its wrapped size.
            layoutParams.gravity = 17;
            this.mDWInstance.addLogo(this.mWeexView, layoutParams);
            this.mDWInstance.showLogo(this.mWeexView);
            playScaleAnimation(this.mWeexView);
            this.mWeexVisible = true;
        }
    }

    private void playScaleAnimation(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(new AccelerateInterpolator());
        ofFloat.setDuration(1000);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0f, 1.0f});
        ofFloat2.setInterpolator(new AccelerateInterpolator());
        ofFloat2.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes grow from 0 to 1 together over 1000 ms, speeding up as they go.
        animatorSet.play(ofFloat);
        animatorSet.play(ofFloat2);
        animatorSet.start();
    }

    private void releaseWeex() {
        if (this.mWeexComponent != null) {
            this.mWeexComponent.destroy();
        }
        this.mDWInstance.removeLogo(this.mWeexView);
        // Nulling the component stops a later release from destroying it a second time.
        this.mWeexComponent = null;
    }
}
