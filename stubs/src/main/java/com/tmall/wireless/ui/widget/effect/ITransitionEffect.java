// Stand-in for the Tmall UI kit's transition effect type (com.tmall.wireless.ui.widget.effect.ITransitionEffect, in no
// part): the members that the held effects implement.
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;

public interface ITransitionEffect {

    void setWidth(int width);

    void setHeight(int height);

    void scrollTo(int x, int y);

    void drawOnFling(Canvas canvas, long drawingTime);

    void drawOnScrolling(Canvas canvas, long drawingTime);

    void destroy();
}
