// Stand-in for the Scratch engine's load state of a native object (edu.mit.Scratch2.Engine, not in the tree).
package edu.mit.Scratch2.Engine;

public enum LoadState {
    DOWNLOADING, UNZIPPING, RUNNING
}
