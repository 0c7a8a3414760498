/*
 * Adds package-private x and y offsets, both starting at zero, to the floating-view settings.
 */
package com.taobao.ju.android.compat.ui.floatview;

public class FloatViewExtra extends FloatViewInfo {
    int offsetX;
    int offsetY;
}
