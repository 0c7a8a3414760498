/*
 * Declares a draw hook that takes the canvas and returns a boolean, plus a method that takes a
 * boolean scroll flag.
 */
package com.tmall.wireless.ui.feature;

import android.graphics.Canvas;
import android.view.View;

/**
 * 拦截OnDraw
 *
 */

public interface TMInterceptOnDrawCallback<T extends View> {

    boolean interceptOnDraw(Canvas canvas);
    void scroll(boolean scroll);
}
