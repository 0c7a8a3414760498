/*
 * Slides a view up from the bottom edge of its parent while the parent's background fades in from
 * fully transparent. reset puts the view in its starting pose, and prepare queues both animations
 * to play together on the animator agent from BaseViewAnimator.
 */
package com.taobao.tao.sku.anim;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.protocol.utils.CommonUtils;

public class SlideInUpAnimator extends BaseViewAnimator {
    public static String TAG = "SKU_ANIMATION";

    @Override
    public void reset(View target) {
        target.setAlpha(1f);
        target.setScaleX(1f);
        target.setScaleY(1f);
        target.setTranslationX(0);
        // Moves the view down by the distance from its top to the parent's bottom, so it starts
        // just below the parent; for example, parent height 1920 and top 600 give 1320.
        target.setTranslationY(((ViewGroup) target.getParent()).getHeight() - target.getTop());
        target.setRotation(0);
        target.setRotationY(0);
        target.setRotationX(0);
        target.setPivotX(target.getMeasuredWidth() / 2.0f);
        target.setPivotY(target.getMeasuredHeight() / 2.0f);
    }

    @Override
    public void prepare(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int y = parent.getHeight() - target.getTop();
        if (y <= 0) {
            // not laid out yet: fall back to 4/5 of the screen height
            y = (int) (CommonUtils.screen_height * 4.0 / 5.0);
        }
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of the
        // packed value would pass through unrelated colours.
        ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(parent, "backgroundColor", 0x00000000, 0xCC000000);
        backgroundAnim.setEvaluator(new ArgbEvaluator());
        getAnimatorAgent().playTogether(backgroundAnim,
                ObjectAnimator.ofFloat(target, "translationY", y, 0)
        );
    }
}
