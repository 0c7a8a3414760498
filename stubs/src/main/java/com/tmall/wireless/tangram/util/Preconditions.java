// Stand-in for the Tangram layout engine's checks (com.tmall.wireless.tangram.util, not in the tree): a false state
// throws IllegalStateException with the message.
package com.tmall.wireless.tangram.util;

public class Preconditions {
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
