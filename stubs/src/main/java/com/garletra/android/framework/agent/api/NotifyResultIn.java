// Stand-in for the FIDO client core's registration notice (com.garletra.android.framework.agent.api, not in the tree).
package com.garletra.android.framework.agent.api;

public class NotifyResultIn {
    public String regId;
}
