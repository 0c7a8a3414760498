// Stand-in for the FIDO client core's version-range answer (com.garletra.android.framework.agent.api, not in the tree).
package com.garletra.android.framework.agent.api;

public class MfacOut {
    public String VersionLowRange;
    public String VersionHighRange;
}
