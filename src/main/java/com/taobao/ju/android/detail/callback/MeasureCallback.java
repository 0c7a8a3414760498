/*
 * Hooks around onMeasure, receiving both width and height measure specs.
 */
package com.taobao.ju.android.detail.callback;

public interface MeasureCallback {

    void beforeOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void afterOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

}
