/*
 * Declares a stage view holding sprites and objects, reporting zoom, size and title, and accepting
 * an error handler.
 */
package edu.mit.Scratch2.Engine;

public interface IScratchView {
  double getZoom();
  void addSprite(IScratchNativeSprite sprite);
  void setViewHandler(EngineErrorEvent viewHandler);
  double getStageWidth();
  String getTitle();
  void refresh();
  double getStageHeight();
  void addObject(IScratchNativeObject obj);
}
