/*
 * Declares hooks for drawing one child with a draw-state value and measuring one child against
 * parent specs and used height.
 */
package com.tmall.uikit.feature.view;

import android.graphics.Canvas;
import android.view.View;

public interface ViewGroupHelper {

    boolean drawChild(Canvas canvas, View child, long drawingTime, int currentDrawState);

    void measureChild(View child, int parentWidthSpec, int parentHeightSpec, int usedHeight);
}
