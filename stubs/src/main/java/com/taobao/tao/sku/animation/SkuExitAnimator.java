// Stand-in for the SKU SDK's SkuExitAnimator (outside code): slides the panel by its own height.
package com.taobao.tao.sku.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SkuExitAnimator extends SkuAnimator {
    @Override
    protected void prepare(AnimatorSet set, View target) {
        float h = target.getHeight();
        set.playTogether(ObjectAnimator.ofFloat(target, "translationY", h * 0, h * 1));
    }
}
