// Stand-in for the UT A/B SDK's switch config (com.alibaba.ut.abtest.config.Config): the fields that the config text
// binds to, read by ConfigServiceImpl.
package com.alibaba.ut.abtest.config;

import java.util.List;

public class Config {
    public int enabled;
    public int[] pullRange;
    public int[] pushRange;
    public boolean autoTrackEnabled = true;
    public boolean dbReadEnabled = true;
    public boolean dbWriteEnabled = true;
    public boolean cacheEnabled = true;
    public boolean triggerEnabled = true;
    public boolean navEnabled = true;
    public List<String> navIgnores;
    public long configRefreshDuration;
}
