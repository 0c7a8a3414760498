// Stand-in for the Scratch engine's error listener of a view (edu.mit.Scratch2.Engine, not in the tree): the held
// view only receives it.
package edu.mit.Scratch2.Engine;

public interface EngineErrorEvent {
}
