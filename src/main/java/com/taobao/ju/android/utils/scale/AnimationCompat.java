/*
 * Runs a Runnable on the next animation frame on API 16 and up, or after a fixed 16 ms delay on
 * older versions.
 */
package com.taobao.ju.android.utils.scale;

import android.os.Build;
import android.view.View;

import com.taobao.verify.Verifier;

public class AnimationCompat {

    public AnimationCompat() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewPostApi16.postOnAnimation(view, runnable);
        } else {
            // View.postOnAnimation exists only from API 16, so older devices use a plain delayed
            // post.
            view.postDelayed(runnable, 16);
        }
    }

}
