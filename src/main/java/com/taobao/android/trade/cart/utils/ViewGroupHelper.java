/*
 * Callback for child measuring and drawing that also receives each child's index.
 */
package com.taobao.android.trade.cart.utils;

import android.graphics.Canvas;
import android.view.View;

public interface ViewGroupHelper {

    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec, int childIndex);

    public boolean drawChild(Canvas canvas, View child, long drawingTime, int childIndex);

}
