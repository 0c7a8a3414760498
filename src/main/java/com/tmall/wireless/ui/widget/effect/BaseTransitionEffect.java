/*
 * Base page-transition effect that draws the left and right screens of the manager's
 * TransitionSource, each under the matrix from getTransitionMatrix. Width, height and scroll
 * position are pushed in through the setters and scrollTo. Subclasses override getTransitionMatrix
 * or the draw methods to move screens, and flinging draws the same way as scrolling.
 */
package com.tmall.wireless.ui.widget.effect;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class BaseTransitionEffect implements ITransitionEffect {

  /**
   * Turns on anti-aliasing and bitmap filtering for everything drawn while the filter is set,
   * clearing no paint flags.
   */
  private static final DrawFilter drawFilter = new PaintFlagsDrawFilter(
    0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  protected int width;
  protected int height;

  protected int scrollX;
  protected int scrollY;

  /**
   * One matrix reused on every call; getTransitionMatrix resets it, so a returned matrix is only
   * valid until the next call.
   */
  protected Matrix matrix = new Matrix();

  TransitionManager manager;

  public BaseTransitionEffect() {
  }

  public BaseTransitionEffect(TransitionManager manager, int width, int height) {
    this.width = width;
    this.height = height;
    this.manager = manager;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public void setHeight(int height) {
    this.height = height;
  }

  @Override
  public void scrollTo(int x, int y) {
    scrollX = x;
    scrollY = y;
  }

  @Override
  public void drawOnFling(Canvas canvas, long drawingTime) {
    drawOnScrolling(canvas, drawingTime);
  }

  @Override
  public void drawOnScrolling(Canvas canvas, long drawingTime) {
    // Needs the manager passed to the three-argument constructor; the no-argument constructor
    // leaves it null.
    TransitionSource transitionSource = manager.getTransitionSource();
    int leftIndex = transitionSource.getLeftScreenIndex();
    int rightIndex = transitionSource.getRightScreenIndex();
    canvas.setDrawFilter(drawFilter);
    canvas.save();
    canvas.concat(getTransitionMatrix(leftIndex, transitionSource));
    transitionSource.startDrawChild(canvas, transitionSource.getChildAt(leftIndex), drawingTime);
    canvas.restore();

    canvas.save();
    canvas.concat(getTransitionMatrix(rightIndex, transitionSource));
    transitionSource.startDrawChild(canvas, transitionSource.getChildAt(rightIndex), drawingTime);
    canvas.restore();
  }

  protected Matrix getTransitionMatrix(int i, TransitionSource transitionSource) {
    Matrix m = matrix;
    m.reset();

    return m;
  }

  @Override
  public void destroy() {
  }
}
