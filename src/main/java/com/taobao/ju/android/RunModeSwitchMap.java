/*
 * Holds a table indexed by EnvConfig.RunMode ordinal that maps DAILY to 1, PREDEPLOY to 2 and
 * PRODUCTION to 3; any other mode stays 0.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.config.EnvConfig;

/**
 * 运行模式到 switch 分支序号的映射表
 */
class RunModeSwitchMap {

    static final int[] $SwitchMap$com$taobao$ju$android$common$config$EnvConfig$RunMode = new int[EnvConfig.RunMode.values().length];

    static {
        // Each entry is set in its own try, so a RunMode constant missing at run time only leaves
        // its slot at 0 instead of failing class setup.
        try {
            $SwitchMap$com$taobao$ju$android$common$config$EnvConfig$RunMode[EnvConfig.RunMode.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$taobao$ju$android$common$config$EnvConfig$RunMode[EnvConfig.RunMode.PREDEPLOY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$taobao$ju$android$common$config$EnvConfig$RunMode[EnvConfig.RunMode.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
