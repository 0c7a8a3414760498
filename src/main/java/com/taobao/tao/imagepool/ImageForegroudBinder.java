/*
 * Sets a drawable as an ImageView's image and clears it on unbind; views that are not an ImageView
 * are left untouched.
 */
package com.taobao.tao.imagepool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.taobao.verify.Verifier;

/**
 * 将图片设置到ImageView
 * 
 */
public class ImageForegroudBinder implements ImageBinder {

    public ImageForegroudBinder() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean bindImg2View(Drawable drawable, View barrel) {
        if (barrel instanceof ImageView) {
            ((ImageView) barrel).setImageDrawable(drawable);
        }
        // Returns true even when the view is not an ImageView and nothing was set.
        return true;
    }

    @Override
    public boolean unbind(View binded) {
        if (binded instanceof ImageView) {
            ((ImageView) binded).setImageDrawable(null);
        }
        return true;
    }
}
