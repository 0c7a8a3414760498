// Stand-in for the FIDO client core's request/answer envelope (com.garletra.android.framework.agent.api, not in the
// tree), sent to the FIDO service as JSON.
package com.garletra.android.framework.agent.api;

import com.google.gson.JsonObject;

public class AgentAPI {
    public enum OpType { OSTP, MFAC, NotifyResult, Cancel }

    public String Op;
    public String Origin;
    public String ServerInfo;
    public ResultType Result;
    public JsonObject In;
    public JsonObject Out;
}
