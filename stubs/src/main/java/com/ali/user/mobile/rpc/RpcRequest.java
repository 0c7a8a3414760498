// Stand-in for the sign-in SDK's mtop request com.ali.user.mobile.rpc.RpcRequest: an API, its version, its flags and its
// parameters, sent by RpcService.
package com.ali.user.mobile.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class RpcRequest {

    public String API_NAME;
    public String VERSION;
    public boolean NEED_SESSION;
    public boolean NEED_ECODE;
    public final Map<String, Object> params = new LinkedHashMap<String, Object>();

    public void addParam(String key, Object value) {
        params.put(key, value);
    }
}
