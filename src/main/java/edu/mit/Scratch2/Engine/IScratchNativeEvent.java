/*
 * Event callback handed to addEventListener, receiving a raw parameter map.
 */
package edu.mit.Scratch2.Engine;

import java.util.Map;

public interface IScratchNativeEvent {
  void handle(final Map parameters);
}
