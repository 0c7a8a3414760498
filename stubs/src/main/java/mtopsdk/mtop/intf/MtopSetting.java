// Stand-in for mtopsdk's MtopSetting: gateway signing and feature settings, which the in-process gateway doesn't need.
package mtopsdk.mtop.intf;

import mtopsdk.mtop.features.MtopFeatureManager;
import mtopsdk.mtop.global.SDKConfig;

public class MtopSetting {

    public static void setAppKeyIndex(int onlineIndex, int dailyIndex) {
    }

    public static void setAppVersion(String appVersion) {
        SDKConfig.getInstance().setGlobalAppVersion(appVersion);
    }

    public static void setXOrangeQ(String xOrangeQ) {
    }

    public static void setMtopFeatureFlag(MtopFeatureManager.MtopFeatureEnum feature, boolean open) {
    }
}
