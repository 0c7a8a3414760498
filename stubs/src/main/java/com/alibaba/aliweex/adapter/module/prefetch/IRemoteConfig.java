// Stand-in for the settings type of AliWeex's link prefetch (com.alibaba.aliweex.adapter.module.prefetch).
package com.alibaba.aliweex.adapter.module.prefetch;

import java.util.List;

public interface IRemoteConfig {
    boolean isSwitchOn();

    int getMaxCacheNum();

    long getDelay();

    List<String> getIgnoreParamsBlackList();
}
