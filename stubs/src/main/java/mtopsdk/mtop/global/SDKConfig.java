// Stand-in for mtopsdk's SDKConfig (outside code that nobody holds): the global ttid, which the mtop stand-in holds, and the app key and version that the start hands to the network layer.
package mtopsdk.mtop.global;

import mtopsdk.mtop.intf.Mtop;

public class SDKConfig {
    private static final SDKConfig instance = new SDKConfig();

    public static SDKConfig getInstance() {
        return instance;
    }

    private String globalAppKey;
    private String globalAppVersion;

    public String getGlobalAppKey() {
        return globalAppKey;
    }

    public void setGlobalAppKey(String appKey) {
        globalAppKey = appKey;
    }

    public String getGlobalAppVersion() {
        return globalAppVersion;
    }

    public void setGlobalAppVersion(String appVersion) {
        globalAppVersion = appVersion;
    }

    /** The application, which the mtop client stand-in keeps. */
    public android.content.Context getGlobalContext() {
        return Mtop.instance(null).getGlobalContext();
    }

    public String getGlobalTtid() {
        return Mtop.instance(null).getGlobalTtid();
    }
}
