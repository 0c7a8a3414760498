/*
 * Declares one hook that sets a view's measured width and height, passed as long values.
 */
package com.tmall.uikit.feature.view;

public interface ViewHelper {

    void setMeasuredDimension(long measuredWidth, long measuredHeight);
}
