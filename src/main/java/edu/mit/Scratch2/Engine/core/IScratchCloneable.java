package edu.mit.Scratch2.Engine.core;

/**
 * Marker interface for objects that can be cloned.
 */
public interface IScratchCloneable {
  
}
