/*
 * Declares a native object exposing properties, a numeric value, JSON export, registered
 * functions, sprite lookup by name and named events.
 */
package edu.mit.Scratch2.Engine;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IScratchNativeObject {
  Object getProperty(String propName);
  JSONObject toJson();
  void setNumber(double value);
  /**
   * Takes the callable first and its id second.
   */
  void registerFunction(IScratchFunction callable, String id);
  void setProperty(String key, Object value);
  void setProperties(String name, Map args);
  LoadState getDefinition();
  List<IScratchNativeSprite> findSprites(String name);
  void sendEvent(String name, Map<String, Object> args);
  double getValue();
}
