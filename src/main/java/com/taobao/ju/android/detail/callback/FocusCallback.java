/*
 * Hooks for the points before and after a view's focus and window-focus changes, with the same
 * arguments as those callbacks.
 */
package com.taobao.ju.android.detail.callback;

import android.graphics.Rect;

public interface FocusCallback {

    void beforeOnFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);
    void afterOnFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);
    void beforeOnWindowFocusChanged(boolean hasWindowFocus);
    void afterOnWindowFocusChanged(boolean hasWindowFocus);
}
