// Stand-in for the Tmall plugin core's interface com.tmall.wireless.common.core.ITMLogoutObserver.
package com.tmall.wireless.common.core;

public interface ITMLogoutObserver {
}
