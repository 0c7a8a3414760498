// Stand-in for the Tmall UI kit's multi-screen view contract (com.tmall.wireless.ui.widget.effect.TransitionSource, in no
// part): the screens that the held transition effects draw, as they call it.
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;
import android.view.View;

public interface TransitionSource {

    int getChildCount();

    View getChildAt(int index);

    int getLeftScreenIndex();

    int getRightScreenIndex();

    boolean isCircle();

    void startDrawChild(Canvas canvas, View child, long drawingTime);
}
