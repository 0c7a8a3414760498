// Stand-in for mtopsdk's SDKConfig (outside code that nobody holds): the global ttid, which the mtop stand-in holds.
package mtopsdk.mtop.global;

import mtopsdk.mtop.intf.Mtop;

public class SDKConfig {
    private static final SDKConfig instance = new SDKConfig();

    public static SDKConfig getInstance() {
        return instance;
    }

    public String getGlobalTtid() {
        return Mtop.instance(null).getGlobalTtid();
    }
}
