/*
 * Declares driver operations for sprite creation and removal, block execution, event broadcast and
 * script stopping.
 */
package edu.mit.Scratch2.Engine;

import org.json.JSONObject;

public interface IScratchDriver {
  IScratchNativeSprite createSprite(String definitionName, JSONObject metadata);
  public void removeSprite(IScratchNativeSprite sprite);
  void runBlock(ScratchBlock block, String arg);
  void broadcast(String event);
  public void stopScript(String id);
}
