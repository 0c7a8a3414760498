// Stand-in for the FIDO client core's result codes (com.garletra.android.framework.agent.api, not in the tree); the
// service answers a code's ordinal.
package com.garletra.android.framework.agent.api;

public enum ResultType {
    SUCCESS, FAILURE, CANCELED, NO_MATCH, NOT_INSTALLED, NOT_COMPATIBLE
}
