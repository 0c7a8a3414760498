// Stand-in for the on-device AI SDK's update notice (com.tmall.android.dai.internal.config.UpdateConfig): the config version and switch.
package com.tmall.android.dai.internal.config;

public class UpdateConfig {
    public String version;
    public int enabled;
}
