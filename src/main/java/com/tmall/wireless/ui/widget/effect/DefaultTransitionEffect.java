/*
 * Plain sliding transition that draws a single screen per frame: the left one while flinging, the
 * right one while scrolling. In circular mode it moves that screen by the full strip width so the
 * last and first screens wrap around each other.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;

public class DefaultTransitionEffect extends BaseTransitionEffect {

  TransitionSource transitionSource;

  public DefaultTransitionEffect() {
    super();
  }

  public DefaultTransitionEffect(TransitionManager manager, int width, int height) {
    super(manager, width, height);
    transitionSource = manager.getTransitionSource();
  }

  @Override
  public void drawOnFling(Canvas canvas, long drawingTime) {
    // Put only the 1 main view.
    final int childCount = transitionSource.getChildCount();
    final int w = width * (childCount - 1);
    int leftIndex = transitionSource.getLeftScreenIndex();
    if (childCount - 1 <= leftIndex && scrollX <= 0 && transitionSource.isCircle()) {

      canvas.save();
      // Example: 3 screens of width 1080 shift by -3240, so the last screen, at 2160 to 3240,
      // draws at -1080 to 0, left of screen 0.
      canvas.translate(-w - width, 0);
      transitionSource.startDrawChild(canvas, transitionSource.getChildAt(leftIndex), drawingTime);
      canvas.restore();

    } else {
      transitionSource.startDrawChild(canvas, transitionSource.getChildAt(leftIndex), drawingTime);
    }
  }

  @Override
  public void drawOnScrolling(Canvas canvas, long drawingTime) {
    // Put only the 1 main view.
    final int c =  transitionSource.getChildCount();
    final int w = width * (c - 1);

    int rightIndex = transitionSource.getRightScreenIndex();
    if (rightIndex == 0 && w < scrollX && transitionSource.isCircle()) {

      canvas.save();
      // Mirror case: screen 0 shifts by childCount*width to sit after the last screen once scrollX
      // passes the last screen's offset.
      canvas.translate(w + width, 0);
      transitionSource.startDrawChild(canvas, transitionSource.getChildAt(rightIndex), drawingTime);
      canvas.restore();

    } else {
      transitionSource.startDrawChild(canvas, transitionSource.getChildAt(rightIndex), drawingTime);
    }
  }

}
