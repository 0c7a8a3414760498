// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMNetworkStatusManager
// (the held TMNetworkStatusManager).
package com.tmall.wireless.common.core;

public interface ITMNetworkStatusManager {

    void startWatch();

    void stopWatch();

    void checkConnect(boolean isSilent);

    boolean isNetValiable();
}
