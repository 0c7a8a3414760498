// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMDeviceInfoProvider: only named
// as a return type of ITMParametersProxy, no member is called.
package com.tmall.wireless.common.core;

public interface ITMDeviceInfoProvider {
}
