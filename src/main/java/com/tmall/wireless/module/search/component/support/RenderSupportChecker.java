/*
 * Checks an engine version string in two steps: the second "#"-separated segment must parse as an
 * integer no greater than MAX_SUPPORT_VERSION, then EngineRegistry decides by engine type.
 */
package com.tmall.wireless.module.search.component.support;

public class RenderSupportChecker {

    public static final int MAX_SUPPORT_VERSION = 11;

    public static boolean isRenderSupport(String engineVersion) {
        if (engineVersion == null || engineVersion.trim().length() == 0) {
            return false;
        }
        // 版本串以"#"分隔，第二段为能力版本号；超过支持的上限则视为不支持
        int max_support_engine_version=MAX_SUPPORT_VERSION;
        if (engineVersion != null) {
            String[] tokens = engineVersion.split("#");
            if (tokens != null) {
                if (tokens.length > 1) {
                    try {
                        // For example, "weapp#12" fails since 12 > 11, "weapp#x" fails on the
                        // parse error, and "weapp" without "#" skips this check.
                        int engine_version = Integer.parseInt(tokens[1].trim());
                        if (engine_version > max_support_engine_version) {
                            return false;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return EngineRegistry.isEngineSupport(engineVersion);
    }

}
