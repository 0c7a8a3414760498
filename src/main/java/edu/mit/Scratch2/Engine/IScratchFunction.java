/*
 * Callback type that registerFunction accepts, called with an object and a string.
 */
package edu.mit.Scratch2.Engine;

public interface IScratchFunction {
  void call(IScratchNativeObject self, String arg);
}
