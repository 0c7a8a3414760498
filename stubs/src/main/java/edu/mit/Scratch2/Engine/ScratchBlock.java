// Stand-in for the Scratch engine's script block (edu.mit.Scratch2.Engine, not in the tree): the held driver
// interface only names it.
package edu.mit.Scratch2.Engine;

public class ScratchBlock {
}
