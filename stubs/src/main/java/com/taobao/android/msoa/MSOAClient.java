// Stand-in for the host app's MSOA service bus (outside code, a host program's service that is not rebuilt): it would hand a
// service result back to the bundle that asked for it; this app has no such host, so nobody waits for one.
package com.taobao.android.msoa;

import java.util.Map;

public class MSOAClient {
    private static final MSOAClient INSTANCE = new MSOAClient();

    public static MSOAClient getInstance() {
        return INSTANCE;
    }

    public void onRequestSuccess(String requestId, Map<String, ?> result) {
    }
}
