/*
 * Runnable that turns the image view's downloaded frames into a looping AnimationDrawable and
 * shows it. It does so only once every entry in mAnimaUrls holds a drawable.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;

class AnimaDrawablesBuilder implements Runnable {
    final JuTotalImageView imageView;

    AnimaDrawablesBuilder(JuTotalImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (imageView.mAnimaUrls == null || imageView.mAnimaUrls.size() <= 0) {
            return;
        } else {
            // A single null value means that image has not arrived, and the view then keeps its
            // current drawable.
            boolean downloadSuccess = true;
            for (Map.Entry<String, Drawable> entry : imageView.mAnimaUrls.entrySet()) {
                if (entry.getValue() == null) {
                    downloadSuccess = false;
                    break;
                }
            }
            if (downloadSuccess) {
                imageView.mAnimaDrawables = new AnimationDrawable();
                imageView.mAnimaDrawables.setOneShot(false);
                for (Map.Entry<String, Drawable> entry : imageView.mAnimaUrls.entrySet()) {
                    if (entry.getValue() != null) {
                        // Frames follow the map's iteration order and last 50 ms each, so ten
                        // images make a 500 ms loop.
                        imageView.mAnimaDrawables.addFrame(entry.getValue(), 50);
                    }
                }
                imageView.setImageDrawable(imageView.mAnimaDrawables);
                // When paused, the animation is stopped and reset to its first frame, so the view
                // shows a still image.
                if (imageView.mAnimaPaused) {
                    imageView.mAnimaDrawables.stop();
                    imageView.mAnimaDrawables.selectDrawable(0);
                } else {
                    imageView.mAnimaDrawables.start();
                }
            }
        }
    }
}
