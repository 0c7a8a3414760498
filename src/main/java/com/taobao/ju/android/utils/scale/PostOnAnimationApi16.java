/*
 * Thin static wrapper that schedules a runnable for the next animation frame via
 * View.postOnAnimation, which exists from API 16.
 */
package com.taobao.ju.android.utils.scale;

import android.annotation.TargetApi;
import android.view.View;

/**
 * post on animation api,严格遵循16以上调用，不然crash
 */
@TargetApi(16)
public class PostOnAnimationApi16 {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
