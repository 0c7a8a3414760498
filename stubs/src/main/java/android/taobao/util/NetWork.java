// Stand-in for android.taobao.util.NetWork: the same network helper as the WindVane stand-in's NetWork; the device
// has no HTTP proxy set.
package android.taobao.util;

import android.content.Context;

import org.apache.http.HttpHost;

public class NetWork extends android.taobao.windvane.util.NetWork {

    /** Whether a system HTTP proxy is in use. */
    public static boolean proxy = false;

    /** The proxy for https connections: none. */
    public static HttpHost getHttpsProxyInfo(Context context) {
        return null;
    }
}
