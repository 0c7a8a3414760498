// Stand-in for the FIDO client core's OSTP answer (com.garletra.android.framework.agent.api, not in the tree).
package com.garletra.android.framework.agent.api;

import java.util.List;

public class OstpOut {
    public String response;
    public List<String> registeredUsers;
    public List<String> syncedRegTokens;
    public String responseParams;
    public String registrationID;
}
