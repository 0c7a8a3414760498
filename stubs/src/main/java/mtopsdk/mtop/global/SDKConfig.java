// Stand-in for mtopsdk's SDKConfig (outside code that nobody holds): the global ttid, which the mtop stand-in holds, the app key and version that the start hands to the network layer, the environment and device id given to Mtop, and the device's utdid.
package mtopsdk.mtop.global;

import android.content.Context;

import com.ut.device.UTDevice;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;

public class SDKConfig {
    private static final SDKConfig instance = new SDKConfig();

    public static SDKConfig getInstance() {
        return instance;
    }

    private String globalAppKey;
    private String globalAppVersion;
    private EnvModeEnum globalEnvMode = EnvModeEnum.ONLINE;
    private String globalDeviceId;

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

    public EnvModeEnum getGlobalEnvMode() {
        return globalEnvMode;
    }

    public void setGlobalEnvMode(EnvModeEnum envMode) {
        globalEnvMode = envMode;
    }

    public String getGlobalDeviceId() {
        return globalDeviceId;
    }

    public void setGlobalDeviceId(String deviceId) {
        globalDeviceId = deviceId;
    }

    /** The mtop client's response cache: none, as the mtop client stand-in caches nothing. */
    public anetwork.network.cache.Cache getGlobalCacheImpl() {
        return null;
    }

    public String getGlobalUtdid() {
        Context context = Mtop.instance(null).getGlobalContext();
        return context == null ? null : UTDevice.getUtdid(context);
    }
}
