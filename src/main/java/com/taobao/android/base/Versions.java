/*
 * Exposes the environment configuration's debug flag through a static accessor.
 */
package com.taobao.android.base;

import com.taobao.ju.android.common.config.EnvConfig;

public class Versions {
    public static boolean isDebug() {
        return EnvConfig.isDebug;
    }
}
