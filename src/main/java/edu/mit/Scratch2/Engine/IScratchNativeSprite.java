/*
 * Declares a native sprite's position, size, direction, dimensions, visibility, costume, speech,
 * graphic effects, collision test and event listeners.
 */
package edu.mit.Scratch2.Engine;

public interface IScratchNativeSprite {
  void setX(double x);
  /**
   * Sets both coordinates in one call, alongside the separate setX and setY.
   */
  void moveTo(double x, double y);
  void setGraphicEffect(double effect, double start, double end, String data);
  void addEventListener(IScratchNativeEvent callable);
  void say(String message);
  void setVisible(boolean visible);
  boolean collidesWith(IScratchNativeSprite target);
  double getX();
  void setY(double y);
  void setCostume(String data);
  double getY();
  void setSize(double size);
  double getSize();
  double getDirection();
  double getWidth();
  double getHeight();
}
