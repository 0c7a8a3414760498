/*
 * Renders a Weex page from a URL into a view and shows it centred on the DWInstance with a
 * scale-up. renderWeex must run first. showWeex may be called before or after WeexRenderListener
 * reports success, because showPending lets a late render show the view itself. The logo is
 * destroyed and removed by close, after displayDuration ticks in timeTick, or on video complete or
 * close while visible.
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

public class LogoController {
    private DWInstance instance;
    View logoView;
    private Context context;
    private String params;
    private int startTick;
    private String url;
    private DWWeexInstance weexController;
    /**
     * Zero means no timeout. Otherwise it is in the same units as the play values passed to
     * timeTick.
     */
    private int displayDuration = 0;
    private boolean visible;
    /**
     * Set by WeexRenderListener on render success. showWeex adds the view only once this is true.
     */
    boolean weexRendered;
    /**
     * Records a show request, so that a render finishing after showWeex still displays the logo.
     */
    boolean showPending;

    public LogoController(Context context, DWInstance instance, String url, String params, String durationStr) {
        this.instance = instance;
        this.context = context;
        this.url = url;
        this.params = params;
        if (durationStr != null) {
            // A non-numeric duration string makes the constructor throw NumberFormatException.
            this.displayDuration = Integer.parseInt(durationStr);
        }
    }

    public void renderWeex() {
        this.weexController = new DWWeexInstance(this.context, this.instance);
        this.weexController.mDWLogoWeexController = this;
        // Force vertical layout while rendering; the listener restores the previous value.
        boolean oldVer = WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN;
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = true;
        this.weexController.registerRenderListener(new WeexRenderListener(this, oldVer));
        this.weexController.renderByUrl("DW", this.url, null, this.params, -2, -2, WXRenderStrategy.APPEND_ONCE);
    }

    public boolean hasLogo() {
        return this.url != null;
    }

    public void showToast() {
        showWeex();
    }

    public void close() {
        if (this.logoView != null) {
            this.instance.removeLogo(this.logoView);
        }
        release();
    }

    public void timeTick(int play) {
        if (this.displayDuration != 0) {
            if (this.startTick == 0) {
                // Counting starts at the first tick while visible; while hidden, startTick stays
                // 0. Example: duration 5, visible at play 10, so startTick is 10 and release runs
                // at play 15. A tick with play 0 also leaves startTick at 0, so counting waits for
                // a later tick.
                this.startTick = !this.visible ? 0 : play;
            } else if (play - this.startTick >= this.displayDuration) {
                release();
            }
        }
    }

    public void onVideoComplete() {
        if (this.visible) {
            release();
        }
    }

    public void onVideoClose() {
        if (this.visible) {
            release();
        }
    }

    public void showWeex() {
        this.showPending = true;
        if (this.weexRendered) {
            this.weexController.prepare();
            // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the logo is sized to its
            // content and centred.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 17;
            this.instance.addLogo(this.logoView, params);
            this.instance.showLogo(this.logoView);
            startScaleAnimation(this.logoView);
            this.visible = true;
        }
    }

    private void startScaleAnimation(View view) {
        // Both axes scale together from 0 to 1 over 1000 ms, accelerating, so the logo grows from
        // its centre point.
        ObjectAnimator ax = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0f, 1.0f});
        ax.setInterpolator(new AccelerateInterpolator());
        ax.setDuration(1000);
        ObjectAnimator ay = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0f, 1.0f});
        ay.setInterpolator(new AccelerateInterpolator());
        ay.setDuration(1000);
        AnimatorSet vAnimatorSet = new AnimatorSet();
        vAnimatorSet.play(ax);
        vAnimatorSet.play(ay);
        vAnimatorSet.start();
    }

    /**
     * The null check on weexController lets release run more than once. This can happen when
     * timeTick, onVideoComplete, onVideoClose and close each reach it.
     */
    private void release() {
        if (this.weexController != null) {
            this.weexController.destroy();
        }
        this.instance.removeLogo(this.logoView);
        this.weexController = null;
    }
}
