/*
 * Hooks for a feature attached to a host view: drawing before and after, clicks, and window attach
 * and detach.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;
import android.view.View;

public interface  ITMIconFontViewFeature {

    void setHostView(View hostView);

    void onDrawBefore(Canvas canvas);

    void onDrawAfter(Canvas canvas);

    boolean onClick(View view);

    void onDetachedFromWindow();

    void onAttachedToWindow();
}
