/*
 * Loads a drawable by the holder's image name from local resources and shows it as the view's
 * background or image, starting it when it is an animation.
 */
package com.alipay.android.app.template;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.app.template.util.UiUtil;
import com.taobao.verify.Verifier;

class LocalDrawableLoadRunnable implements Runnable {

    final TemplateImageHolder holder;

    LocalDrawableLoadRunnable(TemplateImageHolder holder) {
        this.holder = holder;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        Drawable dl = UiUtil.getLocalDrawable(holder.context, holder.imageName, -1, -1);
        // When no drawable is found, the view is left unchanged.
        if (dl != null) {
            // As in the other image paths, a false asBackground requires the view to be an
            // ImageView.
            if (holder.asBackground) {
                holder.view.setBackgroundDrawable(dl);
            } else {
                ((ImageView) holder.view).setImageDrawable(dl);
            }
            // The animation starts only after the drawable is set on the view; other drawables
            // need no start.
            if (dl instanceof AnimationDrawable) {
                ((AnimationDrawable) dl).start();
            }
        }
    }
}
