/*
 * Wraps View.postOnAnimation in a class of its own, so the API 16 call is only reached after
 * AnimationCompat's version check.
 */
package com.taobao.ju.android.utils.scale;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.taobao.verify.Verifier;

/**
 * TargetApi only silences the lint check, so callers must guard the SDK version themselves.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ViewPostApi16 {

    public ViewPostApi16() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
