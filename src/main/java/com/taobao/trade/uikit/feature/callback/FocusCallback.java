/*
 * Before and after hooks for two kinds of focus change: window focus, given as a flag, and view
 * focus, given with a direction and the previously focused Rect.
 */
package com.taobao.trade.uikit.feature.callback;

import android.graphics.Rect;

import com.taobao.verify.Verifier;

public interface FocusCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void beforeOnWindowFocusChanged(boolean hasWindowFocus);

    void afterOnWindowFocusChanged(boolean hasWindowFocus);

    void beforeOnFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);

    void afterOnFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);
}
