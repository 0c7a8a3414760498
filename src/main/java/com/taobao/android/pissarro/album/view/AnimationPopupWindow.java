/*
 * Popup window that slides its content down into place when shown and back up before closing. Each
 * overridden show method lets PopupWindow place the window first and then starts the 250 ms
 * in-animation on the content view. dismiss only starts the out-animation; the real
 * PopupWindow.dismiss is reached later through dismissImmediately and superDismiss.
 */
package com.taobao.android.pissarro.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public class AnimationPopupWindow extends PopupWindow {


    private static final int TRANSLATE_DURATION = 250;

    // Lets the animation listener close the window once the out animation has ended
    static void dismissImmediately(AnimationPopupWindow window) {
        window.superDismiss();
    }

    public AnimationPopupWindow(Context context) {
        super(context);
    }

    public AnimationPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimationPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AnimationPopupWindow() {
    }

    public AnimationPopupWindow(View contentView) {
        super(contentView);
    }

    public AnimationPopupWindow(int width, int height) {
        super(width, height);
    }

    public AnimationPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public AnimationPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        getContentView().startAnimation(createTranslationInAnimation());
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        getContentView().startAnimation(createTranslationInAnimation());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        getContentView().startAnimation(createTranslationInAnimation());
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        getContentView().startAnimation(createTranslationInAnimation());
    }

    @Override
    public void dismiss() {

        final View view = getContentView();
        // Stops any in-animation still running so it cannot overlap the out-animation.
        view.clearAnimation();

        final Animation endAnimation = createTranslationOutAnimation();
        view.startAnimation(endAnimation);

        // super.dismiss() is not called here, so the window stays shown until this listener reacts
        // to the end of the out-animation.
        endAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    private Animation createTranslationOutAnimation() {
        // Moves from the resting place to one full content height above it, sliding up and out; a
        // 200 px tall content view ends 200 px higher.
        Animation ret = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1
        );
        ret.setDuration(TRANSLATE_DURATION);
        // Holds the content at its end offset after the animation, so it does not flash back into
        // view before the window closes.
        ret.setFillAfter(true);
        return ret;
    }

    private Animation createTranslationInAnimation() {

        // Starts one full content height above the resting place and ends at it, so the content
        // slides down into view.
        Animation ret = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0
        );
        ret.setDuration(TRANSLATE_DURATION);
        return ret;
    }

    /**
     * Bridge to PopupWindow.dismiss, because the overridden dismiss only animates.
     */
    private void superDismiss() {
        super.dismiss();
    }

}
