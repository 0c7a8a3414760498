// Stand-in for the on-device AI SDK's config service interface (com.tmall.android.dai.internal.config.ConfigService): the held ConfigServiceImpl fills it.
package com.tmall.android.dai.internal.config;

public interface ConfigService {
    void syncConfig();
}
