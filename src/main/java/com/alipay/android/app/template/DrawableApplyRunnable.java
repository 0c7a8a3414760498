/*
 * Puts an already loaded drawable onto a holder's view, as the view's background or otherwise as
 * its image.
 */
package com.alipay.android.app.template;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.verify.Verifier;

class DrawableApplyRunnable implements Runnable {

    final TemplateImageHolder holder;
    final Drawable drawable;

    DrawableApplyRunnable(TemplateImageHolder holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // When asBackground is false the view must be an ImageView, or the cast throws
        // ClassCastException.
        if (holder.asBackground) {
            holder.view.setBackgroundDrawable(drawable);
        } else {
            ((ImageView) holder.view).setImageDrawable(drawable);
        }
    }
}
