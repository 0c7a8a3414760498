// Stand-in for the FIDO client core's OSTP request (com.garletra.android.framework.agent.api, not in the tree).
package com.garletra.android.framework.agent.api;

public class OstpIn {
    public String request;
    public String requestParams;
    public boolean checkPolicyOnly;
    public boolean deferredCommit;
}
