/*
 * Cascade transition: the left screen is drawn through drawScreen while the right screen is drawn
 * over it. drawScreen builds a matrix from the camera and scrollX for the left screen.
 * getTransitionMatrix only shifts screen 0 past the last screen in circular mode. halfHeight must
 * track height, so setHeight recomputes it.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public class CascadeTransitionEffect extends BaseTransitionEffect {

  private Camera camera;

  /**
   * Vertical centre used as the transform pivot; kept equal to height / 2 by the constructor and
   * setHeight.
   */
  private int halfHeight;

  private Matrix tempMatrix = new Matrix();

  TransitionSource transitionSource;

  public CascadeTransitionEffect() {
    super();
  }

  public CascadeTransitionEffect(TransitionManager manager, int width, int height) {
    super(manager, width, height);

    camera = new Camera();
    halfHeight = height / 2;

    transitionSource = manager.getTransitionSource();
  }

  @Override
  public void setWidth(int width) {
    super.setWidth(width);
  }

  @Override
  public void setHeight(int height) {
    super.setHeight(height);

    halfHeight = height / 2;
  }

  @Override
  public void drawOnScrolling(Canvas canvas, long drawingTime) {

    int rightIndex = transitionSource.getRightScreenIndex();
    int leftIndex = transitionSource.getLeftScreenIndex();

    // Draw first the current view (main layer).
    canvas.save();
    drawScreen(canvas, leftIndex, transitionSource.getChildAt(leftIndex), drawingTime);
    canvas.restore();

    // After that, draw the incoming view (sub layer).
    canvas.save();
    canvas.concat(getTransitionMatrix(rightIndex, transitionSource));
    transitionSource.startDrawChild(canvas, transitionSource.getChildAt(rightIndex), drawingTime);
    canvas.restore();
  }

  public void drawScreen(Canvas canvas, int i, View child, long drawingTime) {
    final int W = width;
    Camera c = camera;
    Matrix m = matrix;

    final int targetScreenOffset = W * i;
    final int c1 = transitionSource.getChildCount();
    int targetScreenScrollOffset = scrollX;
    // For the last screen, draws only when scrollX is below 0 or above W; every other screen
    // passes this check.
    if ((i < c1 - 1) || (targetScreenScrollOffset < 0) || (targetScreenScrollOffset > W)) {
      int deg = targetScreenOffset - targetScreenScrollOffset;
      int cx, cy, dy;

      final int org = W / 2;
      final int scroll = targetScreenScrollOffset + (W / 2);

      int fix = 0;
      if (transitionSource.isCircle()) {
        if (i >= c1 - 1 && scrollX < 0) {
          fix = -W - targetScreenScrollOffset;
        } else if (i <= 0) {
          fix = (c1 - 1) * W - targetScreenOffset;
        }
        cx = org;
      } else {
        if (i >= c1 - 1 && scrollX < targetScreenOffset) return;
        cx = org;
      }

      dy = halfHeight;
      cy = dy;

      // The save and restore around getMatrix read the camera's matrix without leaving changes on
      // the camera.
      c.save();
      c.getMatrix(m);
      c.restore();

      // With a camera matrix that is identity, the net shift is scrollX minus W*i: for W=1080,
      // i=1, scrollX=1500 the child's left edge moves from 1080 to 1500.
      m.preTranslate(-cx, -cy);
      m.postTranslate(scroll, dy);

      canvas.save();

      m.preTranslate(-targetScreenOffset, 0);
      canvas.concat(m);
      // Draws the child into a full-alpha layer clipped to its bounds; the two restores below pop
      // this layer and then the concat.
      canvas.saveLayerAlpha(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), 255,
          Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
      transitionSource.startDrawChild(canvas, child, drawingTime);

      canvas.restore();
      canvas.restore();
    }
  }

  @Override
  protected Matrix getTransitionMatrix(int i, TransitionSource transitionSource) {
    Matrix matrix = tempMatrix;
    final int childCount = transitionSource.getChildCount();
    final int drawScreenWidth = width;

    matrix.reset();

    // Example: 3 screens of width 1080 and scrollX 2500, beyond 2160: screen 0 is shifted by 3240
    // so it follows the last screen.
    if (transitionSource.isCircle()) {
      if (!(i >= childCount - 1 && scrollX < 0) && i <= 0 && scrollX > drawScreenWidth * (childCount - 1)) {
        matrix.postTranslate(childCount * drawScreenWidth, 0);
      }
    }

    return matrix;
  }

}
